// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LightAppWrapper (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

import com.baidu.wallet.lightapp.base.datamodel.LightAppShareModel;
import com.baidu.wallet.lightapp.business.LightappBrowseActivity;

public class LightAppWrapper {
    private static final LightAppWrapper INSTANCE = new LightAppWrapper();

    public static LightAppWrapper getInstance() {
        return INSTANCE;
    }

    public void callShare(Object value0, LightAppShareModel lightAppShareModel1, LightappBrowseActivity.ShareCallbackImpl shareCallbackImpl2) {
    }
}
