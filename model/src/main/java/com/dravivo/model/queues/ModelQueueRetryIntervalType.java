/*
 * Lists retry interval units, each holding a label such as Minutes that stringValue returns in
 * place of name().
 */
package com.dravivo.model.queues;

public enum ModelQueueRetryIntervalType {
	SECONDS("Seconds"), MINUTES("Minutes"), HOURS("Hours");

	private String stringValue;

	private ModelQueueRetryIntervalType(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
