// Stands in for the hidden-text helper of the maker's carrier sign-in SDK (com.baidu.sso), which no registry
// serves. It reveals nothing: every answer is empty.
package com.baidu.sso.core;

public final class ObfuscatedStrings {
    private ObfuscatedStrings() {
    }

    public static byte[] decode(String text) {
        return new byte[0];
    }
}
