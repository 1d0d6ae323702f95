// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.business.datamodel.LightAppCommonModel (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business.datamodel;

import java.util.Map;

public class LightAppCommonModel {
    public Data cnt = new Data();

    public static class Data {
        public String errCode;
        public String des;
        public Map data;
    }

    public LightAppCommonModel() {
    }

    public LightAppCommonModel(int value0) {
    }

    public String toJson() {
        return null;
    }
}
