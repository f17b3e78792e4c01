/*
 * Lists overlap strategies, each with a set label; for example, SKIPNEXT gives SkipNext from
 * stringValue, unlike name().
 */
package com.dravivo.model.scheduledevents;

public enum ModelOverlapStrategy {
	SKIPNEXT("SkipNext"), DELAYNEXT("DelayNext");

	private String stringValue;

	private ModelOverlapStrategy(String stringValue) {
		this.stringValue = stringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
