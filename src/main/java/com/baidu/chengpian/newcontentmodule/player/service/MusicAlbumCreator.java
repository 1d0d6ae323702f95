/*
 * Acts as the Parcelable.Creator for MusicAlbum. The framework calls the raw-typed
 * createFromParcel and newArray, and each delegates to the typed createAlbum or newAlbumArray,
 * which build one album from a Parcel or allocate an empty array. Every method first lets MagiRain
 * return a result in place of its plain body, and the typed ones also give a Titan interceptor in
 * $ic an earlier chance. One instance is made by MusicAlbum's class initializer and kept as
 * MusicAlbum.CREATOR.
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

public final class MusicAlbumCreator implements Parcelable.Creator {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public MusicAlbumCreator() {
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
   * The Titan interceptor gets the first chance, then MagiRain. Otherwise MusicAlbum(Parcel) reads
   * the album's seven fields starting at the Parcel's current position.
   */
  public MusicAlbum createAlbum(Parcel in) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, in);
      if (result != null) {
        return (MusicAlbum) result.objValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[]{in},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum$1", "createFromParcel",
        "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicAlbum;", "Landroid/os/Parcel;")) {
      return (MusicAlbum) MagiRain.doReturnElseIfBody();
    }
    return new MusicAlbum(in);
  }

  /**
   * Returns an array of size null slots for the caller to fill, so size 3 gives three nulls. A
   * negative size throws NegativeArraySizeException.
   */
  public MusicAlbum[] newAlbumArray(int size) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, size);
      if (result != null) {
        return (MusicAlbum[]) result.objValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[]{size},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum$1", "newArray",
        "[Lcom/baidu/chengpian/newcontentmodule/player/service/MusicAlbum;", "I")) {
      return (MusicAlbum[]) MagiRain.doReturnElseIfBody();
    }
    return new MusicAlbum[size];
  }

  /**
   * The interface is implemented raw, so this override returns Object. MusicTrack still receives a
   * MusicAlbum because MusicAlbum.CREATOR is declared with the generic type.
   */
  @Override
  public Object createFromParcel(Parcel in) {
    if (MagiRain.interceptMethod(this, new Object[]{in},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum$1", "createFromParcel",
        "Ljava/lang/Object;", "Landroid/os/Parcel;")) {
      return MagiRain.doReturnElseIfBody();
    }
    return createAlbum(in);
  }

  @Override
  public Object[] newArray(int size) {
    if (MagiRain.interceptMethod(this, new Object[]{size},
        "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum$1", "newArray", "[Ljava/lang/Object;",
        "I")) {
      return (Object[]) MagiRain.doReturnElseIfBody();
    }
    return newAlbumArray(size);
  }
}
