/*
 * Exception whose message comes from a ResourceEnvironment entry; both constructors parse that
 * entry's code as an int, so a non-numeric code throws NumberFormatException.
 */
package com.baidu.sso.core;

public final class CryptoException extends Exception {
    public CryptoException(ResourceEnvironment resource) {
        super(resource.message);
        int errorCode = Integer.parseInt(resource.code);
    }

    public CryptoException(ResourceEnvironment resource, Exception cause) {
        super(resource.message);
        int errorCode = Integer.parseInt(resource.code);
        String causeMsg = cause.getMessage();
    }
}
