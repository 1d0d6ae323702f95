/*
 * Keeps a ThirdPartyService, a Context and a GetHonorAuthCodeCallback in final fields for a
 * success listener on an Honor cloud-service task; the constructor only assigns the three
 * arguments.
 */
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.service.AbstractThirdPartyService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.hihonor.cloudservice.tasks.OnSuccessListener;

public final class HonorAuthSuccessListener implements OnSuccessListener {
    public static Interceptable $ic;
    public final AbstractThirdPartyService.GetHonorAuthCodeCallback authCodeCallback;
    public final Context context;
    public transient FieldHolder $fh;
    public final ThirdPartyService thirdPartyService;

    /**
     * Arguments arrive as service, callback, context, which is not the field order; each is stored
     * in the field of its own type.
     */
    public HonorAuthSuccessListener(ThirdPartyService thirdPartyService, AbstractThirdPartyService.GetHonorAuthCodeCallback getHonorAuthCodeCallback, Context context) {
        this.thirdPartyService = thirdPartyService;
        this.authCodeCallback = getHonorAuthCodeCallback;
        this.context = context;
    }
}
