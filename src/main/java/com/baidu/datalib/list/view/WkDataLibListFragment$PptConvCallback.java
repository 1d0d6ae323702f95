/*
 * Passes a successful result, read as a fastjson JSONObject, to the fragment's list adapter
 * through refreshPptConv. The fragment is held in this$0 so the callback can reach its adapter
 * when the result arrives.
 */
package com.baidu.datalib.list.view;

import com.alibaba.fastjson.JSONObject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class WkDataLibListFragment$PptConvCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WkDataLibListFragment this$0;

    public WkDataLibListFragment$PptConvCallback(WkDataLibListFragment this$0) {
        // a Titan patch may take over construction here
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{this$0};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = this$0;
    }

    @Override // stats2.ResultCallback
    public void onError(int errorCode, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, result) == null) {
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int successCode, Object result) {
        Interceptable interceptable = $ic;
        // The body runs only when no Titan patch is set or the patch returns null.
        if (interceptable == null || interceptable.invokeIL(1048577, this, successCode, result) == null) {
            // A result of another type throws ClassCastException; a null result is passed on to
            // the adapter as null.
            JSONObject json = (JSONObject) result;
            WkDataLibListFragment.getListAdapter(this.this$0).refreshPptConv(json);
        }
    }
}
