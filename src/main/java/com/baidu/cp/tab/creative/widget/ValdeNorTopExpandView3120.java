/*
 * Shows two featured slots, each an image with an optional looping video over it, above a
 * horizontal list of items, and forwards taps on any of them to one OnClickListener. setData fills
 * the slots and the list; each video is requested from the history store, set as the source and
 * played, and the image is hidden once playback starts. When onRoleChatPushTimeout runs, and no
 * guide has been shown on the day given by a saved date string, a slot can swap in a guide video
 * or image. Tapping that slot then restores its normal icon.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.BaseCallback2;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.adapter.ValdeNorTopAdapter;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.layout.TopExpandItemDecoration;
import com.baidu.searchbox.afx.AlphaVideo;

import app.account.ServiceRegistry;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class ValdeNorTopExpandView3120 extends ConstraintLayout implements View.OnClickListener {
    /**
     * Receives the item behind a tapped slot or list entry; a slot tap is reported even while that
     * slot's guide is showing.
     */
    public interface OnClickListener {
        void onItemClick(ValdeNorConfigEntity.ConfigItem item);
    }

    /**
     * Completion callback for a video request. It holds the views weakly so a pending request does
     * not keep them alive, and it overrides only onSuccess.
     */
    private static class VideoLoadCallback extends BaseCallback2 {
        private final Context context;
        private final String url;
        private final WeakReference<AlphaVideo> videoRef;
        private final WeakReference<ImageView> imageRef;

        VideoLoadCallback(Context context, String url,

                          WeakReference<AlphaVideo> videoRef,
                          WeakReference<ImageView> imageRef) {
            this.context = context;
            this.url = url;
            this.videoRef = videoRef;
            this.imageRef = imageRef;
        }

        @Override
        public void onSuccess(String path) {
            // The path argument is not used; the local file is looked up again by URL, and the
            // step stops if nothing is stored or the file no longer exists.
            String filePath = ServiceRegistry.getInstance().getHistoryStore().queryValue(context, url);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }

            File history = new File(filePath);
            if (!history.exists()) {
                return;
            }

            // Setting the source is handed to TaskExecutor2.post rather than done directly inside
            // the callback.
            TaskExecutor2.post(() -> prepareVideo(videoRef, history, imageRef));
        }
    }

    /**
     * Last step of the chain. The image is hidden only once the video reports it has started, so
     * the image stays visible during any delay; nothing happens if the video has been collected.
     */
    private static void playVideo(WeakReference<AlphaVideo> videoRef,
                                  WeakReference<ImageView> imageRef) {
        AlphaVideo video = videoRef.get();
        if (video == null) {
            return;
        }

        video.setOnVideoStartedListener(() -> hideImage(imageRef));
        video.setVisibility(VISIBLE);
        video.setLooping(true);
        video.play();
    }

    /**
     * Middle step: points the video at the downloaded file, then schedules playVideo as a separate
     * task so playback begins only after the source is set.
     */
    private static void prepareVideo(WeakReference<AlphaVideo> videoRef,
                                     File history,
                                     WeakReference<ImageView> imageRef) {
        AlphaVideo video = videoRef.get();
        if (video == null) {
            return;
        }

        video.setSourceFile(history);
        TaskExecutor2.schedule(() -> playVideo(videoRef, imageRef));
    }

    /**
     * Pauses and hides the video so the image underneath is what shows; INVISIBLE keeps the
     * video's layout space.
     */
    private static void showImageOnly(AlphaVideo video, ImageView image) {
        video.pause();
        video.setVisibility(INVISIBLE);
        image.setVisibility(VISIBLE);
    }

    /**
     * Uses GONE, so the image stops taking layout space; in this view it becomes VISIBLE again
     * only through showImageOnly.
     */
    private static void hideImage(WeakReference<ImageView> imageRef) {
        ImageView image = imageRef.get();
        if (image != null) {
            image.setVisibility(GONE);
        }
    }

    public OnClickListener listener;

    /**
     * Slot one uses videoOne, imageOne and itemOne, and slot two uses the matching Two fields; the
     * items stay null until setData supplies them.
     */
    public AlphaVideo videoOne;
    public AlphaVideo videoTwo;

    public ImageView imageOne;
    public ImageView imageTwo;

    public ValdeNorConfigEntity.ConfigItem itemOne;
    public ValdeNorConfigEntity.ConfigItem itemTwo;

    // 记录位置一的引导是否正在展示
    public boolean oneGuideShown = false;
    // 记录位置二的引导是否正在展示
    public boolean twoGuideShown = false;

    public ValdeNorTopAdapter adapter;

    public ValdeNorTopExpandView3120(@NonNull Context context) {
        this(context, null);
    }

    public ValdeNorTopExpandView3120(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValdeNorTopExpandView3120(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ValdeNorTopExpandView3120(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates the layout and wires the slots and the list. All four slot views report to this
     * view's onClick, while list taps go through dispatchItemClick.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_creative_work_shop_top_expand_3120, this);

        videoOne = findViewById(R.id.av_one);
        videoTwo = findViewById(R.id.av_two);

        imageOne = findViewById(R.id.iv_one);
        imageTwo = findViewById(R.id.iv_two);

        videoOne.setOnClickListener(this);
        videoTwo.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);

        RecyclerView expandList = findViewById(R.id.rv_expand);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        expandList.setLayoutManager(manager);
        expandList.addItemDecoration(new TopExpandItemDecoration(0));
        // Uses no item animator, and a fixed size so changes to the items do not force the list to
        // remeasure itself.
        expandList.setItemAnimator(null);
        expandList.setHasFixedSize(true);
        // 条目宽度：屏幕宽度减去间距后按5.75个均分
        float width = (float)(DeviceUtils2.getScreenWidth(getContext()) - DeviceUtils2.dpToPxGlobal(6.96f) * 5) / 5.75f;
        // Example: on a 1080 px screen where each 6.96 dp gap converts to 21 px, width is (1080 -
        // 105) / 5.75 ≈ 169.6 px, so about five and three-quarter items fit across before
        // scrolling.
        adapter = new ValdeNorTopAdapter(item -> dispatchItemClick(item), width);
        expandList.setAdapter(adapter);
    }

    /**
     * Only the first two tip entries are used. A null or empty list leaves both slots as they
     * were, a one-entry list leaves slot two unchanged, and a null entry still clears that slot's
     * item; itemList always reaches the adapter.
     */
    public void setData(List<ValdeNorConfigEntity.ConfigItem> tipList, List<ValdeNorConfigEntity.ConfigItem> itemList) {
        if (tipList != null) {
            int size = tipList.size();
            if (size > 0) {
                // 动画加载失败也要使用固定图片
                itemOne = tipList.get(0);
                if (itemOne != null) {
                    // The static icon is loaded first so it stays as the fallback; the video
                    // covers it only once playback starts.
                    ProtocolManager.getInstance().getImageLoader().loadImage(imageOne, itemOne.iconTips);

                    if (!TextUtils.isEmpty(itemOne.iconVideo)) {
                        loadGuideMedia(videoOne, imageOne, itemOne.iconVideo);
                    }
                }

                if (size > 1) {
                    itemTwo = tipList.get(1);
                    if (itemTwo != null) {
                        ProtocolManager.getInstance().getImageLoader().loadImage(imageTwo, itemTwo.iconTips);

                        if (!TextUtils.isEmpty(itemTwo.iconVideo)) {
                            loadGuideMedia(videoTwo, imageTwo, itemTwo.iconVideo);
                        }
                    }
                }
            }

        }

        adapter.setConfigItemList(itemList);
    }

    // 下载视频，视频开始播放后隐藏图片；下载失败时保持展示图片
    public static void loadGuideMedia(@NonNull AlphaVideo video, @NonNull ImageView image, @NonNull String url) {
        // Static, so it needs no instance. The request uses the host provider's context rather
        // than the view's, and the URL is kept in the callback so onSuccess can look up the stored
        // file.
        WeakReference<AlphaVideo> videoRef = new WeakReference<>(video);
        WeakReference<ImageView> imageRef = new WeakReference<>(image);

        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        ServiceRegistry.getInstance().getHistoryStore().requestData(context, url, new VideoLoadCallback(context, url, videoRef, imageRef));
    }

    /**
     * Acts only on slots whose item has an icon video: true resumes playback and false pauses it,
     * and other slots are left untouched.
     */
    public void updateShowStatus(boolean visible) {
        if (videoOne != null && itemOne != null && !TextUtils.isEmpty(itemOne.iconVideo)) {
            if (visible) {
                videoOne.play();
            } else {
                videoOne.pause();
            }
        }

        if (videoTwo != null && itemTwo != null && !TextUtils.isEmpty(itemTwo.iconVideo)) {
            if (visible) {
                videoTwo.play();
            } else {
                videoTwo.pause();
            }
        }

    }

    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    /**
     * A tap reports the slot's item first. If that slot's guide was showing, the flag is cleared
     * and the icon image is reloaded; the icon video is then fetched and played again, or, when
     * there is none, the video is paused and hidden so the image shows.
     */
    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener is set, so a showing guide also stays in place.
        if (v == null || listener == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.av_one || id == R.id.iv_one) {
            if (itemOne != null) {
                listener.onItemClick(itemOne);

                // 点击后恢复默认图标
                if (oneGuideShown) {
                    oneGuideShown = false;
                    ProtocolManager.getInstance().getImageLoader().loadImage(imageOne, itemOne.iconTips);
                    if (!TextUtils.isEmpty(itemOne.iconVideo)) {
                        loadGuideMedia(videoOne, imageOne, itemOne.iconVideo);
                    } else {
                        showImageOnly(videoOne, imageOne);
                    }
                }
            }
        } else if (id == R.id.av_two || id == R.id.iv_two) {
            if (itemTwo != null) {
                listener.onItemClick(itemTwo);

                if (twoGuideShown) {
                    twoGuideShown = false;
                    ProtocolManager.getInstance().getImageLoader().loadImage(imageTwo, itemTwo.iconTips);
                    if (!TextUtils.isEmpty(itemTwo.iconVideo)) {
                        loadGuideMedia(videoTwo, imageTwo, itemTwo.iconVideo);
                    } else {
                        showImageOnly(videoTwo, imageTwo);
                    }
                }
            }
        }
    }

    /**
     * Entry point for list taps passed in by the adapter; unlike slot taps, it touches no guide
     * state.
     */
    public final void dispatchItemClick(ValdeNorConfigEntity.ConfigItem item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases both videos when the view leaves the window.
        super.onDetachedFromWindow();
        if (videoOne != null) {
            videoOne.destroy();
        }
        if (videoTwo != null) {
            videoTwo.destroy();
        }
    }

    // 角色chat推送倒数结束
    public void onRoleChatPushTimeout() {
        // The daily check runs once at entry, so when both slots have guides, both are shown in
        // the same call even though slot one has already saved today's date.
        LogUtils2.log("---onRoleChatPushTimeout---");
        if (isGuideShownToday()) {
            LogUtils2.log("---onRoleChatPushTimeout---今天已经展示过，不再展示---");
            return;
        }

        // 动画优先，没有动画使用图片
        if (itemOne != null) {
            // The guide video replaces the slot's video source, and the current image stays until
            // the guide starts playing.
            if (!TextUtils.isEmpty(itemOne.dynamicGuideUrl)) {
                loadGuideMedia(videoOne, imageOne, itemOne.dynamicGuideUrl);
                oneGuideShown = true;
                markGuideShownToday();
            } else if (!TextUtils.isEmpty(itemOne.staticGuideUrl)) {
                // With only a static guide, the image is swapped. When an icon video exists it is
                // paused and hidden, because its start had hidden the image.
                ProtocolManager.getInstance().getImageLoader().loadImage(imageOne, itemOne.staticGuideUrl);
                if (!TextUtils.isEmpty(itemOne.iconVideo)) {
                    showImageOnly(videoOne, imageOne);
                }
                // The flag and the saved date are set only when the slot had some guide content; a
                // slot with neither URL is left as it was.
                oneGuideShown = true;
                markGuideShownToday();
            }
        }

        if (itemTwo != null) {
            if (!TextUtils.isEmpty(itemTwo.dynamicGuideUrl)) {
                loadGuideMedia(videoTwo, imageTwo, itemTwo.dynamicGuideUrl);
                twoGuideShown = true;
                markGuideShownToday();
            } else if (!TextUtils.isEmpty(itemTwo.staticGuideUrl)) {
                ProtocolManager.getInstance().getImageLoader().loadImage(imageTwo, itemTwo.staticGuideUrl);
                if (!TextUtils.isEmpty(itemTwo.iconVideo)) {
                    showImageOnly(videoTwo, imageTwo);
                }
                twoGuideShown = true;
                markGuideShownToday();
            }
        }
    }

    /**
     * Saves today's formatted date under one key that covers both slots.
     */
    public final void markGuideShownToday() {
        String date = StringFormatUtils.formatDate(System.currentTimeMillis());
        PrefsStore store = PrefsStore.getInstance();
        store.saveString("key_role_chat_guide_last_time", date);
    }

    /**
     * True only when the saved string equals today's formatted date, so a date saved on any
     * earlier day lets the guide show again.
     */
    public final boolean isGuideShownToday() {
        String date = StringFormatUtils.formatDate(System.currentTimeMillis());
        PrefsStore store = PrefsStore.getInstance();
        String last = store.getString("key_role_chat_guide_last_time", "");
        return date.equals(last);
    }
}
