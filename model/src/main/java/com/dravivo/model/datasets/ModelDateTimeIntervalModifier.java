package com.dravivo.model.datasets;

/**
 * Which interval a date-time constraint takes, counted from now.
 */
public enum ModelDateTimeIntervalModifier {
	LAST("Last"), THIS("This"), NEXT("Next");

	private String stringValue;

	private ModelDateTimeIntervalModifier(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
