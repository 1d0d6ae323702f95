// Stands in for the sign-in history store of the maker's sign-in SDK (sapi2), which no registry serves.
// Nobody has signed in, so the history is empty.
package com.baidu.sapi2;

import com.baidu.sapi2.dto.loginhistory.LoginHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class LoginHistoryLoginModel {
    public static List<LoginHistoryItem> getAvailableLoginHistoryItems() {
        return new ArrayList<>();
    }

    public static void delBdussLoginHistoryInfo(String bduss) {
    }
}
