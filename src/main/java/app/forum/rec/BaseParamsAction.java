/*
 * Base for request actions that send the host's common query parameters plus optional extra ones;
 * each subclass supplies its endpoint through getUrl. mergeParams fetches the common map, overlays
 * the given extras and remembers them. buildParams is the case with no extras.
 */
package app.forum.rec;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import stats2.ProtocolManager;

public abstract class BaseParamsAction {
    // Titan hotfix hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holds the last non-null map passed to mergeParams; stays null until then.
     */
    public Map<String, String> extraParams;

    public BaseParamsAction() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public Map<String, String> buildParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map) invokeV.objValue;
            }
        }
        // With no extras the result is the common map alone, and extraParams keeps whatever it
        // held before.
        return mergeParams(null);
    }

    public abstract String getUrl();

    @Nullable
    public Map<String, String> getExtraParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (Map) invokeV.objValue;
            }
        }
        return extraParams;
    }

    public Map<String, String> mergeParams(@Nullable Map<String, String> params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, params);
            if (invokeL != null) {
                return (Map) invokeL.objValue;
            }
        }
        final Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        if (params != null) {
            // The caller's map is stored by reference, so later changes to it show through
            // getExtraParams.
            this.extraParams = params;
            // The extras are applied over the common map, so an extra key replaces a common one of
            // the same name.
            map.putAll(params);
        }
        return map;
    }
}
