/*
 * Lists the error-handling modes a microflow can use, each constant carrying a text form that is
 * set in its constructor and returned unchanged by stringValue().
 */
package com.dravivo.model.microflows;

@SuppressWarnings({"unused", "WeakerAccess", "RedundantSuppression"})
public enum ModelErrorHandlingType
{
    ROLLBACK("Rollback"),
    CUSTOM("Custom"),
    CUSTOMWITHOUTROLLBACK("CustomWithoutRollBack"),
    CONTINUE("Continue"),
    ABORT("Abort");

    private String stringValue;

    ModelErrorHandlingType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String stringValue() {
        return stringValue;
    }
}
