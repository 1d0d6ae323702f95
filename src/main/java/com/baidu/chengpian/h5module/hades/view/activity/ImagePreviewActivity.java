/*
 * Shows a full-screen, swipeable pager of image URLs with dot indicators, and lets the user save
 * or share the page on screen. getExtraData fills imageList from one of two static holders, and
 * initViews builds an ImagePageAdapter whose pages record their load results in
 * mIsLoadSuccessArray. Save and share refuse to act until the current page's flag is true. They
 * then download the image again through Glide with caching off, write it to a JPEG through
 * TaskExecutor2 and pass the path to a ResultCallback. The result callbacks hold only a
 * WeakReference to the activity and do nothing once it is gone or finishing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.NotchPhotoView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareListDialog;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FixViewPager;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.config3.StoragePaths;
import app.renbetor.RenbeTor;
import app.hybrid.ModuleIdList;
import app.image.ImageLoader2;
import audio.select.MediaSaver;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;
import app.share4.H5ShareController;
import com.bumptech.glide.request.transition.Transition;
import app.util5.TaskExecutor2;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen pager over a list of image URLs, with optional dot indicators, save to gallery and
 * share. Pages come from ModuleIdList when IMAGE_SHOW_PHONE_ALL_PIC is set, otherwise from
 * RenbeTor.previewImageList, which onDestroy clears.
 */
