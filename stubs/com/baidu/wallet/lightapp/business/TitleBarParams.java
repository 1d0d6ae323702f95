// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.business.TitleBarParams (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business;

public class TitleBarParams {
    public Part leftParams;
    public Part barParams;

    public boolean showMoreDefault() {
        return false;
    }

    public static class Part {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
