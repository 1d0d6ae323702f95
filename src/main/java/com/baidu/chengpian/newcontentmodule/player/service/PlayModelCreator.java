/*
 * Builds PlayModel objects for Android's Parcelable machinery and serves as PlayModel.CREATOR. The
 * raw Creator methods createFromParcel and newArray hand off to the typed createPlayModel and
 * createPlayModelArray, which use the PlayModel(Parcel) constructor or allocate an array. Each
 * method can first be taken over by MagiRain.interceptMethod, and the typed ones also by the
 * static interceptor $ic.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Implements the raw Parcelable.Creator, so the overridden methods return Object and Object[]
 * while the typed helpers return PlayModel and PlayModel[].
 */
public final class PlayModelCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Has no fields to set; the interceptor check is the constructor's only work.
     */
    public PlayModelCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        if (MagiRain.interceptMethod(this, new Object[]{parcel},
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel$1", "createFromParcel",
                "Ljava/lang/Object;", "Landroid/os/Parcel;")) {
            return MagiRain.doReturnElseIfBody();
        }
        // The parcel must be positioned at data written by PlayModel.writeToParcel, since the
        // constructor reads fields positionally.
        return createPlayModel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        if (MagiRain.interceptMethod(this, new Object[]{size},
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel$1", "newArray", "[Ljava/lang/Object;",
                "I")) {
            return (Object[]) MagiRain.doReturnElseIfBody();
        }
        return createPlayModelArray(size);
    }

    /**
     * Typed path behind createFromParcel; the plain result is a fresh PlayModel read from source.
     */
    public PlayModel createPlayModel(Parcel source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, source);
            if (result != null) {
                return (PlayModel) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{source},
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel$1", "createFromParcel",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;", "Landroid/os/Parcel;")) {
            return (PlayModel) MagiRain.doReturnElseIfBody();
        }
        return new PlayModel(source);
    }

    public PlayModel[] createPlayModelArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, size);
            if (result != null) {
                return (PlayModel[]) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{size},
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel$1", "newArray",
                "[Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;", "I")) {
            return (PlayModel[]) MagiRain.doReturnElseIfBody();
        }
        // Every slot starts as null; a negative size throws NegativeArraySizeException.
        return new PlayModel[size];
    }
}
