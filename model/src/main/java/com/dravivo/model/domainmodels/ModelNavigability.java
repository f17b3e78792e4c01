/*
 * Pairs each navigability constant with a mixed-case label, which stringValue returns instead of
 * the upper-case constant name.
 */
package com.dravivo.model.domainmodels;

public enum ModelNavigability {
	BOTHDIRECTIONS("BothDirections"), PARENTTOCHILD("ParentToChild");

	private String stringValue;

	private ModelNavigability(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
