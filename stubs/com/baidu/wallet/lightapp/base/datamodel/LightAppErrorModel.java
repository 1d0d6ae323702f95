// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.datamodel.LightAppErrorModel
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.datamodel;

public class LightAppErrorModel {
    public Data cnt = new Data();

    public static class Data {
        public String errCode;
        public String des;
    }

    public LightAppErrorModel() {
    }

    public LightAppErrorModel(int value0) {
    }

    public String toJson() {
        return null;
    }
}
