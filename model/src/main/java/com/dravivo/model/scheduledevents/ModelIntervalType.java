/*
 * Seven interval units, SECOND through YEAR; stringValue returns each unit's mixed-case name, for
 * example "Minute" for MINUTE.
 */
package com.dravivo.model.scheduledevents;

/**
 * The unit of a scheduled event's interval.
 */
public enum ModelIntervalType {
	SECOND("Second"), MINUTE("Minute"), HOUR("Hour"), DAY("Day"), WEEK("Week"), MONTH("Month"), YEAR("Year");

	private String stringValue;

	private ModelIntervalType(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
