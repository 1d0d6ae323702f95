// Stand-in for the maker's poly cashier SDK class com.baidu.poly.util.Logger2 (not served by any registry):
// the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.util;

public class Logger2 {
    public static void info(String text0) {
    }
}
