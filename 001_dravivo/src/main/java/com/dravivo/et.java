package com.dravivo;

/**
 * Obfuscated holder of the runtime's own strings; b names the session log node. Java, because
 * callers read b as a static field.
 */
public final class et {
    public static final String b = "et.b";

    private et() {
    }
}
