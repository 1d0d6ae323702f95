/*
 * Shows a benefit share card and opens a share popup over it. The card is built from a WenkuBook
 * in the launching intent (background, QR code, title, bean count) plus the user's avatar and
 * label. initViews binds the views and fills them through initData from the fields getExtraData
 * copied. It then posts two tasks to shareRootLayout: LayoutShareRunnable centers the card once it
 * has a height, and ShareStartTask opens the popup, whose dismissal finishes the activity.
 * onCreate picks a timestamped gallery file name. When permission request 111 is fully granted,
 * the card is rendered to imagePath, copied to the gallery and announced to the media scanner.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.image.ImageLoader2;
import com.bumptech.glide.Glide;

import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

public class BenefitShareActivity extends BaseActivity {
    public ConstraintLayout shareRootLayout;
    public ConstraintLayout rootLayout;
    public ImageView topBgImage;
    public ImageView avatarImage;
    public ImageView qrcodeImage;
    public TextView userNameText;
    public TextView descriptionText;
    public TextView beanCountText;
    public TextView donationText;

    /**
     * Intent extra keys; only EXTRA_BOOK is read here, as a serialized WenkuBook.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_BOOK = "extra_book";

    public String dialogBgUrl;
    public String qrcodeUrl;
    public String bookTitle;
    public String beanCount;

    /**
     * Fixed working file in the app directory that the card is rendered into before the gallery
     * copy.
     */
    public String imagePath = ReaderSettings.appDir + File.separator + "benefitShare.png";
    /**
     * Empty until onCreate sets a path under the public Pictures directory.
     */
    public String imageFilePath = "";
    public String imageFileName;

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);

        WenkuBook book = (WenkuBook) intent.getSerializableExtra(EXTRA_BOOK);

        // Without the book the four fields stay null, and initData falls back to a default only
        // for the background.
        if (book != null) {
            dialogBgUrl = book.mDialogBg;
            qrcodeUrl = book.mQrcode;
            bookTitle = book.mTitle;
            beanCount = book.mBeanCount;
        }

    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is locked only when IntentUtils2.isNotAndroid8() is true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_benefit_share;
    }

    @Override
    public void initViews() {
        super.initViews();

        shareRootLayout = (ConstraintLayout) findViewById(R.id.share_root_view);
        rootLayout = (ConstraintLayout) findViewById(R.id.root_view);
        topBgImage = (ImageView) findViewById(R.id.top_bg);
        avatarImage = (ImageView) findViewById(R.id.avatar);
        qrcodeImage = (ImageView) findViewById(R.id.qrcode_img);
        userNameText = (TextView) findViewById(R.id.user_name_tv);
        descriptionText = (TextView) findViewById(R.id.description_tv);
        beanCountText = (TextView) findViewById(R.id.wk_bean_count_tv);
        donationText = (TextView) findViewById(R.id.donation_tv);

        initData();

        // Both runnables go on the same view's queue, so centering runs before the popup task.
        shareRootLayout.post(new LayoutShareRunnable(this));

        startShareFlow();
    }

    void centerShareRoot() {
        // Must run after layout, since a view's height is 0 before it. The space left after the
        // card and 200dp is halved for the top margin. For example, a 2000px screen, a 1200px card
        // and 200dp = 600px give (2000 - 1200 - 600) / 2 = 100px.
        int height = shareRootLayout.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        int margin = (screenHeight - height - DeviceUtils2.dpToPxGlobal(200.0F))/2;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);

        constraintSet.connect(shareRootLayout.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin);
        constraintSet.applyTo(rootLayout);

        // Made visible only after the new constraint is applied, so the card first appears at its
        // final position.
        shareRootLayout.setVisibility(View.VISIBLE);
    }

    private void initData() {
        String bgUrl = !TextUtils.isEmpty(dialogBgUrl) ? dialogBgUrl
                : "https://images.example/v1/na/NAH5/222/ui-header-1660880642388.png";
        int radius = DeviceUtils2.dpToPxGlobal(21.0F);
        // Center-crops first, then rounds only the top corners by 21dp.
        Glide.with(this).load(bgUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),new GlideRoundedCornersTransformation(this, radius, 0, GlideRoundedCornersTransformation.CornerType.TOP))
               .into(topBgImage);

        userNameText.setText(WKConfig.getInstance().yearLabel);
        ImageLoader2.getInstance().loadWithPlaceholderAsync(this, WKConfig.getInstance().avatarUrl, null, avatarImage);

        ImageLoader2.getInstance().loadWithDefaults(this, qrcodeUrl, qrcodeImage);

        descriptionText.setText(getString(R.string.benefit_share_des, bookTitle, beanCount));

        beanCountText.setText(beanCount);
        try {
            // Ten percent of the bean count, truncated: "125" gives 12.5, then "12元". A null or
            // non-numeric count throws NumberFormatException, which is caught and leaves the
            // donation text unchanged.
            int money = (int) (Integer.parseInt(beanCount) * 0.1);
            donationText.setText(money + "元");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }



    public final void startShareFlow() {
        shareRootLayout.post(new ShareStartTask(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The timestamp gives each saved image a new name in the gallery.
        imageFileName = "benefitShare_" + System.currentTimeMillis() + ".png";
        imageFilePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + File.separator + imageFileName;

        BdStatisticsService.getInstance().trackAction("7441");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 111) {
            // Saves only when at least one result came back and all were granted; otherwise the
            // user is told to enable storage permission.
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                // Renders the card view to imagePath at quality 100, then copies that file into
                // the gallery as imageFileName.
                BitmapUtils.saveViewToFile(shareRootLayout, imagePath, 100);
                FileUtil.saveImageToGallery(new File(imagePath), null, imageFileName);

                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFilePath)));


                WenkuToast.show("图片已保存至相册");
                finish();
            } else {
                WenkuToast.show("请前往设置页面开启存储权限");
            }
        }
    }
}
