/*
 * Concrete handler that takes part in the registry without storing anything. It reports no
 * version, adds nothing to the request and rejects every save, unless the static $ic hook answers
 * in its place. Its type argument is JsonElement, so getDataType resolves to JsonElement.
 */
package com.baidu.searchbox.net.update.v2;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.JsonElement;

import org.json.JSONException;

import postdata.PostData;

public class NoneCommandListener extends AbstractCommandListener<JsonElement> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoneCommandListener() {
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

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public String getVersion(Context context, String group, String command) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048578, this, context, group, command)) != null) {
            return (String) invokeLLL.objValue;
        }
        // Returns null when the hook gives no result; nothing in this class calls it, because
        // addData writes no version.
        return null;
    }

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public boolean saveData(Context context, String group, String command, VersionedData<JsonElement> result) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048577, this, context, group, command, result)) != null) {
            return invokeLLLL.booleanValue;
        }
        // Always reports the save as failed when the hook gives no result, so no data or version
        // is ever persisted here.
        return false;
    }

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public void addData(Context context, String group, String command, PostData postData) throws JSONException {
        Interceptable interceptable = $ic;
        // Without a hook this leaves postData untouched, so the pair gets no entry in the group's
        // objects beyond the empty ones addDataFor may have created.
        if (interceptable != null) {
            interceptable.invokeLLLL(1048576, this, context, group, command, postData);
        }
    }
}
