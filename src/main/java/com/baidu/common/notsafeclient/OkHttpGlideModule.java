/*
 * Glide configuration hook whose two callbacks Glide calls while building its singleton. Each
 * method first offers the call to the static interceptor $ic and runs its own body only when $ic
 * is null or returns null. Without an interceptor, applyOptions only logs and registerComponents
 * leaves the registry as Glide built it.
 */
package com.baidu.common.notsafeclient;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.GlideModule;

public class OkHttpGlideModule implements GlideModule {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The interceptor replaces construction only when it sets bit 1 of the returned flag;
     * otherwise the constructor finishes with no further work.
     */
    public OkHttpGlideModule() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // com.bumptech.glide.module.GlideModule
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, glideBuilder) == null) {
            LogUtils2.info("applyOptions:...");
        }
    }

    @Override // com.bumptech.glide.module.GlideModule
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Nothing is registered here, so any change to the registry comes from the interceptor
        // alone.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048577, this, context, glide, registry);
        }
    }
}
