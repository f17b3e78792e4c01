package com.dravivo;

/**
 * Stand-in for the host's obfuscated holder of its own strings; b names the session log node. Java, because
 * callers read b as a static field.
 */
public final class et {
    public static final String b = "et.b";

    private et() {
    }
}
