/*
 * Receives the result of a tpl stoken request made for a biometric identify step, and turns it
 * into either a liveness check or an error reply. On success it reads the "pp" entry of the
 * returned token map. A non-empty value with biometric type 1 starts
 * BaseActivity.livenessRecognize, while an empty value produces an errno -402 JSON error. On
 * failure the result's own code and message are sent as JSON. Errors reach the activity's identify
 * callback through setIdentifyToken, and only when one is registered.
 */
package com.baidu.sapi2.activity;

import android.text.TextUtils;

import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.result.GetTplStokenResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity$21 extends GetTplStokenCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Identify request that started this flow; its biometricType picks the follow-up step, and the
     * object is handed on to livenessRecognize.
     */
    public SapiWebView.BiometricsIdentifyResult identifyResult;

    public BaseActivity activity;

    @Override
    public void onSuccess(GetTplStokenResult getTplStokenResult) {
        Interceptable $ic = BaseActivity$21.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048580, this, getTplStokenResult) != null) {
                return;
            }
        }
        String pp = getTplStokenResult.tplStokenMap.get("pp");
        if (!TextUtils.isEmpty(pp)) {
            // Any other biometric type with a non-empty token does nothing here, so the identify
            // callback gets no reply on that path.
            if (this.identifyResult.biometricType == 1) {
                this.activity.livenessRecognize(pp, this.identifyResult);
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // A missing or empty "pp" is reported with a fixed errno and message; a
                // JSONException while building it is only logged, and the keys already put are
                // kept.
                jsonObject.put("errno", -402);
                jsonObject.put("errmsg", "服务异常，请稍后再试");
            } catch (JSONException e) {
                Log.e(e);
            }
            if (BaseActivity.getIdentifyCallback(this.activity) != null) {
                BaseActivity.getIdentifyCallback(this.activity).setIdentifyToken(jsonObject.toString());
            }
        }
    }

    @Override
    public void onFailure(GetTplStokenResult getTplStokenResult) {
        Interceptable $ic = BaseActivity$21.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048576, this, getTplStokenResult) != null) {
                return;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The request's code and message are passed through unchanged, so the caller sees the
            // same errno as the failed request.
            jsonObject.put("errno", getTplStokenResult.getResultCode());
            jsonObject.put("errmsg", getTplStokenResult.getResultMsg());
        } catch (JSONException e) {
            Log.e(e);
        }
        if (BaseActivity.getIdentifyCallback(this.activity) != null) {
            BaseActivity.getIdentifyCallback(this.activity).setIdentifyToken(jsonObject.toString());
        }
    }

    @Override
    public void onStart() {
        // onStart and onFinish do nothing locally beyond offering the call to the hook.
        Interceptable $ic = BaseActivity$21.$ic;
        if ($ic != null) {
            if ($ic.invokeV(1048579, this) != null) {
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        Interceptable $ic = BaseActivity$21.$ic;
        if ($ic != null) {
            if ($ic.invokeV(1048578, this) != null) {
                return;
            }
        }
    }

    public BaseActivity$21(BaseActivity $this, SapiWebView.BiometricsIdentifyResult biometricsIdentifyResult) {
        Interceptable $ic = BaseActivity$21.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this, biometricsIdentifyResult};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
        this.identifyResult = biometricsIdentifyResult;
    }
}
