// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.lightapp.base.datamodel.LightAppLocationModel (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base.datamodel;

public class LightAppLocationModel {
    public int result;
    public Coords coords;

    public static class Coords {
        public float accuracy;
        public double latitude;
        public double longitude;
    }
}
