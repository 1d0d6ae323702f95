/*
 * Runs a grid picker for local images and videos and returns the chosen media to the caller
 * through setResult. The start overloads pack either loose extras or a SelectorConfig into an
 * Intent. getExtraData reads them, initViews builds the views, then LocalMediaLoader queries the
 * albums and AlbumQueryListener puts the first folder into SelectMultiPicAdapter. Every click
 * arrives in onClick, which edits the shared selectedMedia list, refreshes the adapter and then
 * updates the submit and preview labels; PictureBinder redraws each tile from that same list. A
 * ContentObserver drops media whose files vanish, and the submit and camera paths filter the
 * selection before setResultAndFinish closes the page.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.main.view.adapter.SelectMultiPicAdapter;
import com.baidu.chengpian.newscanmodule.main.view.adapter.SelectMultiPicAlbumAdapter;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.CpOnQueryAllAlbumListener;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import stats2.ResultCallback;

import component.toolkit.utils.App;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;

import app.media.select.LocalMediaLoader;
import app.media.select.MimeTypes;

import app.account.ServiceRegistry;

import app.util5.TaskExecutor2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 多媒体资源选择页面
 */
public class SelectMultiPicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared with the from value to decide which statistics codes, if any, are sent on select,
     * remove, preview and submit; any other source sends none.
     */
    public static final String FROM_PICTURE_VIDEO = "from_picture_video";
    public static final String FROM_PUBLISH_PAGE = "from_publish_page";
    /**
     * Intent extra keys. The remaining keys used by start and getExtraData are written inline as
     * string literals, so both sides must be changed together.
     */
    public static final String MAX_COUNT = "max_count";
    public static final String FROM = "from";
    public static final String CONFIRM_TEXT_STYLE = "confirm_text_style";
    public static final String SELECTOR_CONFIG = "selector_config";

    /**
     * 通过Activity启动多媒体资源选择页面
     */
    public static void start(Activity activity, int requestCode, int maxCount, String from, boolean isSupportTakePhoto, boolean isResultOfJson, String tipMessage, int confirmTextStyle, boolean isSupportDarkMode, boolean isSupportSwitchPhoto) {
        // The loose-extra overloads never put a SelectorConfig, so getExtraData keeps these values
        // and the presenter keeps the config it creates on its own.
        Intent intent = new Intent(activity, SelectMultiPicActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(FROM, from);
        intent.putExtra("is_support_take_photo", isSupportTakePhoto);
        intent.putExtra("is_result_of_json", isResultOfJson);
        intent.putExtra("tip_message", tipMessage);
        intent.putExtra(CONFIRM_TEXT_STYLE, confirmTextStyle);
        intent.putExtra("is_support_dark_mode", isSupportDarkMode);
        intent.putExtra("is_support_switch_photo", isSupportSwitchPhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 通过Fragment启动多媒体资源选择页面
     */
    public static void start(Fragment fragment, int requestCode, int maxCount, String from, boolean isSupportTakePhoto, boolean isResultOfJson, String tipMessage, int confirmTextStyle, boolean isSupportDarkMode, boolean isSupportSwitchPhoto) {
        Intent intent = new Intent(fragment.getActivity(), SelectMultiPicActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(FROM, from);
        intent.putExtra("is_support_take_photo", isSupportTakePhoto);
        intent.putExtra("is_result_of_json", isResultOfJson);
        intent.putExtra("tip_message", tipMessage);
        intent.putExtra(CONFIRM_TEXT_STYLE, confirmTextStyle);
        intent.putExtra("is_support_dark_mode", isSupportDarkMode);
        intent.putExtra("is_support_switch_photo", isSupportSwitchPhoto);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 通过config启动多媒体资源选择页面
     */
    public static void start(@NonNull Activity activity, int requestCode, @NonNull SelectorConfig config) {
        // Only the config is packed; getExtraData copies each of its fields over the loose-extra
        // defaults.
        Intent intent = new Intent(activity, SelectMultiPicActivity.class);
        intent.putExtra(SELECTOR_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 通过fragment、config启动多媒体资源选择页面
     */
    public static void start(@NonNull Fragment fragment, int requestCode, @NonNull SelectorConfig config) {
        // Returns silently when there is no host activity, because the Intent needs it as its
        // context.
        if (fragment == null || fragment.getActivity() == null) return;
        Intent intent = new Intent(fragment.getActivity(), SelectMultiPicActivity.class);
        intent.putExtra(SELECTOR_CONFIG, config);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Views found in initViews; most methods below assume initViews has already run.
     */
    public RelativeLayout titleBar, rootLayout, bottomLayout;
    public TextView titleText, submitText, previewText, tipText, closeText;
    public LinearLayout albumSelector;
    public LocalMediaLoader presenter;
    /**
     * Kept in selection order: the tile badges show position plus one, and setResultAndFinish
     * returns this order. Membership is decided by path equality, not object identity.
     */
    public ArrayList<CpLocalMedia> selectedMedia = new ArrayList<>();
    public RecyclerView pictureList;
    /**
     * Holds a color resource id, not a color value, because it is passed to setBackgroundResource.
     */
    public int backgroundColor = com.baidu.chengpian.uniformcomponent.R.color.color_ffffff;
    /**
     * Optional outside hook that is told about album and close clicks after the page has handled
     * them.
     */
    public OnClickListener itemClickListener;
    public PopupWindow albumPopup;
    /**
     * Replaced wholesale by SetAlbumsRunnable. While it is empty, the album button shows a toast
     * instead of the popup.
     */
    public List<CpLocalMediaFolder> folderList = new ArrayList<>();
    /**
     * The folder whose media fill the grid; null means the grid is empty and the default title
     * shows.
     */
    public CpLocalMediaFolder currentFolder;
    public SelectMultiPicAlbumAdapter albumAdapter;
    public CpEmptyDataView emptyView;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    public MediaChangeObserver mediaObserver;
    public PictureBindListener pictureBinder;
    public CpCommonLoadingDialog loadingDialog;

    public ImageView takePhotoIcon, arrowIcon;
    public SelectMultiPicAdapter pictureAdapter;

    /**
     * Selection cap used by the tap and camera checks in onClick; canContinueSelecting and the
     * gray mask read the presenter's config instead.
     */
    public int maxCount = 9;
    public boolean resultOfJson, supportTakePhoto, darkMode, supportSwitchPhoto;
    public String source, tipMessage;
    public int confirmTextStyle; //确认使用的文案样式，0为原来的，1为X/Y

    @Override
    public void getExtraData(Intent intent) {
        // Defaults apply when an extra is missing: 9 items, no camera, no JSON result, style 0,
        // light theme, no switching.
        maxCount = intent.getIntExtra(MAX_COUNT, 9);
        source = intent.getStringExtra(FROM);
        resultOfJson = intent.getBooleanExtra("is_result_of_json", false);
        supportTakePhoto = intent.getBooleanExtra("is_support_take_photo", false);
        tipMessage = intent.getStringExtra("tip_message");
        confirmTextStyle = intent.getIntExtra(CONFIRM_TEXT_STYLE, 0);
        darkMode = intent.getBooleanExtra("is_support_dark_mode", false);
        supportSwitchPhoto = intent.getBooleanExtra("is_support_switch_photo", false);

        // When a config is present, every field below is overwritten from it and it also becomes
        // the presenter's config, so both sources of limits agree. Without it, the presenter keeps
        // a fresh SelectorConfig and methods reading getPresenter().getConfig() do not see the
        // loose extras.
        SelectorConfig config = (SelectorConfig) intent.getSerializableExtra(SELECTOR_CONFIG);
        if (config != null) {
            // getPresenter may create the loader here, before initViews runs, which is why it is
            // built lazily.
            getPresenter().setConfig(config);
            maxCount = config.maxCount;
            source = config.from;
            resultOfJson = config.isResultOfJson;
            supportTakePhoto = config.isSupportTakePhoto;
            tipMessage = config.tipMessage;
            confirmTextStyle = config.confirmTextStyle;
            darkMode = config.isSupportDarkMode;
            supportSwitchPhoto = config.isSupportSwitchPhoto;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_select_multi_picture;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    /**
     * 初始化View
     */
    @Override
    public void initViews() {
        // Runs after getExtraData, so flags such as supportTakePhoto, tipMessage and darkMode are
        // already set when the views are configured.
        titleText = findViewById(R.id.tv_title);
        titleText.setText("最近项目");
        takePhotoIcon = findViewById(R.id.iv_take_photo);
        // The camera icon is shown and wired only when capture is allowed; otherwise its layout
        // visibility is left as it is.
        if(supportTakePhoto){
            takePhotoIcon.setVisibility(View.VISIBLE);
            takePhotoIcon.setOnClickListener(this);
        }
        submitText = findViewById(R.id.tv_submit);
        arrowIcon = findViewById(R.id.iv_arrow);
        previewText = findViewById(R.id.tv_preview);
        previewText.setOnClickListener(this);
        tipText = findViewById(R.id.tv_tip);
        // The tip is parsed as HTML, so markup in tip_message is rendered rather than shown
        // literally; an empty message leaves the layout text.
        if (!TextUtils.isEmpty(tipMessage)) {
            tipText.setText(Html.fromHtml(tipMessage));
        }

        emptyView = findViewById(R.id.empty_part);

        pictureList = findViewById(R.id.rv_picture);
        // Three tiles per row.
        pictureList.setLayoutManager(new GridLayoutManager(this, 3));
        pictureList.setBackgroundResource(backgroundColor);
        albumSelector = findViewById(R.id.ll_select_album);
        albumSelector.setOnClickListener(this);
        findViewById(R.id.close_part).setOnClickListener(this);

        submitText = findViewById(R.id.tv_submit);
        submitText.setOnClickListener(this);

        pictureAdapter = new SelectMultiPicAdapter();
        pictureAdapter.setOnClickListener(this);
        pictureList.setAdapter(pictureAdapter);
        rootLayout = findViewById(R.id.rl_root);
        titleBar = findViewById(R.id.rl_title);
        bottomLayout = findViewById(R.id.bottom_part);
        closeText = findViewById(R.id.tv_close);
        // Must run after pictureAdapter exists so the binder gets attached. albumAdapter is still
        // null here and receives the same binder when the popup is first built.
        setOnBindPictureView();
        // Starts the album query; until it answers, the grid is empty and the loading dialog is
        // up.
        loadPicture();
        // Sets the labels for an empty selection, e.g. "确定" with style 0 and a dimmed preview
        // colour.
        updateSubmitText();
        updatePreviewTextColor();
        // Only the dark branch is applied here; the light look is whatever the layout provides.
        if (darkMode) {
            applyTheme(true);
        }

        // A Handler made with no arguments is bound to the looper of the calling thread, so
        // onChange runs on that thread and may touch the adapter directly. Descendant URIs are
        // included so per-item changes are also reported.
        mediaObserver = new MediaChangeObserver(this, new Handler());
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
    }

    /**
     * 初始化presenter
     */
    @NonNull
    private LocalMediaLoader getPresenter() {
        // Lazy so that getExtraData and initViews share one loader, whichever asks first. The
        // default config is kept only when no SelectorConfig extra arrives.
        if (presenter == null) {
            SelectorConfig config = new SelectorConfig();
            presenter = new LocalMediaLoader(this, config);
        }
        return presenter;
    }

    public void loadPicture() {
        // The dialog is dismissed by SetAlbumsRunnable or EmptyAlbumsRunnable once the loader
        // answers.
        showLoadingDialog();
        getPresenter().loadAllAlbums(new AlbumQueryListener(this));
    }

    /**
     * 设置图片列表的绑定监听
     */
    private void setOnBindPictureView() {
        // One binder instance serves both adapters, so tiles and folder covers read the same
        // activity state.
        pictureBinder = new PictureBinder(this);
        if (pictureAdapter != null) {
            pictureAdapter.setOnBindPictureView(pictureBinder);
        }
        if (albumAdapter != null) {
            albumAdapter.setOnBindPictureView(pictureBinder);
        }
    }

    /**
     * 图片列表的点击监听
     */
    public interface OnClickListener {
        /**
         * Called after the page's own handling: on close, finish has already been called, and on
         * the album click the popup has already been toggled.
         */
        void onCloseClick(View closeView);

        void onAlbumClick(View albumView);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 绑定图片的数据和view
     */
    public interface PictureBindListener {

        /**
         * Implemented by PictureBinder; draws one grid tile from the current selection state.
         */
        void bindPicture(SelectMultiPicAdapter.PictureViewHolder holder, CpLocalMedia media);

        void bindFolderCover(ImageView imageView, CpLocalMediaFolder folder);
    }

    /**
     * 监听系统相册变化，移除已不存在的媒体并刷新列表
     */
    public class MediaChangeObserver extends ContentObserver {

        /**
         * Stored for reference only; onChange works on the activity's fields directly.
         */
        public Context context;
        public Handler handler;
        public Uri contentUri;

        public MediaChangeObserver(Context context, Handler handler) {
            // The handler decides which thread receives onChange.
            super(handler);
            this.context = context;
            this.handler = handler;
            this.contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);
            // Changes without a URI are ignored, so such a notification removes nothing.
            if (uri == null) return;
            CpLocalMedia updatePic = null;
            // A tile matches only when its path string equals the changed URI and its file can no
            // longer be found. If several match, the last one is taken, so at most one item is
            // removed from each list per call.
            for (CpLocalMedia data : pictureAdapter.getData()) {
                if (data != null && !TextUtils.isEmpty(data.getPath())
                        && data.getPath().equals(uri.toString())
                        && !isMediaFileAvailable(data)) {
                    updatePic = data;
                }
            }
            if (updatePic != null) {
                pictureAdapter.getData().remove(updatePic);
                LogUtils2.d("SelectMultiPicActivity", "总体列表删除--->" + updatePic.getPath());
            }
            // Reset so that the pass over the selected list cannot reuse the match from the
            // adapter pass.
            updatePic = null;
            for (CpLocalMedia data : selectedMedia) {
                if (data != null && !TextUtils.isEmpty(data.getPath())
                        && data.getPath().equals(uri.toString())
                        && !isMediaFileAvailable(data)) {
                    updatePic = data;
                }
            }
            if (updatePic != null) {
                selectedMedia.remove(updatePic);
                LogUtils2.d("SelectMultiPicActivity", "选中列表删除--->" + updatePic.getPath());
            }
            // The labels and the grid are refreshed even when nothing was removed.
            if (pictureAdapter != null) {
                pictureAdapter.notifyDataSetChanged();
            }
            updateSubmitText();
            updatePreviewTextColor();
        }
    }

    /**
     * 返回当前相册列表中所有图片的路径
     *
     * @return 图片路径集合
     */
    public final List<String> getSelectedPaths() {
        // Despite its name, this collects every image path currently in the grid adapter, in
        // adapter order, skipping videos and empty paths; onClick uses it to preview the whole
        // album.
        List<String> selectedMediaPaths = new ArrayList<>();
        List<CpLocalMedia> adapterImages = getAdapterImages();
        if (!adapterImages.isEmpty()) {
            for (CpLocalMedia media : adapterImages) {
                if (media != null && !TextUtils.isEmpty(media.getPath())) {
                    selectedMediaPaths.add(media.getPath());
                }
            }
        }
        return selectedMediaPaths;
    }

    /**
     * 从选中图片中，返回纯图片
     *
     * @return 返回选中的图片
     */
    public final List<String> getSelectedImagePaths() {
        // Returns paths of selected images only, in selection order; videos and empty paths are
        // skipped.
        List<String> imagePaths = new ArrayList<>();
        List<CpLocalMedia> selectedImages = getSelectedImages();
        for (CpLocalMedia localMedia : selectedImages) {
            if (localMedia != null && !TextUtils.isEmpty(localMedia.getPath())) {
                imagePaths.add(localMedia.getPath());
            }
        }
        return imagePaths;
    }

    /**
     * 从图片集合中，查找到图片的位置索引
     *
     * @param media 需要查找的图片
     * @return 索引位置
     */
    public final int findImageIndex(CpLocalMedia media) {
        // Searches the image-only list from getAdapterImages by path. A null or unmatched media
        // returns 0, the same as the first image, so callers cannot tell "not found" apart.
        // Example: images A, B, C with B tapped gives 1.
        int pathToIndex = 0;
        if (media == null) return pathToIndex;
        List<CpLocalMedia> adapterImages = getAdapterImages();
        if (!adapterImages.isEmpty()) {
            for (int i = 0; i < adapterImages.size(); i++) {
                CpLocalMedia mediaX = adapterImages.get(i);
                if (mediaX != null && !TextUtils.isEmpty(mediaX.getPath())) {
                    if (mediaX.getPath().equals(media.getPath())) {
                        pathToIndex = i;
                        break;
                    }
                }
            }
        }
        return pathToIndex;
    }

    /**
     * 从当前相册列表中，返回纯图片
     *
     * @return 图片集合
     */
    @NonNull
    public final List<CpLocalMedia> getAdapterImages() {
        // Always returns a new list, empty when the adapter is missing or has no data, so callers
        // may iterate without null checks.
        List<CpLocalMedia> data = new ArrayList<>();
        if (pictureAdapter != null) {
            List<CpLocalMedia> albumImages = pictureAdapter.getData();
            if (albumImages != null && !albumImages.isEmpty()) {
                for (CpLocalMedia media : albumImages) {
                    if (media != null) {
                        if (MimeTypes.isImage(media.getMimeType())) {
                            data.add(media);
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * 从选中项，返回纯图片
     *
     * @return 图片集合
     */
    @NonNull
    public final List<CpLocalMedia> getSelectedImages() {
        // Returns a filtered copy; changing it does not change selectedMedia.
        List<CpLocalMedia> imageData = new ArrayList<>();
        if (!selectedMedia.isEmpty()) {
            for (CpLocalMedia mediaX : selectedMedia) {
                if (mediaX != null) {
                    if (MimeTypes.isImage(mediaX.getMimeType())) {
                        imageData.add(mediaX);
                    }
                }
            }
        }
        return imageData;
    }

    /**
     * 从选中项，返回纯视频
     *
     * @return 视频集合
     */
    @NonNull
    public final List<CpLocalMedia> getSelectedVideos() {
        // Applies the same filter as getSelectedImages, but for video MIME types.
        List<CpLocalMedia> imageData = new ArrayList<>();
        if (!selectedMedia.isEmpty()) {
            for (CpLocalMedia mediaX : selectedMedia) {
                if (mediaX != null) {
                    if (MimeTypes.isVideo(mediaX.getMimeType())) {
                        imageData.add(mediaX);
                    }
                }
            }
        }
        return imageData;
    }

    /**
     * 从已选择的图片中，查找到图片的位置索引
     *
     * @param image 需要查找的图片
     * @return 索引位置
     */
    public final int findSelectedImageIndex(CpLocalMedia image) {
        // Gives the index within getSelectedImages, not within selectedMedia. Example: with a
        // selection of video V, image A and image B, searching for B gives 1, since V is filtered
        // out. Null or unmatched input gives 0.
        int pathToIndex = 0;
        if (image == null) {
            return pathToIndex;
        }
        List<CpLocalMedia> imageAdapterImages = getSelectedImages();
        if (!imageAdapterImages.isEmpty()) {
            for (int i = 0; i < imageAdapterImages.size(); i++) {
                CpLocalMedia mediaX = imageAdapterImages.get(i);
                if (mediaX != null && !TextUtils.isEmpty(mediaX.getPath())) {
                    if (mediaX.getPath().equals(image.getPath())) {
                        pathToIndex = i;
                        break;
                    }
                }
            }
        }
        return pathToIndex;
    }

    /**
     * 根据是否可以继续选择的状态，更新灰色遮罩的显示状态.
     *
     * @param holder     图片的view holder
     * @param localMedia 图片对象
     */
    public final void updateGrayMask(@Nullable SelectMultiPicAdapter.PictureViewHolder holder, @Nullable CpLocalMedia localMedia) {
        // A hidden mask means the tile can be tapped; a visible mask means it is blocked. Nothing
        // changes when the config disables masks.
        if (holder == null || localMedia == null) {
            return;
        }
        final boolean isSelected = containsMedia(localMedia);
        SelectorConfig config = getPresenter().getConfig();

        // With masks disabled, the mask keeps whatever visibility the layout or an earlier binding
        // set.
        if (!config.enableMediaGrayMask) {
            return;
        }
        // Below the limit, every tile starts unmasked; with exclusivity, only the kind opposite to
        // the current selection is masked. Example: with one image chosen and exclusivity on,
        // image tiles stay clear and video tiles are masked.
        if (canContinueSelecting()) {
            holder.grayMask.setVisibility(View.GONE);

            if (config.enableMediaExclusive) {
                //图片 - 视频互斥：图片和视频不能同时选择
                if (hasSelectedImage()) {
                    if (MimeTypes.isImage(localMedia.getMimeType())) {
                        holder.grayMask.setVisibility(View.GONE);
                    } else {
                        holder.grayMask.setVisibility(View.VISIBLE);
                    }
                } else if (hasSelectedVideo()) {
                    if (MimeTypes.isVideo(localMedia.getMimeType())) {
                        holder.grayMask.setVisibility(View.GONE);
                    } else {
                        holder.grayMask.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.grayMask.setVisibility(View.GONE);
                }
            }
        } else {
            // At the limit, only already-chosen tiles stay clear so they can still be deselected.
            if (isSelected) {
                holder.grayMask.setVisibility(View.GONE);
            } else {
                holder.grayMask.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关闭专辑Popup，并收起动画
     */
    public final void dismissAlbumPopup() {
        // Starts the arrow's rotate-back animation before hiding; a popup that was never built is
        // ignored.
        if (albumPopup != null) {
            animateArrow(false);
            albumPopup.dismiss();
        }
    }

    /**
     * 是否图片已选择
     *
     * @param mediaImage 图片
     * @return 已选中
     */
    public final boolean isSelected(CpLocalMedia mediaImage) {
        // Path equality decides; a null argument or a null entry never matches.
        for (CpLocalMedia media : selectedMedia) {
            if (media != null && mediaImage != null) {
                if (!TextUtils.isEmpty(media.getPath()) && media.getPath().equals(mediaImage.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清空选择项
     */
    public final void clearSelected() {
        // Clears the list in place, so any other holder of it sees it emptied.
        if (!selectedMedia.isEmpty()) {
            selectedMedia.clear();
        }
    }

    /**
     * 过滤不存在的文件
     */
    public final ArrayList<CpLocalMedia> filterExistingMedia(ArrayList<CpLocalMedia> medias) {
        // Returns a new list in the same order and leaves the input untouched; it runs before
        // results are returned so deleted files are not handed back.
        ArrayList<CpLocalMedia> newMedias = new ArrayList<>();
        for (CpLocalMedia media : medias) {
            if (isMediaFileAvailable(media)) {
                newMedias.add(media);
            }
        }
        return newMedias;
    }

    /**
     * 移除已选择项
     *
     * @param mediaImage 想移除的媒体（wrapped）
     */
    public final void removeSelected(CpLocalMedia mediaImage) {
        // Removes the first entry whose path matches, which may be a different object than the
        // argument. The statistics event with type 0 fires only when something was removed.
        CpLocalMedia removedImage = null;
        for (CpLocalMedia media : selectedMedia) {
            if (media != null && mediaImage != null) {
                if (!TextUtils.isEmpty(media.getPath()) && media.getPath().equals(mediaImage.getPath())) {
                    removedImage = media;
                    break;
                }
            }
        }
        if (removedImage != null) {
            selectedMedia.remove(removedImage);
            if (FROM_PICTURE_VIDEO.equals(source)) {
                BdStatisticsService.getInstance().addActWithParams("10034", "act_id",
                        "10034", "type", 0);
            } else if (FROM_PUBLISH_PAGE.equals(source)) {
                BdStatisticsService.getInstance().addActWithParams("10143", "act_id",
                        "10143", "type", 0);
            }

        }
    }

    /**
     * 添加选择项
     *
     * @param mediaImage 想添加的媒体（wrapped）
     */
    public final void addSelected(CpLocalMedia mediaImage) {
        // Does no duplicate or limit check; onClick enforces the cap before calling.
        selectedMedia.add(mediaImage);
    }

    /**
     * 更新提交按钮的状态
     */
    public final void updateSubmitText() {
        // Example: style 1 with 2 of 9 chosen shows "确定2/9"; style 0 shows "确定（2）", or plain "确定"
        // when nothing is chosen.
        int count = selectedMedia == null ? 0 : selectedMedia.size();
        boolean isEnable = count > 0;
        if (confirmTextStyle == 1) {
            submitText.setText("确定" + count + "/" + maxCount);
        } else {
            if (isEnable) {
                submitText.setText("确定（" + count + "）");
            } else {
                submitText.setText("确定");
            }
        }
    }


    /**
     * 根据是否有已选素材，更新预览按钮的文字颜色。
     */
    public final void updatePreviewTextColor() {
        // An empty selection picks the colour string with an alpha prefix, which dims the label to
        // show there is nothing to preview.
        if (selectedMedia == null || selectedMedia.size() == 0) {
            if (darkMode) {
                previewText.setTextColor(Color.parseColor("#4DADADAD"));
            } else {
                previewText.setTextColor(Color.parseColor("#4D222222"));
            }
        } else {
            if (darkMode) {
                previewText.setTextColor(Color.parseColor("#ADADAD"));
            } else {
                previewText.setTextColor(Color.parseColor("#222222"));
            }
        }
    }

    /**
     * 判断是否还能继续选择：按选择模式及已选类型，比较已选数量与对应的上限.
     */
    public boolean canContinueSelecting() {
        // Compares the selection size with a cap chosen by chooseMode. Mode 1 uses the image cap,
        // mode 2 the video cap, and mode 0 the cap of whichever kind is already selected; any
        // other mode, or mode 0 with nothing selected, falls back to maxCount. Example: mode 0,
        // three images chosen and maxImageCount 9 give 3 < 9, so true.
        SelectorConfig config = getPresenter().getConfig();
        int selectedCount = selectedMedia.size();
        final int selectMaxNumber = config.maxCount;
        final int selectImageMaxNumber = config.maxImageCount;
        final int selectVideoMaxNumber = config.maxVideoCount;
        final int chooseMode = config.chooseMode;
        // Mixed mode tests images first, so a selection holding both kinds is measured against the
        // image cap.
        if (chooseMode == 0) {
            //混选
            if (hasSelectedImage()) {
                //目前有图片
                return selectedCount < selectImageMaxNumber;
            } else if (hasSelectedVideo()) {
                //目前有视频
                return selectedCount < selectVideoMaxNumber;
            }
        } else if (chooseMode == 1) {
            //图片
            return selectedCount < selectImageMaxNumber;
        } else if (chooseMode == 2) {
            //视频
            return selectedCount < selectVideoMaxNumber;
        }
        // Uses the config's maxCount here, which may differ from the activity's maxCount field.
        return selectedCount < selectMaxNumber;
    }

    /**
     * 判断当前已选项中是否有图片
     */
    public boolean hasSelectedImage() {
        // True as soon as one selected item has an image MIME type.
        if (!selectedMedia.isEmpty()) {
            for (CpLocalMedia wrapLocalMedia : selectedMedia) {
                if (MimeTypes.isImage(wrapLocalMedia.getMimeType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前已选项中是否有视频
     */
    public boolean hasSelectedVideo() {
        // True as soon as one selected item has a video MIME type.
        if (!selectedMedia.isEmpty()) {
            for (CpLocalMedia wrapLocalMedia : selectedMedia) {
                if (MimeTypes.isVideo(wrapLocalMedia.getMimeType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives the loader's album result and moves the follow-up work into tasks through
     * TaskExecutor2; it holds the activity directly.
     */
    private static class AlbumQueryListener implements CpOnQueryAllAlbumListener {
        private final SelectMultiPicActivity activity;

        /**
         * Applies a non-empty album list: the first folder becomes current, the grid and title are
         * refreshed, and a separate task then closes the loading dialog.
         */
        private static class SetAlbumsRunnable implements Runnable {
            private final AlbumQueryListener listener;
            private final List folders;

            private SetAlbumsRunnable(AlbumQueryListener listener, List folders) {
                this.listener = listener;
                this.folders = folders;
            }

            @Override
            public void run() {
                // The loader's list object itself becomes folderList.
                listener.activity.folderList = folders;
                if (listener.activity.folderList != null && !listener.activity.folderList.isEmpty()) {
                    listener.activity.currentFolder = listener.activity.folderList.get(0);
                }
                listener.activity.updateFolderTitle();
                // The dialog is closed in its own task, after the grid update has been made.
                TaskExecutor2.execute(new DismissLoadingRunnable());
            }

            private class DismissLoadingRunnable implements Runnable {
                @Override
                public void run() {
                    listener.activity.dismissLoadingDialog();
                }
            }
        }

        private AlbumQueryListener(SelectMultiPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAlbumsQueried(List<CpLocalMediaFolder> folders) {
            // A null or empty result takes the empty-state path; otherwise the albums are applied
            // through a task with zero delay.
            if (folders == null || folders.isEmpty()) {
                TaskExecutor2.execute(new EmptyAlbumsRunnable());
            } else {
                TaskExecutor2.executeDelayed(new SetAlbumsRunnable(this, folders), 0L);
            }
        }

        /**
         * Closes the loading dialog, then shows the empty view and disables the preview, album and
         * submit controls.
         */
        private class EmptyAlbumsRunnable implements Runnable {
            @Override
            public void run() {
                activity.dismissLoadingDialog();
                activity.showEmptyState();
            }
        }
    }

    public final void showEmptyState() {
        // The controls are dimmed to alpha 0.3 and made unclickable.
        emptyView.setVisibility(View.VISIBLE);
        if (darkMode) {
            previewText.setTextColor(Color.parseColor("#4DADADAD"));
        } else {
            previewText.setTextColor(Color.parseColor("#4D222222"));
        }
        previewText.setClickable(false);
        albumSelector.setAlpha(0.3f);
        albumSelector.setClickable(false);

        submitText.setAlpha(0.3f);
        submitText.setClickable(false);
    }

    private void updateFolderTitle() {
        // Shows the current folder's name and media; with no folder, it falls back to "最近项目" and
        // an empty list. Called after the album query and after a folder is picked in the popup.
        if (currentFolder != null) {
            if (titleText != null) {
                titleText.setText(currentFolder.getName());
            }
            pictureAdapter.setData(currentFolder.getMedias());
        } else {
            if (titleText != null) {
                titleText.setText("最近项目");
            }
            pictureAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * 关闭页面（没有做任何选择）
     */
    public void close() {
        // No result is set, so the caller receives the default canceled result.
        finish();
    }

    /**
     * 是否已包含
     */
    public boolean containsMedia(CpLocalMedia image) {
        // Follows the same path-equality rule as isSelected; an empty selection or a null argument
        // gives false.
        if (!selectedMedia.isEmpty() && image != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                CpLocalMedia mediaX = selectedMedia.get(i);
                if (!TextUtils.isEmpty(mediaX.getPath())) {
                    if (mediaX.getPath().equals(image.getPath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void setResultAndFinish(Activity activity, String from, boolean isResultOfJson, ArrayList<CpLocalMedia> medias) {
        // Shared by the submit button and the camera callback, both of which pass a selection
        // already run through filterExistingMedia. Which statistics event is sent depends only on
        // the from value.
        if(FROM_PICTURE_VIDEO.equals(from)){
            //点击选定图片
            BdStatisticsService.getInstance().addAct("10036");
        }else if(FROM_PUBLISH_PAGE.equals(from)){
            //点击选定图片
            BdStatisticsService.getInstance().addAct("10145");
        }
        Intent intent = new Intent();
        // 数据集合，json格式
        if (isResultOfJson) {
            JSONArray array = new JSONArray();
            for (CpLocalMedia media : medias) {
                JSONObject obj = new JSONObject();
                obj.put("path", media.getPath());
                array.add(obj);
            }
            intent.putExtra("jsonString", array.toString());
        } else {
            intent.putParcelableArrayListExtra("data", medias);
        }
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK with
        // this Intent.
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    public static void takePhoto(WeakReference<Activity> activityRef, String from, boolean isResultOfJson, ArrayList<CpLocalMedia> medias) {
        // The callback holds the activity weakly and receives the filtered selection; on success,
        // it appends the photo and ends the page with the full list.
        ResultCallback listener = new PhotoResultCallback(activityRef, medias, from, isResultOfJson);
        ServiceRegistry.getInstance().getPictureService().requestCamera(activityRef, listener, null, from);
    }

    private void openVideoPlayer(CpLocalMedia media) {
        // Non-video media are ignored. The path is URI-encoded before it is appended as a query
        // value, so its own separators cannot break the route.
        if (media != null) {
            if (MimeTypes.isVideo(media.getMimeType())) {
                //进入视频预览
                String playerUrl = "exampleapp://router.example/operation?from=SelectMultiPicActivity&type=1009&playUrl=" + Uri.encode(media.getPath());
                // The route string is handed to the router service with this activity as the
                // context.
                ServiceRegistry.getInstance().getRouterService().route(SelectMultiPicActivity.this, playerUrl);
            }
        }
    }

    /**
     * Created for each camera request in takePhoto; it finishes the picker only if the activity is
     * still reachable when the photo arrives.
     */
    private static class PhotoResultCallback extends ResultCallback {
        private final WeakReference activityRef;
        private final ArrayList list;
        private final String from;
        private final boolean resultOfJson;

        private PhotoResultCallback(WeakReference activityRef, ArrayList list, String from, boolean resultOfJson) {
            this.activityRef = activityRef;
            this.list = list;
            this.from = from;
            this.resultOfJson = resultOfJson;
        }

        @Override
        public void onSuccess(int activityResult, Object pVal) {
            // Nothing happens when the activity is gone, the result is not a String, or the path
            // is empty.
            Activity activity = (Activity) activityRef.get();
            if (activity != null && pVal != null && pVal instanceof String) {
                String bdTakePhotoPath = (String) pVal;
                if (!TextUtils.isEmpty(bdTakePhotoPath)) {
                    try {
                        File captureFile = new File(bdTakePhotoPath);
                        // Wraps the captured file in a content URI so that FileUtil.fixImageFormat
                        // can process it.
                        Uri curUri = FileProvider.getUriForFile(App.getInstance().app, "com.baidu.chengpian.fileProvider", captureFile);
                        // The two Uri values are compared by reference, so any new object returned
                        // by fixImageFormat takes this branch. The capture file is deleted only after
                        // a non-empty real path has replaced it; otherwise the original path is
                        // kept.
                        Uri fixedUri = FileUtil.fixImageFormat(curUri);
                        if (fixedUri != curUri) {
                            String realPath = FileUtil.getPathFromUri(App.getInstance().app, fixedUri);
                            if (!TextUtils.isEmpty(realPath)) {
                                bdTakePhotoPath = realPath;
                                captureFile.delete();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure during conversion is only logged; the capture path is still
                        // used below.
                        LogUtils2.d("SelectMultiPicActivity", e.toString());
                    }
                    CpLocalMedia media = new CpLocalMedia();
                    media.setDateAdded(System.currentTimeMillis());
                    media.setPath("file://" + bdTakePhotoPath);
                    media.setRealPath(bdTakePhotoPath);
                    media.setMimeType(FileUtil.getMimeTypeFromPath(bdTakePhotoPath));
                    // The photo is appended after the existing selection, so it is the last item
                    // returned; the maxCount check happened before the camera opened.
                    list.add(media);
                    SelectMultiPicActivity.setResultAndFinish(activity, from, resultOfJson, list);
                }
            }
        }
    }

    public void startImagePreviewActivity(List<String> initialPaths, int pathToIndex, boolean photoListChecked) {
        // Builds one JSON parameter object for the picture service's image preview. The index
        // points into initialPaths, so it must be computed over the same list.
        JSONObject param = new JSONObject();
        // 设定之前界面
        param.put("from", "SelectMultiPicActivity");
        // 初始进入图片页的位置
        param.put("index", pathToIndex);
        // 是否需要右上角下载按钮
        param.put("showDownload", false);
        // 是否显示右上角徽标
        param.put("showIndex", false);
        if (photoListChecked) {
            param.put("showPhoneAllPic", true);
        }
        // 封装图片URI和参数
        JSONArray array = new JSONArray();
        for (String path : initialPaths) {
            array.add(path);
        }
        param.put("imgList", array);
        ServiceRegistry.getInstance().getPictureService().previewImages(SelectMultiPicActivity.this, param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the picture service after the base handling.
        ServiceRegistry.getInstance().getPictureService().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Clicks for which ClickUtils3.isWithinIntervalA(500L) reports true are dropped before any
        // branch runs.
        if (ClickUtils3.isWithinIntervalA(500L)) return;
        int id = v.getId();
        // All clickable views share this method and are told apart by id; tiles and selection
        // toggles carry their CpLocalMedia in the view tag.
        if (id == R.id.iv_picture) {
            // 选择或预览图片
            if (v.getTag() == null) return;
            CpLocalMedia media = (CpLocalMedia) v.getTag();
            if (media != null) {
                if (MimeTypes.isImage(media.getMimeType())) {
                    // A selected image opens a preview of the selected images only; an unselected
                    // one opens all album images at its position. Videos go to the player instead.
                    boolean selected = isSelected(media);
                    if (selected) {
                        // 预览已选
                        startImagePreviewActivity(getSelectedImagePaths(), findSelectedImageIndex(media), false);
                    } else {
                        // 预览图库
                        startImagePreviewActivity(getSelectedPaths(), findImageIndex(media), true);
                    }
                } else {
                    openVideoPlayer(media);
                }
            }
        } else if (id == R.id.tv_preview) {
            // 预览已选
            if (selectedMedia == null || selectedMedia.isEmpty()) {
                return;
            }
            // Images take priority: if any image is chosen, the selected images are previewed from
            // the start. Only a video-only selection plays its first video.
            if (hasSelectedImage()) {
                startImagePreviewActivity(getSelectedImagePaths(), 0, false);
            } else {
                List<CpLocalMedia> selectedVideos = getSelectedVideos();
                if (!selectedVideos.isEmpty()) {
                    openVideoPlayer(selectedVideos.get(0));
                }
            }
            if (FROM_PICTURE_VIDEO.equals(source)) {
                BdStatisticsService.getInstance().addAct("10035");
            } else if (FROM_PUBLISH_PAGE.equals(source)) {
                BdStatisticsService.getInstance().addAct("10144");
            }
        } else if (id == R.id.select_count_part) {
            // 已选中项
            if (v.getTag() == null) return;
            // Tapping the selection badge deselects the item; the adapter refresh renumbers the
            // remaining badges.
            CpLocalMedia mediaImage = (CpLocalMedia) v.getTag();
            if (mediaImage != null) {
                removeSelected(mediaImage);
                if (pictureAdapter != null) {
                    pictureAdapter.notifyDataSetChanged();
                }
                updateSubmitText();
                updatePreviewTextColor();
            }
        } else if (id == R.id.not_select_part) {
            // 未选中项
            if (v.getTag() == null) return;
            CpLocalMedia mediaImage = (CpLocalMedia) v.getTag();
            if (mediaImage != null) {
                // Example: with maxCount 1 and switching on, tapping another item while one is
                // chosen clears the old choice and adds the new one. With switching off, or with
                // maxCount 3 and three chosen, only the toast shows.
                if (selectedMedia.size() >= maxCount) {
                    if (supportSwitchPhoto && maxCount == 1) {
                        // 选择数量限制为1时切换图片
                        clearSelected();
                        addSelected(mediaImage);
                        updateSubmitText();
                        updatePreviewTextColor();
                        if (pictureAdapter != null) {
                            pictureAdapter.notifyDataSetChanged();
                        }
                    } else {
                        WenkuToast.show("最多只能选" + maxCount + "张照片哦~");
                    }
                } else {
                    // Below the cap, the tap adds the item and logs the statistics event with type
                    // 1; the replacement in the switch case logs nothing.
                    addSelected(mediaImage);
                    if (pictureAdapter != null) {
                        pictureAdapter.notifyDataSetChanged();
                    }
                    updateSubmitText();
                    updatePreviewTextColor();
                    if (FROM_PICTURE_VIDEO.equals(source)) {
                        BdStatisticsService.getInstance().addActWithParams("10034", "act_id",
                                "10034", "type", 1);
                    } else if (FROM_PUBLISH_PAGE.equals(source)) {
                        BdStatisticsService.getInstance().addActWithParams("10143", "act_id",
                                "10143", "type", 1);
                    }
                }
            }
        } else if (id == R.id.ll_select_album) {
            // Without albums, a toast is shown and no popup is built.
            if (folderList == null || folderList.isEmpty()) {
                WenkuToast.show("没有其他相册");
            } else {
                // The popup and the album adapter are built once, on the first click, and reused
                // for every later toggle.
                if (albumPopup == null) {
                    View contentView = LayoutInflater.from(this).inflate(com.baidu.chengpian.uniformcomponent.R.layout.layout_select_album, null);
                    // The navigation bar height is subtracted only when isKeyboardShown reports
                    // that the bottom bar ends above the real screen bottom.
                    int naviHeight = 0;
                    if (isKeyboardShown()) {
                        naviHeight = ScreenUtils.getNavigationHeight(this);
                    }
                    int recelistTop = pictureList.getTop();
                    // The popup reaches from the grid's top downward. Example: a screen of 2400, a
                    // grid top of 300 and no navigation height give 2100 minus the value of
                    // ProcessUtils.getDeviceLevel(this).
                    int popHeight = ScreenUtils.getScreenHeight() - recelistTop - ProcessUtils.getDeviceLevel(this) - naviHeight;
                    albumPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
                    ConstraintLayout clAlbunlRoot = contentView.findViewById(com.baidu.chengpian.uniformcomponent.R.id.cl_select_album_root);
                    clAlbunlRoot.setOnClickListener(this);
                    RecyclerView albumRecy = contentView.findViewById(com.baidu.chengpian.uniformcomponent.R.id.rv_album);
                    if (darkMode) {
                        albumRecy.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.rect_shape_11_000000_bottom);
                    } else {
                        albumRecy.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.rect_shape_11_ffffff_bottom);
                    }
                    albumRecy.setLayoutManager(new LinearLayoutManager(this));
                    albumAdapter = new SelectMultiPicAlbumAdapter();
                    albumAdapter.setIsSupportDarkMode(darkMode);
                    albumAdapter.setOnClickListener(this);
                    albumAdapter.setOnBindPictureView(pictureBinder);
                    albumAdapter.setMediaFolderList(folderList);
                    albumRecy.setAdapter(albumAdapter);
                }
                // A second click closes the open popup; otherwise the arrow turns and the popup is
                // placed at the grid's on-screen top, at x 0.
                if (albumPopup.isShowing()) {
                    dismissAlbumPopup();
                } else {
                    animateArrow(true);
                    // Screen coordinates are needed because showAtLocation positions the popup
                    // against the whole window.
                    int[] location = new int[2];
                    pictureList.getLocationOnScreen(location);
                    int listTopY = location[1];
                    albumPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, listTopY);
                }
            }
            // The outside listener runs even when no popup appeared.
            if (this.itemClickListener != null) {
                this.itemClickListener.onAlbumClick(v);
            }
        } else if (id == R.id.close_part) {
            // finish runs first, and only then is the outside listener told.
            close();
            if (this.itemClickListener != null) {
                this.itemClickListener.onCloseClick(v);
            }
        } else if (id == R.id.tv_submit) {
            // 确定按钮
            setResultAndFinish(this, source, resultOfJson, filterExistingMedia(selectedMedia));
        } else if (id == com.baidu.chengpian.uniformcomponent.R.id.cl_select_album_root) {
            //点击选择相册空白区域，关闭相册列表
            dismissAlbumPopup();
        } else if (id == R.id.cl_album_root) {
            // 选择相册
            dismissAlbumPopup();
            // The album row's tag holds its folder; a null tag resets the grid to the default
            // title and an empty list.
            currentFolder = (CpLocalMediaFolder) v.getTag();
            updateFolderTitle();
        } else if (id == R.id.iv_take_photo) {
            //点击拍摄
            SelectorConfig config = getPresenter().getConfig();
            // Capture is refused at the activity cap, or under exclusivity when a video is chosen,
            // because a capture adds an image.
            if (selectedMedia.size() >= maxCount) {
                WenkuToast.show("最多只能选" + maxCount + "张照片哦~");
            } else if (config.enableMediaExclusive && hasSelectedVideo()) {//图片和视频不能同时选择
                WenkuToast.show("图片和视频不能同时选择，请先取消已选内容");
            } else {
                // The filtered selection goes to the camera callback, which returns it with the
                // new photo appended.
                takePhoto(new WeakReference<>(this), source, resultOfJson, filterExistingMedia(selectedMedia));
            }
        } else if (id == R.id.v_gray_cover) {
            //灰色遮罩点击事件
            if (canContinueSelecting()) {
                // A visible mask while selection can still continue only comes from exclusivity,
                // so the message is about mixing kinds.
                WenkuToast.show("图片和视频不能同时选择，请先取消已选内容");
            } else {
                // At the cap, the message depends on the selected kind and the tapped kind: the
                // same kind reports the cap from the config, a different kind reports the mixing
                // rule.
                CpLocalMedia tagMedia = (CpLocalMedia) v.getTag();
                if (tagMedia == null) return;

                SelectorConfig config = getPresenter().getConfig();
                // An image in the selection picks the image messages; otherwise the video messages
                // are used.
                if (hasSelectedImage()) {
                    //目前有图片
                    if (MimeTypes.isImage(tagMedia.getMimeType())) {
                        //轮到选择的是图片
                        WenkuToast.show(("最多只能选" + config.maxImageCount + "张照片哦~"));
                    } else {
                        WenkuToast.show("图片和视频不能同时选择，请先取消已选内容");
                    }
                } else {
                    //目前有视频
                    if (MimeTypes.isVideo(tagMedia.getMimeType())) {
                        //轮到选择的是视频
                        WenkuToast.show(("最多只能选" + config.maxVideoCount + "个视频哦~"));
                    } else {
                        WenkuToast.show(("图片和视频不能同时选择，请先取消已选内容"));
                    }
                }
            }
        }
    }

    /**
     * Draws tiles and folder covers from the activity's live state, holding a strong reference to
     * the activity.
     */
    private static class PictureBinder implements PictureBindListener {

        private final SelectMultiPicActivity activity;

        private PictureBinder(SelectMultiPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void bindPicture(SelectMultiPicAdapter.PictureViewHolder holder, CpLocalMedia media) {
            // A null holder or null media leaves the view unchanged.
            if (holder == null || media == null) return;
            ImageFilterView ivPicture = holder.ivPicture;
            View selectCountPart = holder.selectCountPart;
            TextView selectCount = holder.selectCount;
            View notSelectPart = holder.notSelectPart;

            // Once the activity is finishing, neither the image nor the badges are updated.
            if (!activity.isFinishing()) {
                //加载资料图片
                String mediaPath = media.getPath();
                Object imageSource = mediaPath;
                // Content URIs are passed to Glide as Uri objects, and other paths as plain
                // strings.
                if (MimeTypes.isContentUri(mediaPath)) {//imageview的图片资源也可以设置Uri
                    imageSource = Uri.parse(mediaPath);
                }
                Glide.with(activity).load(imageSource).into(ivPicture);

                // Scans the selection linearly by path, and the labelled break stops at the first
                // match. Example: if the tile's media is the third chosen item, the index is 2 and
                // the badge shows "3".
                boolean selected = false;
                int selectedIndex = 0;
                search:
                for (int i = 0; i < activity.selectedMedia.size(); i++) {
                    CpLocalMedia selectedMedia = activity.selectedMedia.get(i);
                    if (!TextUtils.isEmpty(selectedMedia.getPath())) {
                        if (selectedMedia.getPath().equals(media.getPath())) {
                            selected = true;
                            selectedIndex = i;
                            break search;
                        }
                    }
                }

                // Exactly one of the two views, the badge or the not-selected part, is visible on
                // each tile.
                if (selected) {
                    selectCountPart.setVisibility(View.VISIBLE);
                    selectCount.setText(String.valueOf(selectedIndex + 1));
                    notSelectPart.setVisibility(View.GONE);
                } else {
                    selectCountPart.setVisibility(View.GONE);
                    notSelectPart.setVisibility(View.VISIBLE);
                }
                // The mask is recomputed on every bind, so notifyDataSetChanged after a selection
                // change refreshes all masks.
                activity.updateGrayMask(holder, media);
            }
        }

        @Override
        public void bindFolderCover(ImageView imageView, CpLocalMediaFolder folder) {
            // Applies the same finishing guard and URI handling as bindPicture to the folder's
            // cover path.
            if (!activity.isFinishing()) {
                //加载资料图片
                String mediaPath = folder.getCoverPath();
                Object imageSource = mediaPath;
                if (MimeTypes.isContentUri(mediaPath)) {//imageview的图片资源也可以设置Uri
                    imageSource = Uri.parse(mediaPath);
                }
                Glide.with(activity).load(imageSource).into(imageView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        getContentResolver().unregisterContentObserver(mediaObserver);
    }

    public final void animateArrow(boolean showUI) {
        // Rotates the arrow 180 degrees around its centre over 150 ms after a 10 ms offset,
        // keeping the end state until the listener swaps the drawable.
        final Animation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(150);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        arrowIcon.setAnimation(animation);
        arrowIcon.startAnimation(animation);
        // The flag decides which arrow drawable is left once the rotation ends.
        animation.setAnimationListener(new ArrowAnimationListener(this, showUI));
    }

    /**
     * Turns the finished rotation into a fixed drawable: it clears the animation and sets the up
     * or down arrow for the current theme.
     */
    private static class ArrowAnimationListener implements Animation.AnimationListener {
        private final SelectMultiPicActivity activity;
        private final boolean expanded;

        private ArrowAnimationListener(SelectMultiPicActivity activity, boolean expanded) {

            this.activity = activity;
            this.expanded = expanded;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clearing the filled-after rotation returns the view to its unrotated state before
            // the new drawable is set.
            activity.arrowIcon.clearAnimation();
            if (expanded) {
                if (activity.darkMode) {
                    activity.arrowIcon.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_arrow_up_dark);
                } else {
                    activity.arrowIcon.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_arrow_up);
                }
            } else {
                if (activity.darkMode) {
                    activity.arrowIcon.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_arrow_down_dark);
                } else {
                    activity.arrowIcon.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_arrow_down);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * True applies the dark look and false the light one; both branches set the same views, so
     * calling it again fully switches themes.
     */
    public final void applyTheme(boolean showUI) {
        if (showUI) {
            setTitleBarColor(R.color.color_000000);
            setStatusBarFontColor(false);
            rootLayout.setBackgroundColor(Color.BLACK);
            titleBar.setBackgroundColor(Color.BLACK);
            titleText.setTextColor(Color.WHITE);
            closeText.setTextColor(Color.WHITE);
            arrowIcon.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_arrow_down_dark);
            takePhotoIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_take_photo_dark);
            bottomLayout.setBackgroundColor(Color.BLACK);
            tipText.setTextColor(Color.parseColor("#ADADAD"));
        } else {
            setTitleBarColor(com.baidu.chengpian.uniformcomponent.R.color.color_ffffff);
            setStatusBarFontColor(true);
            rootLayout.setBackgroundColor(Color.WHITE);
            titleBar.setBackgroundColor(Color.WHITE);
            titleText.setTextColor(Color.BLACK);
            closeText.setTextColor(Color.BLACK);
            arrowIcon.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_arrow_down);
            takePhotoIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.icon_select_multi_picture_take_photo);
            bottomLayout.setBackgroundColor(Color.WHITE);
            tipText.setTextColor(Color.parseColor("#737373"));
        }
    }

    /**
     * 显示加载等待dialog
     */
    private void showLoadingDialog() {
        // The dialog is reused while it exists; dismissLoadingDialog drops it, so the next call
        // builds a fresh one.
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(this);
        }
        loadingDialog.setTip("加载中...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // A new callback is added on every call; both of its methods do nothing.
        loadingDialog.addLoadingListener(new LoadingCallback(this));
    }

    /**
     * 取消加载等待dialog
     */
    private void dismissLoadingDialog() {
        // Nulling the field lets showLoadingDialog create a new dialog next time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Both methods are empty, so cancel and dismiss events cause no action here.
     */
    private static class LoadingCallback implements CpCommonLoadingDialog.LoadingCallBackListener {
        private final SelectMultiPicActivity activity;

        private LoadingCallback(SelectMultiPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void dismiss() {
        }
    }

    public final boolean isMediaFileAvailable(CpLocalMedia newMedia) {
        // A null media or an empty path counts as missing.
        boolean available = newMedia != null && !TextUtils.isEmpty(newMedia.getPath());
        if (available) {
            File mediaFile = new File(newMedia.getPath());
            if (!mediaFile.exists()) {
                File realPathFile = new File(newMedia.getRealPath());
                return realPathFile.exists();
            }
            return true;
        }
        return false;
    }

    public boolean isKeyboardShown() {
        // Measures where the bottom bar ends on screen.
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);

        // Example: a bar top of 2200 and a height of 100 give 2300, which against a real screen
        // height of 2400 returns true.
        int bottom = location[1] + bottomLayout.getHeight();

        WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);//获取屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system bars, so the comparison is against the full physical
        // height.
        w.getDefaultDisplay().getRealMetrics(dm);

        // 底部栏底边高于屏幕实际高度时，认为底部被遮挡
        return bottom < dm.heightPixels;
    }
}
