package request;

import android.text.TextUtils;

import com.baidu.chengpian.audio.detail.model.entity.AudioCatalogEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.newcontentmodule.player.service.MusicAlbum;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;

import java.util.ArrayList;

import audio.remote.AudioRemoteApi;
import callback.ModelCallback;
import stats2.ResultCallback;

/**
 * Asks for the play model (track list and position) of an audio play list: the list's catalog
 * (naapi/audio/catalog, courseId = the list id, first page of PAGE_SIZE) through AudioRemoteApi, made
 * into a PlayModel that starts at trackId (or at the first track when trackId is not in the page).
 * The callback hears on the main thread: onSuccess(page, total count, 0, model) or onFailure.
 */
public class AudioListRequester {
    public static final int ERROR_NO_SOURCE = -1;

    /** Page size of the catalog, as the course pages ask for it. */
    public static final int PAGE_SIZE = 7;

    /** Requests the play model of playlistId, starting at trackId. */
    public void request(final String playlistId, final String trackId, final ModelCallback callback) {
        if (callback == null) {
            return;
        }
        new AudioRemoteApi().fetchAudioCatalog(playlistId, 0, PAGE_SIZE, new ResultCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                PlayModel model = toPlayModel(playlistId, trackId, (AudioCatalogEntity) data);
                if (model == null) {
                    callback.onFailure(ERROR_NO_SOURCE, "");
                } else {
                    callback.onSuccess(model.currentPage, model.totalCount, 0L, model);
                }
            }

            @Override
            public void onError(int code, Object data) {
                callback.onFailure(code, "");
            }
        });
    }

    public void requestPlayModel(String playlistId, String trackId, ModelCallback callback) {
        request(playlistId, trackId, callback);
    }

    public void requestPlayList(String playlistId, String trackId, ModelCallback callback) {
        request(playlistId, trackId, callback);
    }

    /**
     * The catalog's tracks in the player's fields: title holds the track id, artist the shown title,
     * filePath the source, mimeType the cover, fileSize the length in seconds, sampleRate 1 a free
     * track, and bitrate 0 a track without a source (the player skips it). Null when the answer has
     * no tracks.
     */
    public static PlayModel toPlayModel(String playlistId, String trackId, AudioCatalogEntity entity) {
        if (entity == null || entity.mData == null || entity.mData.audioList == null
                || entity.mData.audioList.isEmpty()) {
            return null;
        }
        ArrayList<MusicTrack> tracks = new ArrayList<>();
        int position = 0;
        for (CatalogInfo info : entity.mData.audioList) {
            MusicTrack track = new MusicTrack();
            track.title = info.videoHstrId;
            track.artist = info.title;
            track.filePath = info.sourceUrl;
            track.mimeType = info.thumbImg;
            track.fileSize = info.duration;
            track.trackNumber = info.index;
            track.sampleRate = info.freeViewFlag;
            track.bitrate = TextUtils.isEmpty(info.sourceUrl) ? 0 : 1;
            track.album = new MusicAlbum();
            if (!TextUtils.isEmpty(trackId) && trackId.equals(info.videoHstrId)) {
                position = tracks.size();
            }
            tracks.add(track);
        }
        PlayModel model = new PlayModel();
        model.setPlaylistId(playlistId);
        model.setPlaylist(tracks);
        model.setPlayPosition(position);
        model.setCoverUrl(tracks.get(0).mimeType);
        model.setCurrentPage(0);
        model.setTotalCount(entity.mData.audioCount);
        model.setTotalPage((entity.mData.audioCount + PAGE_SIZE - 1) / PAGE_SIZE);
        return model;
    }
}
