/*
 * Lists the value types a typed template argument can take, each constant paired with a text name
 * that is fixed at construction and returned by stringValue().
 */
package com.dravivo.model.microflows;

@SuppressWarnings({"unused", "WeakerAccess", "RedundantSuppression"})
public enum ModelTypedTemplateArgumentType {
    BOOLEAN("Boolean"),
    DATETIME("DateTime"),
    DECIMAL("Decimal"),
    INTEGER("Integer"),
    STRING("String");

    private String stringValue;

    ModelTypedTemplateArgumentType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String stringValue() {
        return stringValue;
    }
}
