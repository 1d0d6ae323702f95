// Stands in for the error codes of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

public enum ResourceEnvironment {
    E10200("10200", "crypto failure"),
    E10204("10204", "encrypt failure"),
    E10205("10205", "decrypt failure"),
    E10400("10400", "invalid argument"),
    E10403("10403", "invalid key"),
    E10406("10406", "invalid cipher text"),
    E10408("10408", "invalid key length"),
    E10409("10409", "invalid iv length"),
    E10410("10410", "unsupported mode"),
    E10411("10411", "invalid data"),
    E10415("10415", "invalid public key"),
    E10416("10416", "invalid point"),
    E10417("10417", "invalid curve");

    public final String code;
    public final String message;

    ResourceEnvironment(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
