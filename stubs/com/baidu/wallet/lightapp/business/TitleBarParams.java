// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.business.TitleBarParams (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business;

public class TitleBarParams {
    public boolean leftParams;
    public boolean barParams;

    public void showMoreDefault() {
    }
}
