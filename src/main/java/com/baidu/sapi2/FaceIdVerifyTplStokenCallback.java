/*
 * Continues real-name face verification after a tpl stoken request returns. On success the stoken
 * stored under key "pp" is read from the returned map, and if it is non-empty the verification
 * page is started through CoreViewRouter with the DTO's fields. Every failure path instead fills
 * the shared faceIdResult with a code and message and reports it through verifyCallback. The same
 * faceIdResult object is passed on into the verification step, so later stages write into it too.
 */
package com.baidu.sapi2;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.callback.VerifyUserFaceIDCallback;
import com.baidu.sapi2.dto.FaceIDVerifyDTO;
import com.baidu.sapi2.result.GetTplStokenResult;
import com.baidu.sapi2.result.RealNameFaceIDResult;

/**
 * getTplStoken返回后，继续实名人脸验证
 */
public class FaceIdVerifyTplStokenCallback extends GetTplStokenCallback {

    private final CoreViewRouter coreViewRouter;
    private final Activity hostActivity;
    private final FaceIDVerifyDTO faceIdDto;
    private final VerifyUserFaceIDCallback verifyCallback;
    /**
     * Shared result object that is changed here and handed onward; whoever reads it sees whatever
     * the last step wrote.
     */
    private final RealNameFaceIDResult faceIdResult;

    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}

    @Override
    public void onFailure(GetTplStokenResult getTplStokenResult) {
        // Copies the request's own code and message, so the caller sees why the stoken request
        // failed rather than a verification error.
        faceIdResult.setResultCode(getTplStokenResult.getResultCode());
        faceIdResult.setResultMsg(getTplStokenResult.getResultMsg());
        verifyCallback.onFailure(faceIdResult);
    }

    @Override
    public void onSuccess(GetTplStokenResult getTplStokenResult) {
        String tplStoken = getTplStokenResult.tplStokenMap.get("pp");
        // TextUtils.isEmpty covers both a missing "pp" entry, where get returns null, and an empty
        // string.
        if (!TextUtils.isEmpty(tplStoken)) {
            CoreViewRouter.startRealNameFaceIdVerify(coreViewRouter,
                    hostActivity,
                    faceIdDto.subpro,
                    null,
                    "0",
                    faceIdDto.bduss,
                    tplStoken,
                    faceIdDto.businessSence,
                    verifyCallback,
                    faceIdResult,
                    faceIdDto.isCurrentProcessShowAgreement);
        } else {
            // A successful response without a usable stoken is still reported as a failure, with
            // the fixed code -402 and the service-error message.
            faceIdResult.setResultCode(-402);
            faceIdResult.setResultMsg("服务异常，请稍后再试");
            verifyCallback.onFailure(faceIdResult);
        }
    }


    public FaceIdVerifyTplStokenCallback(CoreViewRouter coreViewRouter,
                                         Activity hostActivity,
                                         FaceIDVerifyDTO faceIdDto,
                                         VerifyUserFaceIDCallback verifyCallback,
                                         RealNameFaceIDResult faceIdResult) {
        this.coreViewRouter = coreViewRouter;
        this.hostActivity = hostActivity;
        this.faceIdDto = faceIdDto;
        this.verifyCallback = verifyCallback;
        this.faceIdResult = faceIdResult;
    }

}
