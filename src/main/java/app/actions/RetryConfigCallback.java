/*
 * Handles the reply to the auto-retry config request. It extracts the "cpAppNetworkingAutoRetry"
 * scene data, parses it with fastjson into WkSulaNetworkAutoRetryEntity and copies four settings
 * onto the WKConfig singleton. The AutoRetryConfig that sent the request is stored at
 * construction.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaNetworkAutoRetryEntity;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.download.StatusCallback;

public class RetryConfigCallback extends StatusCallback {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    private AutoRetryConfig autoRetryConfig;

    public RetryConfigCallback(AutoRetryConfig config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The argument is offered to the interceptor through initArgs, so a replacement body
            // can use it.
            context.initArgs = new Object[]{config};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.autoRetryConfig = config;
    }

    @Override
    public void onSuccess(int i, String result) {
        Interceptable interceptable = $ic;
        // The normal body runs when there is no interceptor or when it returns null for this call.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, result) == null) {
            try {
                WkSulaNetworkAutoRetryEntity wkSulaNetworkAutoRetryEntity = JSON.parseObject(SceneDataParser.extractSceneData(result, "cpAppNetworkingAutoRetry"), WkSulaNetworkAutoRetryEntity.class);
                // If parsing yields null, WKConfig keeps its earlier values.
                if (wkSulaNetworkAutoRetryEntity != null) {
                    // Only exactly 1 enables retries; 0, 2 or any other value is stored as false.
                    WKConfig.getInstance().networkAutoRetryEnabled = wkSulaNetworkAutoRetryEntity.enabled == 1;
                    WKConfig.getInstance().networkAutoRetryMaxTimes = wkSulaNetworkAutoRetryEntity.maxTimes;
                    WKConfig.getInstance().networkAutoRetryUrlPaths = wkSulaNetworkAutoRetryEntity.whitelistOfUrlPaths;
                    WKConfig.getInstance().networkAutoRetryStatusCodes = wkSulaNetworkAutoRetryEntity.whitelistOfHttpResponseStatusCodes;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
