/*
 * Plain stand-in for the maker's packer runtime (com.baidu.protect.sdk). The packed classes hand
 * their method bodies to these entry points by number; none of those bodies is held here, so each
 * entry point answers the empty value of its return type (null, false, 0) and does nothing else.
 */
package com.baidu.protect.sdk;

/**
 * Each entry point takes the body's number, the receiver (null for static methods) and the
 * method's arguments. The one-argument form stands apart from the varargs form so that a single
 * null argument passes as one value.
 */
public final class A15740ea32593d70ade99228e59f86e4ae6014993 {

    private A15740ea32593d70ade99228e59f86e4ae6014993() {
    }

    /** For hidden bodies that return nothing. */
    public static void v(int id, Object thisArg, Object arg) {
    }

    public static void v(int id, Object thisArg, Object arg, Object... more) {
    }

    /** For hidden bodies that return an object: null. */
    public static Object l(int id, Object thisArg, Object arg) {
        return null;
    }

    public static Object l(int id, Object thisArg, Object arg, Object... more) {
        return null;
    }

    /** For hidden bodies that return a boolean: false. */
    public static boolean z(int id, Object thisArg, Object arg) {
        return false;
    }

    public static boolean z(int id, Object thisArg, Object arg, Object... more) {
        return false;
    }

    /** For hidden bodies that return an int: 0. */
    public static int i(int id, Object thisArg, Object arg) {
        return 0;
    }

    public static int i(int id, Object thisArg, Object arg, Object... more) {
        return 0;
    }

    /** For hidden bodies that return a long: 0. */
    public static long j(int id, Object thisArg, Object arg) {
        return 0L;
    }

    public static long j(int id, Object thisArg, Object arg, Object... more) {
        return 0L;
    }

    /** For hidden bodies that return a float: 0. */
    public static float f(int id, Object thisArg, Object arg) {
        return 0f;
    }

    public static float f(int id, Object thisArg, Object arg, Object... more) {
        return 0f;
    }
}
