/*
 * Describes one gallery image with its original and resized URLs, document ids, type codes and a
 * free-form ext JSON string. Fastjson can build it, Java serialization can store it, or it can be
 * rebuilt from an Android Parcel through its Parcel constructor and CREATOR. writeToParcel and
 * that constructor must therefore handle the same fields in the same order. getTaskId reads one
 * value out of ext on each call and does not store it.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.io.Serializable;

public class RenriVexElement implements Serializable, IGalleryItemData {
    public static final String KEY_TASK_ID ="taskId";
    /**
     * Fixes the Java serialization id, so changing it makes instances serialized earlier
     * unreadable.
     */
    public static final long serialVersionUID = -1639026257946222884L;
    /**
     * 原图URL
     */
    public String imageUrl;
    /**
     * 缩略图URL
     */
    public String imageUrlResize;
    public int type;
    public long docId;
    public String showDocId;
    public String ext;
    public int goodsTypeId;
    /**
     * Bound to the snake-case key resource_status; it has no getter or setter but still travels
     * through the Parcel.
     */
    @JSONField(name = "resource_status")
    public int resourceStatus;

    public RenriVexElement() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must go at
     * the same position in both.
     */
    public RenriVexElement(Parcel in) {
        imageUrl = in.readString();
        imageUrlResize = in.readString();
        type = in.readInt();
        docId = in.readLong();
        showDocId = in.readString();
        ext = in.readString();
        goodsTypeId = in.readInt();
        resourceStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDocId() {
        return docId;
    }

    public String getExt() {
        return ext;
    }

    public int getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlResize() {
        return imageUrlResize;
    }

    public String getShowDocId() {
        return showDocId;
    }

    /**
     * Parses ext on every call and returns null for null or empty ext, malformed JSON or a missing
     * key; for example, {"taskId":"42"} yields 42.
     */
    public String getTaskId() {
        if(TextUtils.isEmpty(ext)){
            return null;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(ext);
            return jsonObject.getString(KEY_TASK_ID);
        }catch (Exception e){
            return null;
        }
    }

    public int getType() {
        return type;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGoodsTypeId(int goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlResize(String imageUrlResize) {
        this.imageUrlResize = imageUrlResize;
    }

    public void setShowDocId(String showDocId) {
        this.showDocId = showDocId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imageUrl);
        parcel.writeString(imageUrlResize);
        parcel.writeInt(type);
        parcel.writeLong(docId);
        parcel.writeString(showDocId);
        parcel.writeString(ext);
        parcel.writeInt(goodsTypeId);
        parcel.writeInt(resourceStatus);
    }

    public static final  Parcelable.Creator<RenriVexElement> CREATOR = new RenriVexElementCreator();
}
