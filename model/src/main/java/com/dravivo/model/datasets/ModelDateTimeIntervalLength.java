/*
 * Five interval lengths from DAY to YEAR; stringValue returns each one's mixed-case name, such as
 * "Quarter" for QUARTER.
 */
package com.dravivo.model.datasets;

/**
 * The length of a date-time constraint's interval.
 */
public enum ModelDateTimeIntervalLength {
	DAY("Day"), WEEK("Week"), MONTH("Month"), QUARTER("Quarter"), YEAR("Year");

	private String stringValue;

	private ModelDateTimeIntervalLength(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
