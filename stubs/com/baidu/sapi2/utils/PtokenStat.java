// Stands in for the token statistics of the maker's sign-in SDK (sapi2), which no registry serves: nothing is sent.
package com.baidu.sapi2.utils;

public class PtokenStat {
    public void onEvent(String event) {
    }
}
