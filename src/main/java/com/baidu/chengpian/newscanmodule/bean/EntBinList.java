/*
 * Models an entity list read by fastjson from the ent_list key, where each entry carries a uuid, a
 * name, a match string and a local checked flag used for selection. Entries can also pass between
 * Android components as Parcelables.
 */
package com.baidu.chengpian.newscanmodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EntBinList implements Serializable, Cloneable {
    @JSONField(name = "ent_list")
    public List<EntBin> entBinList;

    /**
     * Shallow copy through Object.clone: the copy shares the same entBinList reference, so edits
     * to the list or its entries show in both objects.
     */
    @Override
    public Object clone() {
        EntBinList o = null;
        try {
            o = (EntBinList) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public static class EntBin implements Serializable, Parcelable {
        @JSONField(name = "ent_uuid")
        public String entUuid;
        @JSONField(name = "ent_name")
        public String entName;
        @JSONField(name = "match_str")
        public String matchStr;
        // 增加选择逻辑
        public boolean itemChecked = false;

        /**
         * Neither sim nor ignoreMatch is written to the parcel, so after a parcel round trip they
         * come back as 0.0 and null.
         */
        public double sim;
        public String ignoreMatch = null;

        public EntBin() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any nonzero byte becomes
         * true for itemChecked.
         */
        public EntBin(Parcel in) {
            entUuid = in.readString();
            entName = in.readString();
            matchStr = in.readString();
            itemChecked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(entUuid);
            dest.writeString(entName);
            dest.writeString(matchStr);
            dest.writeByte((byte) (itemChecked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EntBin> CREATOR = new Creator<EntBin>() {
            @Override
            public EntBin createFromParcel(Parcel in) {
                return new EntBin(in);
            }

            @Override
            public EntBin[] newArray(int size) {
                return new EntBin[size];
            }
        };
    }
}
