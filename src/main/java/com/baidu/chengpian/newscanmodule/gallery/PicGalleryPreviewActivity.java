/*
 * Shows a full-screen, swipeable preview of gallery images and lets the user mark or unmark the
 * current image as selected. start parks the item list in the static SelectedItems holder and
 * passes only the start index and a session id in the intent. getExtraData copies the list back
 * out and looks up the MediaDataManager for that session. initViews builds the pager over those
 * items. Each page change re-reads the page's selected state from the manager, and the select
 * button adds or removes the current item through it. onDestroy detaches the pager and clears the
 * shared holder and the image cache.
 */
package com.baidu.chengpian.newscanmodule.gallery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.selection.MediaManagerCache;
import app.gallery.selection.SelectedItems;
import app.image.ImageLoader2;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.newscanmodule.gallery.widget.NotchPhotoView;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FixViewPager;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class PicGalleryPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys, written by start and read back in getExtraData.
     */
    public static final String IMAGE_CURRENT_INDEX = "imageCurrentIndex";
    public static final String SESSION_ID = "sessionId";
    public FixViewPager viewPager;
    public WKImageView backButton;
    public WKImageView selectButton;
    public ArrayList<IGalleryItemData> galleryItems = new ArrayList<>();
    public ImagePagerAdapter pagerAdapter;
    public int currentIndex = 0;
    /**
     * One listener serves both the back and select buttons and dispatches on the clicked view's
     * id.
     */
    public View.OnClickListener clickListener = new ActionClickListener(this);
    /**
     * Shared selection store for this sessionId; while it is null, refreshSelectState and
     * toggleCurrentSelection do nothing.
     */
    public MediaDataManager mediaManager;
    public String sessionId;

    /**
     * 启动当前页面
     */
    public static <T extends IGalleryItemData> void start(Context context, List<T> items, int currentIndex, String sessionId) {
        // A null context or a null or empty list returns without launching, so SelectedItems is
        // left untouched.
        if (context == null || items == null || items.size() <= 0) {
            return;
        }
        // The items travel through the static SelectedItems holder rather than the intent;
        // getExtraData reads them back and onDestroy clears them.
        SelectedItems.replaceItems(items);
        Intent intent = new Intent(context, PicGalleryPreviewActivity.class);
        // NEW_TASK allows the launch from a context that is not itself an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IMAGE_CURRENT_INDEX, currentIndex);
        intent.putExtra(SESSION_ID, sessionId);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_pic_gallery_preview;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Clearing first keeps a repeated call from appending the same items twice.
        galleryItems.clear();
        galleryItems.addAll(SelectedItems.getItems());

        // Without the extra, currentIndex keeps its previous value, which starts at 0.
        if (intent != null && intent.hasExtra(IMAGE_CURRENT_INDEX)) {
            currentIndex = intent.getIntExtra(IMAGE_CURRENT_INDEX, 0);
        }
        if (intent != null) {
            sessionId = intent.getStringExtra(SESSION_ID);
        }
        mediaManager = MediaManagerCache.getManager(sessionId);
        // The adapter exists only once initViews has run, and it holds its own copy of the list
        // made at construction, so this refresh re-counts that copy.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        if (galleryItems == null || galleryItems.size() <= 0) {
            WenkuToast.show("获取图片地址失败，请稍后再试！");
            finish();
        }

        viewPager = findViewById(R.id.image_reader_viewpager);
        backButton = findViewById(R.id.iv_back);
        selectButton = findViewById(R.id.iv_selecting_btn);
        selectButton.setVisibility(View.VISIBLE);
        selectButton.setOnClickListener(clickListener);
        // The starting page gets its selected state here because ViewPager does not report a
        // selection for a page that is already current, e.g. index 0.
        refreshSelectState(currentIndex);

        backButton.setOnClickListener(clickListener);

        pagerAdapter = new ImagePagerAdapter(this, galleryItems);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);
        // Keeps three pages on each side alive, so up to seven photo views can be loaded at once.
        viewPager.setOffscreenPageLimit(3);
        // An out-of-range index leaves the pager on page 0; for example, index 5 with 3 items
        // shows the first image, and refreshSelectState(5) above did nothing.
        if (currentIndex >= 0 && currentIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(currentIndex);
        }
        BdStatisticsService.getInstance().trackAction("10405");
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Positions at or beyond the list size are ignored, leaving the button's previous state.
     */
    public final void refreshSelectState(int position) {
        if (mediaManager != null && galleryItems != null && position < galleryItems.size()) {
            boolean containsItem = mediaManager.containsItem(galleryItems.get(position));
            selectButton.setSelected(containsItem);
        }
    }

    public final void toggleCurrentSelection() {
        BdStatisticsService.getInstance().trackAction("10399");
        // Reads the pager's live position, because currentIndex is set only from the intent and
        // never follows page changes.
        int index = viewPager.getCurrentItem();
        if (mediaManager != null && galleryItems != null && index < galleryItems.size()) {
            // When the manager rejects the item as unavailable, the method returns and neither the
            // selection nor the button changes.
            if (mediaManager.rejectUnavailable(galleryItems.get(index))) {
                return;
            }
            boolean contains = mediaManager.containsItem(galleryItems.get(index));
            // The button flips only after the manager has actually changed. At the limit,
            // checkMaxCount is called instead and the button stays unselected.
            if (contains) {
                mediaManager.removeItem(galleryItems.get(index));
                selectButton.setSelected(!contains);
            } else {
                if (mediaManager.canSelectMore()) {
                    mediaManager.addItem(galleryItems.get(index));
                    selectButton.setSelected(!contains);
                } else {
                    mediaManager.checkMaxCount();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the adapter and listeners stops the pager from calling back into this activity
        // after destruction.
        if (viewPager != null && pagerAdapter != null) {
            viewPager.setAdapter(null);
            viewPager.clearOnPageChangeListeners();
        }
        // Empties the static holder filled by start and the image loader's cache.
        SelectedItems.clear();
        ImageLoader2.getInstance().clearCache();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        refreshSelectState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Creates one zoomable photo view per item, taken from the copy of the list made in the
     * constructor.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;
        public List<IGalleryItemData> items;

        public ImagePagerAdapter(Context context, List<IGalleryItemData> items) {
            this.context = context;
            this.items = new ArrayList<>();
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The path stays empty for null items, positions past the end, and types other than
            // the two handled below.
            String path = "";
            if (items != null && position < items.size() && items.get(position) != null) {
                IGalleryItemData data = items.get(position);
                if (data instanceof CpLocalMedia) {
                    CpLocalMedia media = (CpLocalMedia) data;
                    path = media.getPath();
                    // Falls back to the real path when the media's path is null or empty.
                    if (TextUtils.isEmpty(path)) {
                        path = media.getRealPath();
                    }
                } else if (data instanceof RenriVexElement) {
                    path = ((RenriVexElement) data).getImageUrl();
                }
            }
            NotchPhotoView photoView = new NotchPhotoView(context);
            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(photoView);
            // A tap on a photo closes the whole preview.
            photoViewAttacher.setOnClickListener(new BackClickListener());
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView);
            // The callback ignores both success and error, so load results are not acted on here.
            ImageLoader2.getInstance().loadWithCallback(PicGalleryPreviewActivity.this, path, photoView, new LoadCallback(), false);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) container.removeView((View)object);
            // Views are removed first, then image views are handed to the loader so it releases
            // its hold on them.
            if(object instanceof ImageView) ImageLoader2.getInstance().clearView(((ImageView) object), context);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages that are RelativeLayout instances report POSITION_NONE, so
            // notifyDataSetChanged rebuilds them. Every other page keeps its place.
            if (object instanceof RelativeLayout) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        private class BackClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                finish();
            }
        }

        private class LoadCallback extends ResultCallback {
            @Override
            public void onSuccess(int what, Object data) {

            }

            @Override
            public void onError(int errNo, Object extra) {

            }
        }
    }

    /**
     * A static nested class that holds the activity as an explicit field instead of an implicit
     * outer reference.
     */
    private static class ActionClickListener implements View.OnClickListener {
        private final PicGalleryPreviewActivity activity;

        ActionClickListener(PicGalleryPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.iv_back) {
                activity.finish();
            } else if (id == R.id.iv_selecting_btn) {
                onSelectClick(activity);
            }
        }
    }

    /**
     * Static entry point for the select button that forwards to toggleCurrentSelection.
     */
    public static void onSelectClick(PicGalleryPreviewActivity activity) {
        activity.toggleCurrentSelection();
    }
}
