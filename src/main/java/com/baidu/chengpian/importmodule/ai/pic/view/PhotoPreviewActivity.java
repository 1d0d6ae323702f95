/*
 * Shows a full-screen, swipeable preview of a chosen photo among the device's recent images, and
 * passes the photo on screen to cropping. startPhotoViewActivity checks read permissions; once
 * they are granted, a background task fills the static allPhotos list with recent image paths and
 * then starts the activity on the main thread with the chosen path. getExtraData copies allPhotos
 * into photoList, initViews makes sure the chosen path is in that list and pages to it, and the
 * adapter loads each page's image. Both buttons close the screen, and finish empties the shared
 * static list.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader2;
import app.aiimport.ImportFilePaths;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FixViewPager;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.util5.TaskExecutor2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 照片预览 Activity
 */
public class PhotoPreviewActivity extends BaseActivity{
    /**
     * Shared between LoadPhotosTask, which fills it off the main thread, and getExtraData, which
     * copies it; finish clears and nulls it, so it only holds data for one preview.
     */
    public static ArrayList<String> allPhotos = null;
    public String initialPhoto;
    public FixViewPager viewPager;
    public ArrayList<String> photoList;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_photo_preview;
    }

    /**
     * 从 Intent 中获取被点击的图片，并复制所有照片路径。
     */
    @Override
    public void getExtraData(Intent intent) {
        // 获取被点击的图片数据
        initialPhoto = intent.getStringExtra("photo_data_string");
        // Copying gives the pager its own list, so when LoadPhotosTask clears and refills
        // allPhotos for a later request, the pages shown here stay the same.
        photoList = new ArrayList<>();
        if (allPhotos != null) {
            photoList.addAll(allPhotos);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        viewPager = (FixViewPager) findViewById(R.id.photo_viewpager);
        WKTextView leftBtn = findViewById(R.id.photo_view_btn_left);
        WKTextView rightBtn = findViewById(R.id.photo_view_btn_right);
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);

        // 添加进入动画
        overridePendingTransition(com.baidu.chengpian.importmodule.R.anim.zoom_in, com.baidu.chengpian.uniformcomponent.R.anim.none);

        // With no recent images loaded, the pager shows only the chosen photo; if the chosen photo
        // is not among them, it is put first. Example: recent [a, b] and chosen c gives [c, a, b],
        // opening at index 0.
        if (photoList == null || photoList.isEmpty()) {
            photoList = new ArrayList<>();
            photoList.add(initialPhoto);
        } else if (!photoList.contains(initialPhoto)) {
            photoList.add(0, initialPhoto);
        }

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoList);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one built, so neighbouring images are
        // ready while swiping.
        viewPager.setOffscreenPageLimit(2);
        // Called after setAdapter, because the pager can only move to a page its adapter already
        // reports.
        viewPager.setCurrentItem(findInitialIndex());
        viewPager.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
    }

    /**
     * 查找初始图片的索引。
     * @return 初始图片的索引。
     */
    public final int findInitialIndex() {
        // With zero or one entry the index can only be 0. Otherwise the first equal path wins, so
        // a duplicated path opens at its earliest position. Example: [a, b, c] with chosen b
        // returns 1.
        if (photoList == null || photoList.size() <= 1) {
            return 0;
        }
        for (int i = 0; i < photoList.size(); i++) {
            if (initialPhoto.equals(photoList.get(i))) {
                return i;
            }
        }
        return 0;
    }

    public static void startPhotoViewActivity(Context context, String photoPath) {
        // A null or empty path throws before any permission check is made.
        if (photoPath == null || photoPath.isEmpty()) {
            throw new IllegalArgumentException("图片地址不能为空");
        }

        // Below Android 13 the storage read permission is needed; from Android 13 the image and
        // video media permissions are needed. When one is missing, it is only requested and no
        // preview opens, so the caller has to call again after the user grants it. Requesting
        // needs the context to be an Activity because of the cast.
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE, AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE) && !PermissionUtils2.isAndroid13OrLater()) {
            PermissionsChecker.getInstance().requestPermissionsDefault((Activity) context, null, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) && PermissionUtils2.isAndroid13OrLater()) {
            PermissionsChecker.getInstance().requestPermissionsDefault((Activity) context, null, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            // Gathering recent images runs off the main thread; the activity is started later from
            // that task.
            TaskExecutor2.runOnBackground(new LoadPhotosTask(context, photoPath));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Dropping the static list lets the next launch start from a fresh load.
        if (allPhotos != null) {
            allPhotos.clear();
            allPhotos = null;
        }
        // After the list is cleared, getCount returns 0, and the notify call is needed so the
        // pager sees the new count and drops its pages.
        if (photoList != null && viewPager != null && viewPager.getAdapter() != null) {
            photoList.clear();
            viewPager.getAdapter().notifyDataSetChanged();
        }
        // Frees decoded images held in Glide's memory cache, using the host's application context
        // rather than this closing activity.
        Glide.get(ProtocolManager.getInstance().getHostProvider().getAppContext()).clearMemory();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.importmodule.R.anim.zoom_out);
    }

    public static class PhotoPagerAdapter extends PagerAdapter {
        public Context context;
        public List<String> photos;

        public PhotoPagerAdapter(Context context, List<String> photos) {
            this.context = context;
            this.photos = photos;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return photos != null ? photos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so matching is by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String photoPath = null;
            // A position outside the list leaves photoPath null and yields a blank PhotoView.
            if (photos != null && position < photos.size()) {
                photoPath = photos.get(position);
            }

            PhotoView photoView = new PhotoView(context);

            if (!TextUtils.isEmpty(photoPath)) {
                // Paths found in MediaStore are loaded through their content Uri with Glide; any
                // other path goes to ImageLoader2 as is.
                if (FileUtil.isImageInMediaStoreByPath(photoPath)) {
                    Glide.with(context)
                            .load(FileUtil.getImageUriFromPath(photoPath))
                            .into(photoView);
                } else {
                    ImageLoader2.getInstance().loadIfViewNotNull(context, photoPath, photoView);
                }
            }

            // The page must be attached here; destroyItem later removes this same object.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 资源加载器
     */
    private static class LoadPhotosTask implements Runnable{

        private final Context context;
        private final String photoPath;

        LoadPhotosTask(Context context, String photoPath){
            this.context = context;
            this.photoPath = photoPath;
        }
        @Override
        public void run() {
            //获取照片列表
            ArrayList<String> photos = FileUtil.getRecentImagePaths();
            // Reuses the static list when present, so its contents are replaced rather than
            // appended.
            if (allPhotos == null) {
                allPhotos = new ArrayList<String>();
            } else {
                allPhotos.clear();
            }
            allPhotos.addAll(photos);
            // The activity is started only after allPhotos is filled, so getExtraData copies the
            // full list.
            TaskExecutor2.runOnMainThread(new StartPreviewRunnable(this));
        }

        private static class StartPreviewRunnable implements Runnable {
            private final LoadPhotosTask task;

            StartPreviewRunnable(LoadPhotosTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                Intent intent = new Intent(task.context, PhotoPreviewActivity.class);
                intent.putExtra("photo_data_string", task.photoPath);
                IntentUtils2.addNewTaskFlag(intent, task.context);
                task.context.startActivity(intent);
            }
        }
    }

    public View.OnClickListener clickListener = new ButtonClickListener(this);

    private static class ButtonClickListener implements View.OnClickListener{
        private final PhotoPreviewActivity activity;
        ButtonClickListener(PhotoPreviewActivity activity){
            this.activity = activity;
        }
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.photo_view_btn_left) {
                activity.finish();
            } else if (id == R.id.photo_view_btn_right) {
                File file = new File(ImportFilePaths.aiDir);
                // Continues when the directory already exists or was just created; if creating it
                // fails, cropping is skipped but the screen still closes.
                if (!file.exists() && file.mkdirs() || file.exists()) {
                    int viewPagerCurrentItem = activity.viewPager.getCurrentItem();
                    // The bounds check covers an empty list, such as after finish has cleared it.
                    if (activity.photoList != null && viewPagerCurrentItem >= 0 && viewPagerCurrentItem < activity.photoList.size()) {
                        ImageCropActivity.startImageCropActivity(activity, activity.photoList.get(activity.viewPager.getCurrentItem()));
                        //埋点
                        BdStatisticsService.getInstance().sendEvent("views_import_click", "act_id", 5274);
                    }
                }
                // Closes the preview after the right button whether or not cropping was started.
                activity.finish();
            }
        }
    }

}
