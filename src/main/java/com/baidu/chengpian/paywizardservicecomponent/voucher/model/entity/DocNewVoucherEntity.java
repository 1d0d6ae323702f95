/*
 * Fastjson-mapped model of a voucher response whose data is a list of blocks, each holding a
 * voucher list. The status carries only a code. Voucher keys are snake_case, except minAmount,
 * which stays camelCase. get_status is read as an int and expire as a long.
 */
package com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocNewVoucherEntity implements Serializable {

    /**
     * These UID values match DocVoucherEntity's outer and nested classes; the classes still differ
     * by name, so their serialized forms are not interchangeable.
     */
    public static final long serialVersionUID = -1407294976967544365L;

    @JSONField(name = "status")
    public StatusBean mStatus;
    @JSONField(name = "data")
    public List<DataBean> mData;

    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = 5983394406757190415L;

        @JSONField(name = "code")
        public int mCode;
    }

    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -4608192701357202926L;

        @JSONField(name = "voucher_list")
        public List<VoucherInfo> mVoucherList;

    }

    public static class VoucherInfo implements Serializable {

        public static final long serialVersionUID = -3061384000467448246L;

        @JSONField(name = "voucher_type")
        public String mVoucherType;
        @JSONField(name = "store_type")
        public String mStoreType;
        /**
         * Typed int here, while DocVoucherEntity reads the same key as a String.
         */
        @JSONField(name = "get_status")
        public int mGetStatus;
        @JSONField(name = "module_id")
        public String mModuleId;
        @JSONField(name = "minAmount")
        public String mMinAmount;
        @JSONField(name = "get_user")
        public String mGetUser;
        @JSONField(name = "type")
        public String mType;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "range_show")
        public String mRangeShow;
        /**
         * A long here, but a String in DocAvailableVoucherEntity, so the two models cannot share
         * expiry handling directly.
         */
        @JSONField(name = "expire")
        public long mExpire;
        @JSONField(name = "amount")
        public String mAmount;
        @JSONField(name = "user_type")
        public String mUserType;
    }
}
