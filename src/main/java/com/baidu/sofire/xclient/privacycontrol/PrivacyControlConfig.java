/*
 * Holds two boolean switches, debug mode and value caching, which are set through the nested
 * Builder. Builder setters store one flag each and return the same builder so calls can be
 * chained, and build copies both flags into a new config. The Builder starts with both flags
 * false, so a config built with no setter calls has both switches off. As in Report, each
 * constructor and method first defers to the static $ic interceptor.
 */
package com.baidu.sofire.xclient.privacycontrol;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PrivacyControlConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * 数据缓存开关
     */
    public boolean cacheEnabled;
    /**
     * debug模式开关，默认关闭
     */
    public boolean debugMode;

    /**
     * Copies the builder's flags once, so later changes to the builder do not reach this config; a
     * null builder throws NullPointerException.
     */
    public PrivacyControlConfig(Builder builder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = builder;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means the interceptor ran the body, which leaves both fields at their
            // Java default of false.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.debugMode = builder.isDebug;
        this.cacheEnabled = builder.valueCache;
    }

    /**
     * The Builder is mutable and can be reused: each build call makes a new config from the flags
     * it holds at that moment.
     */
    public static class Builder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * 是否是debug模式
         */
        public boolean isDebug;
        /**
         * 数据缓存开关
         */
        public boolean valueCache;

        public Builder() {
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
            // These assignments give the same values as the field defaults, so both switches are
            // off unless a setter is called.
            this.valueCache = false;
            this.isDebug = false;
        }

        /**
         * 构建PrivacyControlConfig对象，并返回
         *
         * @return PrivacyControlConfig
         */
        public PrivacyControlConfig build() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (PrivacyControlConfig) result.objValue;
                }
            }
            // Each call returns a new instance.
            return new PrivacyControlConfig(this);
        }

        /**
         * 是否是debug模式,默认关闭
         *
         * @param isDebug 是否开启debug模式
         * @return Builder
         */
        public Builder setDebugModel(boolean isDebug) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeZ(1048578, this, isDebug);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            // Overwrites any earlier value, so the last setter call before build wins.
            this.isDebug = isDebug;
            return this;
        }

        /**
         * 设置开关
         *
         * @param valueCache if true 则缓存，反之不缓存
         * @return Builder
         */
        public Builder setCacheSwitch(boolean valueCache) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeZ(1048577, this, valueCache);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            // Only this field changes; the debug flag keeps whatever it was last set to.
            this.valueCache = valueCache;
            return this;
        }
    }
}
