/*
 * Lets the user pick images or take a photo, then returns the choice to the caller as a parcelable
 * list under the "data" extra. Callers open it through one of the start overloads, and
 * getExtraData reads the tab index and SelectorConfig. initViews binds the views, registers this
 * instance's MediaDataManager in MediaManagerCache under sessionId, builds one or two pager tabs
 * from the config's tabType, and styles the screen through applyUiMode. Selection changes reach
 * updateBottomNar through DataChangeListener, and page swipes reach onTabSelected through
 * PageChangeListener. When no config was passed, getSelectorConfig falls back to the single-image
 * defaults of ofSelectorConfig.
 */
package com.baidu.chengpian.newscanmodule.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.adapter.ChoosePhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.gallery.adapter.TabFragmentPagerAdapter;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.newscanmodule.gallery.fragment.PhotoAlbumFragment;
import com.baidu.chengpian.newscanmodule.gallery.fragment.RenriVexFragment;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.newscanmodule.gallery.widget.RenriVexEmptyDataView;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import album.AlbumSelectPopup;

import stats2.ResultCallback;

import app.account.ServiceRegistry;

import app.gallery.selection.SelectionLimitMessages;

import app.gallery.selection.MediaManagerCache;

import app.gallery.MediaFolderCallback;

import app.media.select.ModeConstants;

import app.permission.PermissionRequest2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 图片选择页面
 */
