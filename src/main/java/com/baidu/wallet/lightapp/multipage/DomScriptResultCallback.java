/*
 * Receives a string value for a LangbridgeCell and records it under routeTag. A non-empty value
 * logs the event "rpa_get_dom_script" with routeTag and "1", then is written to a file through
 * RpaProcessor together with the current time and routeTag. A null or empty value only logs the
 * same event with "0".
 */
package com.baidu.wallet.lightapp.multipage;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.utils.RpaProcessor;

import java.util.Arrays;

public class DomScriptResultCallback implements ValueCallback<String> {
    public static Interceptable $ic;
    public LangbridgeCell cell;
    public String routeTag;
    public transient FieldHolder $fh;

    public DomScriptResultCallback(LangbridgeCell cell, String routeTag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cell, routeTag};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cell = cell;
        this.routeTag = routeTag;
    }

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            // Null and "" both fail this check and take the "0" path.
            if (!TextUtils.isEmpty(value)) {
                DXMSdkSAUtils.onEventWithValues("rpa_get_dom_script", Arrays.asList(this.routeTag, "1"));
                // The timestamp is taken when the value arrives.
                RpaProcessor.getInstance().writeHtmlToFile(this.cell.getContext(), value, System.currentTimeMillis(), this.routeTag);
                // Returning here keeps the "0" event from also being logged.
                return;
            }
            DXMSdkSAUtils.onEventWithValues("rpa_get_dom_script", Arrays.asList(this.routeTag, "0"));
        }
    }
}
