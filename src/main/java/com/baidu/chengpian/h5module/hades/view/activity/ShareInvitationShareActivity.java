/*
 * Shows an invitation card with the user's avatar, WKConfig's yearLabel and a QR code of the
 * extra_qrcode content, then opens the shelf manager's image share panel on that card. initViews
 * fills the views through initData, which queues shareImage on contentRoot. It then queues
 * updateQrCodePosition, which positions the card vertically and makes it visible. When a
 * permission result for request code 111 grants everything, the card is rendered to savePath and
 * copied to the gallery, the media scanner is notified, and the activity closes.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.account.ServiceRegistry;
import app.image.ImageLoader2;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.QrCodeUtils;
import com.baidu.chengpian.uniformcomponent.utils.ScreenOrientationUtils;

import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

public class ShareInvitationShareActivity extends BaseActivity {
    public static final String EXTRA_QRCODE = "extra_qrcode";
    public ConstraintLayout contentRoot;
    public ConstraintLayout rootView;

    public String qrCodeContent;

    /**
     * This name is fixed under ReaderSettings.appDir, so each save overwrites the same file.
     */
    public String savePath = ReaderSettings.appDir + File.separator + "shareInvitationShare.png";

    public TextView userNameView;
    public CircleImageView avatarView;
    public ImageView qrCodeView;
    public String fileName;
    /**
     * Replaced in onCreate by a path in the public Pictures directory; the empty string is only
     * its value before that.
     */
    public String saveFilePath = "";

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        qrCodeContent = intent.getStringExtra(EXTRA_QRCODE);
    }

    @Override
    public int getLayoutResourceId() {
        if(ScreenOrientationUtils.shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_share_invitation_share;
    }

    @Override
    public void initViews() {
        super.initViews();
        contentRoot = (ConstraintLayout) findViewById(R.id.content_root_view);
        rootView = (ConstraintLayout) findViewById(R.id.root_view);
        avatarView = (CircleImageView) findViewById(R.id.avatar_img);
        userNameView = (TextView) findViewById(R.id.user_name);
        qrCodeView = (ImageView) findViewById(R.id.qrcode_img);
        avatarView.setBorderWidth(2);
        avatarView.setBorderColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_EFA256));
        // initData posts shareImage to contentRoot before the next line posts
        // updateQrCodePosition, so the share panel call is queued first.
        initData();


        // Posting defers the call until after the first layout pass, so contentRoot.getHeight()
        // returns the measured height.
        contentRoot.post(this::updateQrCodePosition);
    }

    private void updateQrCodePosition() {
        // 计算剩余空间，并将内容居中
        int screenHeight = ScreenUtils.getScreenHeight();
        int contentHeight = contentRoot.getHeight();
        // Example: a 2000 px screen, a 1200 px card and 200dp at density 3 (600 px) leave 200 px,
        // giving a 100 px top margin. If the card plus 200dp exceeds the screen height, the margin
        // comes out negative.
        int remainingSpace = screenHeight - contentHeight - DeviceUtils2.dpToPxGlobal(200.0F);
        // 计算顶部和底部的边距
        int topBottomMargin = remainingSpace / 2;
        // 设置顶部边距
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies rootView's existing constraints, so only contentRoot's top connection
        // changes when the set is applied.
        constraintSet.clone(rootView);
        // 将contentRoot的顶部连接到父布局顶部
        constraintSet.connect(contentRoot.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topBottomMargin);
        // 应用更新后的约束
        constraintSet.applyTo(rootView);
        // The card becomes visible only after it has been repositioned.
        contentRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The millisecond timestamp gives each launch its own gallery file name.
        fileName = "shareInvitaionShare_" + System.currentTimeMillis() + ".png";
        saveFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName;
    }

    private void initData() {
        try {
            // The avatar loads asynchronously, so it may appear after the share panel has been
            // queued.
            ImageLoader2.getInstance().loadWithPlaceholderAsync(this, WKConfig.getInstance().avatarUrl, null, avatarView);
            userNameView.setText(WKConfig.getInstance().yearLabel);

            // The QR bitmap is 176dp on each side and drawn black on white.
            Bitmap qrCodeBitmap = QrCodeUtils.createQrCodeWithColors(qrCodeContent, DeviceUtils2.dpToPxGlobal(176.0F), DeviceUtils2.dpToPxGlobal(176.0F), "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
            qrCodeView.setImageBitmap(qrCodeBitmap);

            this.scheduleDelayedAction();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void scheduleDelayedAction() {
        contentRoot.post(this::shareImage);
    }

    private void shareImage() {
        if (contentRoot != null) ServiceRegistry.getInstance().getShelfManager().showImageSharePanel(this, contentRoot, savePath, saveFilePath, new DismissListener(this), 0x18);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 111){
            // An empty grantResults array counts as a denial and shows the settings hint instead
            // of saving.
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                // Renders the card view itself into savePath; the gallery copy uses fileName.
                BitmapUtils.saveViewToFile(contentRoot, savePath, 100); //100压缩比
                FileUtil.saveImageToGallery(new File(savePath), null, fileName);
                ShareInvitationShareActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFilePath)));

                WenkuToast.show("图片已保存至相册");
                finish();
            }else {
                WenkuToast.show("请前往设置页面开启存储权限");
            }
        }
    }


}
