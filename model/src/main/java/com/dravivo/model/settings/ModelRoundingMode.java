package com.dravivo.model.settings;

/**
 * How decimals are rounded, as the runtime settings name it.
 */
public enum ModelRoundingMode {
	HALFEVEN("HalfEven"), HALFUP("HalfUp");

	private String stringValue;

	private ModelRoundingMode(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
