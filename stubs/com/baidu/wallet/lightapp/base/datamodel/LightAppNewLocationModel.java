// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.base.datamodel.LightAppNewLocationModel (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.datamodel;

public class LightAppNewLocationModel {
    public int result;
    public Data cnt = new Data();

    public static class Data {
        public Coords data = new Coords();
    }

    public static class Coords {
        public double latitude;
        public double longitude;
    }

    public String toJson() {
        return null;
    }
}
