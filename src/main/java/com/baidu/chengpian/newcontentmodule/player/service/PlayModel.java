/*
 * Holds the data for one audio play page (title, description, cover, playlist id, paging counters,
 * track list and current position) and lets it be written to and rebuilt from an Android Parcel.
 * Each non-constructor method first offers the call to the static interceptor $ic, then to
 * MagiRain.interceptMethod, and runs its own body only when both decline; the constructors consult
 * only $ic. The play type is checked only by the int constructor, through setPlayType.
 * writeToParcel and the Parcel constructor share one fixed field order, and CREATOR, a
 * PlayModelCreator, rebuilds instances through that constructor.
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

import java.util.ArrayList;

/**
 * @ClassName:PlayModel
 * @Description:播放页的数据model
 */
public class PlayModel implements Parcelable {

    /**
     * Shared by all instances and assigned only in the static initializer, from the class-init
     * interceptor's result; while it stays null, every method goes straight to its MagiRain check
     * or its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set to "1" by each constructor that runs its own body, but not written to the parcel, so a
     * rebuilt copy gets "1" from its constructor rather than the sender's value.
     */
    public String version;
    /**
     * UI展示
     */
    public String name; // 音频标题
    public String desc; // 音频描述
    public String coverUrl; // 封面地址

    /**
     * 音频列表地址
     */
    public String playlistId;
    public String sortBy;

    public String tag;
    /**
     * Only 1, 3 or 4 pass setPlayType; the Parcel constructor copies whatever int was written,
     * without that check.
     */
    public int playType;
    /**
     * Reset to 0 by the constructors, then overwritten by the parcel value when rebuilt from a
     * Parcel.
     */
    public int audioPayStatus; // 播放付费状态，默认传0

    /**
     * 列表数据
     */
    public int currentPage;
    public int totalPage;
    public int totalCount;

    /**
     * May be null; setPlaylist stores the caller's list reference itself, so later changes to that
     * list show here.
     */
    public ArrayList<MusicTrack> playList;
    /**
     * Not checked against the size of playList by any setter shown here.
     */
    public int playPosition;

