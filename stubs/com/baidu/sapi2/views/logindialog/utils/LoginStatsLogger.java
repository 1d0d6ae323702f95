// Stands in for the sign-in statistics of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.utils;

public class LoginStatsLogger {
}
