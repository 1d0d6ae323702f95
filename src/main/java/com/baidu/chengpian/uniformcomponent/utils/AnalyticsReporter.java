/*
 * Sends analytics events to the logger from ProtocolManager, using one lazily created instance for
 * the whole process. getInstance hands out the instance that the nested holder's static block
 * builds, unless the interceptor in $ic supplies one. Each report method first offers its call to
 * that interceptor and builds the event itself only when the interceptor returns null. Events go
 * out as flat key, value, key, value argument lists, optionally with an ext map converted from a
 * fastjson JSONObject. A null or empty actId reports nothing.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stats2.ProtocolManager;

/**
 * 上报相关
 */
public class AnalyticsReporter {
    /**
     * Interceptor checked at the start of every method here: a non-null result from it replaces
     * the method's own body, and null lets the body run.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The marker argument is ignored; the holder passes null, and this only runs the no-argument
     * constructor.
     */
    public AnalyticsReporter(ChatConstants marker) {
        this();
    }

    /**
     * If an interceptor is set and sets flag bit 1 during invokeUnInit, setup is handed to
     * invokeInitBody with this object and the constructor returns; otherwise there is nothing to
     * initialize.
     */
    public AnalyticsReporter() {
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

    /**
     * Lazy holder: the JVM runs its static block once, on first access, so the reporter is built
     * by the first getInstance call that reaches here, and class initialization keeps that single
     * creation thread-safe.
     */
    public static class AnalyticsHolder {
        public static final AnalyticsReporter instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            AnalyticsReporter created = null;
            clinit: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1703787746,
                            "Lcom/baidu/chengpian/uniformcomponent/utils/v0$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // The hotfix runtime has taken over class initialization.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1703787746,
                                    "Lcom/baidu/chengpian/uniformcomponent/utils/v0$a;");
                            break clinit;
                        }
                    }
                }
                // Reached only when there is no class-init interceptor, it returns null, or flag
                // bit 1 is clear.
                created = new AnalyticsReporter(null);
            }
            // After the break, created is still null, so instance and getInstance yield null.
            instance = created;
        }

        public static AnalyticsReporter getInstance() {
            return instance;
        }
    }

    /**
     * Returns the interceptor's objValue when it gives a result; otherwise the holder's instance,
     * whose first access triggers its creation.
     */
    public static AnalyticsReporter getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (AnalyticsReporter) result.objValue;
            }
        }
        return AnalyticsHolder.getInstance();
    }

    public void reportAct(String actId, String type, long cost, String errorType, String errorMessage, String ext) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048576, this,
                new Object[]{actId, type, cost, errorType, errorMessage, ext}) == null) {
            // TextUtils.isEmpty is true for null and "", so either drops the whole event.
            if (!TextUtils.isEmpty(actId)) {
                // Keys and values alternate in the array given to addAct. Example: actId "a", type
                // "t", cost 5 and empty optional fields give 10 elements: act_id, a, type, t, ts,
                // now, cost, 5, supportPdoLog, 1. type is added even when null or empty.
                List<Object> keyValue = new ArrayList<>();
                keyValue.add("act_id");
                keyValue.add(actId);
                keyValue.add("type");
                keyValue.add(type);
                keyValue.add("ts");
                keyValue.add(System.currentTimeMillis());
                keyValue.add("cost");
                keyValue.add(cost);
                if (!TextUtils.isEmpty(errorType)) {
                    keyValue.add("errorType");
                    keyValue.add(errorType);
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    keyValue.add("errorMessage");
                    keyValue.add(errorMessage);
                }
                if (!TextUtils.isEmpty(ext)) {
                    keyValue.add("ext");
                    keyValue.add(ext);
                }
                keyValue.add("supportPdoLog");
                keyValue.add("1");
                ProtocolManager.getInstance().getLogger().addAct(actId, keyValue.toArray());
            }
        }
    }

    /**
     * 上报
     * @param actId       上报 id
     * @param params      ext 数据
     * @param startTime   开始时间
     */
    public void reportElapsed(String actId, JSONObject params, long startTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048577, this, new Object[]{actId, params, startTime}) == null) {
            if (!TextUtils.isEmpty(actId)) {
                // Any exception from the JSON conversion or the logger is caught and ignored, and
                // then no event is reported.
                try {
                    if (params != null) {
                        // fastjson converts the JSONObject into a Map that is sent as the ext map
                        // next to the act_id and cost pairs.
                        Map extMap = params.toJavaObject(Map.class);
                        // cost is measured here: with startTime taken 350 ms before this call,
                        // cost is 350. startTime must come from System.currentTimeMillis for the
                        // difference to hold.
                        ProtocolManager.getInstance().getLogger().addActWithExt(actId, extMap, "act_id", actId, "cost", System.currentTimeMillis() - startTime);
                    } else {
                        ProtocolManager.getInstance().getLogger().addAct(actId, "act_id", actId, "cost", System.currentTimeMillis() - startTime);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 上报
     * @param actId   上报 id
     * @param params  上报数据
     * @param cost    耗时
     */
    public void reportCost(@NonNull String actId,
                           @Nullable JSONObject params,
                           long cost) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048578, this, new Object[]{actId, params, cost}) == null) {
            // An empty actId or a cost of exactly 0 suppresses the event; negative costs are still
            // reported.
            if (!TextUtils.isEmpty(actId) && cost != 0) {
                try {
                    if (params != null) {
                        Map extMap = params.toJavaObject(Map.class);
                        // Same ext handling as reportElapsed, but the caller's cost is sent
                        // unchanged.
                        ProtocolManager.getInstance().getLogger().addActWithExt(actId, extMap, "act_id", actId, "cost", cost);
                    } else {
                        ProtocolManager.getInstance().getLogger().addAct(actId, "act_id", actId, "cost", cost);
                    }
                } catch (Exception e) {

                }
            }
        }
    }


}
