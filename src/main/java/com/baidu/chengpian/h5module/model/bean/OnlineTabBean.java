/*
 * Maps a "tab_list" array of tab items, each with a name, od, icon URL, icon display flag, path,
 * date and an android_open string. ItemData defines value equality over its string fields through
 * null-aware helpers, so two separately parsed tab lists can be compared by content.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class OnlineTabBean implements Serializable {
    public static final long serialVersionUID = -7415501530039818852L;

    public static class ItemData implements Serializable {
        /**
         * Despite its name, mData holds the "date" key.
         */
        @JSONField(name = "date")
        public String mData;

        @JSONField(name = "iconDisplay")
        public int mIconDisplay;

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "od")
        public String mOd;

        @JSONField(name = "iconUrl")
        public String mIconUrl;

        @JSONField(name = "path")
        public String mUrlPath;

        @JSONField(name = "android_open")
        public String mIsOpen;

        /**
         * Compares the six string fields with tequals and leaves mIconDisplay out, so two items
         * that differ only in iconDisplay are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ItemData itemData = (ItemData) o;

            return tequals(this.mName, itemData.mName)
                    && tequals(this.mOd, itemData.mOd)
                    && tequals(this.mIconUrl, itemData.mIconUrl)
                    && tequals(this.mData, itemData.mData)
                    && tequals(this.mIsOpen, itemData.mIsOpen)
                    && tequals(this.mUrlPath, itemData.mUrlPath);
        }

        /**
         * Passes all seven fields to thash; mIconDisplay is boxed into the varargs array.
         */
        @Override
        public int hashCode() {
            return thash(this.mName, this.mOd, this.mIconUrl, this.mIconDisplay, this.mData,
                    this.mIsOpen, this.mUrlPath);
        }

        /**
         * Null-aware equality: two nulls are equal, a null and a non-null are not, and otherwise
         * o1.equals decides.
         */
        public boolean tequals(Object o1, Object o2) {
            return (o1 == o2) || (o1 != null && o1.equals(o2));
        }

        /**
         * The varargs become an Object array; Arrays.hashCode treats each null element as 0.
         */
        public int thash(Object... values) {
            return Arrays.hashCode(values);
        }
    }

    /**
     * Null when the response has no "tab_list" key.
     */
    @JSONField(name = "tab_list")
    public ArrayList<ItemData> mDataList;
}
