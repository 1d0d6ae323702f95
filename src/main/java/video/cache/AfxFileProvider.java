/*
 * Provides the DataBridge interface on top of AfxCacheUtils, treating the id it is given as the
 * download URL. requestData returns a cached file or starts a download through the callback.
 * queryValue only reports the cached path or null.
 */
package video.cache;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.download.BaseCallback2;
import app.account.DataBridge;

public class AfxFileProvider implements DataBridge {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing beyond the interceptor's optional init path; the class holds no state.
     */
    public AfxFileProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void requestData(Context mContext, String aidId, BaseCallback2 cb) {
        Interceptable interceptable = $ic;
        // The request is delegated only when there is no interceptor or it returns null.
        if (interceptable == null || interceptable.invokeLLL(1048576, this, mContext, aidId, cb) == null) {
            AfxCacheUtils.loadOrDownload(mContext, aidId, cb);
        }
    }

    @Override
    public String queryValue(Context mContext, String aidId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048577, this, mContext, aidId);
            if (invokeLL != null) {
                return (String) invokeLL.objValue;
            }
        }
        // Returns null if nothing is cached for this id, and never starts a download.
        return AfxCacheUtils.findCachedFile(mContext, aidId);
    }
}
