/*
 * Fastjson-mapped model of a voucher-availability response: a status block with a code and a
 * message, and a data block with a voucher list and several integer flags. JSON keys come from the
 * JSONField annotations, here in camelCase, not from the Java field names. Unlike the other
 * voucher entities, expire is a String and voucherId is present. Two fields carry no annotation:
 * mNaDiscountValue starts as "10" and mIsVipDiscount as false.
 */
package com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocAvailableVoucherEntity implements Serializable {

    /**
     * Fixed serialization version; changing it stops previously serialized instances from being
     * read back.
     */
    public static final long serialVersionUID = 5096793994866602405L;
    @JSONField(name = "status")
    public StatusBean mStatus;
    @JSONField(name = "data")
    public VoucherData mData;

    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = 245873335519782119L;

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class VoucherData implements Serializable {
        public static final long serialVersionUID = 7811685939334499207L;
        @JSONField(name = "voucherList")
        public List<VoucherInfo> mVoucherList;
        @JSONField(name = "showVoucher")
        public int mShowVoucher;
        @JSONField(name = "more")
        public int mMore;
        /**
         * Not annotated, so it keeps "10" unless code assigns another value.
         */
        public String mNaDiscountValue = "10";
        @JSONField(name = "selected")
        public int mSelected;
    }

    public static class VoucherInfo implements Serializable {

        public static final long serialVersionUID = -8937613080435900079L;
        @JSONField(name = "voucherId")
        public String mVoucherId;
        @JSONField(name = "getStatus")
        public int mGetStatus;
        @JSONField(name = "amount")
        public String mAmount;
        @JSONField(name = "voucherType")
        public String mVoucherType;
        @JSONField(name = "moduleId")
        public String mModuleId;
        @JSONField(name = "minAmount")
        public String mMinAmount;
        @JSONField(name = "storeType")
        public String mStoreType;
        @JSONField(name = "userType")
        public String mUserType;
        @JSONField(name = "getUser")
        public String mGetUser;
        @JSONField(name = "rangeShow")
        public String mRangeShow;
        @JSONField(name = "expire")
        public String mExpire;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "type")
        public String mType;
        /**
         * Not annotated and defaults to false; it is set only by code outside this class.
         */
        public boolean mIsVipDiscount;
    }
}
