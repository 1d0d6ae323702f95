/*
 * Maps a JSON response through fastjson's @JSONField names into three Serializable holders: the
 * outer WkUserBeans, its "data" part WkUserBeansData and its "status" part StatusEntity. The
 * parser fills the public fields directly, so each class keeps its public no-argument constructor.
 * Each constructor first checks the static $ic hook. When the hook is set and its init flag has
 * bit 1, the hook runs the constructor body for this instance and the constructor returns at once.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class WkUserBeans implements Serializable {
    /**
     * Static hook shared by every instance of this class; while it is null, the constructor does
     * nothing beyond the default field values.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out of the stream.
     */
    public transient FieldHolder $fh;
    /**
     * Kept fixed so serialized data stays readable; changing it makes streams written earlier fail
     * to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -5331280830271656087L;
    @JSONField(name = "data")
    public WkUserBeansData mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class WkUserBeansData implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 7629546551150463386L;
        public transient FieldHolder $fh;
        @JSONField(name = "background")
        public String mBackground;
        /**
         * Bound to the key "backgroundMain", so the Java name and the JSON key differ.
         */
        @JSONField(name = "backgroundMain")
        public String mBackgroundSingle;
        @JSONField(name = "rewardDesc")
        public String mRewardDesc;
        @JSONField(name = "rewardNum")
        public String mRewardNum;
        /**
         * Read from "userBeanNum" as a String, so a caller that needs a number must parse it.
         */
        @JSONField(name = "userBeanNum")
        public String mUserBeanUnm;
        @JSONField(name = "userBeanNumDesc")
        public String mUserBeanUnmDesc;
        /**
         * Bound to "isFinishToday"; a missing key leaves the int at 0.
         */
        @JSONField(name = "isFinishToday")
        public int isSignToday;

        public WkUserBeansData() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // Bit 1 means the hook takes over: it receives this instance, runs the body
                // itself, and the constructor returns.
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
        public static final long serialVersionUID = 6191758042458688324L;
        public transient FieldHolder $fh;
        /**
         * A missing "code" key leaves mCode at 0.
         */
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusEntity() {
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

    public WkUserBeans() {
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
