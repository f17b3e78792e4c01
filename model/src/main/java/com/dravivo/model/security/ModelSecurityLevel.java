package com.dravivo.model.security;

/**
 * How strictly the project's security is checked.
 */
public enum ModelSecurityLevel {
	OFF("Off"), PROTOTYPE("Prototype"), PRODUCTION("Production");

	private String stringValue;

	private ModelSecurityLevel(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
