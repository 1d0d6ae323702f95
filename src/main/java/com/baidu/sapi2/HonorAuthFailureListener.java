/*
 * Keeps the ThirdPartyService and Context it is built with in final fields, pairing them for a
 * failure listener on an Honor cloud-service task; the constructor only stores both.
 */
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.hihonor.cloudservice.tasks.OnFailureListener;

public final class HonorAuthFailureListener implements OnFailureListener {
    public static Interceptable $ic;
    public final Context context;
    public transient FieldHolder $fh;
    public final ThirdPartyService thirdPartyService;

    public HonorAuthFailureListener(ThirdPartyService thirdPartyService, Context context) {
        this.thirdPartyService = thirdPartyService;
        this.context = context;
    }
}
