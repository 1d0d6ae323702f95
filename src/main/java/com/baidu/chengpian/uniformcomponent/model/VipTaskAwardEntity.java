/*
 * Models one VIP task reward as fastjson fills it: title, subtitle, button text and type strings,
 * a LogParams pair of reward name and task id, and a list of award images. Each award image has a
 * URL, a name and an aspect ratio. The JSON keys differ from the field names (for example "desc"
 * fills mContentSubTitle and "imgs" fills mSingleAwardEntities), so the @JSONField names decide
 * what is read. Each constructor checks the static $ic interceptor before doing anything.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class VipTaskAwardEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "desc")
    public String mContentSubTitle;
    @JSONField(name = "title")
    public String mContentTitle;
    @JSONField(name = "btnName")
    public String mGetBtnText;
    @JSONField(name = "logParams")
    public LogParams mLogParams;
    /**
     * Each element is filled from one entry of the "imgs" array; the list is null when the key is
     * missing and can also be empty.
     */
    @JSONField(name = "imgs")
    public List<SingleAwardEntity> mSingleAwardEntities;
    @JSONField(name = "type")
    public String mType;

    /**
     * Carries the reward name and task id as strings; both are null when "logParams" is missing.
     */
    public static class LogParams implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "rewardName")
        public String rewardName;
        @JSONField(name = "taskId")
        public String taskId;

        public LogParams() {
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

    public static class SingleAwardEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * A float that stays 0.0f when "aspectRatio" is missing, which looks the same as a ratio
         * sent as zero.
         */
        @JSONField(name = "aspectRatio")
        public float mAspectRatio;
        @JSONField(name = "url")
        public String mSingleAwardImgUrl;
        @JSONField(name = "name")
        public String mSingleAwardName;

        public SingleAwardEntity() {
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

    /**
     * With $ic null it returns at once, leaving every field null until the parser sets it.
     * Otherwise it calls invokeUnInit, then invokeInitBody only when bit 1 of the flag is set.
     */
    public VipTaskAwardEntity() {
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