public class PicGalleryActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra keys: TAB_INDEX and SELECTOR_CONFIG are written by start and read back in
     * getExtraData.
     */
    public static final String TAG = "PicGalleryActivity";
    public static final String TAB_INDEX = "tab_index";
    public static final String EXTRA_DATA_KEY_MODULE_TYPE = "moduleType";
    public static final String SELECTOR_CONFIG = "selector_config";

    /**
     * 数据管理器
     */
    public MediaDataManager mediaDataManager;

    /**
     * 会话ID，用于缓存管理
     */
    public String sessionId;

    /**
     * Tab requested by the caller; initFragments passes it to the pager, and the pager may clamp
     * it.
     */
    public int initialTabIndex;
    public SelectorConfig selectorConfig;
    public UiModeConfig uiModeConfig;

    /**
     * 启动图片库
     *
     * @param activity   调用方的activity
     * @param requestCode requestcode
     * @param tabIndex   tab位置
     */
    public static void start(Activity activity, int requestCode, int tabIndex, SelectorConfig selectorConfig) {
        // A null or finished caller launches nothing.
        if (activity == null || ActivityUtil.isActivityGone(activity)) {
            return;
        }
        Intent intent = new Intent(activity, PicGalleryActivity.class);
        if (selectorConfig != null) {
            // Half-screen presentation forces dark mode on the caller's config object before it is
            // serialized into the intent; the Fragment overload does not do this.
            if (selectorConfig.isSupportHalfPresent) {
                selectorConfig.isSupportDarkMode = true;
            }
        }
        intent.putExtra(SELECTOR_CONFIG, selectorConfig);
        intent.putExtra(TAB_INDEX, tabIndex);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.anim_activity_bottom_in,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
    }

    /**
     * This overload skips the bottom-in enter transition used by the Activity overload.
     */
    public static void start(Fragment fragment, int requestCode, int tabIndex, SelectorConfig selectorConfig) {
        if (fragment == null) {
            return;
        }
        // requireContext throws if the fragment is not attached, so callers must only use this
        // overload while the fragment is attached.
        Intent intent = new Intent(fragment.requireContext(), PicGalleryActivity.class);
        intent.putExtra(SELECTOR_CONFIG, selectorConfig);
        intent.putExtra(TAB_INDEX, tabIndex);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 默认选择配置：单张图片
     */
    public static SelectorConfig ofSelectorConfig() {
        // Used whenever no config was passed: at most one item and one image, with dark mode, the
        // take-photo button and the gray mask enabled.
        SelectorConfig config = new SelectorConfig();
        config.maxCount = 1;
        config.maxImageCount = 1;
        config.chooseMode = ModeConstants.defaultChooseMode();
        config.isSupportDarkMode = true;
        config.isSupportTakePhoto = true;
        config.enableMediaGrayMask = true;
        return config;
    }

    /**
     * Index of the page the pager shows; onClick, updateBottomNar, showAlbumPopup and applyUiMode
     * all branch on it, and onTabSelected keeps it in step with the pager.
     */
    public int currentTabIndex;

    public ImageView takePhotoButton;
    public ConstraintLayout bottomBar;
    public TextView previewButton;
    public TextView tipsText;
    public TextView confirmButton;
    public View bottomEmptyView;

    public TextView albumNameView;
    public ImageView albumArrowView;
    public TextView atlasNameView;
    public ConstraintLayout navBar;
    public ConstraintLayout rootLayout;
    public ConstraintLayout statusBarLayout;
    public TextView backIconView;
    public View statusBarView;
    public View transparentView;
    public View navigationTopView;
    public View navigationLineTopView;
    public WKImageView backImageView;

    public TabViewPager viewPager;
    public TabFragmentPagerAdapter pagerAdapter;

    public LinearLayout albumChooseLayout;
    public ConstraintLayout atlasWrapperLayout;

    /**
     * Non-null only between showAlbumPopup and dismissAlbumPopup, so each opening builds a new
     * popup that reads the folders of the current tab.
     */
    public AlbumSelectPopup albumPopup;

    public PicGalleryActivity() {
        // A fresh random id per instance, so two open galleries never share an entry in
        // MediaManagerCache.
        this.sessionId = UUID.randomUUID().toString();
        this.mediaDataManager = new MediaDataManager();
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent == null) {
            return;
        }
        // With no TAB_INDEX extra the gallery opens on the first tab; selectorConfig stays null
        // when the extra is absent, and every read goes through getSelectorConfig.
        this.initialTabIndex = intent.getIntExtra(TAB_INDEX, 0);
        this.selectorConfig = (SelectorConfig) intent.getSerializableExtra(SELECTOR_CONFIG);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_pic_gallery;
    }

    public MediaDataManager getMediaDataManager() {
        return mediaDataManager;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The window background and the orientation lock are both set before super.onCreate runs.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0x21000000));
        }

        // The portrait lock is applied only when IntentUtils2.isNotAndroid8 returns true;
        // otherwise orientation follows the manifest and the system.
        if (IntentUtils2.isNotAndroid8()) {
            // 限定屏幕为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();

        rootLayout = findViewById(R.id.cl_root);

        statusBarView = findViewById(R.id.v_status_bar);
        // The status bar placeholder view is sized through the base class helper.
        setStatusBarViewHeight(statusBarView);

        navBar = findViewById(R.id.cl_nav_bar);
        backIconView = findViewById(R.id.iv_back_btn);
        albumNameView = findViewById(R.id.tv_album_name);
        albumArrowView = findViewById(R.id.iv_album_arrow);
        atlasNameView = findViewById(R.id.tv_atlas_name);
        takePhotoButton = findViewById(R.id.iv_take_photo_btn);
        bottomBar = findViewById(R.id.cl_bottom_nar);
        previewButton = findViewById(R.id.tv_preview);
        tipsText = findViewById(R.id.tv_tips);
        confirmButton = findViewById(R.id.tv_confirm);

        albumChooseLayout = findViewById(R.id.ll_choose_album);
        atlasWrapperLayout = findViewById(R.id.cl_atlas_wrapper);


        statusBarLayout = findViewById(R.id.cl_status_bar_view);
        transparentView = findViewById(R.id.v_transparent);
        navigationTopView = findViewById(R.id.v_navigation_top);
        navigationLineTopView = findViewById(R.id.v_navigation_line_top);
        backImageView = findViewById(R.id.iv_back_image);
        bottomEmptyView = findViewById(R.id.v_bottom_empty);


        viewPager = findViewById(R.id.vp_view_pager);
        // The adapter is created here and filled later by initFragments.
        viewPager.setAdapter(getTabAdapter());
        viewPager.setScrollable(true);

        backIconView.setOnClickListener(this);
        albumNameView.setOnClickListener(this);
        atlasNameView.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        // Removes any fragments the FragmentManager already holds, such as ones restored after the
        // activity was recreated, so they do not sit beside the new ones built below.
        clearFragments();

        // uiModeConfig must exist before setupDataListeners, because applyUiMode and
        // updateBottomNar read colors and icons from it.
        uiModeConfig = new UiModeConfig(this);
        if (selectorConfig != null) {
            uiModeConfig.setUiMode(selectorConfig.isSupportDarkMode ? 1 : 0);
        }

        // The manager is placed in the session cache before the fragments are created, and
        // onDestroy removes it again.
        MediaManagerCache.putManager(sessionId, mediaDataManager);
        initFragments();
        setupDataListeners();

        mediaDataManager.setSelectorConfig(getSelectorConfig());

        // The page listener is added last, so the setCurrentItem call inside initFragments is
        // handled there directly, not through onTabSelected.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public boolean isExecuteDispatch() {
        // True only while the pager exists and shows its first page.
        return viewPager != null && viewPager.getCurrentItem() == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the settings manager, which started the camera flow in
        // takePhoto.
        ServiceRegistry.getInstance().getSettingsManager().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Taps that fall inside the throttle interval of 500 are dropped before any branch runs.
        if (ClickThrottle.isWithinInterval(500)) {
            return;
        }

        int id = v.getId();
        // Both the text back icon and the image back button close the page; applyUiMode shows only
        // one of them at a time.
        if (id == R.id.iv_back_btn || id == R.id.iv_back_image) {
            finish();

        } else if (id == R.id.tv_album_name) {
            // On the first tab, tapping the album name opens or closes the folder popup; on any
            // other tab it only switches back to the first tab.
            if (currentTabIndex == 0) {
                if (isAlbumPopupShowing()) {
                    dismissAlbumPopup();

                } else {
                    showAlbumPopup();
                }
            } else {
                viewPager.setCurrentItem(0);
            }

        } else if (id == R.id.tv_atlas_name) {
            viewPager.setCurrentItem(1);

        } else if (id == R.id.iv_take_photo_btn) {

            //统计
            BdStatisticsService.getInstance().sendEvent("10394",
                    "act_id", "10394",
                    "source", selectorConfig == null ? "0" : getSelectorConfig().moduleType
            );

            // For example, with maxImageCount 3 and 3 images already picked, the limit message is
            // shown and the camera is not opened. A limit of 0 gets its own max-reached toast.
            int maxCount = getSelectorConfig().maxImageCount;
            int selectedCount = mediaDataManager.getImageCount();
            if (maxCount == 0) {
                WenkuToast.show(getString(R.string.pic_gallery_allow_images_reach_max));
                return;
            }
            if (selectedCount >= maxCount) {
                WenkuToast.show(SelectionLimitMessages.getLimitMessage(selectorConfig, selectedCount));
                return;
            }

            // The photo's source key comes from the config's from field, and the weak reference
            // lets the callback skip work once the activity is gone.
            takePhoto(new WeakReference<>(this), getSelectorConfig().from);

        } else if (id == R.id.tv_preview) {

            // 统计
            BdStatisticsService.getInstance().sendEvent("10398",
                    "act_id", "10398",
                    "source", selectorConfig == null ? "0" : getSelectorConfig().moduleType,
                    "type", currentTabIndex);

            // The preview opens at the first selected item and gets the sessionId, which keys this
            // gallery's manager in MediaManagerCache.
            PicGalleryPreviewActivity.start(this, mediaDataManager.getItems(), 0, sessionId);

        } else if (id == R.id.tv_confirm) {

            // 统计
            BdStatisticsService.getInstance().sendEvent("10397",
                    "act_id", "10397",
                    "source", selectorConfig == null ? "0" : getSelectorConfig().moduleType,
                    "type", currentTabIndex);

            confirmSelection();

        }
    }

    /**
     * Clears the selection and drops the cache entry, so nothing keyed by this sessionId outlives
     * the page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaDataManager.clearAll();

        MediaManagerCache.removeManager(sessionId);
    }

    /**
     * Recomputes the bottom bar's colors, visibility and confirm label. It runs at setup, on each
     * tab change and on each selection change.
     */
    public void updateBottomNar() {
        // The filler view starts hidden, and showBottomEmptyView reveals it only for an empty
        // half-screen tab.
        bottomEmptyView.setVisibility(View.INVISIBLE);
        bottomBar.setBackgroundColor(uiModeConfig.getCardBackgroundColor());
        previewButton.setTextColor(uiModeConfig.getToolbarTextColor());
        int tabCount = pagerAdapter.getCount();
        // On tab 0 the bar needs storage permission if the tab is the album, or list data if the
        // tab is the atlas, which is the case when tabType is 2 and the atlas is the only page.
        if (tabCount >= 1) {
            if (currentTabIndex == 0) {
                BaseFragment fragment = pagerAdapter.getFragmentAt(0);
                if (fragment instanceof PhotoAlbumFragment) {
                    if (PermissionRequest2.create().checkPermissions(PermissionUtils2.getStoragePermissions())) {
                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        showBottomEmptyView();
                        bottomBar.setVisibility(View.INVISIBLE);
                    }
                } else if (fragment instanceof RenriVexFragment) {
                    if (((RenriVexFragment) fragment).isHavaListData()) {
                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        showBottomEmptyView();
                        bottomBar.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // A second page exists only in mixed mode, where it is always the atlas fragment.
            if (tabCount>1 && currentTabIndex == 1) {
                BaseFragment fragment = pagerAdapter.getFragmentAt(1);
                if (fragment instanceof RenriVexFragment) {
                    if (((RenriVexFragment) fragment).isHavaListData()) {
                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        showBottomEmptyView();
                        bottomBar.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }


        // Counts every selected item, not only images. For example, 2 selected enables preview at
        // full opacity and formats 2 into the confirm text; 0 dims preview to 0.3 and disables its
        // clicks.
        int selectedCount = mediaDataManager.getItemCount();
        if (selectedCount > 0) {
            previewButton.setClickable(true);
            previewButton.setAlpha(1f);
            confirmButton.setText(String.format(getString(R.string.pic_gallery_bottom_bar_confirm_text_style2), selectedCount));
        } else {
            previewButton.setClickable(false);
            previewButton.setAlpha(0.3f);
            confirmButton.setText(getString(R.string.pic_gallery_bottom_bar_confirm_text));
        }
    }


    /**
     * 确认选择
     */
    public final void confirmSelection() {
        // A non-empty selection is returned with RESULT_OK under "data" and the page closes.
        ArrayList<IGalleryItemData> galleryItemData = mediaDataManager.getItems();
        if (galleryItemData != null && !galleryItemData.isEmpty()) {
            Intent selectData = new Intent();
            selectData.putParcelableArrayListExtra("data", galleryItemData);
            setResult(Activity.RESULT_OK, selectData);
            finish();
            return;
        }

        // With nothing selected, RESULT_OK with an empty list is sent only when
        // allowEmptyConfirmResult is set; otherwise finish runs with no result set, which the
        // caller sees as a cancel.
        if ( getSelectorConfig().allowEmptyConfirmResult) {
            Intent selectData = new Intent();
            selectData.putParcelableArrayListExtra("data", new ArrayList<>());
            setResult(Activity.RESULT_OK, selectData);
        }

        finish();
    }

    @NonNull
    public final TabFragmentPagerAdapter getTabAdapter() {
        // Created lazily because initViews and initFragments both fetch it, and both must get the
        // same instance.
        if (pagerAdapter == null) {
            pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        }
        return pagerAdapter;
    }

    @NonNull
    public final SelectorConfig getSelectorConfig() {
        // When no config was passed, each call builds a new default object, so changes made to the
        // returned value are not kept.
        if (selectorConfig != null) {
            return selectorConfig;
        }
        return ofSelectorConfig();
    }

    /**
     * 清理所有Fragment
     */
    private void clearFragments() {
        // Any failure while removing fragments is swallowed, and setup goes on.
        try {
            FragmentManager manager = getSupportFragmentManager();
            List<Fragment> fragments = manager.getFragments();
            if (!fragments.isEmpty()) {
                FragmentTransaction ft = manager.beginTransaction();
                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }
                // commitNow removes the fragments at once, before initFragments adds new ones.
                ft.commitNow();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 关闭相册选择弹窗
     */
    public final void dismissAlbumPopup() {
        // Does nothing when no popup exists; otherwise the arrow animates back to its closed
        // state.
        if (albumPopup != null) {
            rotateArrow(false);
            albumPopup.dismiss();
            // Dropping the popup makes the next showAlbumPopup build a fresh one bound to the
            // current tab's fragment.
            albumPopup = null;
        }
    }

    /**
     * 初始化Fragment
     */
    public final void initFragments() {
        List<BaseFragment> fragments = new ArrayList<>();

        // tabType 0 builds both tabs, 1 builds only the album and 2 only the atlas; any other
        // value leaves the pager with no pages.
        if (isMixedTabs() || isAlbumOnly()) {
            // Each fragment gets a copy of the activity's extras, including the selector config
            // and tab index.
            PhotoAlbumFragment photoAlbumFragment = PhotoAlbumFragment.newInstance(getIntent().getExtras());
            photoAlbumFragment.setOnSelectedPhotoAlbumChangeListener(new AlbumChangeListener(this));
            fragments.add(photoAlbumFragment);
        }

        if (isMixedTabs() || isAtlasOnly()) {
            RenriVexFragment renriVexFragment = RenriVexFragment.newInstance(getIntent().getExtras());
            renriVexFragment.setOnExampleImageClick(new ExampleImageClickListener(this));
            fragments.add(renriVexFragment);
        }

        getTabAdapter().addFragments(fragments);
        // ViewPager clamps the index to the pages it has. For example, an atlas-only gallery asked
        // for tab 1 lands on page 0, and currentTabIndex reads back the clamped value.
        viewPager.setCurrentItem(initialTabIndex);
        currentTabIndex = viewPager.getCurrentItem();
    }

    /**
     * 判断相册弹窗是否正在显示
     *
     * @return true表示弹窗显示中
     */
    public final boolean isAlbumPopupShowing() {
        return albumPopup != null && albumPopup.isShowing();
    }

    public final boolean isAlbumOnly() {
        // The three tabType checks read through getSelectorConfig, so without a config the default
        // object's tabType decides.
        return getSelectorConfig().tabType == 1;
    }

    public final boolean isMixedTabs() {
        return getSelectorConfig().tabType == 0;
    }

    public final boolean isAtlasOnly() {
        return getSelectorConfig().tabType == 2;
    }

    /**
     * 启动拍照
     *
     * @param weakRef    弱引用的Activity，防止内存泄漏
     * @param operateKey 来源标识
     */
    public final void takePhoto(WeakReference<Activity> weakRef, String operateKey) {
        // The camera is started through the settings manager, whose results come back through
        // onActivityResult; a successful capture arrives at SaveResultCallback.
        ServiceRegistry.getInstance().getSettingsManager().requestCamera(weakRef,
                new SaveResultCallback(this, weakRef),
                null,
                operateKey);
    }

    /**
     * 箭头动画旋转
     *
     * @param isOpen 是否为展开状态，决定动画结束后的箭头图标
     */
    public final void rotateArrow(boolean isOpen) {
        // Both opening and closing play the same turn from 0 to 180 degrees around the view's
        // center.
        RotateAnimation animation = new RotateAnimation(
                0f,                     // 起始角度
                180f,                   // 结束角度
                Animation.RELATIVE_TO_SELF,  // 旋转中心X轴类型
                0.5f,                        // 旋转中心X轴位置
                Animation.RELATIVE_TO_SELF,  // 旋转中心Y轴类型
                0.5f                         // 旋转中心Y轴位置
        );
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setRepeatCount(0);
        // fillAfter keeps the arrow turned until the end listener clears the animation and swaps
        // the background to the icon for the given state.
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        // The listener receives isOpen, so the final icon matches whether the popup was opened or
        // closed.
        animation.setAnimationListener(new AnimationEndListener(this, isOpen));
        albumArrowView.setAnimation(animation);
        albumArrowView.startAnimation(animation);
    }

    /**
     * 显示相册选择弹窗
     */
    public final void showAlbumPopup() {

        // 没有存储权限时直接返回
        if (!PermissionRequest2.create().checkPermissions(PermissionUtils2.getStoragePermissions())) {
            // Without storage permission the popup is not shown, because the folder list depends
            // on reading local media.
            return;
        }

        // The popup is built only when none exists; a popup already on screen is reused as it is.
        if (albumPopup == null) {
            // 创建相册选择弹窗
            albumPopup = AlbumSelectPopup.create(this, uiModeConfig);
            albumPopup.getContentView().setOnClickListener(new PopupClickListener(this));

            // 获取当前Tab对应的Fragment并设置相册数据
            BaseFragment baseFragment = getTabAdapter().getFragmentAt(currentTabIndex);
            // Folder data comes only from a tab fragment that implements MediaFolderCallback;
            // otherwise the popup opens without folders or item handling.
            if (baseFragment instanceof MediaFolderCallback) {
                MediaFolderCallback mediaFolderCallback = (MediaFolderCallback) baseFragment;
                albumPopup.setMediaFolders(mediaFolderCallback.getMediaFolders());
                albumPopup.setOnItemClickListener(new AlbumItemClickListener(this, mediaFolderCallback));
            }
        }

        // 弹窗未显示时，执行旋转动画并显示弹窗
        if (!albumPopup.isShowing()) {
            // The arrow turns and the popup drops down under the navigation bar only if it is not
            // already showing.
            rotateArrow(true);
            albumPopup.showAsDropDown(navBar);
        }
    }

    /**
     * 数据变化监听器 - 数据变化时更新UI状态
     */
    private static class DataChangeListener implements MediaDataManager.OnDataChangeListener {

        /**
         * Each nested listener is a static class holding an explicit activity reference instead of
         * being an inner class.
         */
        private final PicGalleryActivity activity;

        DataChangeListener(PicGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(@NonNull List<IGalleryItemData> selectedImages) {

            // Any change in the manager's selection refreshes the bottom bar; the list passed in
            // is not read.
            activity.updateBottomNar();
        }
    }

    /**
     * 页面切换监听器
     */
    private static class PageChangeListener implements ViewPager.OnPageChangeListener {

        private final PicGalleryActivity activity;

        PageChangeListener(PicGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 页面滚动过程，暂不处理
        }

        @Override
        public void onPageSelected(int position) {
            // Only page selection is handled; scroll progress and state changes are ignored.
            activity.onTabSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 滚动状态改变，暂不处理
        }
    }

    /**
     * 示例图片点击监听器
     */
    private static class ExampleImageClickListener implements RenriVexEmptyDataView.OnExampleImageClickListener {

        private final PicGalleryActivity activity;

        ExampleImageClickListener(PicGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onExampleImageClick(String imageUrl, int type) {

            //统计
            BdStatisticsService.getInstance().sendEvent("10404",
                    "source", activity.selectorConfig == null ? "0" : activity.getSelectorConfig().moduleType
            );

            // Tapping an example image returns that image alone and closes the page, without
            // touching the manager's selection.
            ArrayList<IGalleryItemData> items = new ArrayList<>();
            RenriVexElement element = new RenriVexElement();
            element.setImageUrl(imageUrl);
            element.setType(type);
            items.add(element);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", items);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * 相册选择弹窗点击监听器 - 点击弹窗内容区域时关闭弹窗
     */
    private static class PopupClickListener implements View.OnClickListener {

        private final PicGalleryActivity activity;

        PopupClickListener(PicGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A tap anywhere on the popup content closes it.
            activity.dismissAlbumPopup();
        }
    }

    /**
     * 相册项点击监听器 - 选择相册后更新选中状态
     */
    private static class AlbumItemClickListener implements ChoosePhotoAlbumAdapter.OnItemClickListener {

        private final PicGalleryActivity activity;
        private final MediaFolderCallback mediaFolderCallback;

        AlbumItemClickListener(PicGalleryActivity activity, MediaFolderCallback mediaFolderCallback) {
            this.activity = activity;
            this.mediaFolderCallback = mediaFolderCallback;
        }

        @Override
        public void onItemClick(@NonNull CpLocalMediaFolder folder) {
            // The popup closes first, then the chosen folder goes to the fragment that supplied
            // the folder list.
            activity.dismissAlbumPopup();
            mediaFolderCallback.setSelectedMediaFolder(folder);
        }
    }

    /**
     * 相册切换监听器 - 相册变化时更新标题
     */
    private static class AlbumChangeListener implements PhotoAlbumFragment.OnPhotoAlbumChangeListener {

        private final PicGalleryActivity activity;

        AlbumChangeListener(PicGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAlbumChanged(CpLocalMediaFolder selectedMediaFolder) {
            // The fragment reports album changes here, and the title follows; a null folder is
            // ignored in updateAlbumName.
            activity.updateAlbumName(selectedMediaFolder);
        }
    }

    /**
     * 箭头旋转动画结束监听器 - 设置最终箭头图标
     */
    private static class AnimationEndListener implements Animation.AnimationListener {

        private final PicGalleryActivity activity;
        private final boolean expanded;

        AnimationEndListener(PicGalleryActivity activity, boolean expanded) {
            this.activity = activity;
            this.expanded = expanded;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clearing the animation removes the fillAfter rotation, so the turned look comes only
            // from the icon set next.
            activity.albumArrowView.clearAnimation();
            activity.albumArrowView.setBackgroundResource(activity.uiModeConfig.getArrowIconRes(expanded));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 拍照结果回调 - 处理拍照成功后的逻辑
     */
    private static class SaveResultCallback extends ResultCallback {

        private final PicGalleryActivity activity;
        private final WeakReference activityRef;

        SaveResultCallback(PicGalleryActivity activity, WeakReference activityRef) {
            this.activity = activity;
            this.activityRef = activityRef;
        }

        @Override
        public void onSuccess(int resultCode, Object data) {
            // The capture result is dropped if the activity has been destroyed or released.
            Activity targetActivity = (Activity) activityRef.get();
            if (ActivityUtil.isActivityGone(targetActivity)) {
                return;
            }

            // Only a non-empty String path is accepted; any other payload ends without adding
            // anything.
            if (!(data instanceof String)) {
                return;
            }

            String realPath = (String) data;
            if (TextUtils.isEmpty(realPath)) {
                return;
            }

            try {
                File fileAtExternalDir = new File(realPath);
                // The file is wrapped in a FileProvider content URI so that FileUtil can correct
                // its orientation.
                Uri uri = FileProvider.getUriForFile(App.getInstance().app, "com.baidu.chengpian.fileProvider", fileAtExternalDir);

                Uri fixUri = FileUtil.fixImageOrientation(uri);
                // A URI with a different identity means a corrected copy was written. Its path
                // replaces realPath and the original capture is deleted. Any exception leaves
                // realPath at the original file.
                if (fixUri != uri) {
                    final String filePath = FileUtil.getFilePath(App.getInstance().app, fixUri);
                    if (!TextUtils.isEmpty(filePath)) {
                        realPath = filePath;
                        try {
                            fileAtExternalDir.delete();
                        } catch (Exception ignore) {
                        }
                    }
                }
            } catch (Exception ignore) {
            }

            CpLocalMedia cpLocalMedia = new CpLocalMedia();
            cpLocalMedia.setDateAdded(System.currentTimeMillis());
            cpLocalMedia.setPath("file://" + realPath);
            cpLocalMedia.setRealPath(realPath);
            cpLocalMedia.setMimeType(FileUtil.getMimeTypeFromPath(realPath));

            activity.mediaDataManager.addItem(cpLocalMedia);
            // Adding the photo fires the data listener, and confirming at once returns the whole
            // selection, with the new photo, to the caller.
            activity.confirmSelection();
        }
    }

    /**
     * Tab选中处理 - 切换Tab时更新UI状态
     *
     * @param tabIndex 选中的Tab索引
     */
    public final void onTabSelected(int tabIndex) {
        // Reselecting the current index does nothing.
        if (currentTabIndex != tabIndex) {
            // The popup is tied to the previous tab's fragment, so it is closed before switching.
            if (isAlbumPopupShowing()) {
                dismissAlbumPopup();
            }
            this.currentTabIndex = tabIndex;
            // Styling is reapplied because the highlighted title, the arrow icon and the bottom
            // bar all depend on currentTabIndex.
            applyUiMode();

            updateBottomNar();
        }
    }

    /**
     * 更新相册名称显示
     *
     * @param selectedMediaFolder 选中的相册
     */
    public final void updateAlbumName(CpLocalMediaFolder selectedMediaFolder) {
        if (selectedMediaFolder != null) {
            albumNameView.setText(selectedMediaFolder.getName());
        }
    }

    /**
     * 设置数据监听器和UI模式
     */
    public final void setupDataListeners() {

        // In half-screen mode the root gets its own fixed color while the pager uses the card
        // color, and the pager's top padding is removed; otherwise both use the theme background.
        if (getSelectorConfig().isSupportHalfPresent) {
            rootLayout.setBackgroundColor(Color.parseColor("#CC000000"));
            viewPager.setBackgroundColor(uiModeConfig.getCardBackgroundColor());
            viewPager.setPadding(viewPager.getPaddingLeft(), 0, viewPager.getPaddingRight(), viewPager.getPaddingBottom());
        }else {
            rootLayout.setBackgroundColor(uiModeConfig.getBackgroundColor());
            viewPager.setBackgroundColor(uiModeConfig.getBackgroundColor());
        }

        // 应用UI模式到所有相关View
        applyUiMode();

        updateBottomNar();

        // The listener is added after the first updateBottomNar, so later selection changes keep
        // the bar current.
        mediaDataManager.addListener(new DataChangeListener(this));
    }

    /**
     * 应用UI模式到所有View
     */
    public final void applyUiMode() {
        // 设置状态栏字体颜色：浅色背景用深色字体，深色背景用浅色字体
        setStatusBarFontColor(!uiModeConfig.isDarkMode());

        // 设置状态栏背景颜色
        statusBarView.setBackgroundColor(uiModeConfig.getBackgroundColor());

        // 设置导航栏图标颜色
        backIconView.setTextColor(uiModeConfig.getPrimaryTextColor());
        // Status bar text is dark when the theme is light, and the take-photo icon comes from the
        // theme.
        takePhotoButton.setImageResource(uiModeConfig.getTakePhotoIconRes());
        if (getSelectorConfig().isSupportHalfPresent) {
            if (transparentView != null) {
                // halfPresentTopOffset is a fraction of screen height, used only strictly between
                // 0 and 1. For example, 0.3 on a 2000 px screen makes the transparent top area 600
                // px tall.
                if (getSelectorConfig().halfPresentTopOffset > 0
                        && getSelectorConfig().halfPresentTopOffset < 1) {
                    ViewGroup.LayoutParams transparentViewLayoutParams = transparentView.getLayoutParams();
                    if (transparentViewLayoutParams != null) {
                        transparentViewLayoutParams.height = (int) (ScreenUtils.getScreenHeight() * getSelectorConfig().halfPresentTopOffset);
                        transparentView.setLayoutParams(transparentViewLayoutParams);
                    }
                }
            }
            // Half-screen layout: the card-colored nav bar, the image back button and the top
            // decoration views are shown, and the status bar spacer is hidden.
            navBar.setBackgroundColor(uiModeConfig.getCardBackgroundColor());
            backIconView.setVisibility(View.GONE);
            backImageView.setVisibility(View.VISIBLE);
            statusBarView.setVisibility(View.GONE);
            transparentView.setVisibility(View.VISIBLE);
            navigationTopView.setVisibility(View.VISIBLE);
            navigationLineTopView.setVisibility(View.VISIBLE);

            if (takePhotoButton != null) {
                if (takePhotoButton.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) takePhotoButton.getLayoutParams();
                    marginLayoutParams.rightMargin = DensityUtils2.dpToPxGlobal(2.7f);
                    takePhotoButton.setLayoutParams(marginLayoutParams);
                }
            }

            if (confirmButton != null) {
                confirmButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_select_multi_pic_half_screen_confirm);
                int padding = DensityUtils2.dpToPxGlobal(18f);
                confirmButton.setPadding(padding, confirmButton.getPaddingTop(), padding, confirmButton.getPaddingBottom());
                confirmButton.setMinWidth(DensityUtils2.dpToPxGlobal(68f));
            }

        } else {
            // Full-screen layout, the reverse of the half-screen branch: the text back icon and
            // status bar spacer are shown, and the top decorations are hidden.
            navBar.setBackgroundColor(uiModeConfig.getBackgroundColor());
            backIconView.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.GONE);
            statusBarView.setVisibility(View.VISIBLE);
            transparentView.setVisibility(View.GONE);
            navigationTopView.setVisibility(View.GONE);
            navigationLineTopView.setVisibility(View.GONE);

            if (takePhotoButton != null) {
                if (takePhotoButton.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) takePhotoButton.getLayoutParams();
                    marginLayoutParams.rightMargin = 0;
                    takePhotoButton.setLayoutParams(marginLayoutParams);
                }
            }

            if (confirmButton != null) {
                confirmButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_select_multi_pic_confirm);
                int padding = DensityUtils2.dpToPxGlobal(5f);
                confirmButton.setPadding(padding, confirmButton.getPaddingTop(), padding, confirmButton.getPaddingBottom());
                confirmButton.setMinWidth(DensityUtils2.dpToPxGlobal(92f));
            }
        }

        // With a single tab, that tab's header is constrained to both parent edges; in mixed mode
        // the header constraints from the layout are left as they are.
        if (isAlbumOnly()) {
            albumChooseLayout.setVisibility(View.VISIBLE);
            atlasWrapperLayout.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams albumChooseLayoutLayoutParams = (ConstraintLayout.LayoutParams) albumChooseLayout.getLayoutParams();
            // UNSET drops the album header's link to the atlas header's start, so the header can
            // center between the parent edges.
            albumChooseLayoutLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            albumChooseLayoutLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            albumChooseLayoutLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
            albumChooseLayoutLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (albumNameView != null && albumNameView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams albumNameViewLayoutParams = (LinearLayout.LayoutParams) albumNameView.getLayoutParams();
                albumNameViewLayoutParams.leftMargin = 0;
                albumNameView.setLayoutParams(albumNameViewLayoutParams);
            }
        } else if (isAtlasOnly()) {
            // The atlas header is detached from the album header and pinned to both parent edges.
            albumChooseLayout.setVisibility(View.GONE);
            atlasWrapperLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams atlasWrapperLayoutLayoutParams = (ConstraintLayout.LayoutParams) atlasWrapperLayout.getLayoutParams();
            atlasWrapperLayoutLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            atlasWrapperLayoutLayoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            atlasWrapperLayoutLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        // The camera button follows isSupportTakePhoto on every call, which overrides the
        // visibility set in the layout.
        if (getSelectorConfig().isSupportTakePhoto) {
            takePhotoButton.setVisibility(View.VISIBLE);
        } else {
            takePhotoButton.setVisibility(View.GONE);
        }

        // 根据当前Tab设置选中状态样式
        if (currentTabIndex == 0 && (isMixedTabs() || isAlbumOnly())) {
            // 相册Tab选中
            albumNameView.setTextColor(uiModeConfig.getTitleTextColor());
            // The album title is highlighted only on tab 0 when an album tab exists; an atlas-only
            // gallery always highlights the atlas title.
            albumArrowView.setBackgroundResource(uiModeConfig.getArrowIconRes(false));
            // 图集Tab未选中
            atlasNameView.setTextColor(uiModeConfig.getPlaceholderTextColor());
        } else {
            // 相册Tab未选中
            albumNameView.setTextColor(uiModeConfig.getPlaceholderTextColor());
            albumArrowView.setBackgroundResource(uiModeConfig.getArrowUnselectIconRes());
            // 图集Tab选中
            atlasNameView.setTextColor(uiModeConfig.getTitleTextColor());
        }

        // A non-empty daoGuAlbumTabName replaces the atlas tab's label; otherwise the layout's
        // text stays.
        if (!TextUtils.isEmpty(getSelectorConfig().daoGuAlbumTabName)) {
            atlasNameView.setText(getSelectorConfig().daoGuAlbumTabName);
        }
    }

    public final void showBottomEmptyView() {
        // The filler under an empty tab is shown only in half-screen mode, and only once
        // uiModeConfig exists.
        if(getSelectorConfig().isSupportHalfPresent){
            if (bottomEmptyView != null && uiModeConfig != null) {
                bottomEmptyView.setVisibility(View.VISIBLE);
                bottomEmptyView.setBackgroundColor(uiModeConfig.getBackgroundColor());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The bottom-out exit animation matches the bottom-in entry used by the Activity overload
        // of start.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.anim_activity_bottom_out);
    }
}