    public PlayModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the interceptor sets bit 1 of context.flag, it runs the body via invokeInitBody
            // and the constructor returns before version and audioPayStatus get their defaults.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        version = "1";
        audioPayStatus = 0;
    }

    public PlayModel(int playType) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[1];
            context.initArgs[0] = playType;
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        version = "1";
        audioPayStatus = 0;
        // Throws for an unsupported type, so the object is never handed out; if setPlayType is
        // intercepted instead, playType keeps its default 0.
        setPlayType(playType);
    }

    private void setPlayType(int playType) {
        Interceptable interceptable = $ic;
        // The local body runs only when there is no interceptor or the interceptor returns null
        // for this call.
        if (interceptable == null || interceptable.invokeI(65540, this, playType) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{playType},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setPlayType", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Only these three values are accepted: new PlayModel(3) stores 3, while new
            // PlayModel(2) or new PlayModel(0) throws a RuntimeException whose message ends in
            // "playType=2" or "playType=0".
            if (playType == 1 ||
                    playType == 3 ||
                    playType == 4) {
                this.playType = playType;
            } else {
                throw new RuntimeException("PlayModel playType 未知类型 playType=" + playType);
            }
        }
    }

    @Override
    public int describeContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "describeContents", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // Zero tells Android the flattened contents hold no file descriptors.
        return 0;
    }

    public static final Creator<PlayModel> CREATOR;

    static {
        // Stays null, leaving CREATOR null, when either the class-init interceptor reports bit 1
        // in its flags or MagiRain intercepts class initialisation.
        Creator<PlayModel> creator = null;
        boolean clinitIntercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-696547454,
                    "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // A non-null interceptor from the result becomes $ic for every later call on
                    // every instance.
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-696547454,
                            "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;");
                    clinitIntercepted = true;
                }
            }
        }
        if (!clinitIntercepted) {
            if (MagiRain.interceptMethod(null, new Object[0],
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "<clinit>", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                creator = new PlayModelCreator();
            }
        }
        // CREATOR is final, so this single assignment at the end covers both the intercepted path
        // and the normal path.
        CREATOR = creator;
    }

    public PlayModel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[1];
            context.initArgs[0] = parcel;
            interceptable.invokeUnInit(65539, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65539, context);
                return;
            }
        }
        // Same defaults as the other constructors; audioPayStatus is read again from the parcel
        // below.
        version = "1";
        audioPayStatus = 0;
        // Parcel reads are positional, so these reads must match writeToParcel field for field and
        // type for type; adding a field means inserting it at the same spot in both.
        playType = parcel.readInt();
        name = parcel.readString();
        coverUrl = parcel.readString();

        playlistId = parcel.readString();
        playPosition = parcel.readInt();
        tag = parcel.readString();
        currentPage = parcel.readInt();
        totalPage = parcel.readInt();
        totalCount = parcel.readInt();
        audioPayStatus = parcel.readInt();

        // Returns null when a null list was written, because writeTypedList then records a count
        // of -1.
        playList = parcel.createTypedArrayList(MusicTrack.CREATOR);
    }

    public int getPlayType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "getPlayType", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return playType;
    }

    public String getCoverUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "getCoverUrl", "Ljava/lang/String;",
                "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        return coverUrl;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<MusicTrack> getPlayList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (ArrayList<MusicTrack>) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "getPlayList", "Ljava/util/ArrayList;",
                "")) {
            return (ArrayList<MusicTrack>) MagiRain.doReturnElseIfBody();
        }
        return playList;
    }

    public int getPlayPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "getPlayPosition", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return playPosition;
    }

    public String getPlaylistId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "getPlaylistId", "Ljava/lang/String;",
                "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // Returns the field as it is, which may be null; the empty string comes only from the
        // catch branch.
        try {
            return this.playlistId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setName(String name) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, name) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{name},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setName", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.name = name;
        }
    }

    /**
     * Stores the value unchecked; the Parcel constructor and writeToParcel both carry it.
     */
    public void setAudioPayStastus(int audioPayStatus) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, audioPayStatus) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{audioPayStatus},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setAudioPayStastus", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.audioPayStatus = audioPayStatus;
        }
    }

    public void setCoverUrl(String coverUrl) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, coverUrl) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{coverUrl},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setCoverUrl", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.coverUrl = coverUrl;
        }
    }

    /**
     * Keeps the passed reference, not a copy, and accepts null.
     */
    public void setPlaylist(ArrayList<MusicTrack> musicTracks) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048588, this, musicTracks) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{musicTracks},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setPlaylist", "V",
                    "Ljava/util/ArrayList;")) {
                MagiRain.doElseIfBody();
                return;
            }
            playList = musicTracks;
        }
    }

    public void setPlaylistId(String playlistId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, playlistId) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{playlistId},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setPlaylistId", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Concatenating with "" always stores a String: "42" stays "42", while null becomes
            // the four-letter text "null", not null.
            this.playlistId = "" + playlistId;
        }
    }

    /**
     * sortBy is neither written to nor read from the parcel, so it is lost on a parcel round trip,
     * as are desc and version.
     */
    public void setSortBy(String sortBy) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, sortBy) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{sortBy},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setSortBy", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.sortBy = sortBy;
        }
    }

    public void setTotalCount(int totalCount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048591, this, totalCount) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{totalCount},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setTotalCount", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.totalCount = totalCount;
        }
    }

    public void setTotalPage(int totalPage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048592, this, totalPage) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{totalPage},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setTotalPage", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.totalPage = totalPage;
        }
    }

    /**
     * No bounds check: any int, including a negative one, is stored.
     */
    public void setPlayPosition(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048587, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setPlayPosition", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            playPosition = position;
        }
    }

    public void setDesc(String desc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, desc) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{desc},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setDesc", "V",
                    "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.desc = desc;
        }
    }

    public void setCurrentPage(int currentPage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048584, this, currentPage) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{currentPage},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "setCurrentPage", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.currentPage = currentPage;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048593, this, parcel, flag) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{parcel, flag},
                    "com/baidu/chengpian/newcontentmodule/player/service/PlayModel", "writeToParcel", "V",
                    "Landroid/os/Parcel;I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Order here defines the parcel layout that PlayModel(Parcel) reads back: playType,
            // name, coverUrl, playlistId, playPosition, tag, currentPage, totalPage, totalCount,
            // audioPayStatus, then the track list; desc, sortBy and version are not written.
            parcel.writeInt(playType);
            parcel.writeString(name);
            parcel.writeString(coverUrl);

            parcel.writeString(playlistId);
            parcel.writeInt(playPosition);
            parcel.writeString(tag);
            parcel.writeInt(currentPage);
            parcel.writeInt(totalPage);
            parcel.writeInt(totalCount);
            parcel.writeInt(audioPayStatus);

            // Writes the list size followed by each MusicTrack's own writeToParcel output, or -1
            // when playList is null.
            parcel.writeTypedList(playList);
        }
    }
}
