/*
 * Turns named events into microphone control: postEvent parses a JSON parameter string into
 * mParams, checks the record-audio permission against the context given to the constructor, and
 * then starts or stops capture through MicInputStreamMic. A missing permission is reported twice:
 * to the listener set by setListener, as a mic.started event carrying a JSON error, and as the
 * returned error description. When the static interceptor $ic is set, the constructor and each
 * method first hand their call to it, and it can replace their body. setListener should be called
 * before postEvent, since the permission failure path calls mListener.
 */
package com.baidu.speech.asr;

import android.content.Context;

import com.baidu.speech.IEventListener;
import com.baidu.speech.audio.MicInputStreamMic;
import com.baidu.speech.core.BDSErrorDescription;
import com.baidu.speech.utils.AsrError;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Utility;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 通过 mic.start / mic.stop 事件启动或停止麦克风录音，结果通过 IEventListener 回调。
 */
public class MicEngine {
    public static final String TAG = "MicEngine";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Parameters of the latest postEvent call, replaced on every call; it is an empty JSON object
     * when the string is null, empty or not valid JSON.
     */
    public JSONObject mParams;
    public IEventListener mListener;
    public Context context;

    // Titan 热修复的类初始化拦截
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // When an interceptor storage is set, it may supply the interceptor kept in $ic, and
            // flag bit 1 also requests the post-initialization hook.
            InterceptResult result = interceptable.invokeClinit(-2130641024, "Lcom/baidu/speech/asr/MicEngine;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2130641024, "Lcom/baidu/speech/asr/MicEngine;");
                }
            }
        }
    }

    public MicEngine(Context global) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{global};
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            // With flag bit 1 set, the interceptor runs the constructor body itself and returns
            // early, so context is not assigned on this path.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        this.context = global;
    }

    public void setListener(IEventListener listener) {
        Interceptable interceptable = $ic;
        // The listener is stored only when no interceptor is set or the interceptor returns null.
        if (interceptable == null || interceptable.invokeL(1048577, this, listener) == null) {
            this.mListener = listener;
        }
    }

    public BDSErrorDescription postEvent(String name, String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null intercept result is returned as is, which skips parsing, the permission
            // check and mic control.
            InterceptResult result = interceptable.invokeLL(1048576, this, name, params);
            if (result != null) {
                return (BDSErrorDescription) result.objValue;
            }
        }
        try {
            if (params == null || params.equals("")) {
                mParams = new JSONObject();
            } else {
                mParams = new JSONObject(params);
            }
        } catch (JSONException e) {
            // Invalid JSON is logged and treated like an empty string, so the defaults read below
            // apply.
            e.printStackTrace();
            mParams = new JSONObject();
        }
        // 没有录音权限时回调错误并返回错误描述
        BDSErrorDescription e = null;
        if (!Utility.checkPermission(this.context, "android.permission.RECORD_AUDIO")) {
            try {
                e = new BDSErrorDescription();
                // generateErrorResult turns code 3001 into
                // {"error":3,"desc":...,"sub_error":3001}, and the method returns before the
                // microphone is touched.
                e.errorCode = 3001;
                e.errorDescription = this.generateErrorResult(e.errorCode);
                this.mListener.onEvent("mic.started", e.errorDescription, null, 0, 0);
                return e;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        int ret;
        if (name.equals("mic.start")) {
            // Multi-speech is on only when the parameter is exactly 1, audio.source defaults to 1,
            // and the sample rate is fixed at 16000; for example {"audio.source":6} starts source
            // 6 without multi-speech.
            boolean audioSource = mParams.optInt("asr.enable-mutiply-speech", 0) == 1;
            ret = MicInputStreamMic.startMic(mParams.optInt("audio.source", 1), 16000, null, -1L, audioSource, mListener);
            LogUtil.d(TAG, new String[]{"mic.start, ret=" + ret});
        } else if (name.equals("mic.stop")) {
            ret = MicInputStreamMic.stopMic();
            LogUtil.d(TAG, new String[]{"mic.stop, ret=" + ret});
        }
        // Any other event name does nothing, and e is still null here, so a null return means the
        // permission check passed.
        return e;
    }

    private String generateErrorResult(int errCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65538, this, errCode);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String error = AsrError.getDescFromCode(errCode);
        // Integer division gives the major code, for example 3001 / 1000 = 3.
        int major = errCode / 1000;
        JSONObject detail = new JSONObject();

        try {
            detail.put("error", major);
            detail.put("desc", error);
            detail.put("sub_error", errCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put fails, the partly filled object is still returned as text.
        return detail.toString();
    }
}
