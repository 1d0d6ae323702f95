/*
 * Binds the reply that describes a popup dialog. The status block is separate from the data block,
 * which holds the popup kind, image, name, jump target, prize and activity details, callback
 * settings and an optional list of extra interactive items. The int constants in DataEntity give
 * the codes that mPopupType, mJumpType, mPrizeType and mDynamicEffect are compared against.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 交互弹窗
 */

public class NewCommonDialogEntity implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {

        /**
         * The constant groups reuse numbers: 4 is JUMP_TYPE_NONE, PRIZE_TYPE_EXCHANGE and
         * POPUP_TYPE_FORCE_UPDATE at once, so compare each field only with its own group.
         */
        public static final int JUMP_TYPE_NONE = 4;
        public static final int PRIZE_TYPE_IN_KIND = 1;
        public static final int PRIZE_TYPE_VOUCHER = 2;
        public static final int PRIZE_TYPE_VIP = 3;
        public static final int PRIZE_TYPE_EXCHANGE = 4;
        public static final int POPUP_TYPE_COMMON = 1;
        public static final int POPUP_TYPE_ACTIVITY = 2;
        public static final int POPUP_TYPE_SIGN = 3;
        public static final int POPUP_TYPE_FORCE_UPDATE = 4;
        public static final int POPUP_TYPE_DYNAMIC_MARKET = 5;
        public static final int POPUP_TYPE_VIP_DAY = 6;
        /**
         * Jump codes run from 1 to 5, with 4, meaning no jump, declared above the rest.
         */
        public static final int JUMP_TYPE_APP = 1;
        public static final int JUMP_TYPE_H5 = 2;
        public static final int JUMP_TYPE_PAGE = 3;
        public static final int JUMP_TYPE_READER_PAY_DIALOG = 5;
        public static final int DIALOG_DYNAMIC_EFFECT1 = 1;

        @JSONField(name = "extraInfo")
        public String extraInfo;
        @JSONField(name = "prizeType")
        public int mPrizeType;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "activityId")
        public String mActivityId;
        @JSONField(name = "activityType")
        public int mActivityType;
        @JSONField(name = "prizeConfig")
        public String mPrizeConfig;
        /**
         * Defaults to false when needCallback is missing from the reply.
         */
        @JSONField(name = "needCallback")
        public boolean mNeedCallback;
        @JSONField(name = "popupType")
        public int mPopupType;
        @JSONField(name = "jumpType")
        public int mJumpType;
        @JSONField(name = "callbackType")
        public int mCallbackType;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "img")
        public String mImg;
        @JSONField(name = "jumpUrl")
        public String mJumpUrl;
        /**
         * Stays 0 when dynamicEffect is absent, which matches no declared effect constant.
         */
        @JSONField(name = "dynamicEffect")
        public int mDynamicEffect;
        /**
         * Bound from the toast key despite the field name.
         */
        @JSONField(name = "toast")
        public String mJumpToast;
        @JSONField(name = "dynamicText")
        public String mDynamicText;
        /**
         * Each entry has its own image, jump code and URL, separate from the dialog-level mImg,
         * mJumpType and mJumpUrl; null when interactionInfo is absent.
         */
        @JSONField(name = "interactionInfo")
        public List<InteractionInfoEntity> interactionInfoList;
    }

    public static class InteractionInfoEntity implements Serializable {

        @JSONField(name = "img")
        public String mImg;
        @JSONField(name = "jumpType")
        public int mJumpType;
        @JSONField(name = "jumpUrl")
        public String mJumpUrl;
    }

    public static class StatusEntity implements Serializable {
        /**
         * code : 0
         * msg : succ
         */

        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

}
