/*
 * Completes a location request by writing the province and city it is given into the client's
 * location JSON. That JSON's text is Base64-encoded as data in an envelope with errCode 0 and des
 * ok. The assembled result is stored on the client and sent to the invoker with code 0. The
 * location JSON is shared state held on the client, so any values already in it are sent along
 * with the two new fields.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.apollon.utils.Base64Utils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.core.utils.LocationUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationCallback implements LocationUtils.ILocationInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    public ILightappInvokerCallback callback;

    public LocationCallback(LightappBusinessClient lightappBusinessClient, ILightappInvokerCallback iLightappInvokerCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, iLightappInvokerCallback};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.client = lightappBusinessClient;
        this.callback = iLightappInvokerCallback;
    }

    @Override // com.baidu.wallet.core.utils.LocationUtils.ILocationInfo
    public void callback(String str, String str2) {
        Interceptable interceptable = $ic;
        // An installed interceptor that returns non-null from invokeLL replaces the whole body.
        if (interceptable == null || interceptable.invokeLL(1048576, this, str, str2) == null) {
            try {
                // Concatenating with "" turns a null province into the text "null" instead of
                // dropping it. City is put as given, and org.json removes the key when a null
                // value is put.
                LightappBusinessClient.getLocationJson(this.client).put("province", "" + str);
                LightappBusinessClient.getLocationJson(this.client).put("city", str2);
                String encodeToString = Base64Utils.encodeToString(LightappBusinessClient.getLocationJson(this.client).toString().getBytes());
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("data", encodeToString);
                jSONObject.put("errCode", 0);
                jSONObject.put("des", "ok");
                // The result is saved on the client before it is read back for the callback, so
                // the client holds the latest location reply.
                LightappBusinessClient.setLocationResult(this.client, LightappUtils.assembleResult(0, jSONObject));
                this.callback.onResult(0, LightappBusinessClient.getLocationResult(this.client));
            } catch (JSONException e) {
                e.toString();
                e.printStackTrace();
            }
        }
    }
}
