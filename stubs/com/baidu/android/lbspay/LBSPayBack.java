// Stand-in for the maker's LBS pay SDK callback com.baidu.android.lbspay.LBSPayBack (not served by
// any registry). Result codes as the app reads them: 0 paid, 2 cancelled, 3 failed.
package com.baidu.android.lbspay;

public interface LBSPayBack {
    void onPayResult(int resultCode, String payDesc);
}
