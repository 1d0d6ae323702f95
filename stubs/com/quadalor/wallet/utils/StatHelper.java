// Stands in for the statistics helper of the wallet SDK (quadalor build), which no registry serves.
// Nothing is sent; no order is in progress and nobody is signed in to pay.
package com.quadalor.wallet.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StatHelper {
    private static String payType = "";
    private static String payWay = "";
    private static String bankCode = "";
    private static String cardType = "";

    public static List<String> collectData(String... values) {
        List<String> list = new ArrayList<>();
        if (values != null) {
            list.addAll(Arrays.asList(values));
        }
        return list;
    }

    public static String getOrderNo() {
        return "";
    }

    public static String getSpNo() {
        return "";
    }

    public static String getFromPkg() {
        return "";
    }

    public static String getPayAmount() {
        return "";
    }

    /** "1" when the pay passport is signed in; it never is here. */
    public static String getPassLoginStatus() {
        return "0";
    }

    public static void cachePayType(int type) {
        payType = String.valueOf(type);
    }

    public static void cachePayWay(int way) {
        payWay = String.valueOf(way);
    }

    public static void cacheBankCode(String code) {
        bankCode = code;
    }

    public static void cacheCardType(String type) {
        cardType = type;
    }

    public static void payLoginSeneor(String event, String value) {
    }

    public static void statServiceEvent(String event) {
    }

    public static void statServiceEvent(String event, Map params, String... values) {
    }
}
