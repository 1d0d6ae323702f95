// Stands in for the sign-in click statistics of the maker's sign-in SDK (sapi2), which no registry serves:
// the events are accepted and not sent anywhere.
package com.baidu.sapi2.views.logindialog.utils;

public class LoginClickStat {
    public static void a(Object... args) {
    }

    public static void b(Object... args) {
    }

    public static void clickEvent(Object... args) {
    }

    public static void logClick(Object... args) {
    }

    public static void logError(Object... args) {
    }

    public static void logEvent(Object... args) {
    }

    public static void logEventNoCountry(Object... args) {
    }

    public static void logResult(Object... args) {
    }

    public static void loginTypeClickEvent(Object... args) {
    }

    public static void onAgreementCheckClick(Object... args) {
    }

    public static void onLoginEnd() {
    }

    public static void onLoginStart() {
    }

    public static void onPageShow(Object... args) {
    }

    public static void onSmsLayoutShow(Object... args) {
    }

    public static void reportClick(Object... args) {
    }

    public static void reportClose(Object... args) {
    }

    public static void reportCloseClick(Object... args) {
    }

    public static void reportLoadTime(Object... args) {
    }

    public static void reportLoginResult(Object... args) {
    }

    public static void reportResult(Object... args) {
    }

    public static void reportSelectDialogShow(Object... args) {
    }

    public static void showEvent(Object... args) {
    }

    public static void statAccountDelete(Object... args) {
    }

    public static void statAccountLoginClick(Object... args) {
    }

    public static void statAreaCodeClick(Object... args) {
    }

    public static void statChangePhoneClick(Object... args) {
    }

    public static void statLoginFailure(Object... args) {
    }

    public static void statLoginResult(Object... args) {
    }

    public static void statLoginTypeClick(Object... args) {
    }
}
