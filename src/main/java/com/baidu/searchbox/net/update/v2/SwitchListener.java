/*
 * Handles an on/off command whose payload is SwitchData. Its auth string is turned into a boolean
 * and stored under a subclass-chosen preference key. The version is kept beside it under that key
 * plus "_version". addData reports the stored version in the request. saveData converts auth with
 * isEnabled, stores it through saveFlag, and records the new version only after that succeeds.
 * Subclasses supply getKey and may override saveFlag.
 */
package com.baidu.searchbox.net.update.v2;

import android.content.Context;
import android.text.TextUtils;

import app.config6.DefaultQuickConfig;
import app.config6.SwitchConfig;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;

import postdata.PostData;

public abstract class SwitchListener extends AbstractCommandListener<SwitchData> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SwitchListener() {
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
     * Returns the preference key; saveData rejects null, and getVersion with a null key reads
     * "null_version".
     */
    public abstract String getKey(String group, String command);

    // Any value other than "0" counts as switched on.
    public static boolean isEnabled(String switchFlag) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, switchFlag)) != null) {
            return invokeL.booleanValue;
        }
        // Because of the negated second test, null and the empty string also return true, as
        // TextUtils.equals treats neither as equal to "0"; only exactly "0" gives false.
        if (TextUtils.equals(switchFlag, "1") || !TextUtils.equals(switchFlag, "0")) {
            return true;
        }
        return false;
    }

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public void addData(Context context, String group, String command, PostData postData) throws JSONException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048576, this, context, group, command, postData) == null) {
            // Writes command to version in the group-scoped version object, using "0" when no
            // version has been stored.
            String version = getVersion(context, group, command);
            if (postData != null && postData.getVersionObject() != null) {
                postData.getVersionObject().put(command, version);
            }
        }
    }

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public String getVersion(Context context, String group, String command) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048578, this, context, group, command)) != null) {
            return (String) invokeLLL.objValue;
        }
        String key = getKey(group, command);
        // With key "k", this reads "k_version" and falls back to "0".
        return DefaultQuickConfig.getInstance().getString(key + "_version", "0");
    }

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public boolean saveData(Context context, String group, String command, VersionedData<SwitchData> result) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048577, this, context, group, command, result)) != null) {
            return invokeLLLL.booleanValue;
        }
        String key = getKey(group, command);
        // With tracing on, a missing key throws; otherwise the save fails without writing
        // anything.
        if (key == null) {
            if (SwitchConfig.isTraceEnabled()) {
                throw new IllegalArgumentException("getKey should be implemented correctly to return preference key");
            }
            return false;
        } else if (result.data == null || result.data.auth == null) {
            return false;
        } else {
            // With key "k", version "12" and auth "0", this stores false under "k" and then "12"
            // under "k_version"; if saveFlag fails, the version is not written.
            if (saveFlag(context, group, command, key, isEnabled(result.data.auth))) {
                DefaultQuickConfig.getInstance().putString2(key + "_version", result.version);
                return true;
            }
            return false;
        }
    }

    public boolean saveFlag(Context context, String group, String command, String key, boolean switchFlag) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // The boolean argument is boxed into an Object array for invokeCommon; a non-null hook
        // result decides the return value instead of the default store.
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{context, group, command, key, Boolean.valueOf(switchFlag)})) != null) {
            return invokeCommon.booleanValue;
        }
        // The default store always succeeds; a subclass override can return false to keep saveData
        // from recording the new version.
        DefaultQuickConfig.getInstance().putBoolean2(key, switchFlag);
        return true;
    }
}
