package com.dravivo.model;

/**
 * The hash algorithms the runtime uses for passwords.
 */
public enum HashAlgorithmType {
	MD5, SHA256, SSHA256, BCRYPT
}
