/*
 * Describes a tag-list reply for fastjson: "data" holds default and user tag lists plus a map of
 * icon URLs, and "status" holds a code and message. ItemTag compares and hashes by all five of its
 * string fields, so tags can be matched inside collections. Each ItemTag method first calls
 * MagiRain.interceptMethod, and when that returns true it returns the value of
 * MagiRain.doReturnElseIfBody instead of running its own body.
 */
package com.baidu.chengpian.h5module.find.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.magirain.method.MagiRain;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FindDocLabelBean implements Serializable {
    public static final long serialVersionUID = -7415501530038388521L;

    @JSONField(name = "data")
    public LabelData mData;

    /**
     * Refers to the nested StatusEntity below, which shadows the package's top-level StatusEntity
     * inside this class.
     */
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class LabelData implements Serializable {
        @JSONField(name = "default_tag")
        public List<ItemTag> mDefaultTag;

        @JSONField(name = "user_tag")
        public List<ItemTag> mUserTag;

        @JSONField(name = "icon_url_map")
        public Map<String, String> mIconUrlData;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

    /**
     * These are plain fields with no JSONField names, so fastjson binds them to JSON keys spelled
     * like the field names.
     */
    public static class ItemTag implements Serializable {
        public String id;
        public String name;
        public String type;
        public String status;
        public String url;

        @Override
        public boolean equals(Object obj) {
            if (MagiRain.interceptMethod(this, new Object[]{obj}, "com/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag", "equals", "Z", "Ljava/lang/Object;")) {
                return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
            } else if (this == obj) {
                return true;
            } else if (obj == null || getClass() != obj.getClass()) {
                return false;
            } else {
                ItemTag otherObj = (ItemTag) obj;
                return objectEquals(id, otherObj.id)
                        && objectEquals(name, otherObj.name)
                        && objectEquals(type, otherObj.type)
                        && objectEquals(status, otherObj.status)
                        && objectEquals(url, otherObj.url);
            }
        }

        public boolean objectEquals(Object a, Object b) {
            if (MagiRain.interceptMethod(this, new Object[]{a, b}, "com/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag", "objectEquals", "Z", "Ljava/lang/Object;Ljava/lang/Object;")) {
                return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
            }
            // Two nulls count as equal, and a null never equals a non-null value.
            return (a == b) || (a != null && a.equals(b));
        }

        @Override
        public int hashCode() {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag", "hashCode", "I", "")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            // Hashes the same five fields that equals compares, in the same order, so equal tags
            // always get equal hash codes.
            return objectHash(id, name, type, status, url);
        }

        public int objectHash(Object... values) {
            if (MagiRain.interceptMethod(this, new Object[]{values}, "com/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag", "objectHash", "I", "[Ljava/lang/Object;")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            // Arrays.hashCode accepts null elements and treats each one as 0.
            return Arrays.hashCode(values);
        }

    }

}
