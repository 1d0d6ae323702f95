/*
 * Displays the selected local media in a grid with an optional trailing add tile, and routes taps
 * to picking, previewing or deleting. updateData derives displayItems from selectedMedia by
 * dropping nulls, writing the cleaned list back when any were dropped. It then appends a null
 * placeholder, which getItemViewType maps to the add tile, but only when no item is a video and
 * fewer than maxCount items are selected. PictureClickHandler sends add taps to launchPicker,
 * which requests storage permission; once it is granted, PickerPermissionCallback opens the picker
 * with limits based on how many items are already selected. Picture taps go to previewMedia, and
 * delete taps remove the item from selectedMedia and rebuild the list.
 */
package com.baidu.cpcommunity.publish.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;
import com.baidu.cpcommunity.publish.holder.AddPictureViewHolder;
import com.baidu.cpcommunity.publish.holder.SelectedPictureViewHolder;
import com.baidu.cpcommunity.publish.listener.SelectedPictureClickListener;

import app.account.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.media.select.MimeTypes;
import app.media.select.ModeConstants;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;

public class SelectedPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Request code passed to pickWithConfig when the picker is launched.
     */
    public static final int REQUEST_CODE_PICTURE_SELECT = 60002;

    public static final int VIEW_TYPE_ADD_PICTURE = 1;
    public static final int VIEW_TYPE_SELECTED_PICTURE = 2;

    /**
     * A weak reference keeps the adapter from holding a finished activity alive; each action that
     * needs the activity returns early once it has been cleared.
     */
    public WeakReference<Activity> activityRef;
    public int maxCount;
    /**
     * List owned by the caller and changed in place: updateData may rewrite it to drop nulls, and
     * delete taps remove entries from it.
     */
    public List<CpLocalMedia> selectedMedia;
    /**
     * Non-null items of selectedMedia in the same order, plus an optional trailing null that
     * stands for the add tile.
     */
    public List<CpLocalMedia> displayItems;
    public SelectedPictureClickListener pictureClickListener;
    public UpdateDataListener updateDataListener;
    public int mediaType;//媒体类型
    public String url;//视频播放地址
    public int orientation;//是否横屏
    public boolean selectable;//图片是否可点击

    /**
     * Sent as the "from" value in the image preview parameters.
     */
    public static final String FROM_PUBLISH_PAGE = "from_publish_page";

    public SelectedPictureAdapter(Activity activity, int maxCount,
                                  @NonNull List<CpLocalMedia> selectedMedia,
                                  int mediaType, String url, int orientation, boolean selectable) {
        activityRef = new WeakReference<>(activity);
        this.maxCount = maxCount;
        this.selectedMedia = selectedMedia;
        this.mediaType = mediaType;
        this.url = url;
        this.orientation = orientation;
        this.selectable = selectable;
        this.displayItems = new ArrayList<>();
        // displayItems must exist before this call, because updateData does nothing when it is
        // null.
        updateData();

        pictureClickListener = new PictureClickHandler(this);
    }

    @Override
    public int getItemCount() {
        return displayItems == null ? 0 : displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (displayItems != null && displayItems.size() > position) {
            CpLocalMedia item = displayItems.get(position);
            // The null placeholder appended by updateData is shown as the add tile.
            if (item == null) {
                return VIEW_TYPE_ADD_PICTURE;
            } else {
                return VIEW_TYPE_SELECTED_PICTURE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (displayItems != null && displayItems.size() > position) {
            CpLocalMedia item = displayItems.get(position);
            // The position is passed on so delete taps can report it; it matches the index in
            // selectedMedia because the placeholder only ever sits last.
            if (holder instanceof SelectedPictureViewHolder) {
                ((SelectedPictureViewHolder) holder).bindData(mediaType, selectable, item, position);
            } else if (holder instanceof AddPictureViewHolder) {
                ((AddPictureViewHolder) holder).bindData(item);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD_PICTURE) {
            return AddPictureViewHolder.create(parent, pictureClickListener);
        } else {
            return SelectedPictureViewHolder.create(parent, pictureClickListener);
        }
    }

    public void setUpdateDataListener(UpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    /**
     * Example: maxCount 9 and selectedMedia [a, null, b] give displayItems [a, b], and
     * selectedMedia is rewritten to [a, b]; with no video the result is [a, b, null]. If b is a
     * video, no add tile is appended.
     */
    public void updateData() {
        if (displayItems != null) {
            displayItems.clear();
            if (selectedMedia != null) {
                for (CpLocalMedia item : selectedMedia) {
                    if (item != null) {
                        displayItems.add(item);
                    }
                }
            }
            // Comparing sizes is enough, since the only entries dropped are nulls.
            if (selectedMedia != null && displayItems.size() != selectedMedia.size()) {
                selectedMedia.clear();
                selectedMedia.addAll(displayItems);
            }
            boolean hasVideo = false;//是否有视频，有视频时不在最后加号
            if (selectedMedia != null) {
                for (CpLocalMedia item : selectedMedia) {
                    if (MimeTypes.isVideo(item.getCompressPath())) {
                        hasVideo = true;
                        break;
                    }
                }
            }
            // With maxCount 3 and three items selected, no add tile is shown, so the user cannot
            // pick past the limit from the grid.
            if (!hasVideo && displayItems.size() < maxCount) {
                displayItems.add(null);
            }
            notifyDataSetChanged();
            // The listener is called after the notify, so it sees the rebuilt list.
            if (updateDataListener != null) {
                updateDataListener.onDataUpdated();
            }
        }
    }

    public interface UpdateDataListener {
        void onDataUpdated();
    }

    private static class PictureClickHandler implements SelectedPictureClickListener {

        private final SelectedPictureAdapter owner;

        PictureClickHandler(SelectedPictureAdapter adapter) {
            this.owner = adapter;
        }

        @Override
        public void onAddClick() {
            owner.launchPicker();
        }

        @Override
        public void onPictureClick(CpLocalMedia media) {
            owner.previewMedia(media);
        }

        @Override
        public void onDeleteClick(int position) {
            // Out-of-range positions are ignored; after removal, updateData rebuilds displayItems
            // and restores the add tile if room has opened up.
            if (owner.selectedMedia != null && owner.selectedMedia.size() > position) {
                owner.selectedMedia.remove(position);
                owner.updateData();
            }
        }
    }

    /**
     * Opens the picker only through the permission flow: nothing happens until
     * PickerPermissionCallback.onPermissionGranted runs.
     */
    public final void launchPicker() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        PermissionRequest2.create()
                .withRequestCode(60001)
                .setRationaleEnabled(true)
                .withPermissions(PermissionUtils2.getStoragePermissions())
                .withListener(new PickerPermissionCallback(this))
                .startWithActivity(activity, PermissionUtils2.getStoragePermissions());
    }

    /**
     * 点击图片进行预览。
     *
     * @param media 当前点击的图片 或 视频。
     */
    public final void previewMedia(CpLocalMedia media) {
        if (media == null || activityRef == null || null == selectedMedia) {
            return;
        }
        final Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        // When mediaType is 8 with an http url, or when mediaType is 6, the stored url is played
        // instead of the tapped item; the url is Uri-encoded because it is embedded as a query
        // parameter.
        boolean isServerPicVideo = mediaType == 8 && !TextUtils.isEmpty(url) && url.startsWith("http");//类型为8且url为网络地址
        if (mediaType == 6 || isServerPicVideo) {//播放url对应的视频
            String ask = "sampleapp://app.example/operation?from=cpPublishMultiPhoto&type=1009" +
                    "&isSuplanscape=" + orientation +
                    "&playUrl=" + Uri.encode(url);
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, ask);
            BdStatisticsService.getInstance().trackAction("10171");
        } else {
            // The branch is chosen from the tapped item's compress path; an item that is neither
            // an image nor a video opens nothing.
            if (MimeTypes.isImage(media.getCompressPath())) {//图片，打开图片浏览器
                // Index of the tapped item within selectedMedia, used by the viewer as its
                // starting page.
                int index = selectedMedia.indexOf(media);
                JSONObject object = new JSONObject();
                object.put("from", FROM_PUBLISH_PAGE);//代表是从发布页打开的图片浏览器
                object.put("index", index);
                object.put("showDownload", false);//查看大图时不能保存图片
                object.put("showIndex", selectedMedia.size() > 1);//是否显示“1/N”的index展示
                // Cache skipping is on for every mediaType other than 0.
                object.put("skipMemoryCache", mediaType != 0);//是否跳过缓存

                JSONArray imageList = new JSONArray();
                for (CpLocalMedia item : selectedMedia) {
                    if (item != null && !TextUtils.isEmpty(item.getPath())) {
                        imageList.add(item.getPath());
                    }
                }
                object.put("imgList", imageList);
                ServiceRegistry.getInstance().getSettingsManager().previewImages(activity, object);
            } else if (MimeTypes.isVideo(media.getCompressPath())) {//视频。打开视频播放
                // A local video is played from its own path rather than from the url field.
                String ask = "sampleapp://app.example/operation?from=SelectMultiPicActivity&type=1009" +
                        "&playUrl=" + media.getPath();
                ServiceRegistry.getInstance().getShelfManager().openUrl(activity, ask);
            }
        }
    }

    private static class PickerPermissionCallback extends PermissionCallback {
        private final SelectedPictureAdapter owner;

        PickerPermissionCallback(SelectedPictureAdapter adapter) {
            this.owner = adapter;
        }

        /**
         * These overrides only delegate to PermissionCallback, so the base behaviour applies for
         * rationale, denial and completion.
         */
        @Override
        public boolean shouldShowRationale(int requestCode, @NonNull List<String> permissions) {
            return super.shouldShowRationale(requestCode, permissions);
        }

        @Override
        public void onPermissionGranted(int requestCode) {
            super.onPermissionGranted(requestCode);
            if (null == owner.activityRef) {
                return;
            }
            Activity activity = owner.activityRef.get();
            if (null == activity) {
                return;
            }
            // Example: maxCount 9 with 3 selected gives diff 6, so up to 6 more images and no
            // video. With none selected, up to 9 images or 1 video are allowed, with
            // filterVideoMaxSecond 60000 and a file size cap of 1024*1024*50 = 52,428,800 bytes.
            final int selected = owner.selectedMedia.size();
            int diff = owner.maxCount - selected;
            SelectorConfig config = new SelectorConfig();
            if (selected > 0) {
                config.chooseMode = ModeConstants.getMode1();
                config.maxImageCount = diff;
                config.maxVideoCount = 0;
            } else {
                config.chooseMode = ModeConstants.getMode0();
                config.maxImageCount = diff;
                config.maxVideoCount = 1;
                config.filterVideoMaxSecond = 60000;
                config.filterMaxFileSize = 1024 * 1024 * 50;
            }
            // The overall cap is the larger of the two limits; for example, 9 images or 1 video
            // gives 9.
            config.maxCount = Math.max(config.maxImageCount, config.maxVideoCount);
            config.isSupportTakePhoto = true;
            config.isSupportDarkMode = false;
            config.isSupportSwitchPhoto = false;
            config.enableMediaGrayMask = true;
            config.enableMediaExclusive = true;
            // Video queries are limited to the MP4 and MOV MIME types.
            config.queryOnlyVideoList = new ArrayList<>();
            config.queryOnlyVideoList.add(MimeTypes.getMp4MimeType());
            config.queryOnlyVideoList.add(MimeTypes.getMovMimeType());
            ServiceRegistry.getInstance().getNetworkManager().pickWithConfig(activity, REQUEST_CODE_PICTURE_SELECT, config);
        }

        @Override
        public void onPermissionDenied(int requestCode, @NonNull List<String> permissions) {
            super.onPermissionDenied(requestCode, permissions);
        }

        @Override
        public void onPermissionsComplete() {
            super.onPermissionsComplete();
        }
    }
}
