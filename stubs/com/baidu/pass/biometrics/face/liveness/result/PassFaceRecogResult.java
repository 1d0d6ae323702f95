// Stands in for the face-check result of the maker's face-check SDK (pass biometrics), which no registry serves.
package com.baidu.pass.biometrics.face.liveness.result;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;

import org.json.JSONObject;

public class PassFaceRecogResult extends PassBiometricResult {
    public static final String ERROR_MSG_LIVENESS_RECOGNIZE_TIME_OUT = "识别超时";

    public String callbackkey;
    public String authSid;
    public String originalImage;
    public JSONObject extraJson;
}
