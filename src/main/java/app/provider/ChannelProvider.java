/*
 * Answers ChannelService queries for channel, source and device identifiers and adds version and
 * cuid parameters to URLs. Each method first asks the static Titan interceptor $ic and returns its
 * non-null result; otherwise the built-in code reads shared state: MarketChannelHelper for the
 * channel ID, the static PageTracker.entryParams for the source ID, DeviceUtils2 for the device ID
 * and ProtocolManager's device info provider for the cuid. getExtraId, getAltId and getZid have no
 * built-in value and return null.
 */
package app.provider;

import android.text.TextUtils;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import channel.ChannelService;

@Service
@Singleton
public class ChannelProvider implements ChannelService {
    // Titan 拦截器，非空时可接管方法调用
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is reported to the interceptor first; if it sets bit 1 of the context flag it
     * runs the constructor body with this object and the constructor returns early.
     */
    public ChannelProvider() {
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
                return (String) result.objValue;
            }
        }
        // Any Exception in the helper lookup or the ID read yields an empty string.
        try {
            return component.toolkit.helper.MarketChannelHelper.getInstance(component.toolkit.utils.App.getInstance().app).getChannelID();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getSourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The static field is read once into a local, so the null check and the returned value see
        // the same value even if another thread changes the field in between; null becomes an
        // empty string.
        String entryParams = app.config3.PageTracker.entryParams;
        return entryParams != null ? entryParams : "";
    }

    @Override
    public String getDeviceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Returned as DeviceUtils2 gives it, with no null-to-empty conversion unlike getSourceId.
        return com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2.getAid();
    }

    @Override
    public String getExtraId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Null, not an empty string, when not intercepted; callers must check for null.
        return null;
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
        try {
            return component.toolkit.helper.MarketChannelHelper.getInstance(component.toolkit.utils.App.getInstance().app).getChannelID();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getAltId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }

    @Override
    public String getCuid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Failure is printed with a stack trace and turned into an empty string.
        try {
            return stats2.ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(component.toolkit.utils.App.getInstance().app);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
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
        return null;
    }

    @Override
    public String appendCuidParams(String url, boolean withZid) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both url and withZid go to the interceptor along with this.
            InterceptResult result = interceptable.invokeLZ(1048584, this, url, withZid);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            // TextUtils.isEmpty treats null and "" alike, so either is returned unchanged without
            // any cuid lookup.
            if (!TextUtils.isEmpty(url)) {
                String cuid = stats2.ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(component.toolkit.utils.App.getInstance().app);
                StringBuilder sb = new StringBuilder(url);
                // Always appends with '&', so the url is expected to already hold a query string;
                // for example page?a=1 with version 2.0 and cuid abc becomes
                // page?a=1&version=2.0&cuid=abc.
                sb.append("&version=").append(component.toolkit.utils.AppUtils.getAppVersionName()).append("&cuid=").append(cuid);
                url = sb.toString();
            }
        } catch (Exception ignore) {
            // 直接忽略
        }
        // url is reassigned only after the whole string is built, so an exception anywhere in the
        // try returns the caller's url unchanged.
        return url;
    }
}
