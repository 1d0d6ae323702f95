package com.baidu.cpgc;

/**
 * Resource ids of R.color.
 */
public final class R$color {
    /**
     * The field is not final, so callers read this id at runtime instead of inlining a constant.
     */
    public static int white = 2131101157;

    private R$color() {
    }
}
