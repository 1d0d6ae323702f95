/*
 * Drives the audio play page by feeding one course's audio list into the shared AudioPlayerManager
 * singleton and starting or resuming playback. The constructor reads the online flag, course ID
 * and clicked audio ID from the launching intent. Online data is requested through the detail
 * presenter, and updateEntity accepts a later entity. Local data comes as a serialized entity in
 * the intent. When an entity with data is present, initPlayerData loads the manager's queue and
 * playAudio runs only if the clicked audio differs from the one playing; otherwise restoreState
 * copies the manager's queue back. State is persisted in the background by SaveLocalStateTask.
 */
package audio.playpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.share.ShareHelper;

import audio.detail.presenter.AudioDetailPresenter;

import audio.player.PlayerControls;

import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;
import com.baidu.chengpian.audio.player.AudioPlayerManager;
import com.baidu.chengpian.audio.player.PlayQueueView;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import java.util.List;

import stats2.ProtocolManager;

public class AudioPlayPresenter {

    /**
     * Snapshot of the audio the manager reported as playing when this presenter was built; only
     * isDifferentFromPlaying reads it.
     */
    public AudioTile playingTile;

    public List<DetailShowItem> playItems;

    public PlayQueueView view;

    public AudioEntity audioEntity;

    /**
     * Set only by restoreState, from the manager's pageNum.
     */
    public int totalPages;
    public int clickedIndex;  //点击的音频索引
    public boolean isOnline ;   //是不是点击的网络数据
    public String clickAudioId="";//展示点击的音频ID
    public String courseId="";// 课程ID
    /**
     * 播放目录
     */
    public List<CatalogInfo> catalogs;

    public static boolean autoPlay = true;


    public AudioPlayPresenter(PlayQueueView view, Intent intent, AudioDetailPresenter audioDetailPresenter) {
        this.view = view;
        playingTile = MediaPlayManager.getInstance().getPlayingAudio();
        isOnline = intent.getBooleanExtra("is_online", false);
        courseId = intent.getStringExtra("course_id");
        clickAudioId = intent.getStringExtra("click_audio_id");
        if (isOnline) {
            audioDetailPresenter.loadData(courseId);
            LogUtils2.print("-------音频播放页------------------------------------走线上");
        } else {
            LogUtils2.print("-------音频播放页-------------------------------0-----------走本地");
            audioEntity = (AudioEntity) intent.getSerializableExtra("audio_entity");
            if (audioEntity != null&&audioEntity.mData!=null) {
                initPlayerData();
                // When the clicked audio is already playing, playback is not restarted and the
                // page mirrors the manager's existing queue instead.
                if (isDifferentFromPlaying()) {
                    playAudio();
                } else {
                    restoreState();
                }
            }else {
                // Without a usable entity in the intent, all displayed state comes from the
                // manager.
                restoreState();
            }

            // Runs after both local branches, so it saves either the intent's entity or the one
            // restored from the manager.
            saveLocalState();
        }
    }

    /**
     * Static accessor the callbacks use to reach the view; it returns null after detach, so each
     * caller checks it first.
     */
    public static PlayQueueView getView(AudioPlayPresenter presenter) {
        return presenter.view;
    }

    public void openPlayer(Context context) {
        //播放操作
        AudioPlayerManager.getInstance().playPrevious(context);
    }

    public void openCourseDetail(Activity activity) {
        ShareHelper.openShop(activity, audioEntity, "?fr=na_audio_detail");
    }

    public void openAudioDetail(Activity activity) {
        ShareHelper.shareCourse(activity, audioEntity);
    }

    /**
     * Saves state before replacing the entity. A null entity still replaces the field, but it
     * skips queue setup. Unlike the constructor, there is no restoreState when the audio is
     * already playing.
     */
    public void updateEntity(AudioEntity audioEntity) {
        saveLocalState();
        this.audioEntity = audioEntity;
        if (audioEntity != null&&audioEntity.mData!=null ) {
            initPlayerData();
            if (isDifferentFromPlaying()) {
                playAudio();
            }
        }
    }

