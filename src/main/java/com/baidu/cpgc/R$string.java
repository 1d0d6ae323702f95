package com.baidu.cpgc;

/**
 * Resource ids of R.string.
 */
public final class R$string {
    /**
     * The field is not final, so callers read this id at runtime.
     */
    public static int app_name = 2131755248;

    private R$string() {
    }
}
