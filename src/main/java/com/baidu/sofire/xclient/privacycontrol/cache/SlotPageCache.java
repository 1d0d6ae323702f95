/*
 * Stores one string per integer slot in a map shared by all instances of the class, along with the
 * time the string was last stored. store creates or overwrites the slot's entry, get returns its
 * value, and needsRefresh answers true for an unstored slot, otherwise passing this instance's
 * policy and the stored time to AppKeyProvider.isExpired. The constructor and each method let the
 * Titan interceptor in $ic take the call first. Their own body runs only when there is no
 * interceptor or it returns null.
 */
package com.baidu.sofire.xclient.privacycontrol.cache;

import android.text.TextUtils;

import com.baidu.sofire.xclient.privacycontrol.config.AppKeyProvider;
import com.baidu.sofire.xclient.privacycontrol.config.CachePolicy;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class SlotPageCache implements ICache {

    /**
     * One static map for every instance, keyed by the autoboxed slot, so caches built with the
     * same slot share an entry.
     */
    public static HashMap<Integer, CacheEntry<String>> cache;

    /**
     * Assigned only by the static initializer from the patch result; null means every method runs
     * its own body.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public CachePolicy policy;

    public int slot;

    static {
        // Titan hotfix hook; a patch may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-952513920,
                        "Lcom/baidu/sofire/xclient/privacycontrol/c/f;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With flag bit 1 set the break skips creating the map, so cache is left null
                    // by this block.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-952513920, "Lcom/baidu/sofire/xclient/privacycontrol/c/f;");
                        break init;
                    }
                }
            }
            cache = new HashMap<>();
        }
    }

    public SlotPageCache(CachePolicy policy, int slot) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = policy;
            args[1] = slot;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When the interceptor sets flag bit 1 it runs the constructor body, and policy and
            // slot are not assigned below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.policy = policy;
        this.slot = slot;
    }

    @Override
    public void store(Object value) {
        Interceptable interceptable = $ic;
        // A non-null invokeL result means the patch took the store, so the local write is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            // A non-String value throws ClassCastException here; null passes the cast and the
            // empty check then drops it.
            String string = (String) value;
            // Null or empty values are ignored, keeping the slot's old value and time.
            if (!TextUtils.isEmpty(string)) {
                CacheEntry<String> entry = cache.get(slot);

                if (entry == null) {
                    entry = new CacheEntry<>(System.currentTimeMillis(), string);
                    cache.put(slot, entry);
                } else {
                    entry.timestamp = System.currentTimeMillis();
                    entry.value = string;
                }
            }
        }
    }

    @Override
    public boolean needsRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        CacheEntry<String> entry = cache.get(slot);

        // An unstored slot always needs a refresh, so a new cache reports true until something is
        // stored.
        if (entry == null) {
            return true;
        }

        // The same shared entry can be fresh under one instance's policy and expired under
        // another's, since each cache passes its own.
        return AppKeyProvider.isExpired(policy, entry.timestamp);
    }

    @Override
    public Object get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.objValue;
            }
        }
        CacheEntry<String> entry = cache.get(slot);
        // Null only means the slot was never stored; an expired value is still returned, because
        // age is checked only by needsRefresh.
        if (entry == null) {
            return null;
        }
        return entry.value;
    }
}
