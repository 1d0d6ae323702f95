/*
 * Builds a check-in share card from a serialized CheckInShareEntity and offers it through a share
 * dialog. initViews binds the card's views, queues shareImage on TaskExecutor2, starts the
 * background image load (whose ShareImageTarget fills every text field and the QR code) and defers
 * positioning until the card is laid out. The card stays hidden until adjustContentPosition places
 * it. When storage permission comes back granted, the card is rendered to imagePath, copied into
 * the gallery under fileName, and the activity finishes, as it also does when the share dialog is
 * dismissed.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.account.ServiceRegistry;
import app.image.ImageLoader2;
import app.util5.TaskExecutor2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

/**
 * 打卡分享图页
 */
public class CheckInShareActivity extends BaseActivity {
    public static final String EXTRA_CHECK_IN_ENTITY = "extra_check_in_entity";

    /**
     * Read by ShareImageTarget to fill the card, so it must be set in getExtraData before the
     * image load starts in initViews.
     */
    public CheckInShareEntity entity;
    public ConstraintLayout rootView;
    public ImageView backgroundView;
    public ImageView qrcodeView;
    public WKTextView titleView;
    public WKTextView subtitleView;
    public WKTextView daysView;
    public WKTextView yearsView;
    public WKTextView weekView;
    public WKTextView suitableIconView;
    public WKTextView suitableTextView;
    public WKTextView bookmarkTextView;
    public WKTextView bookmarkSourceView;
    public ConstraintLayout contentRootView;
    /**
     * Unique per instance because onCreate adds the current millisecond time.
     */
    public String fileName;
    /**
     * Fixed name under the app directory, so each save overwrites the previous rendering before it
     * is copied to the gallery.
     */
    public String imagePath = ReaderSettings.appDir + File.separator + "checkInShare.png";
    public String picturePath = "";

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        entity = (CheckInShareEntity) intent.getSerializableExtra(EXTRA_CHECK_IN_ENTITY);
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is forced only when IntentUtils2.isNotAndroid8() returns true, and it is set
        // here because this method runs while the layout is being chosen.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_check_in_share;
    }

    @Override
    public void initViews() {
        super.initViews();
        contentRootView = findViewById(R.id.content_root_view);
        rootView = findViewById(R.id.root_view);
        backgroundView = (ImageView) findViewById(R.id.background);
        qrcodeView = (ImageView) findViewById(R.id.qrcode_img);
        titleView = (WKTextView) findViewById(R.id.title);
        subtitleView = (WKTextView) findViewById(R.id.subtitle);
        daysView = (WKTextView) findViewById(R.id.days);
        yearsView = (WKTextView) findViewById(R.id.years);
        weekView = (WKTextView) findViewById(R.id.week);
        suitableIconView = (WKTextView) findViewById(R.id.suitable_icon);
        suitableTextView = (WKTextView) findViewById(R.id.suitable_text);
        bookmarkTextView = (WKTextView) findViewById(R.id.bookmark_text);
        bookmarkSourceView = (WKTextView) findViewById(R.id.bookmark_source);
        // The share dialog receives contentRootView, so this call has to follow the findViewById
        // calls above.
        loadData();

        initData();
        // Deferred with post so the card has been measured and getHeight returns its real size
        // rather than 0.
        contentRootView.post(new Runnable() {
            @Override
            public void run() {
                adjustContentPosition();
            }
        });

    }

    private void loadData() {
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                shareImage();
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = "checkInShare_" + System.currentTimeMillis() + ".png";
        // picturePath is the media-scan target broadcast after a save, built from the same
        // fileName that saveImageToGallery uses.
        picturePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + File.separator + fileName;
        BdStatisticsService.getInstance().trackAction("7438");
    }

    /**
     * Shifts the card down by two thirds of the vertical space left after its own height and a
     * 200dp reserve. With a 2000px screen, a 1200px card and 200dp at 3x density (600px), top =
     * (2000 - 1200 - 600) * 2 / 3 = 133 using integer division. A card taller than the remaining
     * space gives a negative margin.
     */
    private void adjustContentPosition() {
        int contentRootHeight = contentRootView.getHeight();
        int statusHeight = ScreenUtils.getScreenHeight();
        int navHeight = DeviceUtils2.dpToPxGlobal(200);
        int top = (statusHeight - contentRootHeight - navHeight) * 2 / 3;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootView);
        constraintSet.connect(contentRootView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top);
        constraintSet.applyTo(rootView);
        // The card becomes visible only after its margin is applied, so it never shows at the
        // unadjusted position.
        contentRootView.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Any failure here, including a null entity, is swallowed, and the text fields then stay
        // empty because only ShareImageTarget fills them.
        try {
            ImageLoader2.getInstance().buildRequest(this, entity.dialogBg, null)
                    .into(new ShareImageTarget(this, backgroundView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void shareImage() {
        // Guards a call that comes before initViews has bound the card, in which case no dialog is
        // shown.
        if (contentRootView != null) {
            // The DismissListener closes this activity when the dialog goes away, so dismissing
            // the share dialog also ends the page.
            ServiceRegistry.getInstance().getShelfManager().showShareDialog(this, contentRootView, imagePath, picturePath, new DismissListener(this), 23);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 111) {
            // An empty result array, which is what a cancelled request produces, counts as denied
            // and shows the settings hint.
            if ((grantResults.length > 0) && PermissionsChecker.getInstance().allGranted(grantResults)) {
                // Renders the current card at quality 100; it must finish before the file is
                // wrapped and copied on the next lines.
                BitmapUtils.saveViewWithOptions(contentRootView, imagePath, 100, true, false);
                File savedFile = new File(imagePath);
                FileUtil.saveImageToGallery(savedFile, null, fileName);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + picturePath)));
                WenkuToast.show("图片已保存至相册");
                // Finishing after a successful save means the card cannot be saved twice from one
                // instance.
                finish();
            } else {
                WenkuToast.show("请前往设置页面开启存储权限");
            }
        }
    }

}
