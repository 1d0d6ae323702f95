// Stands in for a sign-in history entry of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto.loginhistory;

public class LoginHistoryItem {
}