public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys; getExtraData reads most of them, each with the default shown there when
     * the extra is absent.
     */
    public static final String IMAGE_LIST = "imageList";
    public static final String IMAGE_CURRENT_INDEX = "imageCurrentIndex";
    public static final String IMAGE_FROM = "from";
    public static final String IMAGE_SHOW_DOWNLOAD = "showDownload";
    /**
     * Read as an int, not a boolean: only the value 1 turns the share button on, and
     * startSinglePic passes 0.
     */
    public static final String IMAGE_SHOW_SHARE = "shareEntry";
    public static final String IMAGE_SHOW_SELECTING = "showSelecting";
    public static final String IMAGE_SHOW_INDEX = "showIndex";
    public static final String IMAGE_SHOW_PHONE_ALL_PIC = "showPhoneAllPic";
    public static final String IMAGE_SK_ID = "skId";
    public static final String IMAGE_SKIP_MEMORY_CACHE = "skipMemoryCache";
    /**
     * Same request code for the save and share permission requests; the two are told apart by the
     * PermissionCallback each one carries.
     */
    public static final int GALLERY_PERMISSION_REQUEST_CODE = 1000;
    /**
     * Output directory for saved images and for share images of every directType except 31.
     */
    public static final String IMAGE_PREVIEW_DIR = ReaderSettings.appDir + File.separator + "ImagePreview";
    /**
     * Output directory used only for share images whose directType is 31.
     */
    public static final String IMAGE_WEIBO_SHARE_DIR = StoragePaths.downloadRoot + File.separator + "WeiboShare";

    public FixViewPager viewPager;
    public ImagePageAdapter pagerAdapter;
    public LinearLayout indicatorLayout;
    public ImageView[] indicatorViews;

    /**
     * Indicator sizes in pixels, all zero until initViews converts 5dp for each of them.
     */
    public int dotMargin;
    public int selectedDotWidth = 0;
    public int unselectedDotWidth = 0;
    public int dotHeight = 0;

    public WKImageView backButton;
    public WKImageView saveButton;

    /**
     * Page URLs, index-aligned with pager positions, indicatorViews and mIsLoadSuccessArray. In
     * the showPhoneAllPic case, getExtraData replaces this field with the list object that
     * ModuleIdList returns.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Page to open on; applied once through setCurrentItem in initViews.
     */
    public int currentIndex = 0;
    public String from;
    public boolean showDownload = true;
    public boolean shareEntryEnabled = false;
    public boolean showIndex = true;
    public boolean showPhoneAllPic = false;
    public boolean skipMemoryCache = false;
    public String skId;

    /**
     * Replaced by a new dialog on each showBottomMenu call, after any showing one is dismissed.
     */
    public CpBottomListDialog bottomListDialog;
    /**
     * Cached share dialog together with the URL it was built for; shareCurrentImage builds a new
     * one only when the current page's URL differs from shareDialogImageUrl.
     */
    public H5ShareListDialog shareDialog;
    private String shareDialogImageUrl;
    public View.OnClickListener clickListener = new ToolbarClickListener(this);
    /**
     * Per-position load flag: instantiateItem sets false before starting a load and
     * PageLoadCallback sets true on success. SparseBooleanArray returns false for keys never put,
     * so a page that was never built also blocks save and share.
     */
    public SparseBooleanArray mIsLoadSuccessArray = new SparseBooleanArray();

    /**
     * Names are unique only by the millisecond clock (chengpian_<millis>.jpg), so two calls within
     * the same millisecond return the same path.
     */
    public static String newPreviewFilePath() {
        return IMAGE_PREVIEW_DIR + File.separator + "chengpian_" + System.currentTimeMillis() + ".jpg";
    }

    public static String newWeiboShareFilePath() {
        return IMAGE_WEIBO_SHARE_DIR + File.separator + "chengpian_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Static factories, so the callbacks they return capture no activity; the share result
     * callback reaches the activity only through the weak reference.
     */
    public static ResultCallback createShareResultCallback(H5ShareBean shareBean, WeakReference<Activity> reference) {
        return new ShareResultCallback(reference, shareBean);
    }

    public static ResultCallback createSaveCallback(WeakReference<Activity> reference) {
        return new SaveImageCallback(reference);
    }

    /**
     * Either toast may be null or empty, and that outcome then shows nothing.
     */
    public static ShareListener createShareToastListener(String successToast, String failToast) {
        return new ShareToastListener(successToast, failToast);
    }

    /**
     * Opens a one-image preview. The URL travels through ModuleIdList, replacing whatever it held,
     * because IMAGE_SHOW_PHONE_ALL_PIC is set. Save, share and the indicator are all switched off.
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity Context to be passed.
     */
    public static void startSinglePic(Context instance, String imgUrl, String fromTag) {
        Intent intent = new Intent(instance, ImagePreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IMAGE_SHOW_PHONE_ALL_PIC, true);
        List<String> list = new ArrayList<>();
        list.add(imgUrl);
        ModuleIdList.setModuleIds(list);
        bundle.putInt(IMAGE_CURRENT_INDEX, 0);
        bundle.putString(IMAGE_FROM, fromTag);
        bundle.putBoolean(IMAGE_SHOW_DOWNLOAD, false);
        bundle.putBoolean(IMAGE_SHOW_SELECTING, false);
        bundle.putInt(IMAGE_SHOW_SHARE, 0);
        bundle.putBoolean(IMAGE_SHOW_INDEX, false);
        bundle.putBoolean(IMAGE_SKIP_MEMORY_CACHE, false);
        intent.putExtras(bundle);
        instance.startActivity(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Cleared first so that a repeated call does not append the holder's entries a second
        // time.
        imageList.clear();
        showPhoneAllPic = intent.getBooleanExtra(IMAGE_SHOW_PHONE_ALL_PIC, false);
        if (showPhoneAllPic) {
            imageList = ModuleIdList.getModuleIds();
        } else {
            // A null holder leaves the list empty, which makes initViews show a toast and finish.
            if (RenbeTor.previewImageList != null) {
                imageList.addAll(RenbeTor.previewImageList);
            }
        }
        currentIndex = intent.getIntExtra(IMAGE_CURRENT_INDEX, 0);
        from = intent.getStringExtra(IMAGE_FROM);
        showDownload = intent.getBooleanExtra(IMAGE_SHOW_DOWNLOAD, true);
        shareEntryEnabled = intent.getIntExtra(IMAGE_SHOW_SHARE, 0) == 1;
        showIndex = intent.getBooleanExtra(IMAGE_SHOW_INDEX, true);
        skipMemoryCache = intent.getBooleanExtra(IMAGE_SKIP_MEMORY_CACHE, false);
        skId = intent.getStringExtra(IMAGE_SK_ID);
    }

    @Override
    public void initViews() {
        super.initViews();
        // With no URLs the activity shows a toast and finishes before any view lookup, so
        // viewPager and the other view fields stay null. The save, share and menu methods check
        // viewPager for this reason.
        if (null == imageList || imageList.size() <= 0) {
            WenkuToast.show("获取图片地址失败，请稍后再试！");
            finish();
            return;
        }
        // All four dimensions come from 5dp, converted with the host app context. The selected and
        // unselected widths are separate fields so that highlightIndicator can size the two states
        // independently.
        dotMargin = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        dotHeight = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        selectedDotWidth = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        unselectedDotWidth = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 5.0F);
        viewPager = findViewById(R.id.image_reader_viewpager);
        backButton = findViewById(R.id.iv_back);
        saveButton = findViewById(R.id.iv_save);
        // Hiding the button covers only the toolbar; the long-press menu is gated on the same flag
        // in PageLongClickListener.
        if (!showDownload) {
            saveButton.setVisibility(View.GONE);
        }
        // The share button is looked up and wired only when enabled; otherwise no listener is
        // attached to it here.
        if (shareEntryEnabled) {
            ImageView shareButton = findViewById(R.id.iv_share);
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(clickListener);
        }
        backButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);

        // The adapter receives the same list object as the activity, so both see the same URLs by
        // index.
        pagerAdapter = new ImagePageAdapter(this, imageList, new LongClickMenuListener(this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive, so their loads start
        // early and their flags may already be true when the user reaches them.
        viewPager.setOffscreenPageLimit(3);
        indicatorLayout = (LinearLayout) findViewById(R.id.carousel_indicator);
        if (!showIndex) {
            indicatorLayout.setVisibility(View.GONE);
        }
        // The argument is not read: the selected dot is taken from viewPager.getCurrentItem(),
        // which is still 0 here. highlightIndicator moves the highlight as pages scroll.
        setupIndicators(0);
        viewPager.setCurrentItem(currentIndex);
        // Statistics event for the preview opening, tagged with the caller's from value.
        BdStatisticsService.getInstance().sendEvent("10264", "act_id", "10264", "from", from);
    }

    /**
     * Inner (non-static) class, so pages can write the activity's mIsLoadSuccessArray and read
     * skipMemoryCache. Every page is a freshly built NotchPhotoView, and no view is reused across
     * positions.
     */
    public class ImagePageAdapter extends PagerAdapter {
        public Context context;
        public List<String> imageList;
        public ImagePreviewListener listener;

        public ImagePageAdapter(Context context, List<String> imageList, ImagePreviewListener listener) {
            this.context = context;
            this.imageList = imageList;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // Null-safe count; a null list shows no pages instead of throwing.
            return imageList != null ? imageList.size() : 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // On notifyDataSetChanged, only RelativeLayout page objects are reported as removed;
            // every other page keeps its position.
            if (object instanceof RelativeLayout) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Builds a zoomable page. PhotoViewAttacher gives it zoom, a tap that closes the
            // activity and a long press that opens the save menu when showDownload is set.
            String imgUrl = imageList.get(position);
            NotchPhotoView imageView = new NotchPhotoView(context);
            PhotoViewAttacher mPhotoViewAttacher = new PhotoViewAttacher(imageView);
            mPhotoViewAttacher.setOnLongClickListener(new PageLongClickListener(this, position));
            mPhotoViewAttacher.setOnClickListener(new PageClickListener());
            container.addView(imageView);
            // Reset before loading, so a page that is rebuilt after being destroyed (for example
            // page 5 after scrolling far away and back) blocks save and share until its new load
            // succeeds.
            mIsLoadSuccessArray.put(position, false);
            // The intent's skipMemoryCache flag is passed through, and PageLoadCallback records
            // success for this position.
            ImageLoader2.getInstance().loadWithCallback(ImagePreviewActivity.this, imgUrl, imageView, new PageLoadCallback(position), skipMemoryCache);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key returned by instantiateItem is the view itself, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is removed, then its image is cleared. The position's flag is left as it
            // was until the page is built again.
            container.removeView((View) object);
            if (object instanceof ImageView) {
                ImageLoader2.getInstance().clearView((ImageView) object, context);
            }
        }
    }

    /**
     * Captures the position at creation. Errors leave the flag false, so save and share show the
     * load-failure toast for that page.
     */
    private class PageLoadCallback extends ResultCallback {
        private final int position;

        private PageLoadCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(int resultCode, Object object) {
            mIsLoadSuccessArray.put(position, true);
        }

        @Override
        public void onError(int resultCode, Object object) {

        }
    }

    /**
     * Always returns true, consuming the long press even when showDownload is off and nothing
     * happens.
     */
    private class PageLongClickListener implements View.OnLongClickListener {
        private final ImagePageAdapter adapter;
        private final int position;

        private PageLongClickListener(ImagePageAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            if (showDownload) {
                adapter.listener.onItemLongClick(v, position);
            }
            return true;
        }
    }

    /**
     * A single tap anywhere on the image closes the preview.
     */
    private class PageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ImagePreviewActivity.this.finish();
        }
    }

    public interface ImagePreviewListener {

        /**
         * item长按事件.
         *
         * @param v        the view
         * @param position the position
         */
        void onItemLongClick(View v, int position);
    }

    /**
     * Static listener holding the activity. The 10339 event is sent even when showBottomMenu
     * returns early on its double-tap or empty-list guard.
     */
    private static class LongClickMenuListener implements ImagePreviewListener {
        private final ImagePreviewActivity activity;

        private LongClickMenuListener(ImagePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemLongClick(View v, int position) {
            activity.showBottomMenu();
            BdStatisticsService.getInstance().sendEvent("10339", "act_id", "10339", "from", activity.from);
        }
    }

    /**
     * One instance is shared by the back, save and share buttons and dispatches on the clicked
     * view's id.
     */
    private static class ToolbarClickListener implements View.OnClickListener {
        private final ImagePreviewActivity activity;

        private ToolbarClickListener(ImagePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                activity.finish();
            } else if (id == R.id.iv_save) {
                // Logged before saveCurrentImage's own guards, so it is sent even when the save is
                // rejected; saveCurrentImage also sends 10266.
                BdStatisticsService.getInstance().sendEvent("10338", "act_id", "10338", "from", activity.from);
                activity.saveCurrentImage();
            } else if (id == R.id.iv_share) {
                activity.shareCurrentImage();
            }
        }
    }

    public void showBottomMenu() {
        // Double-tap guard comes first, so a rapid second long press opens no second menu.
        if (ClickUtils3.isQuickDoubleTap()) return;
        if (imageList == null || imageList.isEmpty() || viewPager == null) {
            return;
        }
        // Any showing dialog is dismissed before the field is overwritten, so it is not left on
        // screen without a reference.
        if (bottomListDialog != null && bottomListDialog.isShowing()) {
            bottomListDialog.dismiss();
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("保存到相册");
        bottomListDialog = new CpBottomListDialog(this);
        bottomListDialog.setItems(list, new SaveMenuItemListener(this));
        bottomListDialog.show();
    }

    /**
     * Index 0 is the only menu item and maps to saving; any other index is ignored.
     */
    private static class SaveMenuItemListener implements CpBottomListDialog.OnItemClickListener {
        private final ImagePreviewActivity activity;

        private SaveMenuItemListener(ImagePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(int position) {
            switch (position) {
                case 0:
                    BdStatisticsService.getInstance().sendEvent("10340", "act_id", "10340", "from", activity.from);
                    activity.saveCurrentImage();
                    break;
            }
        }
    }

    public final void setupIndicators(int activePosition) {
        // Rebuilds every dot from scratch, one per URL; for example, 4 URLs give 4 ImageViews in
        // indicatorViews.
        indicatorLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) indicatorLayout.getLayoutParams();
        // Raises the indicator row 51dp above the bottom edge of its parent.
        lp.setMargins(0, 0, 0, DeviceUtils2.dpToPxGlobal(51.0F));
        indicatorLayout.setLayoutParams(lp);
        indicatorViews = new ImageView[imageList.size()];
        for (int i = 0; i < indicatorViews.length; i++) {
            ImageView imageView = new ImageView(this);
            indicatorViews[i] = imageView;
            int width = 0;
            // The current item picks the white dot at selectedDotWidth; every other dot is gray at
            // unselectedDotWidth.
            if (i == viewPager.getCurrentItem()) {
                // 当前位置
                indicatorViews[i].setBackground(getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_indicator_white_bg));
                width = selectedDotWidth;
            } else {
                indicatorViews[i].setBackground(getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_indicator_gray_bg));
                width = unselectedDotWidth;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, dotHeight);
            // Each dot gets half the margin on both sides, so neighbouring dots sit a full
            // dotMargin apart (2.5dp + 2.5dp = 5dp).
            layoutParams.leftMargin = dotMargin / 2;
            layoutParams.rightMargin = dotMargin / 2;

            imageView.setLayoutParams(layoutParams);
            indicatorLayout.addView(indicatorViews[i]);
        }
        // Shown only with more than one image and showIndex set; a single image gives INVISIBLE,
        // which keeps the row's space. The result replaces any visibility set earlier in
        // initViews.
        boolean enabled = indicatorViews.length > 1 && showIndex;
        indicatorLayout.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public final void highlightIndicator(int currentPosition) {
        // Covers calls that arrive before setupIndicators has run, and positions outside the dot
        // array.
        if (indicatorViews == null || currentPosition < 0 || currentPosition >= indicatorViews.length) {
            return;
        }
        int width = 0;
        // Each dot gets a new background and width, so exactly one dot ends up highlighted.
        for (int i = 0; i < indicatorViews.length; i++) {
            LinearLayout.LayoutParams layoutParams;
            if (i == currentPosition) {
                width = selectedDotWidth;
                indicatorViews[i].setBackground(getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_indicator_white_bg));
            } else {
                width = unselectedDotWidth;
                indicatorViews[i].setBackground(getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.circle_shape_indicator_gray_bg));
            }
            // Reuses the layout params set in setupIndicators and changes only the width, keeping
            // the margins and height.
            layoutParams = (LinearLayout.LayoutParams) indicatorViews[i].getLayoutParams();
            layoutParams.width = width;
            indicatorViews[i].setLayoutParams(layoutParams);
        }
    }

    /**
     * Share needs a non-empty URL on the current page, and that page must have loaded. The dialog
     * is reused on later opens while the current page's URL stays the same.
     */
    public final void shareCurrentImage() {
        // Same double-tap and empty-state guards as saveCurrentImage; a null viewPager means
        // initViews finished early.
        if (ClickUtils3.isQuickDoubleTap()) return;
        if (imageList == null || imageList.isEmpty() || viewPager == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        // A current item past the end of the list counts as a load failure, not an index error.
        if (imageList.size() <= currentItem) {
            WenkuToast.showCenterToast("图片加载失败", false, true);
        } else {
            String moduleId = imageList.get(currentItem);
            if (TextUtils.isEmpty(moduleId)) {
                WenkuToast.showCenterToast("图片加载失败", false, true);
            } else if (!isFinishing()) {
                // The share dialog opens only after this page's image has loaded in the pager.
                if (mIsLoadSuccessArray.get(currentItem)) {
                    // Reuses the dialog on repeated taps for the same URL; for example, swiping
                    // from a.jpg to b.jpg and tapping share builds a new bean and dialog for
                    // b.jpg.
                    if (shareDialog == null || !moduleId.equals(shareDialogImageUrl)) {
                        shareDialogImageUrl = moduleId;
                        H5ShareBean shareBean = new H5ShareBean();
                        shareBean.contentType = 1;
                        shareBean.shequContent = "来看看捣谷为我生成的图片吧~";
                        shareBean.imageUrl = moduleId;
                        // Only the agent caller sets momentType; other callers leave the bean's
                        // default.
                        if ("agent".equals(from)) {
                            shareBean.momentType = 4;
                        }
                        shareBean.skId = skId;
                        // Fixed platform code lists for the dialog's two rows; the codes are
                        // passed through unchanged.
                        shareBean.platform = new ArrayList<>(Arrays.asList(81, 12, 11, 70, 80, 21, 22, 31, 41));
                        shareBean.platformSecond = new ArrayList<>(
                                Arrays.asList(60));
                        shareDialog = new H5ShareListDialog(this, shareBean);
                        // The lambda captures this bean, so a reused dialog keeps sending the bean
                        // built for shareDialogImageUrl.
                        shareDialog.setClickListener(type -> shareDirectType(shareBean, type));
                    }
                    shareDialog.show();
                } else {
                    WenkuToast.showCenterToast("图片加载失败", false, true);
                }
            }
        }
        // Sent for every call that passes the early guards, including the failure branches.
        BdStatisticsService.getInstance().sendEvent("10265", "act_id", "10265", "from", from);
    }

    /**
     * Type 81 starts the share flow at once with the bean's remote URL and needs no permission or
     * download. Every other positive type first needs write-storage permission;
     * SharePermissionCallback then downloads the bitmap and ShareResultCallback starts the flow.
     */
    public final void shareDirectType(H5ShareBean shareBean, int directType) {
        // Zero or negative types do nothing, and the dialog stays open.
        if (directType > 0) {
            shareDialog.dismiss();
            // Stored on the bean before any download because ShareBitmapTarget uses directType to
            // pick the output directory and file path, and ShareResultCallback uses it to pick the
            // flow.
            shareBean.directType = directType;
            if (directType == 81) {
                H5ShareController.getInstance().startShareFlow(this, shareBean, createShareToastListener(null, null));
            } else {
                PermissionRequest2.create()
                        .withRequestCode(GALLERY_PERMISSION_REQUEST_CODE)
                        .setRationaleEnabled(true)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(createSharePermissionCallback(shareBean, new WeakReference<>(this)))
                        .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    public final void saveCurrentImage() {
        if (ClickUtils3.isQuickDoubleTap()) return;
        if (imageList == null || imageList.isEmpty() || viewPager == null) {
            return;
        }
        // Uses the same index, empty-URL and load-flag checks as shareCurrentImage, each failing
        // with the same toast.
        int currentItem = viewPager.getCurrentItem();
        if (imageList.size() <= currentItem) {
            WenkuToast.showCenterToast("图片加载失败", false, true);
        } else {
            String moduleId = imageList.get(currentItem);
            if (TextUtils.isEmpty(moduleId)) {
                WenkuToast.showCenterToast("图片加载失败", false, true);
            } else if (mIsLoadSuccessArray.get(currentItem)) {
                // The URL is captured now, so swiping while the permission prompt is up still
                // saves the page that was current at the tap.
                PermissionRequest2.create()
                        .withRequestCode(GALLERY_PERMISSION_REQUEST_CODE)
                        .setRationaleEnabled(true)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(createSavePermissionCallback(moduleId, new WeakReference<>(this)))
                        .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                WenkuToast.showCenterToast("图片加载失败", false, true);
            }
        }
        BdStatisticsService.getInstance().sendEvent("10266", "act_id", "10266", "from", from);
    }

    /**
     * Both factories pass the activity strongly and separately as a weak reference; the weak one
     * reaches the result callbacks.
     */
    public final PermissionCallback createSharePermissionCallback(H5ShareBean shareBean, WeakReference<Activity> reference) {
        return new SharePermissionCallback(this, shareBean, reference);
    }

    public final PermissionCallback createSavePermissionCallback(String moduleId, WeakReference<Activity> reference) {
        return new SavePermissionCallback(this, moduleId, reference);
    }

    /**
     * Downloads a fresh bitmap with memory and disk caching off. The app context keeps the request
     * independent of this activity's lifecycle, and ShareBitmapTarget writes the file.
     */
    public final void downloadShareImage(H5ShareBean shareBean, ResultCallback callback) {
        Glide.with(ProtocolManager.getInstance().getHostProvider().getAppContext()).asBitmap()
                .load(Uri.parse(shareBean.imageUrl)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new ShareBitmapTarget(this, shareBean, callback));
    }

    /**
     * Wraps the weak reference in SaveImageCallback, which copies the written file into the
     * gallery.
     */
    public final void downloadImageWithCallback(String imageUrl, WeakReference<Activity> reference) {
        downloadImage(imageUrl, createSaveCallback(reference));
    }

    /**
     * Same Glide setup as downloadShareImage, but the bitmap always goes to the preview directory
     * through SaveBitmapTarget.
     */
    public final void downloadImage(String imageUrl, ResultCallback callback) {
        Glide.with(ProtocolManager.getInstance().getHostProvider().getAppContext()).asBitmap()
                .load(Uri.parse(imageUrl)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SaveBitmapTarget(this, callback));
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener and adapter so pager callbacks cannot reach the activity after
        // destruction.
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            if (pagerAdapter != null) {
                viewPager.setAdapter(null);
            }
        }
        // Clearing the static list means a later launch that sets no new list gets an empty
        // imageList and finishes in initViews. ModuleIdList is left as it is.
        RenbeTor.previewImageList = null;
        ImageLoader2.getInstance().clearCache();
        // File events are posted for both output directories, covering files written during this
        // session.
        FileUtil.postFileEvent(IMAGE_PREVIEW_DIR);
        FileUtil.postFileEvent(IMAGE_WEIBO_SHARE_DIR);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left-most visible page here. Swiping back from page 2 to 1
        // highlights dot 1 as soon as the drag starts, while swiping forward to 3 keeps dot 2
        // until the page settles.
        highlightIndicator(position);
    }

    /**
     * Selection needs no work here because onPageScrolled already moves the highlight.
     */
    @Override
    public void onPageSelected(final int position) {}

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives the path written by saveToPreviewDir. It may run on the thread TaskExecutor2 uses,
     * hence the main-thread toast variants.
     */
    private static class SaveImageCallback extends ResultCallback {
        private final WeakReference reference;

        private SaveImageCallback(WeakReference reference) {
            this.reference = reference;
        }

        @Override
        public void onSuccess(int resultCode, Object object) {
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null && !activity.isFinishing()) {
                    // MediaSaver returns whether the copy into the gallery succeeded, and that
                    // result picks the toast.
                    if (MediaSaver.saveImage(activity, (String) object)) {
                        WenkuToast.showCenterToastOnMainThread("图片保存成功", false, true);
                    } else {
                        WenkuToast.showCenterToastOnMainThread("图片保存失败", false, true);
                    }
                }
            }
        }

        @Override
        public void onError(int resultCode, Object object) {
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null && !activity.isFinishing()) {
                    WenkuToast.showCenterToastOnMainThread("图片保存失败", false, true);
                }
            }
        }
    }

    /**
     * Glide target for saving. The file write is handed to TaskExecutor2 so that it does not run
     * in the Glide callback.
     */
    private static class SaveBitmapTarget extends SimpleTarget<Bitmap> {
        private final ImagePreviewActivity activity;
        private final ResultCallback callback;

        private SaveBitmapTarget(ImagePreviewActivity activity, ResultCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        // Writes the bitmap into the preview directory and reports the saved path.
        private static void saveToPreviewDir(Bitmap bitmap, ResultCallback callback) {
            try {
                FileUtil.createDirectoryIfAbsent(IMAGE_PREVIEW_DIR);
                // Directory creation and the write share one try block, so any exception from
                // either reaches onError.
                String path = BitmapUtil.saveBitmap(bitmap, newPreviewFilePath());
                if (callback != null) {
                    callback.onSuccess(0, path);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(-1, "");
                }
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // With a network the callback's onError handles the failure; without one, only the
            // network toast is shown and the callback is not called.
            if (NetworkUtils2.isNetworkAvailable(activity.getThis())) {
                if (callback != null) {
                    callback.onError(-1, "");
                }
            } else {
                WenkuToast.showCenterToastOnMainThread("网络不佳，请稍后重试", false, true);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource,
                                    @Nullable Transition<? super Bitmap> transition) {
            // Writing is deferred to TaskExecutor2; the callback fires from that task.
            TaskExecutor2.execute(() -> saveToPreviewDir(resource, callback));
        }
    }

    /**
     * Glide target for sharing; directType on the bean decides the output directory.
     */
    private static class ShareBitmapTarget extends SimpleTarget<Bitmap> {
        private final ImagePreviewActivity activity;
        private final H5ShareBean shareBean;
        private final ResultCallback callback;

        private ShareBitmapTarget(ImagePreviewActivity activity, H5ShareBean shareBean, ResultCallback callback) {
            this.activity = activity;
            this.shareBean = shareBean;
            this.callback = callback;
        }

        // Weibo shares are written to their own directory; if that fails, the preview directory is used instead.
        private static void saveShareBitmap(int directType, Bitmap bitmap, String filePath, H5ShareBean shareBean,
                                            ResultCallback callback) {
            try {
                // The directory created here must match the path that onResourceReady chose for
                // the same directType.
                if (directType != 31) {
                    FileUtil.createDirectoryIfAbsent(IMAGE_PREVIEW_DIR);
                } else {
                    FileUtil.createDirectoryIfAbsent(IMAGE_WEIBO_SHARE_DIR);
                }
                // The chained assignment also stores the local path on the bean, where the share
                // flow reads it.
                String savedPath = shareBean.shareImageDownloadLocalPath = BitmapUtil.saveBitmap(bitmap, filePath);
                if (callback != null) {
                    callback.onSuccess(0, savedPath);
                }
            } catch (Exception e) {
                // Fallback for type 31 only: a JPEG is written at quality 100 to a new
                // preview-directory path, and that path replaces the one on the bean.
                if (directType == 31) {
                    try {
                        FileUtil.createDirectoryIfAbsent(IMAGE_PREVIEW_DIR);
                        String previewPath = newPreviewFilePath();
                        File file = new File(previewPath);
                        FileOutputStream stream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                        shareBean.shareImageDownloadLocalPath = previewPath;
                        if (callback != null) {
                            callback.onSuccess(0, file.getAbsoluteFile().getAbsolutePath());
                        }
                    } catch (Exception fallbackError) {
                        if (callback != null) {
                            callback.onError(-1, "");
                        }
                    }
                } else if (callback != null) {
                    callback.onError(-1, "");
                }
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (NetworkUtils2.isNetworkAvailable(activity.getThis())) {
                if (callback != null) {
                    callback.onError(-1, "");
                }
            } else {
                WenkuToast.showCenterToastOnMainThread("网络不佳，请稍后重试", false, true);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            try {
                // directType and the file path are fixed on the calling thread before the task
                // runs, so later changes to the bean do not move the file.
                int directType = shareBean.directType;
                String filePath = directType == 31 ?
                        newWeiboShareFilePath() : newPreviewFilePath();
                TaskExecutor2.execute(() -> saveShareBitmap(directType, resource, filePath, shareBean, callback));
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(-1, "");
                }
            }
        }
    }

    /**
     * Only onGranted adds behaviour, starting the share download; the other overrides defer to the
     * base class.
     */
    private static class SharePermissionCallback extends PermissionCallback {
        private final ImagePreviewActivity activity;
        private final H5ShareBean shareBean;
        private final WeakReference reference;

        private SharePermissionCallback(ImagePreviewActivity activity, H5ShareBean shareBean, WeakReference reference) {
            this.activity = activity;
            this.shareBean = shareBean;
            this.reference = reference;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onGranted(int code) {
            super.onGranted(code);
            activity.downloadShareImage(shareBean, createShareResultCallback(shareBean, reference));
        }

        @Override
        public void onDenied(int code, @NonNull List<String> perms) {
            super.onDenied(code, perms);
        }

        @Override
        public boolean handleDenied(int code, @NonNull List<String> perms) {
            return super.handleDenied(code, perms);
        }
    }

    /**
     * Only onGranted adds behaviour, downloading the URL captured when save was tapped; the other
     * overrides defer to the base class.
     */
    private static class SavePermissionCallback extends PermissionCallback {
        private final ImagePreviewActivity activity;
        private final String imageUrl;
        private final WeakReference reference;

        private SavePermissionCallback(ImagePreviewActivity activity, String imageUrl, WeakReference reference) {
            this.activity = activity;
            this.imageUrl = imageUrl;
            this.reference = reference;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onGranted(int code) {
            super.onGranted(code);
            activity.downloadImageWithCallback(imageUrl, reference);
        }

        @Override
        public void onDenied(int code, @NonNull List<String> perms) {
            super.onDenied(code, perms);
        }

        @Override
        public boolean handleDenied(int code, @NonNull List<String> perms) {
            return super.handleDenied(code, perms);
        }
    }

    /**
     * Receives the local path written by ShareBitmapTarget and starts the flow only while the
     * activity is alive and not finishing.
     */
    private static class ShareResultCallback extends ResultCallback {
        private final H5ShareBean shareBean;
        private final WeakReference reference;

        private ShareResultCallback(WeakReference reference, H5ShareBean shareBean) {
            this.reference = reference;
            this.shareBean = shareBean;
        }

        @Override
        public void onSuccess(int resultCode, Object object) {
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null && !activity.isFinishing()) {
                    // Type 60 is the only type that shows save success and failure toasts.
                    if (shareBean.directType == 60) {
                        H5ShareController.getInstance().startShareFlow(activity, shareBean, createShareToastListener("图片保存成功", "图片保存失败"));
                    } else if (shareBean.directType == 22) {
                        try {
                            // A fastjson round trip makes a separate copy, so clearing imageUrl
                            // does not change the bean the cached dialog still holds. If the copy
                            // throws, the original bean is sent instead.
                            H5ShareBean shareClone = JSON.parseObject(JSON.toJSONString(shareBean), H5ShareBean.class);
                            shareClone.imageUrl = null;
                            H5ShareController.getInstance().startShareFlow(activity, shareClone, createShareToastListener(null, null));
                        } catch (Exception e) {
                            H5ShareController.getInstance().startShareFlow(activity, shareBean, createShareToastListener(null, null));
                        }
                    } else {
                        H5ShareController.getInstance().startShareFlow(activity, shareBean, createShareToastListener(null, null));
                    }
                }
            }
        }

        @Override
        public void onError(int resultCode, Object object) {
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null && !activity.isFinishing()) {
                    // Download or write failures from either share target end here with the
                    // load-failure toast.
                    WenkuToast.showCenterToastOnMainThread("图片加载失败", false, true);
                }
            }
        }
    }

    /**
     * Cancelling is silent; success and failure toast only when given non-empty text.
     */
    private static class ShareToastListener extends ShareListener {
        private final String successToast;
        private final String failToast;

        private ShareToastListener(String successToast, String failToast) {
            this.successToast = successToast;
            this.failToast = failToast;
        }

        @Override
        public void onSuccess() {
            if (!TextUtils.isEmpty(successToast)) {
                WenkuToast.showCenterToastOnMainThread(successToast, false, true);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFail(String errMsg) {
            if (!TextUtils.isEmpty(failToast)) {
                WenkuToast.showCenterToastOnMainThread(failToast, false, true);
            }
        }
    }

    /**
     * Static entry points that forward to shareDirectType and to the preview-directory bitmap
     * writer.
     */
    public static void dispatchDirectShare(ImagePreviewActivity activity, H5ShareBean shareBean, int directType) { activity.shareDirectType(shareBean, directType); }
    public static void saveBitmapToPreviewDir(Bitmap bitmap, ResultCallback callback) { SaveBitmapTarget.saveToPreviewDir(bitmap, callback); }
}
