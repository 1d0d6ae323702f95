/*
 * Result callback that passes data from a folder load to the activity's data helper. On success,
 * the payload is cast to a fastjson JSONObject and given to handleFolderData. On error, nothing
 * happens unless a Titan patch is installed. Each method runs its own body only when $ic is null
 * or the interceptor returns null.
 */
package com.baidu.datalib.detail;

import com.alibaba.fastjson.JSONObject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class DataLoadCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibFolderDetailActivity activity;

    public DataLoadCallback(WkDataLibFolderDetailActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null) {
            // The cast expects success data to be a JSONObject: any other type throws
            // ClassCastException, and null is passed on unchanged to handleFolderData.
            JSONObject json = (JSONObject) data;
            this.activity.getDataHelper().handleFolderData(json);
        }
    }

    // Errors are ignored
    @Override
    public void onError(int code, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeIL(1048576, this, code, data);
        }
    }
}
