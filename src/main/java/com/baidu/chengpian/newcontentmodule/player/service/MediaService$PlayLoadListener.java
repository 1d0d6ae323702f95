/*
 * Handles the result of an asynchronous PlayModel load. On success with a PlayModel result, it
 * posts a PlayLoadTask to the main thread, and that task opens the model in the service. Any other
 * result type, and every failure, leads to no action beyond the interception hooks. The resume
 * flag set at construction travels with the task into openPlayModel.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.MainThreadHandler;

import callback.ModelCallback;

public class MediaService$PlayLoadListener implements ModelCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MediaService mediaService;
    /**
     * Copied from the constructor's auto argument and read by PlayLoadTask when it runs, not when
     * it is created.
     */
    public boolean resume;

    public MediaService$PlayLoadListener(MediaService mediaService, boolean auto) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mediaService, Boolean.valueOf(auto)};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mediaService = mediaService;
        this.resume = auto;
    }

    @Override
    public void onSuccess(int process, int total, long time, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Integer.valueOf(process), Integer.valueOf(total), Long.valueOf(time), result}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(process), Integer.valueOf(total), Long.valueOf(time), result}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$2", "onSuccess", "V", "IIJLjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The instanceof test filters out both null and non-PlayModel results, so only a real
            // model is posted. The process, total and time values do not affect this path.
            if (result instanceof PlayModel) {
                // open the loaded model on the main thread
                MainThreadHandler.post(new MediaService$PlayLoadListener$PlayLoadTask(this, (PlayModel) result));
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Interceptable interceptable = $ic;
        // A failure causes no retry, message or state change here; the body only consults the
        // interceptors.
        if (interceptable == null || interceptable.invokeIL(1048577, this, errorCode, errorMsg) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(errorCode), errorMsg}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$2", "onFailure", "V", "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
            }
        }
    }
}
