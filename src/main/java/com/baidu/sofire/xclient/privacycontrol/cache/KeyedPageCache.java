/*
 * Keeps one string per string key in a map shared by every instance of the class, together with
 * the time that string was last stored. store writes or overwrites the key's entry, get returns
 * its value, and needsRefresh reports true for an empty key or a missing entry, otherwise
 * deferring to AppKeyProvider.isExpired with this instance's policy. The constructor and each
 * method let the Titan interceptor in $ic answer first. The local body runs only when there is no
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

public class KeyedPageCache implements ICache {

    /**
     * Shared across all instances; two caches built with equal key strings use the same entry.
     */
    public static HashMap<String, CacheEntry<String>> cache;

    /**
     * Filled only from the static initializer's patch result; null means no method is redirected.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public String key;

    public CachePolicy policy;

    static {
        // Titan hotfix hook; a patch may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-952514013,
                        "Lcom/baidu/sofire/xclient/privacycontrol/c/c;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With flag bit 1 set, the break skips the map creation below, leaving cache
                    // null from this block.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-952514013, "Lcom/baidu/sofire/xclient/privacycontrol/c/c;");
                        break init;
                    }
                }
            }
            cache = new HashMap<>();
        }
    }

    public KeyedPageCache(String key, CachePolicy policy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = key;
            args[1] = policy;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When flag bit 1 is set the interceptor runs the constructor body, and key and policy
            // are not assigned by the lines below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.key = key;
        this.policy = policy;
    }

    @Override
    public void store(Object value) {
        Interceptable interceptable = $ic;
        // invokeL returning non-null means the patch took the call, so nothing is stored locally.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            // Any non-String value throws ClassCastException here; null survives the cast and is
            // dropped by the empty check.
            String v = (String) value;
            // Null or empty values never overwrite a stored one, so the old value and its
            // timestamp remain.
            if (!TextUtils.isEmpty(v)) {
                CacheEntry<String> entry = cache.get(key);

                if (entry == null) {
                    entry = new CacheEntry<>(System.currentTimeMillis(), v);
                    cache.put(key, entry);
                } else {
                    entry.timestamp = System.currentTimeMillis();
                    entry.value = v;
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
        // An empty or null key always needs a refresh, even after a store: with key "" a store
        // puts an entry under "", get returns it, yet this still answers true.
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        CacheEntry<String> entry = cache.get(key);

        if (entry == null) {
            return true;
        }

        // The timestamp is judged against this instance's policy, so caches with the same key but
        // different policies can disagree about one entry.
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
        CacheEntry<String> entry = cache.get(key);
        // Null means nothing was stored under the key; age is not checked here, so an expired
        // value is still returned.
        if (entry == null) {
            return null;
        }
        return entry.value;
    }
}
