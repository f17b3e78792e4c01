/*
 * The seven days, declared from SUNDAY to SATURDAY, so SUNDAY has ordinal 0; stringValue gives the
 * mixed-case name, such as "Monday".
 */
package com.dravivo.model.scheduledevents;

/**
 * A day of the week.
 */
public enum ModelWeekday {
	SUNDAY("Sunday"), MONDAY("Monday"), TUESDAY("Tuesday"), WEDNESDAY("Wednesday"), THURSDAY("Thursday"), FRIDAY("Friday"), SATURDAY("Saturday");

	private String stringValue;

	private ModelWeekday(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
