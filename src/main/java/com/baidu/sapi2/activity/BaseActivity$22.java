/*
 * Relays the outcome of a face recognition run to the activity's identify callback as a JSON
 * string. Both paths build the JSON with BaseActivity.buildFaceResultJson from the result's code
 * and message. Success also passes the callback key and auth sid, while failure passes null for
 * both. The reply is delivered only when an identify callback is registered; otherwise the result
 * is dropped.
 */
package com.baidu.sapi2.activity;

import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class BaseActivity$22 extends PassFaceRecogCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Activity whose identify callback receives the result and which is passed to
     * buildFaceResultJson.
     */
    public BaseActivity activity;

    public BaseActivity$22(BaseActivity $this) {
        Interceptable $ic = BaseActivity$22.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
    }

    @Override
    public void onSuccess(PassFaceRecogResult passFaceRecogResult) {
        Interceptable $ic = BaseActivity$22.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048579, this, passFaceRecogResult) != null) {
                return;
            }
        }
        // callbackkey and authSid are read straight from the result's fields and are passed to the
        // builder only on this path.
        JSONObject jsonObject =
                BaseActivity.buildFaceResultJson(this.activity, passFaceRecogResult.getResultCode(), passFaceRecogResult.getResultMsg(), passFaceRecogResult.callbackkey, passFaceRecogResult.authSid);
        if (BaseActivity.getIdentifyCallback(this.activity) != null) {
            BaseActivity.getIdentifyCallback(this.activity).setIdentifyToken(jsonObject.toString());
        }
    }

    @Override
    public void onFailure(PassFaceRecogResult passFaceRecogResult) {
        Interceptable $ic = BaseActivity$22.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048577, this, passFaceRecogResult) != null) {
                return;
            }
        }
        // Unlike onSuccess, the key and sid arguments are null here; the code and message still
        // come from the result.
        JSONObject jsonObject = BaseActivity.buildFaceResultJson(this.activity, passFaceRecogResult.getResultCode(), passFaceRecogResult.getResultMsg(), null, null);
        if (BaseActivity.getIdentifyCallback(this.activity) != null) {
            BaseActivity.getIdentifyCallback(this.activity).setIdentifyToken(jsonObject.toString());
        }
    }
}
