/*
 * Bridges an authorization widget result into face-ID registration. A failure is handed unchanged
 * to the registration callback, while a success starts the face registration flow through
 * CoreViewRouter, using the returned tpl and the options carried in the DTO.
 */
package com.baidu.sapi2;

import android.app.Activity;

import com.baidu.sapi2.callback.AuthWidgetCallback;
import com.baidu.sapi2.callback.RegisterUserFaceIDCallback;
import com.baidu.sapi2.dto.FaceIDRegDTO;
import com.baidu.sapi2.result.SapiResult;

/**
 * 授权组件验证成功后，跳转人脸识别注册
 */
public class FaceIdRegisterCallback extends AuthWidgetCallback {

    private final CoreViewRouter coreViewRouter;
    private final Activity hostActivity;
    private final RegisterUserFaceIDCallback registerCallback;
    /**
     * Supplies the username, guide-page flag, subpro, business scene and agreement flag forwarded
     * on success; it must be non-null by then, since its fields are read directly.
     */
    private final FaceIDRegDTO faceIdDto;

    @Override
    public void onFailure(SapiResult sapiResult) {
        registerCallback.onFailure(sapiResult);
    }

    @Override
    public void onSuccess(String tpl) {
        // Passes the fixed type "faceDetect" ahead of the widget's tpl, and forwards
        // registerCallback so the registration flow reports to the same caller that receives
        // failures here.
        CoreViewRouter.startFaceIdRegister(coreViewRouter,
                hostActivity,
                registerCallback,
                "faceDetect",
                tpl,
                faceIdDto.livingUname,
                faceIdDto.showGuidePage,
                faceIdDto.subpro,
                faceIdDto.businessSence,
                faceIdDto.isCurrentProcessShowAgreement);
    }

    public FaceIdRegisterCallback (CoreViewRouter coreViewRouter,
                                   Activity hostActivity,
                                   RegisterUserFaceIDCallback registerCallback,
                                   FaceIDRegDTO faceIdDto) {
        this.coreViewRouter = coreViewRouter;
        this.hostActivity = hostActivity;
        this.registerCallback = registerCallback;
        this.faceIdDto = faceIdDto;
    }

}