    /**
     * Requires audioEntity and its mData to be non-null, and reads courseInfo and mAudioList from
     * them without checks. It pushes this entity's title, queue, IDs and page number into the
     * manager, then locates the clicked audio.
     */
    public final void initPlayerData() {

        //记录专辑名称
        AudioPlayerManager.getInstance().albumName = audioEntity.mData.courseInfo.courseTitle;

        //统计点击音频列表的来源
        audioEntity.mData.courseInfo.mViewFrom = "player";
        playItems = audioEntity.mData.mAudioPlayItemList;

        catalogs = audioEntity.mData.mAudioList;

        String coverUrl = audioEntity.mData.courseInfo.courseImgUrl;

        //更新专辑总音频数
        AudioPlayerManager.getInstance().playQueue.totalPageNum = audioEntity.mData.audioCount;

        //更新播放列表
        AudioPlayerManager.getInstance().playQueue.audioTiles = AudioPlayerManager.getInstance().toAudioTiles(catalogs, coverUrl);

        //更新播放信息
        AudioPlayerManager.getInstance().setPlayQueue(audioEntity, catalogs, playItems);

        AudioPlayerManager.getInstance().currentAudioId = clickAudioId;

        //设置专辑ID
        AudioPlayerManager.getInstance().setCourseId(courseId);

        //按每页7个计算页码
        int size = catalogs.size();
        // Integer division by 7 then minus one: 14 catalogs give 14 / 7 - 1 = 1, and 6 catalogs
        // give 0 - 1 = -1.
        AudioPlayerManager.getInstance().pageNum = size / 7 - 1;

        //定位当前点击的是第几个音频
        for (int i = 0; i < catalogs.size(); i++) {
            // The first matching ID wins. If nothing matches, clickedIndex keeps its previous
            // value (0 on the first call).
            if (clickAudioId.equals(catalogs.get(i).videoHstrId)) {
                clickedIndex = i;
                break;
            }
        }
    }


    /**
     * Does nothing when there are no play items or the view has been detached.
     */
    public void showDetailInfo() {
        if (playItems != null && playItems.size() > 0) {
            if (view != null) {
                view.showPlayDetailInfo(playItems);
            }
        }
    }

    public boolean isNotPlaying(AudioEntity audioEntity, CatalogInfo audioDataBeanList) {
        return !AudioPlayerManager.getInstance().canPlay(audioEntity, audioDataBeanList);
    }

    public final boolean isDifferentFromPlaying() {
        // A null playing tile counts as different. Otherwise the comparison uses the audio ID
        // only.
        return playingTile == null || !clickAudioId.equals(playingTile.mAudioId);
    }

    /**
     * 加载播放数据
     */
    public void requestPlayList() {
        // PlayListLoadCallback forwards the result to the view while it is still attached.
        AudioPlayerManager.getInstance().loadPlayList(0, new PlayListLoadCallback(this));
    }

    /**
     * 加载播放数据
     *
     * @param context
     */
    public void loadPlayList(Context context) {
        // PlayListCallback toggles the loading dialog and forwards the result to the view.
        AudioPlayerManager.getInstance().playNext(context, new PlayListCallback(this));
    }

    /**
     * 解绑view
     */
    public void detach() {
        // After this, the callbacks and showDetailInfo skip all view updates.
        view = null;
    }

    /**
     * 播放
     */
    public final void playAudio() {
        //更新播放列表
        AudioPlayerManager.getInstance().updatePlayList(AudioPlayerManager.getInstance().playQueue.audioTiles);
        // This only warns. Playback below continues on mobile data as well.
        if (!NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.show("当前非wifi环境，请注意流量消耗");
        }

        PlayerControls player = AudioPlayerManager.getInstance().getPlayer();
        if (player != null) {
            // Plays by position within the tile list just handed to updatePlayList, so
            // clickedIndex must index catalogs. Nothing happens when the manager has no player.
            player.play(clickedIndex);
        }
    }

    public void restoreState() {
        // Reads back what initPlayerData stored in the manager. clickedIndex is not restored.
        playItems = AudioPlayerManager.getInstance().playQueue.mAudioPlayItemList;
        audioEntity = AudioPlayerManager.getInstance().playQueue.albumEntity;
        catalogs = AudioPlayerManager.getInstance().playQueue.audios;
        totalPages = AudioPlayerManager.getInstance().pageNum;
        clickAudioId = AudioPlayerManager.getInstance().currentAudioId;
        courseId=AudioPlayerManager.getInstance().getCourseId();
    }

    public final void saveLocalState() {
        // Runs asynchronously. The task reads the presenter's fields when it executes, not when it
        // is scheduled.
        TaskExecutor2.execute(new SaveLocalStateTask(this));
    }
}
