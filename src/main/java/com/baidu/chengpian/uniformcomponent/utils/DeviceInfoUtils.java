/*
 * Resolves a channel string for the app once per instance and caches it in channelId. getChannelId
 * returns the cached value if present; otherwise it reads the bundled asset "channel", trims it,
 * and falls back to getDefaultChannel, which builds "DEFAULT_" plus the version name. One shared
 * instance is created lazily from the Context first passed to getInstance. Each method first
 * offers the call to the static $ic interceptor when it is set, and returns that interceptor's
 * result instead of running its own body if the result is non-null.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.io.InputStream;

public class DeviceInfoUtils {
    public static Interceptable $ic;
    public static DeviceInfoUtils instance;
    public transient FieldHolder $fh;
    public String channelId;
    public Context context;

    /**
     * Later calls return the existing instance even when a different Context is passed. The class
     * lock stops two threads from each creating an instance.
     */
    public static DeviceInfoUtils getInstance(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, context);
            if (invokeL != null) {
                return (DeviceInfoUtils) invokeL.objValue;
            }
        }
        synchronized (DeviceInfoUtils.class) {
            if (instance == null) {
                instance = new DeviceInfoUtils(context);
            }
            return instance;
        }
    }

    public DeviceInfoUtils(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // channelId starts null, so the first getChannelId call performs the asset lookup.
        this.channelId = null;
        this.context = context;
    }

    public final String getDefaultChannel(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, context);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // If getVersionName throws, channel stays null and "DEFAULT" is returned. Otherwise a
        // version of 1.2 yields "DEFAULT_1.2".
        String channel = null;
        try {
            channel = "DEFAULT_" + DeviceUtils2.getVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(channel) ? "DEFAULT" : channel;
    }

    public String getChannelId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        LogUtils2.d("MarketChannelHelper", "getChannelID:newChannel:" + this.channelId + " :mChannelId:" + this.channelId);
        // Empty counts the same as null. The fallback below returns a non-empty default, so after
        // the first call the cached value is normally reused without another lookup.
        if (!TextUtils.isEmpty(this.channelId)) {
            return this.channelId;
        }
        try {
            // trim strips surrounding whitespace and line breaks from the file contents. Any
            // runtime exception leaves channelId empty, so the default below is used.
            this.channelId = readChannelFile().trim();
        } catch (Exception e) {
            this.channelId = "";
        }
        if (TextUtils.isEmpty(this.channelId)) {
            this.channelId = getDefaultChannel(this.context);
        }
        return this.channelId;
    }


    public String readChannelFile() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Stays "" when the asset is missing or unreadable, which getChannelId treats as no
        // channel and replaces with the default.
        String channelCode = "";
        try {
            InputStream is = this.context.getAssets().open("channel");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // The asset bytes are decoded as UTF-8 regardless of the platform default charset.
            channelCode = new String(buffer, "UTF-8");
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channelCode;
    }
}
