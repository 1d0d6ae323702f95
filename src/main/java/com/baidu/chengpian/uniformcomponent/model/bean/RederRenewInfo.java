/*
 * Holds a renew or membership response parsed with fastjson. It has a status block and a data
 * block whose card, renew, activity-layer and new-user-sale sections each become a nested
 * Serializable class. Several fields carry no @JSONField, so they are not bound to a response key
 * by annotation. Fixed serialVersionUID values keep stored copies readable as long as the fields
 * stay compatible.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RederRenewInfo implements Serializable {

    /**
     * Java serialization reads this constant whatever its access modifier, and changing it makes
     * previously serialized copies fail to deserialize.
     */
    public static final long serialVersionUID = 188709024401581294L;

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;
    public VipCardInfo mVipCardInfo;

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = -1342352293999891998L;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = -1879096670836337638L;
        @JSONField(name = "cardInfo")
        public CardInfo cardInfo;
        @JSONField(name = "renewInfo")
        public RenewInfo renewInfo;
        @JSONField(name = "actLayer")
        public ActLayerInfo actLayer;
        @JSONField(name = "hasDiscount")
        public int hasDiscount;
        @JSONField(name = "saleDocNewUser")
        public SaleDocNewUser saleDocNewUser;
    }

    public static class CardInfo implements Serializable {
        public static final long serialVersionUID = 3698647173729420179L;
        @JSONField(name = "texts")
        public CardTxtInfo texts;


        /**
         * These three fields have no JSON key mapping; isHideLimitView starts false, and
         * mRenewType and isLogin start at 0 until something sets them.
         */
        public int mRenewType;
        public int isLogin;
        public boolean isHideLimitView = false;

        public static class CardTxtInfo implements Serializable {
            public static final long serialVersionUID = 3541120176848109774L;
            @JSONField(name = "btnBubbleText")
            public String btnBubbleText;
            @JSONField(name = "smallBtnText")
            public String smallBtnText;
            @JSONField(name = "text0")
            public String text0;
            @JSONField(name = "text1")
            public String text1;

        }
    }

    public static class RenewInfo implements Serializable {
        public static final long serialVersionUID = -822189132140200275L;

        @JSONField(name = "texts")
        public TxtInfo texts;
        /**
         * The Java name differs from the key: the value comes from buttonTextV2, not from a key
         * named buttonText.
         */
        @JSONField(name = "buttonTextV2")
        public String buttonText;
        /**
         * Two TrialCardInfo slots are read from separate keys, trialCardInfoV2 here and
         * trialCardInfo below, and either stays null if its key is absent.
         */
        @JSONField(name = "trialCardInfoV2")
        public TrialCardInfo mTrialCardInfoV2;
        @JSONField(name = "trialTxt")
        public TrialTxt mTrialTxt;
        @JSONField(name = "readLockText")
        public String mReadLockText;
        /**
         * Declared as long, so values beyond the int range parse without overflow; a missing key
         * leaves 0.
         */
        @JSONField(name = "trialCardExpiredSec")
        public long mTrialCardExpiredSec;
        @JSONField(name = "isExecuteTrialCardLogic")
        public boolean mIsExecuteTrialCardLogic;
        @JSONField(name = "trialThumbUrl")
        public String mTrialThumbUrl;
        @JSONField(name = "vipPayDocInfo")
        public TxtInfo mVipPayDocInfo;
        /**
         * Reads the versioned key vipFreeDocInfoV2, while mVipPayDocInfo above reads an
         * unversioned key; both share the TxtInfo shape.
         */
        @JSONField(name = "vipFreeDocInfoV2")
        public TxtInfo mVipFreeDocInfo;

        public int isTrialCardDoc;
        @JSONField(name = "trialCardInfo")
        public TrialCardInfo mTrialCardInfo;
        @JSONField(name = "isLogin")
        public int isLogin;
        @JSONField(name = "renewType")
        public int renewType;

        public static class TxtInfo implements Serializable {
            public static final long serialVersionUID = 2610208875045828277L;
            @JSONField(name = "text0")
            public String text0;
            @JSONField(name = "text1")
            public String text1;
            @JSONField(name = "text2")
            public String text2;

            @JSONField(name = "btnText")
            public String btnText;
        }

        public static class TrialCardInfo implements Serializable {
            public static final long serialVersionUID = 2757520924437675646L;
            @JSONField(name = "btnText")
            public String mBtnText;
            @JSONField(name = "status")
            public int status;
            /**
             * The JSON key is the snake_case trial_min, and its value is kept as a String rather
             * than a number.
             */
            @JSONField(name = "trial_min")
            public String mTrialMin;
            @JSONField(name = "markType")
            public int mMarkType;
            @JSONField(name = "actId")
            public String actId;
            @JSONField(name = "leftRight")
            public int leftRight;
            @JSONField(name = "nextLeftRight")
            public int nextLeftRight;
            @JSONField(name = "showPopupWindow")
            public int showPopupWindow;

        }
    }

    public static class TrialTxt implements Serializable {
        public static final long serialVersionUID = 3039757973453227622L;
        @JSONField(name = "toastTxt")
        public String toastTxt;
        @JSONField(name = "popupTxt")
        public String popupTxt;

    }

    public static class SaleDocNewUser implements Serializable {
        public static final long serialVersionUID = -3062475422202299832L;
        @JSONField(name = "confirmPrice")
        public String confirmPrice;
        /**
         * A float keeps a fractional JSON number such as 0.5 intact, and a missing key yields 0.0.
         */
        @JSONField(name = "discountValue")
        public float discountValue;

    }


    /**
     * Neither this class nor LayerInfo declares a serialVersionUID, so the JVM derives one from
     * the class shape and any field change breaks older serialized copies.
     */
    public static class ActLayerInfo implements Serializable {
        @JSONField(name = "showType")
        public String showType;
        @JSONField(name = "userType")
        public String userType;
        @JSONField(name = "layer")
        public LayerInfo layer;

        public static class LayerInfo implements Serializable {
            @JSONField(name = "mainImg")
            public String mainImg;
            @JSONField(name = "subImg")
            public String subImg;
        }
    }

}
