/*
 * Builds a shareable story-media poster screen. start puts a DataBean into the intent,
 * getExtraData reads it back, and initViews fills in the title, user name, avatar, up to five
 * cover images and a page count. It then posts a task that renders a QR code for the share link.
 * When the embedded share view asks for data, ShareViewListener records the choice and runs the
 * storage permission check. The granted callback saves the poster view to a file, copies it to the
 * gallery and asks the media scanner to index it.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageLoader2;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.QrCodeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import java.io.File;
import java.util.List;

public class StoryMediaSharePicActivity extends BaseFragmentActivity {
    /**
     * Fixed file under the app directory that every save renders the poster into; the gallery copy
     * takes its name from filePath instead.
     */
    public static final String SAVE_PATH = ReaderSettings.appDir + File.separator + "cpStoryMedia.png";
    public static final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Key shared by start and getExtraData; the value is read back with getSerializableExtra and
     * cast to DataBean.
     */
    public static final String EXTRA_SHARE_ENTITY = "extra_share_entity";
    public ConstraintLayout sharePicRootView;
    public CircleImageView avatarImg;
    public TextView titleText;
    public TextView userNameText;
    public TextView sharePicCount;
    public ImageView sharePicOne;
    public ImageView sharePicTwo;
    public ImageView sharePicThree;
    public ImageView sharePicFour;
    public ImageView sharePicFive;
    public ImageView qrCodeImg;
    public ImageView userNamePlaceholder;
    public ImageView titlePlaceholderOne;
    public ImageView titlePlaceholderTwo;
    public ImageView backBtn;
    public StoryMediaGeneratePicShareView shareView;

    /**
     * Null when the intent carries no extra; initViews then leaves the placeholders visible and
     * never queues QR generation.
     */
    public StoryMediaShareEntity.DataBean shareEntity;
    /**
     * Public Pictures path built in onCreate; it is used only for the gallery file name and the
     * media-scan URI, while the image bytes come from SAVE_PATH.
     */
    public String filePath = "";
    public String picFileName;
    /**
     * Tab id and more-option id from the most recent provideShareData call.
     */
    public Pair<Integer, String> pendingResult;
    /**
     * Set from the caller's value only when the permission or its app-op is still missing, just
     * before the default request dialog.
     */
    public boolean saveAfterPermission;

    public static String getSavePath() {
        return SAVE_PATH;
    }

    /**
     * Entry point: ships the entity as an intent extra so the new instance can rebuild it in
     * getExtraData.
     */
    public static void start(Activity contextActivity, StoryMediaShareEntity.DataBean shareEntity) {
        Intent intent = new Intent(contextActivity, StoryMediaSharePicActivity.class);
        intent.putExtra(EXTRA_SHARE_ENTITY, shareEntity);
        contextActivity.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (null != intent) {
            shareEntity = (StoryMediaShareEntity.DataBean) intent.getSerializableExtra(EXTRA_SHARE_ENTITY);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_story_media_share_pic;
    }

    @Override
    public void initViews() {
        super.initViews();
        sharePicRootView = findViewById(R.id.share_pic_root_view);
        sharePicOne = findViewById(R.id.share_pic_one);
        sharePicTwo = findViewById(R.id.share_pic_two);
        sharePicThree = findViewById(R.id.share_pic_three);
        sharePicFour = findViewById(R.id.share_pic_four);
        sharePicFive = findViewById(R.id.share_pic_five);
        avatarImg = findViewById(R.id.avatar_img);
        titleText = findViewById(R.id.title_tv);
        userNameText = findViewById(R.id.user_name_tv);
        qrCodeImg = findViewById(R.id.qrcode_img);
        shareView = findViewById(R.id.share_view);
        sharePicCount = findViewById(R.id.share_pic_count);
        userNamePlaceholder = findViewById(R.id.user_name_placeholder);
        titlePlaceholderOne = findViewById(R.id.title_placeholder_one);
        titlePlaceholderTwo = findViewById(R.id.title_placeholder_two);
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> finish());

        // Everything below depends on the entity; without it the placeholder views stay shown and
        // no QR task is posted.
        if (null != shareEntity) {
            userNamePlaceholder.setVisibility(View.GONE);
            titlePlaceholderOne.setVisibility(View.GONE);
            titlePlaceholderTwo.setVisibility(View.GONE);

            titleText.setText(shareEntity.cardContent);
            userNameText.setText(shareEntity.shareUname);
            int defaultDrawable = R.drawable.ic_default_head;
            // The default head drawable is passed in both drawable slots, so the avatar falls back
            // to it whichever one the loader uses.
            ImageLoader2.getInstance().loadResized(this, shareEntity.shareAvatar, defaultDrawable,
                    defaultDrawable, avatarImg, com.baidu.chengpian.uniformcomponent.R.anim.fade_in);
            if (shareEntity.cover != null) {
                // Covers map by index onto five slots: index 0 gets an 8dp corner transformation
                // on the top corners, index 4 on the bottom-right corner, and 1 to 3 load plainly.
                // Entries past index 4 are ignored, and slots with no cover keep their layout
                // content.
                for (int i = 0; i < shareEntity.cover.size(); i++) {
                    if (i == 0) {
                        Glide.with(this)
                                .load(shareEntity.cover.get(i))
                                .transform(new CenterCrop(),
                                        new GlideRoundedCornersTransformation(this,
                                                DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                                GlideRoundedCornersTransformation.CornerType.TOP))
                                .into(sharePicOne);
                    } else if (i == 1) {
                        ImageLoader2.getInstance().
                                loadAny(this, shareEntity.cover.get(i), sharePicTwo);
                    } else if (i == 2) {
                        ImageLoader2.getInstance().
                                loadAny(this, shareEntity.cover.get(i), sharePicThree);
                    } else if (i == 3) {
                        ImageLoader2.getInstance().
                                loadAny(this, shareEntity.cover.get(i), sharePicFour);
                    } else if (i == 4) {
                        Glide.with(this).load(shareEntity.cover.get(i))
                                .transform(new CenterCrop(),
                                        new GlideRoundedCornersTransformation(this,
                                                DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                                GlideRoundedCornersTransformation.CornerType.BOTTOM_RIGHT))
                                .into(sharePicFive);
                    }
                }
            }
            // isEmpty also covers null, so the equals call is never reached with null; an empty
            // value or "0" hides the count, and any other value, e.g. "12", is formatted into the
            // count string and shown.
            if (TextUtils.isEmpty(shareEntity.pageCount) || shareEntity.pageCount.equals("0")) {
                sharePicCount.setVisibility(View.GONE);
            } else {
                sharePicCount.setVisibility(View.VISIBLE);
                sharePicCount.setText(getResources().getString(R.string.story_media_share_pic_count,
                        shareEntity.pageCount));
            }

            // Queued instead of run inline; the task calls generateQrCode, which reads
            // shareEntity.shareLink, so it is posted only inside this non-null branch.
            TaskExecutor2.post(new CloseViewTask(this));
        }

        // The listener is attached whether or not an entity was loaded.
        if (null != shareView) {
            shareView.setStoryMediaShareViewListener(new ShareViewListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timestamped name, e.g. millis 123 gives cpStoryMedia_123.png, so each opening of the
        // screen gets its own gallery file name.
        picFileName = "cpStoryMedia_"
                + System.currentTimeMillis() + ".png";
        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + picFileName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Requests storage permission; the picture is saved once it is granted.
    public final void checkStoragePermission(boolean saveAfterPermission) {
        // Starts the library request first; its listener does the save on grant and carries
        // saveAfterPermission to choose the toast text.
        PermissionRequest2.create().withRequestCode(PERMISSION_REQUEST_CODE)
                .setRationaleEnabled(true).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new SharePermissionCallback(this, saveAfterPermission))
                .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Separately, if the permission or its app-op is still missing, stores the flag and shows
        // the default request with a rationale title and message.
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android:write_external_storage")) {
            this.saveAfterPermission = saveAfterPermission;
            String msg[] = new String[]{"示例APP将使用存储权限", "为了正常使用图片的保存功能，请允许示例APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            PermissionsChecker.getInstance().requestPermissionsDefault(this, msg, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void generateQrCode() {
        // The QR bitmap, 60dp square, is built on whichever thread runs this method; only applying
        // it to qrCodeImg is posted, as ShareBitmapTask.
        TaskExecutor2.post(new ShareBitmapTask(this,
                QrCodeUtils.createQrCode(shareEntity.shareLink, DeviceUtils2.dpToPxGlobal(60.0F), DeviceUtils2.dpToPxGlobal(60.0F))));
    }

    /**
     * Called from ShareBitmapTask.run with the bitmap made in generateQrCode.
     */
    public final void setQrCodeImage(Bitmap bitmap) {
        qrCodeImg.setImageBitmap(bitmap);
    }

    /**
     * Listener holding the activity and the caller's flag; only the granted path does work, and
     * the other overrides just defer to the base class.
     */
    public static class SharePermissionCallback extends PermissionCallback {
        public final StoryMediaSharePicActivity activity;
        public final boolean saveAfterPermission;

        public SharePermissionCallback(StoryMediaSharePicActivity activity, boolean saveAfterPermission) {
            this.activity = activity;
            this.saveAfterPermission = saveAfterPermission;
        }

        @Override
        public void onStoragePermissionGranted(int moreOptionType) {
            super.onStoragePermissionGranted(moreOptionType);
            // Renders the whole poster root view into SAVE_PATH at quality 100 first, so the
            // gallery copy below reads the freshly written file.
            BitmapUtils.saveViewWithOptions(activity.sharePicRootView, activity.getSavePath(), 100, true, false);

            // The gallery copy is named after the last segment of filePath, e.g.
            // cpStoryMedia_123.png.
            FileUtil.saveImageToGallery(new File(activity.getSavePath()), null,
                    StringFormatUtils.getLastPathSegment(activity.filePath));
            // Asks the media scanner to index the Pictures path so the image shows up in gallery
            // apps.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + activity.filePath)));
            // true shows the plain saved message, false the saved message with a note that a jump
            // follows.
            WenkuToast.show(saveAfterPermission ? "图片已保存" : "图片已保存，正在跳转");
        }

        @Override
        public void onStoragePermissionDenied(int type, @NonNull List<String> deniedPermissions) {
            super.onStoragePermissionDenied(type, deniedPermissions);
        }

        @Override
        public boolean shouldShowRationale(int type, @NonNull List<String> permissions) {
            return super.shouldShowRationale(type, permissions);
        }

        @Override
        public void onPermissionsComplete() {
            super.onPermissionsComplete();
        }
    }

    /**
     * Bridges the share view to the activity; installed in initViews.
     */
    public static class ShareViewListener implements StoryMediaShareView.IStoryMediaShareViewListener {
        public final StoryMediaSharePicActivity activity;

        public ShareViewListener(StoryMediaSharePicActivity activity) {
            this.activity = activity;
        }

        // Returns the path the share picture is written to.
        @Override
        public String provideShareData(boolean saveAfterPermission, int selectTabId, String selectMoreId) {
            // Stores the chosen tab and more-option ids on the activity before the permission flow
            // starts.
            activity.pendingResult = new Pair<>(selectTabId, selectMoreId);
            activity.checkStoragePermission(saveAfterPermission);
            // SAVE_PATH is returned at once, whether or not the permission flow has written a file
            // there yet.
            return activity.getSavePath();
        }
    }

    /**
     * Deferred step posted from initViews; its only job is to start QR generation.
     */
    private static final class CloseViewTask implements Runnable {
        private final StoryMediaSharePicActivity activity;

        CloseViewTask(StoryMediaSharePicActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            activity.generateQrCode();
        }
    }
}
