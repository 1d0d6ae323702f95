/*
 * Bundles an OkHttp client, the request, its response, an optional Android Handler and an optional
 * ErrorCallback into one Serializable object. The fields are set once in the constructor and read
 * back through getters. Each getter first asks the Titan interceptable in $ic, if one is
 * installed, and returns its objValue when the result is non-null; otherwise it returns the stored
 * field. The constructor packs its five arguments into initArgs so that an interceptable that
 * takes over construction can see them.
 */
package com.baidu.chengpian.netcomponent.entity;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.ErrorCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetEntity implements Serializable {
    public static Interceptable $ic = null;
    public static final long serialVersionUID = 7835945672990176585L;
    public transient FieldHolder $fh;
    /**
     * All five fields are public, so code can read or replace them directly without going through
     * the getters or the interceptable.
     */
    public ErrorCallback callBack;
    public OkHttpClient mClient;
    public Handler mHandler;
    public Request mRequest;
    public Response mResponse;

    public NetEntity(@NonNull OkHttpClient client, @NonNull Request request, @NonNull Response response, @Nullable Handler handler, @Nullable ErrorCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The arguments are stored in signature order: index 0 is the client, then the
            // request, the response, the handler, and the callback at index 4.
            Object[] os = new Object[5];
            context.initArgs = os;
            os[0] = client;
            os[1] = request;
            os[2] = response;
            os[3] = handler;
            os[4] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the assignments below, so the fields hold only what
                // invokeInitBody set.
                return;
            }
        }
        // The @NonNull annotations are not checked here, so a null client, request or response is
        // stored exactly as given.
        this.mClient = client;
        this.mRequest = request;
        this.mResponse = response;
        this.mHandler = handler;
        this.callBack = callback;
    }

    @Nullable
    public ErrorCallback getCallBack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // Any non-null InterceptResult wins over the stored field, even one whose objValue
                // is null; only a null result falls through to the field.
                return (ErrorCallback) result.objValue;
            }
        }
        return this.callBack;
    }

    @NonNull
    public OkHttpClient getClient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (OkHttpClient) result.objValue;
            }
        }
        return this.mClient;
    }

    @Nullable
    public Handler getHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (Handler) result.objValue;
            }
        }
        // This may return null, because the handler was accepted as @Nullable in the constructor.
        return this.mHandler;
    }

    @NonNull
    public Request getRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (Request) result.objValue;
            }
        }
        return this.mRequest;
    }

    @NonNull
    public Response getResponse() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (Response) result.objValue;
            }
        }
        return this.mResponse;
    }
}
