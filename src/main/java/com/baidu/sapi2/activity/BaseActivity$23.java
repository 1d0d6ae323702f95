/*
 * Delivers a face scan result as a JSON string through setScanFaceIdentifyResult on the
 * BioScanFaceResult given at construction. For scan type 1, a successful result is taken from the
 * recognizer's extraJson, with the "faceimage" and "imgdigests" entries stripped and errno and
 * errmsg added. Successes of other types, and every failure, use BaseActivity.buildFaceResultJson
 * instead. Nothing is sent when the scan result holder is null.
 */
package com.baidu.sapi2.activity;

import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity$23 extends PassFaceRecogCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Receiver of the scan outcome; when it is null, both callbacks send nothing.
     */
    public SapiWebView.BioScanFaceCallback.BioScanFaceResult scanResult;

    public BaseActivity activity;

    public BaseActivity$23(BaseActivity $this, SapiWebView.BioScanFaceCallback.BioScanFaceResult bioScanFaceResult) {
        Interceptable $ic = BaseActivity$23.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this, bioScanFaceResult};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
        this.scanResult = bioScanFaceResult;
    }

    @Override
    public void onSuccess(PassFaceRecogResult passFaceRecogResult) {
        Interceptable $ic = BaseActivity$23.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048579, this, passFaceRecogResult) != null) {
                return;
            }
        }
        if (this.scanResult == null) {
            return;
        }
        // result starts empty, so type 1 still answers with an empty string when extraJson is null
        // or a JSONException stops the write.
        String result;
        if (this.scanResult.type == 1) {
            result = "";
            JSONObject jsonObject = passFaceRecogResult.extraJson;
            if (jsonObject != null) {
                // The entries are removed from the result's own extraJson object, so anyone else
                // holding that object also sees them gone.
                jsonObject.remove("faceimage");
                jsonObject.remove("imgdigests");
                try {
                    jsonObject.put("errno", passFaceRecogResult.getResultCode());
                    jsonObject.put("errmsg", passFaceRecogResult.getResultMsg());
                    result = jsonObject.toString();
                } catch (JSONException e) {
                    Log.e(e);
                }
            }
            this.scanResult.setScanFaceIdentifyResult(result);
            return;
        }
        // Other scan types use the shared builder with the callback key and auth sid, as the
        // identify flow in BaseActivity$22 does.
        JSONObject faceResult =
                BaseActivity.buildFaceResultJson(this.activity, passFaceRecogResult.getResultCode(), passFaceRecogResult.getResultMsg(), passFaceRecogResult.callbackkey, passFaceRecogResult.authSid);
        this.scanResult.setScanFaceIdentifyResult(faceResult.toString());
    }

    @Override
    public void onFailure(PassFaceRecogResult passFaceRecogResult) {
        Interceptable $ic = BaseActivity$23.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048577, this, passFaceRecogResult) != null) {
                return;
            }
        }
        // Failures of every scan type, type 1 included, use the builder with null key and sid; the
        // extraJson path applies only to success.
        JSONObject jsonObject = BaseActivity.buildFaceResultJson(this.activity, passFaceRecogResult.getResultCode(), passFaceRecogResult.getResultMsg(), null, null);
        if (this.scanResult != null) {
            this.scanResult.setScanFaceIdentifyResult(jsonObject.toString());
        }
    }
}
