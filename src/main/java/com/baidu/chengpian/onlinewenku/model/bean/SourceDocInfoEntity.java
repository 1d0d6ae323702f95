/*
 * Maps a JSON reply onto SourceDocInfoEntity: its "data" object fills DataEntity, its "status"
 * object fills StatusEntity, and inside data the "lowPayInfoV2" object becomes a VipDocLowPayInfo.
 * fastjson matches JSON keys through the @JSONField names, so Java field names can differ from the
 * keys, as lowPayInfo and mTipMsg do. Every class here holds only fields plus a constructor that
 * first consults its own static Titan $ic hook. Missing keys leave object and String fields null
 * and int fields 0.
 */
package com.baidu.chengpian.onlinewenku.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class SourceDocInfoEntity implements Serializable {
    /**
     * Each class keeps its own static $ic; while it is null, its constructor does nothing beyond
     * default field initialisation.
     */
    public static Interceptable $ic;
    @JSONField(name = "data")
    public DataEntity data;
    /**
     * Declared among the JSON fields but transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class DataEntity implements Serializable {
        public static Interceptable $ic;
        /**
         * contractStatus, downloadStatus and dumpPan are primitive ints, so an absent key reads as
         * 0.
         */
        @JSONField(name = "contract_status")
        public int contractStatus;
        @JSONField(name = "copywriter1")
        public String copywriter1;
        @JSONField(name = "copywriter2")
        public String copywriter2;
        public transient FieldHolder $fh;
        @JSONField(name = "docTicket")
        public String docTicket;
        @JSONField(name = "downloadStatus")
        public int downloadStatus;
        @JSONField(name = "downloadToken")
        public String downloadToken;
        @JSONField(name = "dump_pan")
        public int dumpPan;
        /**
         * The JSON key carries a V2 suffix that the field name drops; the annotation string, not
         * the field name, must match what the server sends.
         */
        @JSONField(name = "lowPayInfoV2")
        public VipDocLowPayInfo lowPayInfo;
        /**
         * Read from "tip_msg"; the m prefix exists only on the Java side.
         */
        @JSONField(name = "tip_msg")
        public String mTipMsg;
        /**
         * The key is spelled "Uticket" while the field uses "UTicket"; keep the annotation string
         * as the server sends it when renaming the field.
         */
        @JSONField(name = "needExtraUticket")
        public String needExtraUTicket;
        /**
         * Kept as a String, so no numeric parsing happens at this layer.
         */
        @JSONField(name = "ts")
        public String ts;

        public DataEntity() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                // invokeUnInit runs before any flag check, giving the interceptor its chance to
                // set the flag in newInitContext.
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Same shape as SourceDocDownloadEntity.StatusEntity: an int code that reads 0 when
         * absent, and a msg string that stays null.
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

        public StatusEntity() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * All eleven fields are Strings; the alipay and wkPay keys each come as a matching triple of
     * privacy text, click text and router.
     */
    public static class VipDocLowPayInfo implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "alipayPrivacy")
        public String mAlipayPrivacy;
        @JSONField(name = "alipayPrivacyClickStr")
        public String mAlipayPrivacyClickStr;
        @JSONField(name = "alipayPrivacyRouter")
        public String mAlipayPrivacyRouter;
        @JSONField(name = "goodsId")
        public String mGoodsId;
        @JSONField(name = "goodsType")
        public String mGoodsType;
        @JSONField(name = "lowPaySmallFlow")
        public String mLowPaySmallFlow;
        @JSONField(name = "payBtnTip")
        public String mPayBtnTip;
        @JSONField(name = "payBtnTxt")
        public String mPayBtnTxt;
        @JSONField(name = "wkPayPrivacy")
        public String mWkPayPrivacy;
        @JSONField(name = "wkPayPrivacyClickStr")
        public String mWkPayPrivacyClickStr;
        @JSONField(name = "wkPayPrivacyRouter")
        public String mWkPayPrivacyRouter;

        public VipDocLowPayInfo() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // With bit 0 of flag set, invokeInitBody runs with thisArg bound to this object
                // and the constructor ends there.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public SourceDocInfoEntity() {
        // Titan hotfix interception hook
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With no interceptor installed, construction leaves data and status null; they are
            // only set when JSON fills them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
