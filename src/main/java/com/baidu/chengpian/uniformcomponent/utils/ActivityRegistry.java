/*
 * Maps string tokens to weakly held activities so code holding only a token can later finish the
 * matching activity. getInstance returns the shared registry, register stores an activity under a
 * token, and finishActivity removes the entry and finishes the activity if it has not been garbage
 * collected. Each method first offers the call to the Titan interceptor in $ic and runs its own
 * body only when that yields no result.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ActivityRegistry {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ActivityRegistry instance;

    public static ActivityRegistry getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (ActivityRegistry) result.objValue;
            }
        }
        if(instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    /**
     * Weak references let a registered activity be garbage collected while its token is still
     * mapped.
     */
    public Map<String, WeakReference<Activity>> activities;

    public ActivityRegistry() {
        // Titan 热修复：可替换构造逻辑
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
       activities = new HashMap<>();
    }

    public void register(String token, Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, token, activity) == null) {
            // A repeated token overwrites the earlier reference, so that earlier activity can no
            // longer be finished through this registry.
            activities.put(token, new WeakReference<>(activity));
        }
    }

    public void finishActivity(String token) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, token) == null) {
            WeakReference<Activity> softActivity = activities.get(token);
            if(softActivity != null) {
                // The entry is removed before the referent is checked, so a token whose activity
                // was already collected is cleared as well.
                activities.remove(token);
                Activity activity = softActivity.get();
                if(activity != null) {
                    Activity tempActivity = activity;
                    tempActivity.finish();
                }
            }
        }
    }
}
