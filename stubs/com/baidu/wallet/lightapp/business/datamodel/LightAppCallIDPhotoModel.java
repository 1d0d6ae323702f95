// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.business.datamodel.LightAppCallIDPhotoModel (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business.datamodel;

public class LightAppCallIDPhotoModel {
    public Data cnt = new Data();

    public static class Data {
        public String front;
        public String back;
    }

    public LightAppCallIDPhotoModel() {
    }

    public LightAppCallIDPhotoModel(int value0) {
    }

    public String toJson() {
        return null;
    }
}
