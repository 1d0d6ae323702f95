// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.datamodel.LightAppShareModel
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.datamodel;

public class LightAppShareModel {
    public LightAppShareModel() {
    }

    public LightAppShareModel(String text0, String text1, String text2, Object value3) {
    }
}
