/*
 * Carries the fields of one dispatched notification click through a Parcel. writeToParcel and the
 * DispatchData(Parcel) constructor must write and read the same fields in the same order: an int
 * type, seven strings, then the int parse result. IntentDispatcher fills an instance from an
 * incoming Intent and sends it on as a Parcelable extra, and the receiving side rebuilds it
 * through CREATOR.
 */
package com.baidu.android.pushservice.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DispatchData implements Parcelable {
    /**
     * Android looks up this static field by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<DispatchData> CREATOR = new DispatchData$1();

    public int dispatchType;
    /**
     * String fields start empty rather than null for instances built with the no-argument
     * constructor. The Parcel constructor overwrites them with whatever was written, which may be
     * null if a setter stored null.
     */
    public String title = "";
    public String description = "";
    public String customContent = "";
    public String logExt = "";
    public String msgid = "";
    public String signInfo = "";
    public String pkgContent = "";
    /**
     * enabled is not part of writeToParcel, so an instance rebuilt from a Parcel has enabled
     * false.
     */
    public boolean enabled;
    public int parseResult;

    public DispatchData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both methods, or every later value shifts.
     */
    public DispatchData(Parcel in) {
        this.dispatchType = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.customContent = in.readString();
        this.logExt = in.readString();
        this.msgid = in.readString();
        this.signInfo = in.readString();
        this.pkgContent = in.readString();
        this.parseResult = in.readInt();
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String mDescription) {
        this.description = mDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setCustomContent(String mCustomContent) {
        this.customContent = mCustomContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setLogExt(String mLogExt) {
        this.logExt = mLogExt;
    }

    public String getLogExt() {
        return logExt;
    }

    public void setMsgid(String mMsgid) {
        this.msgid = mMsgid;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setSignInfo(String mSignInfo) {
        this.signInfo = mSignInfo;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public void setPkgContent(String mPkgContent) {
        this.pkgContent = mPkgContent;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(dispatchType);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(customContent);
        dest.writeString(logExt);
        dest.writeString(msgid);
        dest.writeString(signInfo);
        dest.writeString(pkgContent);
        dest.writeInt(parseResult);
    }

    public String getPkgContent() {
        return pkgContent;
    }

    public void setParseResult(int result) {
        this.parseResult = result;
    }

    public int getParseResult() {
        return parseResult;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "mDispatchType = " + dispatchType + " mTitle = " + title + " mDescription = " + description + " " +
                "mCustomContent = " + customContent + " mLogExt = " + logExt + " mMsgid = " + msgid + " " +
                "mSignInfo = " + signInfo + " mPkgContent = " + pkgContent + " mParseResult = " + parseResult;
    }
}
