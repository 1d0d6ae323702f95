/*
 * Renders a shareable story card (cover, avatar, title, user name, page count and a QR code of the
 * share link) into the layout, then lets the share view save that layout as a PNG. start() passes
 * the share data as a serializable extra, getExtraData reads it, and initViews fills the views
 * from it and wires a StoryShareListener to the share view. QR generation runs through
 * TaskExecutor2.execute and hands the bitmap back with TaskExecutor2.post. When the listener asks
 * for share data, saveImage snapshots rootView to the fixed filePath, copies it to the gallery and
 * requests a media scan.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaGeneratePicShareView;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.QrCodeUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;

import java.io.File;

import app.util5.TaskExecutor2;

public class CpVideoSharePicActivity extends BaseFragmentActivity {
    public static final String EXTRA_SHARE_ENTITY = "extra_share_entity";
    public static final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Fixed PNG location under the app directory, so every save overwrites the previous snapshot,
     * and the listener can return this path without knowing the timestamped name.
     */
    public static final String filePath = ReaderSettings.appDir + File.separator + "cpVideoSharePic.png";
    public ImageView backButton;
    public ConstraintLayout rootView;
    public ImageView coverImage;
    public CircleImageView avatarImage;
    public TextView titleText;
    public TextView userNameText;
    public ImageView qrCodeImage;
    public StoryMediaGeneratePicShareView shareView;
    public TextView pageCountText;
    public StoryMediaShareEntity.DataBean shareData;

    /**
     * Starts empty and gets the timestamped Pictures path only in onCreate, after super.onCreate
     * returns.
     */
    public String picPath = "";
    public String fileName;
    public ImageView userNamePlaceholder;
    /**
     * Holds the share type and title from the last provideShareData call, as a (type, title) pair.
     */
    public Pair<Integer, String> pendingResult;
    public ImageView titlePlaceholderOne;
    public ImageView titlePlaceholderTwo;

    public static String getFilePath() {
        return filePath;
    }

    /**
     * Static entry points that let StoryShareListener reach this activity's state and its private
     * saveImage.
     */
    public static void runSetPendingResult(CpVideoSharePicActivity activity, Pair<Integer, String> result) {
        activity.pendingResult = result;
    }

    public static void runSaveImage(CpVideoSharePicActivity activity, boolean saveAtFirst) {
        activity.saveImage(saveAtFirst);
    }

    public void showQrCode(Bitmap bitmap) {
        qrCodeImage.setImageBitmap(bitmap);
    }

    /**
     * 生成二维码
     */
    private void generateQrCode() {
        // The 60dp square is converted to pixels for the current screen density before the bitmap
        // is built; this work runs off the caller's thread through TaskExecutor2.execute.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(shareData.shareLink,
                DensityUtils2.dpToPxGlobal(60.0F), DensityUtils2.dpToPxGlobal(60.0F));
        // The bitmap is handed back through TaskExecutor2.post so the ImageView is set outside the
        // generating task.
        TaskExecutor2.post(() -> showQrCode(qrCodeBitmap));
    }

    private void saveImage(boolean saveAtFirst) {
        ConstraintLayout view = rootView;
        String imagePath = CpVideoSharePicActivity.getFilePath();
        // Renders the whole card layout, not only the cover, into the fixed path at quality 100.
        BitmapUtils.saveViewWithOptions(view,imagePath,100,true,false);
        // The gallery copy is named after the last segment of picPath, e.g.
        // "cpVideoSharePic_<millis>.png", while the source bytes come from the fixed filePath.
        FileUtil.saveImageToGallery(new File(imagePath), null, StringFormatUtils.getLastPathSegment(picPath));
        // 更新媒体库
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + picPath)));
        // saveAtFirst is the share view's isShare flag; true shows the plain "saved" toast, false
        // adds "jumping".
        WenkuToast.show(saveAtFirst ? "图片已保存" :"图片已保存，正在跳转");
    }

    private void onBackClicked(View view) {
        finish();
    }

    public CpVideoSharePicActivity() {
        super();
    }
    /**
     * The data bean goes into the intent as a Serializable extra under EXTRA_SHARE_ENTITY.
     */
    public static void start(Activity activity, StoryMediaShareEntity.DataBean dataBean) {
        Intent intent = new Intent(activity, CpVideoSharePicActivity.class);
        intent.putExtra(EXTRA_SHARE_ENTITY, dataBean);
        activity.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent != null) {
            // shareData stays null when the intent is null or lacks the extra, which skips all
            // content binding in initViews.
            shareData = (StoryMediaShareEntity.DataBean) intent.getSerializableExtra(EXTRA_SHARE_ENTITY);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_cp_video_share_pic;
    }

    @Override
    public void initViews() {
        super.initViews();
        rootView = findViewById(R.id.share_pic_root_view);
        coverImage = findViewById(R.id.share_pic_cover);
        avatarImage = findViewById(R.id.avatar_img);
        titleText = findViewById(R.id.title_tv);
        userNameText = findViewById(R.id.user_name_tv);
        qrCodeImage = findViewById(R.id.qrcode_img);
        shareView = findViewById(R.id.share_view);
        pageCountText = findViewById(R.id.share_pic_count);
        userNamePlaceholder = findViewById(R.id.user_name_placeholder);
        titlePlaceholderOne = findViewById(R.id.title_placeholder_one);
        titlePlaceholderTwo = findViewById(R.id.title_placeholder_two);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this::onBackClicked);

        // Placeholders are hidden only when real data exists, so an empty card keeps its
        // placeholder images.
        if (shareData != null) {
            userNamePlaceholder.setVisibility(View.GONE);
            titlePlaceholderOne.setVisibility(View.GONE);
            titlePlaceholderTwo.setVisibility(View.GONE);
            titleText.setText(shareData.cardContent);
            userNameText.setText(shareData.shareUname);
            ImageLoader2.getInstance().loadResized(this, shareData.shareAvatar,
                    R.drawable.ic_default_head,R.drawable.ic_default_head,avatarImage,
                    com.baidu.chengpian.uniformcomponent.R.anim.fade_in);

            // Only the first cover URL is used: it is center-cropped, then given 8dp rounded
            // corners on all four corners.
            if (shareData.cover != null && shareData.cover.size() > 0) {
                Glide.with(this)
                        .load(shareData.cover.get(0))
                        .transform(new CenterCrop(), new GlideRoundedCornersTransformation(this,
                                DensityUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.ALL))
                        .into(coverImage);
            }

            // A null, empty or "0" page count hides the label; for example "12" shows it,
            // formatted through story_media_share_pic_count.
            if (TextUtils.isEmpty(shareData.pageCount) || (shareData.pageCount.equals("0"))) {
                pageCountText.setVisibility(View.GONE);
            } else {
                pageCountText.setVisibility(View.VISIBLE);
                pageCountText.setText(getResources().getString(R.string.story_media_share_pic_count, shareData.pageCount));
            }
            // QR work starts only when shareData exists, because generateQrCode reads
            // shareData.shareLink.
            TaskExecutor2.execute(() -> generateQrCode());
        }

        if (shareView != null) {
            // The listener holds this activity so share callbacks can trigger saveImage.
            shareView.setStoryMediaShareViewListener(new StoryShareListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested only when IntentUtils2.isNotAndroid8() is true, and before
        // super.onCreate runs.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The millisecond timestamp gives each activity instance a distinct gallery file name.
        fileName = "cpVideoSharePic_" + System.currentTimeMillis() + ".png";
        picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName;
    }
}
