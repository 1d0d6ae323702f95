/*
 * Holds one album's metadata and carries it across Android Parcels. writeToParcel writes seven
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. The
 * static CREATOR, built once in the class initializer, is how the framework and MusicTrack rebuild
 * instances. Each method first offers its call to a Titan interceptor held in $ic and then to
 * MagiRain, and runs its own body only when neither takes it. A Parcel carries no field names, so
 * the read order and the write order must stay identical.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MusicAlbum implements Parcelable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public String title;
  public String artist;
  public int trackCount;
  public int releaseYear;
  public long totalDuration;
  public int albumId;
  public String coverUrl;

  public MusicAlbum() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      // Bit 1 of the flag means the interceptor ran the constructor body itself, so the plain path
      // returns at once and the fields keep their Java defaults.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  public MusicAlbum(Parcel in) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[1];
      context.initArgs[0] = in;
      interceptable.invokeUnInit(65538, context);
      int flag = context.flag;
      // When the interceptor takes over here, none of the reads below run, so this constructor
      // consumes nothing from the Parcel.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65538, context);
        return;
      }
    }
    // The reads mirror writeToParcel exactly: title, artist, trackCount, releaseYear,
    // totalDuration as a long, albumId, then coverUrl. A new field must go at the same position on
    // both sides, or every later value is read from the wrong bytes.
    title = in.readString();
    artist = in.readString();
    trackCount = in.readInt();
    releaseYear = in.readInt();
    totalDuration = in.readLong();
    albumId = in.readInt();
    coverUrl = in.readString();
  }

  /**
   * Only the plain branch of the class initializer assigns this. If a Titan patch or MagiRain
   * takes over initialization, it stays null unless they set it.
   */
  public static Parcelable.Creator<MusicAlbum> CREATOR;

  static {
    ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
    init: {
      // A Titan patch may take over class initialization.
      if (clinitInterceptable != null) {
        InterceptResult result = clinitInterceptable.invokeClinit(-44893003,
            "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicAlbum;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          // Flag bit 1 means the patch finished initialization itself, so only the post hook runs
          // and the default CREATOR assignment is skipped.
          if ((result.flags & 1) != 0) {
            clinitInterceptable.invokePostClinit(-44893003,
                "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicAlbum;");
            break init;
          }
        }
      }
      if (MagiRain.interceptMethod(null, new Object[0],
          "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum", "<clinit>", "V", "")) {
        MagiRain.doElseIfBody();
      } else {
        CREATOR = new MusicAlbumCreator();
      }
    }
  }

  @Override
  public int describeContents() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.intValue;
      }
    }
    // Returns 0, which flags no special contents, unless MagiRain supplies a value.
    return MagiRain.interceptMethod(this, new Object[0],
        "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum", "describeContents", "I", "")
        ? ((Integer) MagiRain.doReturnElseIfBody()).intValue() : 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Interceptable interceptable = $ic;
    // A non-null result from invokeLI means the interceptor handled the write, so nothing further
    // is written here.
    if (interceptable == null || interceptable.invokeLI(1048577, this, dest, flags) == null) {
      if (MagiRain.interceptMethod(this, new Object[]{dest, flags},
          "com/baidu/chengpian/newcontentmodule/player/service/MusicAlbum", "writeToParcel", "V",
          "Landroid/os/Parcel;I")) {
        MagiRain.doElseIfBody();
        return;
      }
      // The order must match the constructor's reads. Parcel.writeString accepts null, so a null
      // title, artist or coverUrl comes back as null.
      dest.writeString(title);
      dest.writeString(artist);
      dest.writeInt(trackCount);
      dest.writeInt(releaseYear);
      dest.writeLong(totalDuration);
      dest.writeInt(albumId);
      dest.writeString(coverUrl);
    }
  }
}
