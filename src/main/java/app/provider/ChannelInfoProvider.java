/*
 * Answers ChannelInfoService queries about channel and app identity. Every method first asks the
 * static Titan interceptor $ic, passing this and its own distinct constant, and returns the
 * interceptor's result when it is non-null. Otherwise getChannelId and getMarketChannelId read the
 * channel ID through MarketChannelHelper for the application held by App, isConfigured reads a
 * WKConfig field, and the remaining string methods return an empty string.
 */
package app.provider;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import channelinfo.ChannelInfoService;

/**
 * 渠道信息
 */
@Service
@Singleton
public class ChannelInfoProvider implements ChannelInfoService {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is reported to the interceptor first; if it sets bit 1 of the context flag it
     * runs the constructor body with this object and the constructor returns early.
     */
    public ChannelInfoProvider() {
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

    @Override
    public String getChannelId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // The interceptor's object is cast to String, so a non-String objValue would throw
                // ClassCastException here.
                return (String) result.objValue;
            }
        }
        // Any Exception thrown while looking up the helper or reading its channel ID yields an
        // empty string rather than reaching the caller.
        try {
            return component.toolkit.helper.MarketChannelHelper.getInstance(component.toolkit.utils.App.getInstance().app).getChannelID();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getSubChannel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Empty string, not null, when not intercepted, so callers can use the value without a
        // null check.
        return "";
    }

    @Override
    public String getPackageName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "";
    }

    @Override
    public String getImei() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "";
    }

    @Override
    public String getMarketChannelId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Same lookup as getChannelId, so both return the same value unless the interceptor
        // answers one of them differently.
        try {
            return component.toolkit.helper.MarketChannelHelper.getInstance(component.toolkit.utils.App.getInstance().app).getChannelID();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getAppKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "";
    }

    @Override
    public String getSecret() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "";
    }

    @Override
    public String getZid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Empty string here, while ChannelProvider.getZid falls back to null, so code using both
        // must handle each case.
        return "";
    }

    @Override
    public String getUserAgent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "";
    }

    @Override
    public boolean isConfigured() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Boolean results are unwrapped from booleanValue rather than objValue.
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Read from the WKConfig field on each call, so later changes to that field show up
        // immediately.
        return com.baidu.chengpian.base.config.WKConfig.mainPageEnabled;
    }
}
