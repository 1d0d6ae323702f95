/*
 * Acts as the Parcelable.Creator for MusicTrack. The framework calls the raw-typed
 * createFromParcel and newArray, and each delegates to the typed createTrack or newTrackArray.
 * createTrack builds one track, with its nested album, from the Parcel, and newTrackArray
 * allocates an empty array. Every method first lets MagiRain answer in place of its plain body,
 * and the typed ones also give a Titan interceptor in $ic an earlier chance. One instance is made
 * by MusicTrack's class initializer and kept as MusicTrack.CREATOR.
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

public final class MusicTrackCreator implements Parcelable.Creator {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public MusicTrackCreator() {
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

  /**
   * The Titan interceptor gets the first chance, then MagiRain. Otherwise MusicTrack(Parcel) reads
   * the track's fields and then its album, which leaves the Parcel positioned after the whole
   * track.
   */
  public MusicTrack createTrack(Parcel in) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, in);
      if (result != null) {
        return (MusicTrack) result.objValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[]{in},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack$1", "createFromParcel",
        "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;", "Landroid/os/Parcel;")) {
      return (MusicTrack) MagiRain.doReturnElseIfBody();
    }
    return new MusicTrack(in);
  }

  /**
   * Returns size null slots, so size 2 gives two nulls. A negative size throws
   * NegativeArraySizeException.
   */
  public MusicTrack[] newTrackArray(int size) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, size);
      if (result != null) {
        return (MusicTrack[]) result.objValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[]{size},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack$1", "newArray",
        "[Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;", "I")) {
      return (MusicTrack[]) MagiRain.doReturnElseIfBody();
    }
    return new MusicTrack[size];
  }

  /**
   * The interface is implemented raw, so this override returns Object, and only MagiRain can
   * intercept at this level before the call goes to createTrack.
   */
  @Override
  public Object createFromParcel(Parcel in) {
    if (MagiRain.interceptMethod(this, new Object[]{in},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack$1", "createFromParcel",
        "Ljava/lang/Object;", "Landroid/os/Parcel;")) {
      return MagiRain.doReturnElseIfBody();
    }
    return createTrack(in);
  }

  @Override
  public Object[] newArray(int size) {
    if (MagiRain.interceptMethod(this, new Object[]{size},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack$1", "newArray", "[Ljava/lang/Object;",
        "I")) {
      return (Object[]) MagiRain.doReturnElseIfBody();
    }
    return newTrackArray(size);
  }
}
