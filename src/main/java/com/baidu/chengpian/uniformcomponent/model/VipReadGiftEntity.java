/*
 * Models the response for a VIP reading gift: a status with a code and a message, plus a data
 * field typed as Object. VipReadGiftData and PrivilegeInfo describe the gift's display, end time,
 * order and trial-card privilege. Because data is Object, nothing here turns it into a
 * VipReadGiftData; the caller has to convert it. Two static longs are shared by every instance but
 * are neither set nor read in this code. Each constructor, and VipReadGiftData.toString, checks
 * the static $ic interceptor before running its own body.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.bean.OrderInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class VipReadGiftEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * Static, so these values belong to the class rather than to a response, and Java
     * serialization does not store them.
     */
    public static long sGiftTotalTime;
    public static long sGiftTrialTotalTime;
    public static final long serialVersionUID = 7455402723787916992L;
    /**
     * Declared as Object rather than VipReadGiftData, so code that reads it must convert or cast
     * the parsed value itself.
     */
    public Object data;
    public transient FieldHolder $fh;
    public StatusEntity status;

    public static class PrivilegeInfo implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 2406123718916864555L;
        public transient FieldHolder $fh;
        @JSONField(name = "hasTrialCard")
        public int mHasTrialCard;
        @JSONField(name = "privilegeMsg")
        public String mPrivilegeMsg;
        /**
         * An int, unlike VipReadGiftData.mEndTime, which is a long; keep the two types in mind
         * when comparing or converting the times.
         */
        @JSONField(name = "trialCardEndTime")
        public int mTrialCardEndTime;
        @JSONField(name = "trialCardMsg")
        public String mTrialCardMsg;

        public PrivilegeInfo() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -6983236785436131097L;
        public int code;
        public transient FieldHolder $fh;
        public String msg;

        public StatusEntity() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    public static class VipReadGiftData implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -3663025425808956111L;
        @JSONField(name = "actUrl")
        public String mActUrl;
        @JSONField(name = "docBtn")
        public String mDocBtn;
        @JSONField(name = "endTime")
        public long mEndTime;
        @JSONField(name = "hangBtn")
        public String mHangBtn;
        @JSONField(name = "needShow")
        public int mNeedShow;
        /**
         * Refers to the OrderInfo bean from the bean package; it is null when the JSON has no
         * "orderInfo" object.
         */
        @JSONField(name = "orderInfo")
        public OrderInfo mOrderInfo;
        @JSONField(name = "privilegeInfo")
        public PrivilegeInfo mPrivilegeInfo;
        @JSONField(name = "type")
        public int mType;
        public transient FieldHolder $fh;

        /**
         * With $ic null it returns at once and every field keeps its default. Otherwise
         * construction goes through invokeUnInit and, if bit 1 of the flag is set, through
         * invokeInitBody.
         */
        public VipReadGiftData() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }

        /**
         * If $ic is set and invokeV returns a non-null result, its objValue is cast to String and
         * returned. Otherwise the text is built from mEndTime, mNeedShow, mType, mDocBtn and
         * mHangBtn only, and leaves out mActUrl, mOrderInfo and mPrivilegeInfo. For example,
         * mEndTime 100, mNeedShow 1, mType 2, mDocBtn "Read" and mHangBtn null give the fixed
         * label followed by VipReadGiftData{mEndTime='100', mNeedShow='1', mType='2',
         * mDocBtn='Read', mHangBtn='null'}.
         */
        @Override
        public String toString() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048576, this);
                if (invokeV != null) {
                    return (String) invokeV.objValue;
                }
            }
            return "天降礼包：VipReadGiftData{mEndTime='" + this.mEndTime + "', mNeedShow='" + this.mNeedShow + "', mType='" + this.mType + "', mDocBtn='" + this.mDocBtn + "', mHangBtn='" + this.mHangBtn + "'}";
        }
    }

    /**
     * Same $ic check as the nested beans; with $ic null it leaves data and status null.
     */
    public VipReadGiftEntity() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        if ((newInitContext.flag & 1) == 0) {
            return;
        }
        int i = newInitContext.flag & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
    }
}
