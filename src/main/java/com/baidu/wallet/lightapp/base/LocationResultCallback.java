/*
 * Turns a received location into the JSON result the page asked for and keeps a copy in the
 * client's saved result and in LocationCache. If the result callback is the client's own invoker
 * implementation, the provider name is first recorded as a statistic. A LightAppLocationModel has
 * its latitude and longitude copied into the prepared new-location model, which is saved and sent
 * with code 0. Any other object, including null, sends an error model with code 1 and saves an
 * empty string as the result. LocationCache is updated only on success, after the page has been
 * answered.
 */
package com.baidu.wallet.lightapp.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.api.ILocationCallback;
import com.baidu.wallet.lightapp.base.datamodel.LightAppErrorModel;
import com.baidu.wallet.lightapp.base.datamodel.LightAppLocationModel;
import com.baidu.wallet.lightapp.base.datamodel.LightAppNewLocationModel;

public class LocationResultCallback implements ILocationCallback {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappJsNativeClient client;
    /**
     * Prepared by the caller. This class sets only result and cnt.data latitude and longitude, so
     * all other fields go out as given.
     */
    public LightAppNewLocationModel newModel;
    public ILightappInvokerCallback resultCallback;

    public LocationResultCallback(LightappJsNativeClient client, ILightappInvokerCallback resultCallback, LightAppNewLocationModel newModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {client, resultCallback, newModel};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.resultCallback = resultCallback;
        this.newModel = newModel;
    }

    @Override
    public void onReceiveLocation(Object obj) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, obj) == null)) {
            return;
        }
        // The provider is recorded before the outcome is checked, so failures are counted as well.
        if (this.resultCallback instanceof LightappJsClient.LightappInvokerCallbackImpl) {
            ((LightappJsClient.LightappInvokerCallbackImpl) this.resultCallback).addStatics(LightappJsNativeClient.getLocationProvider(this.client).name());
        }
        // Null or any other type takes this path, for example the null that LocationProxyHandler
        // passes when its check fails.
        if (obj == null || !(obj instanceof LightAppLocationModel)) {
            LightAppErrorModel errorModel = new LightAppErrorModel(1);
            errorModel.cnt.errCode = "10003";
            errorModel.cnt.des = "\u5b9a\u4f4d\u5931\u8d25";
            LightappJsNativeClient.saveLocationResult("");
            this.resultCallback.onResult(1, errorModel.toJson());
            return;
        }
        LightAppLocationModel model = (LightAppLocationModel) obj;
        this.newModel.result = 0;
        // This needs model.coords to be non-null. LocationProxyHandler always sets it on its
        // success path.
        this.newModel.cnt.data.latitude = model.coords.latitude;
        this.newModel.cnt.data.longitude = model.coords.longitude;
        String newLocationJson = this.newModel.toJson();
        LightappJsNativeClient.saveLocationResult(newLocationJson);
        this.resultCallback.onResult(0, newLocationJson);
        // The coordinates are cached tagged as BD09LL, together with the client's current location
        // provider.
        LocationCache.update(model.coords.latitude, model.coords.longitude, LocationCache.Coord.BD09LL, LightappJsNativeClient.getLocationProvider(this.client));
    }
}
