/*
 * Shows local photo albums as a four-column grid inside the gallery screen and lets the user pick
 * media under limits for each type. After the views are bound, loadAlbums asks for storage access.
 * On grant, AlbumLoadCallback queries all albums, and the result fills the GalleryState store,
 * selects the first folder and passes its media to the adapter. Selection counts live in the
 * hosting activity's MediaDataManager, which the store shares and whose changes rebind the grid,
 * while a media store observer drops entries whose files have disappeared. Listener classes in
 * this package reach private members through the static helpers.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.annotation.SuppressLint;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import app.gallery.MediaFolderCallback;
import app.media.select.LocalMediaLoader;
import app.media.select.MimeTypes;
import app.permission.PermissionCallback;
import app.permission.PermissionChecker;
import app.permission.PermissionRequest2;
import app.renrivex.GalleryState;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.PicGalleryActivity;
import com.baidu.chengpian.newscanmodule.gallery.PicGalleryPreviewActivity;
import com.baidu.chengpian.newscanmodule.gallery.adapter.PhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.newscanmodule.gallery.widget.PhotoAlbumEmptyDataView;
import com.baidu.chengpian.newscanmodule.gallery.widget.PhotoAlbumRequestPermissionView;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;

import java.io.File;
import java.util.List;

public class PhotoAlbumFragment extends BaseFragment implements MediaFolderCallback {
    public static final String TAG = "PhotoAlbumFragment";
    /**
     * Request code sent with the storage permission request so that its callbacks can be matched
     * to it.
     */
    public static final int REQUEST_CODE_GALLERY_PERMISSION = 15000;

    public UiModeConfig uiModeConfig;
    public PhotoAlbumRequestPermissionView permissionView;
    public PhotoAlbumEmptyDataView emptyDataView;
    public RecyclerView recyclerView;

    public PhotoAlbumAdapter adapter;
    public CpCommonLoadingView loadingView;

    /**
     * Holds the folders, the current folder's media and the selection; it exists from
     * construction, before onLazyInitView attaches the data manager.
     */
    public GalleryState mediaFolderStore = new GalleryState();

    /**
     * Created lazily by getAlbumQuery; setSelectorConfig may already create it during
     * getExtraData, before any view exists.
     */
    public LocalMediaLoader albumQuery;
    public OnPhotoAlbumChangeListener albumChangeListener;

    public SelectorConfig selectorConfig;

    /**
     * Kept so that onDestroy removes the same listener instance that onLazyInitView added.
     */
    public MediaDataManager.OnDataChangeListener dataChangeListener;
    /**
     * Registered in onLazyInitView and unregistered in onDestroy.
     */
    public MediaStoreObserver mediaObserver;

    // 条目点击, 含未选中和已选中
    public PhotoAlbumAdapter.OnItemClickListener itemClickListener = new ItemClickListener(this);

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        // The UI mode config is created before the arguments are read so that the dark mode flag
        // below has somewhere to go.
        uiModeConfig = new UiModeConfig(mContext);

        // 初始化 config
        if (bundle != null) {
            // The key check and the instanceof check both guard the cast; a missing or wrongly
            // typed entry leaves selectorConfig null, so getSelectorConfig falls back to the
            // loader's config.
            if (bundle.containsKey("selector_config")
                    && bundle.getSerializable("selector_config") instanceof SelectorConfig) {
                SelectorConfig config = (SelectorConfig) bundle.getSerializable("selector_config");
                if (config != null) {
                    setSelectorConfig(config);
                    // Dark mode support maps to UI mode 1, otherwise to 0.
                    uiModeConfig.setUiMode(config.isSupportDarkMode ? 1 : 0);
                }
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_photo_album;
    }

    public static PhotoAlbumFragment newInstance(Bundle bundle) {
        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        lazyInit();
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();

        // The views are looked up here, so refreshPermissionView and refreshEmptyView must not run
        // before this point because they dereference them.
        permissionView = mContainer.findViewById(R.id.v_request_permission);
        emptyDataView = mContainer.findViewById(R.id.v_empty_data);
        recyclerView = mContainer.findViewById(R.id.rv_recycler_view);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(getAdapter());

        loadingView = mContainer.findViewById(R.id.v_loading);
        if (uiModeConfig != null) {
            loadingView.setLoadingColorBg(uiModeConfig.getBackgroundColor());
        }

        // Sets the prompt's visibility before the request starts, so a missing permission shows at
        // once.
        refreshPermissionView();

        // True routes through the fragment-bound request, which may show a rationale.
        loadAlbums(true);

        // Register Listener
        MediaDataManager dataManager = getMediaDataManager();
        // The store receives the manager even when it is null, which happens when the host is not
        // PicGalleryActivity.
        mediaFolderStore.setDataManager(dataManager);
        if (dataManager != null) {
            dataManager.addListener(dataChangeListener = new AlbumDataChangeListener(this));
        }

        mediaObserver = new MediaStoreObserver(new Handler());
        // Watches the external images URI and its descendants (the flag is true); each change URI
        // goes to removeMediaByUri.
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);

        // The type field records whether storage access is already granted at this point, as "1"
        // or "0".
        BdStatisticsService.getInstance().sendEvent("10392", "act_id", "10392", "source", selectorConfig==null?"0":selectorConfig.moduleType, "type",
                PermissionRequest2.create().checkPermissions(PermissionUtils2.getStoragePermissions()) ? "1" : "0");
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void removeMediaByUri(@NonNull Uri uri) {

        for (CpLocalMedia media : mediaFolderStore.getAllMedia()) {
            if (null != media && !TextUtils.isEmpty(media.getPath()) && media.getPath().equals(uri.toString())) {
                if (!isMediaValid(media)) {
                    mediaFolderStore.removeMedia(media);
                    // At most one entry is removed from the selection per change.
                    break;
                }
            }
        }

        // The same check runs on the displayed folder's list, which is then sent to the adapter
        // again.
        for (CpLocalMedia media : mediaFolderStore.getCurrentMedia()) {
            if (!TextUtils.isEmpty(media.getPath()) && media.getPath().equals(uri.toString())) {
                if (!isMediaValid(media)) {
                    // Breaking right after the removal keeps the for-each from advancing over the
                    // list it just changed.
                    mediaFolderStore.getCurrentMedia().remove(media);
                    getAdapter().setMedias(mediaFolderStore.getCurrentMedia());
                    break;
                }
            }
        }
        // The bottom bar is refreshed even when nothing was removed.
        updateBottomNav();
    }

    public final boolean isMediaValid(CpLocalMedia media) {
        // A null media or an empty path counts as invalid; otherwise, a file at either getPath or
        // getRealPath is enough.
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            return false;
        }
        File file = new File(media.getPath());
        return file.exists() || new File(media.getRealPath()).exists();
    }

    private void updateBottomNav() {
        if (mContext instanceof PicGalleryActivity) {
            ((PicGalleryActivity)mContext).updateBottomNar();
        }
    }

    private void showCommonLoading() {
        // No spinner starts when the host activity is gone.
        if (CommonUtils2.isActivityGone(getActivity())) return;

        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    private void hideCommonLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    @NonNull
    public final LocalMediaLoader getAlbumQuery() {
        if (albumQuery == null) {
            // When no config was set yet, the loader is built with the activity's static selector
            // config.
            SelectorConfig config = PicGalleryActivity.ofSelectorConfig();
            albumQuery = new LocalMediaLoader(mContext, config);
        }
        return albumQuery;
    }

    private PhotoAlbumAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PhotoAlbumAdapter(this, uiModeConfig, getModuleType(), false, itemClickListener);
        }
        return adapter;
    }

    public void setSelectorConfig(@NonNull SelectorConfig config) {
        this.selectorConfig = config;
        // Pushes the config to the loader so that the query and the limit checks share it; this
        // creates the loader if needed.
        getAlbumQuery().setConfig(selectorConfig);
    }

    @NonNull
    private SelectorConfig getSelectorConfig() {
        // The fragment's own config wins; otherwise the loader's is used, so limit checks still
        // work without a selector_config argument.
        return selectorConfig != null ? selectorConfig : getAlbumQuery().getConfig();
    }

    public final void loadAlbums(boolean checkPermission) {
        // 请求权限
        requestGalleryPermission(new AlbumLoadCallback(this), checkPermission);
    }

    public final void requestGalleryPermission(@NonNull PermissionCallback listener, boolean checkPermission) {

        boolean alwaysDeny = PermissionChecker.getInstance().isAlwaysDenied(
                PermissionUtils2.getStoragePermissions());
        boolean showRapidJustification = PermissionChecker.getInstance().canShowRationale(
                PermissionUtils2.getStoragePermissions());
        // A rationale is possible only when the permission is not permanently denied and the
        // checker allows one; the builder below also requires checkPermission.
        boolean shouldShowRationale = !alwaysDeny && showRapidJustification;
        PermissionRequest2 request = PermissionRequest2.create().withRequestCode(REQUEST_CODE_GALLERY_PERMISSION)
                .setRationaleEnabled(checkPermission && shouldShowRationale)
                .withPermissions(PermissionUtils2.getStoragePermissions())
                .withListener(new DelegatingPermissionCallback(this, listener));

        // True starts the request bound to this fragment; false goes through startRequest.
        if (checkPermission) {
            request.startWithFragment(this, PermissionUtils2.getStoragePermissions());
        } else {
            request.startRequest();
        }
    }

    public final void openVideo(CpLocalMedia media) {
        if (media == null) {
            return;
        }
        // Only videos are handed off, as a scheme URL carrying the encoded path as playUrl; other
        // media is ignored.
        if (MimeTypes.isVideo(media.getCompressPath())) {
            String schemeUrl = "bdchengpian://chengpian/operation?from=SelectMultiPicActivity&type=1009&playUrl=" + Uri.encode(media.getPath());
            ServiceRegistry.getInstance().getShelfManager().openScheme(getActivity(), schemeUrl);
        }
    }

    // 检测权限
    public final void refreshPermissionView() {
        // The prompt is visible only while storage access is missing, and a new click listener is
        // attached each time it is shown.
        boolean permissionGranted = PermissionRequest2.create().checkPermissions(PermissionUtils2.getStoragePermissions());
        if (permissionGranted) {
            permissionView.setVisibility(View.GONE);
        } else {
            permissionView.setVisibility(View.VISIBLE);
            permissionView.setUiModeConfig(uiModeConfig);
            permissionView.setOnRequestPermissionClickListener(new PermissionClickListener(this));
        }
        updateBottomNav();
    }

    public final void refreshEmptyView() {
        // An empty folder list, as after a null or empty query result, shows the retry view.
        if (mediaFolderStore.getFolders().isEmpty()) {
            emptyDataView.setVisibility(View.VISIBLE);
            emptyDataView.setUiModeConfig(uiModeConfig);
            emptyDataView.setOnRetryClickListener(new RetryClickListener(this));
        } else {
            emptyDataView.setVisibility(View.GONE);
        }
        updateBottomNav();
    }

    public final void selectFolder(@NonNull CpLocalMediaFolder folder) {

        // The comparison is by reference, so choosing the current folder again neither resets the
        // adapter nor notifies the listener.
        if (folder != mediaFolderStore.getCurrentFolder()) {

            mediaFolderStore.setCurrentFolder(folder);
            PhotoAlbumAdapter adapter = getAdapter();
            adapter.setMedias(mediaFolderStore.getCurrentMedia());

            if (albumChangeListener != null) {
                albumChangeListener.onAlbumChanged(folder);
            }
        }
    }

    /**
     * Returns whether one more item of the tapped kind fits: with 3 images selected and
     * maxImageCount 3, 3 < 3 is false. Other media and non-media items are checked against
     * maxCount and the total item count, and a missing manager counts as zero selected.
     */
    public boolean canContinueSelecting(@NonNull IGalleryItemData item) {
        MediaDataManager manager = getMediaDataManager();
        if (item instanceof CpLocalMedia) {
            CpLocalMedia media = (CpLocalMedia) item;

            if (MimeTypes.isImage(media.getCompressPath())) {
                int maxCount = getSelectorConfig().maxImageCount;
                int itemCount = manager == null ? 0 : manager.getImageCount();
                return itemCount < maxCount;
            } else if (MimeTypes.isVideo(media.getCompressPath())) {
                int maxCount = getSelectorConfig().maxVideoCount;
                int itemCount = manager == null ? 0 : manager.getOtherCount();
                return itemCount < maxCount;
            }
        }
        int maxCount = getSelectorConfig().maxCount;
        int itemCount = manager == null ? 0 : manager.getItemCount();
        return itemCount < maxCount;
    }

    private MediaDataManager getMediaDataManager() {
        // Only PicGalleryActivity supplies a manager; anything else gives null, which callers
        // treat as zero selected.
        if (getActivity() instanceof PicGalleryActivity) {
            return ((PicGalleryActivity)getActivity()).getMediaDataManager();
        }
        return null;
    }

    private int getModuleType() {
        return getSelectorConfig() == null ? 0 : getSelectorConfig().moduleType;
    }

    @Override
    public int getSelectedMediaIndex(IGalleryItemData data) {
        // Delegates to the store's index lookup for the given item.
        return mediaFolderStore.indexOfItem(data);
    }

    @Override
    public boolean shouldShowGrayMask(@NonNull IGalleryItemData data) {
        // A cell is grayed only when the feature is on, the item is not already selected and no
        // room remains for its kind, so selected items always stay tappable.
        return getSelectorConfig().enableMediaGrayMask
                && !mediaFolderStore.containsItem(data)
                && !canContinueSelecting(data);
    }

    @Override
    public List<CpLocalMediaFolder> getMediaFolders() {
        return mediaFolderStore.getFolders();
    }

    @Override
    public void setSelectedMediaFolder(CpLocalMediaFolder folder) {
        selectFolder(folder);
    }

    /**
     * Notified by selectFolder only when the folder actually changes.
     */
    public interface OnPhotoAlbumChangeListener {
        void onAlbumChanged(CpLocalMediaFolder folder);
    }

    public void setOnSelectedPhotoAlbumChangeListener(@NonNull OnPhotoAlbumChangeListener listener) {
        this.albumChangeListener = listener;
    }

    public void startImagePreviewActivity(List<CpLocalMedia> medias, int index, boolean needGetTotal) {
        // The preview gets the activity's session id, or null when the host is not
        // PicGalleryActivity.
        String sessionId = null;
        if (getActivity() instanceof PicGalleryActivity) {
            sessionId = ((PicGalleryActivity)getActivity()).getSessionId();
        }
        PicGalleryPreviewActivity.start(getActivity(), medias, index, sessionId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer from onLazyInitView, then removes the data listener only when
        // one was added.
        mContext.getContentResolver().unregisterContentObserver(mediaObserver);
        // Un Register Data Manager Listener
        MediaDataManager dataManager = getMediaDataManager();
        if (dataManager != null && dataChangeListener != null) {
            dataManager.removeListener(dataChangeListener);
        }
    }

    // Static helpers used by the listener classes of this package
    public static PhotoAlbumAdapter getAdapterOf(PhotoAlbumFragment fragment) {
        return fragment.getAdapter();
    }

    public static void loadAlbumsOf(PhotoAlbumFragment fragment, boolean checkPermission) {
        fragment.loadAlbums(checkPermission);
    }

    public static void refreshEmptyViewOf(PhotoAlbumFragment fragment) {
        fragment.refreshEmptyView();
    }

    public static void selectFolderOf(PhotoAlbumFragment fragment, CpLocalMediaFolder folder) {
        fragment.selectFolder(folder);
    }

    public static LocalMediaLoader getAlbumQueryOf(PhotoAlbumFragment fragment) {
        return fragment.getAlbumQuery();
    }

    public static void onMediaUriRemoved(PhotoAlbumFragment fragment, Uri uri) {
        fragment.removeMediaByUri(uri);
    }

    /**
     * Returns the raw field, which may be null, unlike getSelectorConfigFrom, which falls back to
     * the loader's config.
     */
    public static SelectorConfig getSelectorConfigOf(PhotoAlbumFragment fragment) {
        return fragment.selectorConfig;
    }

    public static GalleryState getMediaFolderStoreOf(PhotoAlbumFragment fragment) {
        return fragment.mediaFolderStore;
    }

    public static void openVideoOf(PhotoAlbumFragment fragment, CpLocalMedia media) {
        fragment.openVideo(media);
    }

    public static MediaDataManager getMediaDataManagerOf(PhotoAlbumFragment fragment) {
        return fragment.getMediaDataManager();
    }

    public static SelectorConfig getSelectorConfigFrom(PhotoAlbumFragment fragment) {
        return fragment.getSelectorConfig();
    }

    public static void refreshPermissionViewOf(PhotoAlbumFragment fragment) {
        fragment.refreshPermissionView();
    }

    public static void showCommonLoadingOf(PhotoAlbumFragment fragment) {
        fragment.showCommonLoading();
    }

    public static void hideCommonLoadingOf(PhotoAlbumFragment fragment) {
        fragment.hideCommonLoading();
    }

    /**
     * Change callbacks run on the looper of the thread that ran onLazyInitView, where its Handler
     * was created.
     */
    public class MediaStoreObserver extends ContentObserver {
        public MediaStoreObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);
            // Changes without a URI are ignored; every other change, inserts included, goes to
            // removeMediaByUri, which acts only when the file is missing.
            if (null != uri) {
                onMediaUriRemoved(PhotoAlbumFragment.this, uri);
            }
        }
    }

}
