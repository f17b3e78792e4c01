package com.dravivo.model.scheduledevents;

/**
 * Which occurrence of a weekday in the month a schedule picks.
 */
public enum ModelDaySelector {
	FIRST("First"), SECOND("Second"), THIRD("Third"), FOURTH("Fourth"), LAST("Last");

	private String stringValue;

	private ModelDaySelector(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
