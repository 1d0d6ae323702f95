/*
 * Parses the HTTP response of the video request sent by VideoData into a CpImgVideoBean and passes
 * its mData to the ResultCallback with paging false. A non-200 code, a parse error, a missing bean
 * or data, or a null callback is routed into onFailure(-1, null). That method calls the base
 * handler and then reports onError("-1") if a callback is set. The static $ic interceptor may take
 * over any method.
 */
package video;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PlayerCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public VideoData videoData;
    public ResultCallback callback;

    public PlayerCallback(VideoData videoData, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = videoData;
            objArr[1] = callback;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.videoData = videoData;
        this.callback = callback;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, result) == null) {
            // The base handler runs first, so it sees the code and result as passed, including the
            // -1 and null sent from onSuccess.
            super.onFailure(code, result);
            if (this.callback != null) {
                this.callback.onError("-1");
            }
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        CpImgVideoBean.JalviLixData jalviLixData;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            try {
                if (code == 200) {
                    CpImgVideoBean cpImgVideoBean = JSON.parseObject(result, CpImgVideoBean.class);
                    // The checks are ordered so that mData is read only after the bean is known to
                    // exist. A null callback also counts as a failure, though onFailure then skips
                    // the notification.
                    if (this.callback == null || cpImgVideoBean == null || (jalviLixData = cpImgVideoBean.mData) == null) {
                        onFailure(-1, null);
                    } else {
                        this.callback.onResult(jalviLixData, false);
                    }
                } else {
                    onFailure(-1, null);
                }
            } catch (Exception e) {
                // This also catches exceptions thrown by onResult, so a consumer whose result
                // handler threw is then told onError("-1").
                onFailure(-1, null);
            }
        }
    }
}
