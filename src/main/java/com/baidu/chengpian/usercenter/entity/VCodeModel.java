/*
 * Models a vcode response parsed by fastjson. It holds the status, a reason string, image URL,
 * vcode strings, user id, a loosely typed current-year value and a nested page-info flag for login
 * state. The constructor hooks follow the same pattern as the other entities, and a fixed
 * serialVersionUID pins the class's Java serialization identity.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class VCodeModel implements Serializable {
    /**
     * Explicit null matches the default for a static field, so hook checks take the plain path
     * until something assigns it.
     */
    public static Interceptable $ic = null;
    /**
     * A fixed value keeps previously serialized instances readable after compatible field changes;
     * without it the JVM would compute one from the class shape.
     */
    public static final long serialVersionUID = -8211203697761104564L;
    public transient FieldHolder $fh;
    /**
     * Declared as Object, so it holds whatever type fastjson produces for the JSON value, such as
     * a number or a string.
     */
    @JSONField(name = "currentYear")
    public Object mCurrentYear;
    @JSONField(name = "imgurl")
    public String mImgurl;
    @JSONField(name = "pageInfo")
    public PageInfoEntity mPageInfo;
    @JSONField(name = "ret")
    public String mRet;
    /**
     * A primitive int, so a missing "status" reads as 0.
     */
    @JSONField(name = "status")
    public int mStatus;
    @JSONField(name = "str_reason")
    public String mStrReason;
    /**
     * A long, so ids above the int range parse without overflow; it reads 0 when absent.
     */
    @JSONField(name = "userId")
    public long mUserId;
    @JSONField(name = "vcode_prefix")
    public String mVcodePrefix;
    @JSONField(name = "vcode_str")
    public String mVcodeStr;

    public VCodeModel() {
        // Titan hotfix hook: a loaded patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class PageInfoEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * A primitive boolean, so a missing isLogin reads as false rather than unknown.
         */
        @JSONField(name = "isLogin")
        public boolean mIsLogin;

        public PageInfoEntity() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }
}
