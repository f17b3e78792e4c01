package com.dravivo.model.scheduledevents;

/**
 * The time zone a scheduled event's start is given in.
 */
public enum ModelTimeZoneEnum {
	UTC("UTC"), SERVER("Server");

	private String stringValue;

	private ModelTimeZoneEnum(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
