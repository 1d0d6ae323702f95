/*
 * Handles a command whose payload is a single Gson JsonElement stored as a string under a
 * subclass-chosen preference key. Its version is stored beside it under that key plus "_version".
 * addData reports the stored version in the request. saveData turns the element into a string,
 * stores it through saveValue, and records the new version only after that succeeds. Subclasses
 * supply getKey and may override saveValue to change where the value goes.
 */
package com.baidu.searchbox.net.update.v2;

import android.content.Context;

import app.config6.DefaultQuickConfig;
import app.config6.SwitchConfig;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.JsonElement;

import org.json.JSONException;

import postdata.PostData;

public abstract class KeyValueCommandListener extends AbstractCommandListener<JsonElement> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public KeyValueCommandListener() {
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
     * Returns the preference key for the pair; saveData treats null as a programming error, while
     * getVersion would read the key "null_version".
     */
    public abstract String getKey(String group, String command);

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public void addData(Context context, String group, String command, PostData postData) throws JSONException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048576, this, context, group, command, postData) == null) {
            // Writes command to version in the group-scoped version object, so a never-saved key
            // reported as "0" yields {"cmd":"0"} for command "cmd".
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
        // With key "k", this reads "k_version" and returns "0" when nothing has been saved yet.
        String key = getKey(group, command);
        return DefaultQuickConfig.getInstance().getString(key + "_version", "0");
    }

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public boolean saveData(Context context, String group, String command, VersionedData<JsonElement> result) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048577, this, context, group, command, result)) != null) {
            return invokeLLLL.booleanValue;
        }
        String key = getKey(group, command);
        // With tracing on, a missing key throws to expose the mistake; otherwise the save fails
        // quietly.
        if (key == null) {
            if (SwitchConfig.isTraceEnabled()) {
                throw new IllegalArgumentException("getKey should be implemented correctly to return preference key");
            }
            return false;
        }
        // result.data must be non-null here; a primitive gives its bare text, so the JSON string
        // "abc" becomes abc and 5 becomes "5", while an object or array is kept as JSON text such
        // as {"a":1}.
        String value = result.data.isJsonPrimitive() ? result.data.getAsString() : result.data.toString();
        // The version is written only after the value is stored, so a failed save leaves the old
        // version and a later request reports that old version again.
        if (saveValue(context, group, command, key, value)) {
            DefaultQuickConfig.getInstance().putString2(key + "_version", result.version);
            return true;
        }
        return false;
    }

    /**
     * Default storage is DefaultQuickConfig under key and always reports success; subclasses can
     * override it to store elsewhere or to reject a value.
     */
    public boolean saveValue(Context context, String group, String command, String key, String value) {
        InterceptResult invokeLLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLLL = interceptable.invokeLLLLL(1048580, this, context, group, command, key, value)) != null) {
            return invokeLLLLL.booleanValue;
        }
        DefaultQuickConfig.getInstance().putString2(key, value);
        return true;
    }
}
