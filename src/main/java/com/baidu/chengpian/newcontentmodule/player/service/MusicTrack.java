/*
 * Holds one track's metadata together with its MusicAlbum and carries both across Android Parcels.
 * writeToParcel writes fourteen string and number fields and then the album inline. The Parcel
 * constructor reads them in the same order and then rebuilds the album through MusicAlbum.CREATOR.
 * No marker separates the two, so the album's bytes begin right after sampleRate and must be
 * consumed exactly there. As in MusicAlbum, each method first yields to a Titan interceptor in $ic
 * and then to MagiRain, and the static CREATOR is built once in the class initializer.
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

public class MusicTrack implements Parcelable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public String title;
  public String artist;
  public String albumName;
  public String filePath;
  public String mimeType;
  public String lyricsUrl;
  public int trackNumber;
  public int discNumber;
  public long fileSize;
  public long dateAdded;
  public String coverUrl;
  public String genre;
  public int bitrate;
  public int sampleRate;
  /**
   * This must be non-null before writeToParcel runs, since that method calls it directly with no
   * null marker. The unparcelling constructor always builds a fresh one unless an interceptor
   * takes over.
   */
  public MusicAlbum album;

  public MusicTrack() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  public MusicTrack(Parcel in) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[1];
      context.initArgs[0] = in;
      interceptable.invokeUnInit(65538, context);
      int flag = context.flag;
      // When flag bit 1 is set, none of the reads below run, the album included, and every field
      // keeps its Java default.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65538, context);
        return;
      }
    }
    // The order mirrors writeToParcel field for field: six strings, two ints, two longs, two
    // strings, two ints, then the nested album.
    title = in.readString();
    artist = in.readString();
    albumName = in.readString();
    filePath = in.readString();
    mimeType = in.readString();
    lyricsUrl = in.readString();
    trackNumber = in.readInt();
    discNumber = in.readInt();
    fileSize = in.readLong();
    dateAdded = in.readLong();
    coverUrl = in.readString();
    genre = in.readString();
    bitrate = in.readInt();
    sampleRate = in.readInt();
    // This needs MusicAlbum's class initializer to have set CREATOR. It consumes the album's seven
    // fields from where sampleRate ended, so any field added after this line must also be written
    // after the album.
    album = MusicAlbum.CREATOR.createFromParcel(in);
  }

  /**
   * As with MusicAlbum, only the plain branch of the class initializer assigns this.
   */
  public static Parcelable.Creator<MusicTrack> CREATOR;

  static {
    ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
    init: {
      // A Titan patch may take over class initialization.
      if (clinitInterceptable != null) {
        InterceptResult result = clinitInterceptable.invokeClinit(504554841,
            "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          if ((result.flags & 1) != 0) {
            clinitInterceptable.invokePostClinit(504554841,
                "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;");
            break init;
          }
        }
      }
      if (MagiRain.interceptMethod(null, new Object[0],
          "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack", "<clinit>", "V", "")) {
        MagiRain.doElseIfBody();
      } else {
        CREATOR = new MusicTrackCreator();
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
    return MagiRain.interceptMethod(this, new Object[0],
        "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack", "describeContents", "I", "")
        ? ((Integer) MagiRain.doReturnElseIfBody()).intValue() : 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Interceptable interceptable = $ic;
    // A non-null result from invokeLI means the interceptor produced the Parcel contents, so
    // neither the track nor the album is written here.
    if (interceptable == null || interceptable.invokeLI(1048577, this, dest, flags) == null) {
      if (MagiRain.interceptMethod(this, new Object[]{dest, flags},
          "com/baidu/chengpian/newcontentmodule/player/service/MusicTrack", "writeToParcel", "V",
          "Landroid/os/Parcel;I")) {
        MagiRain.doElseIfBody();
        return;
      }
      dest.writeString(title);
      dest.writeString(artist);
      dest.writeString(albumName);
      dest.writeString(filePath);
      dest.writeString(mimeType);
      dest.writeString(lyricsUrl);
      dest.writeInt(trackNumber);
      dest.writeInt(discNumber);
      dest.writeLong(fileSize);
      dest.writeLong(dateAdded);
      dest.writeString(coverUrl);
      dest.writeString(genre);
      dest.writeInt(bitrate);
      dest.writeInt(sampleRate);
      // The same dest and flags are passed down, so the album writes its fields straight into this
      // Parcel at the spot the constructor's final read expects.
      album.writeToParcel(dest, flags);
    }
  }
}
