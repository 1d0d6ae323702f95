// Stands in for the sign-in history store of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

public class LoginHistoryLoginModel {
}
