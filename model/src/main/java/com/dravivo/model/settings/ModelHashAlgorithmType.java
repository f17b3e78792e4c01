package com.dravivo.model.settings;

/**
 * The hash algorithm the runtime settings name for passwords.
 */
public enum ModelHashAlgorithmType {
	MD5("MD5"), SHA256("SHA256"), SSHA256("SSHA256"), BCRYPT("BCrypt");

	private String stringValue;

	private ModelHashAlgorithmType(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
