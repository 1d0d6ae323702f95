/*
 * Full-screen prompt that makes the user update: it shows a title and text from the launching
 * intent, downloads the APK from the given URL when the bottom button is pressed, and installs it,
 * passing the supplied MD5 to the installer helper. The download listener and callback are built
 * with the activity itself and read its public view and string fields, so initViews must bind
 * those views before any click or download result arrives. The back key cannot leave the screen.
 */
package com.baidu.chengpian.forceupdate.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import app.download.BaseCallback2;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

public class ForceUpdateActivity extends BaseActivity {

    /**
     * Intent extra keys read by getExtraData; launchers must use the same keys.
     */
    public static final String CONTENT_STR = "contentString";
    public static final String TITLE_STR = "titleString";
    public static final String DOWNLOAD_URL = "downloadUrl";
    public static final String FILE_MD5 = "fileMd5";
    public String content;
    public String title;
    public String downloadUrl;
    public String fileMd5;
    public WKTextView titleView;
    public WKTextView contentView;
    public WKTextView bottomButton;
    public ProgressBar progressBar;
    /**
     * Both collaborators hold this activity and reach into its fields, so each activity instance
     * gets its own pair.
     */
    public BaseCallback2 downloadCallback = new ApkDownloadCallback(this);

    public View.OnClickListener clickListener = new DownloadClickListener(this);

    /**
     * A missing extra leaves its field null; a null title is replaced in initViews, while a null
     * URL reaches the download call unchanged.
     */
    public void getExtraData(Intent data) {
        this.content = data.getStringExtra(CONTENT_STR);
        this.title = data.getStringExtra(TITLE_STR);
        this.downloadUrl = data.getStringExtra(DOWNLOAD_URL);
        this.fileMd5 = data.getStringExtra(FILE_MD5);
    }

    public boolean isExecuteDispatch() {
        return false;
    }

    public int getLayoutResourceId() {
        return R.layout.activity_force_update;
    }

    public void initViews() {
        super.initViews();
        this.contentView = this.findViewById(service.appupgrade.R.id.tv_upgrade_center);
        this.titleView = this.findViewById(service.appupgrade.R.id.tv_upgrade_title);
        this.bottomButton = this.findViewById(service.appupgrade.R.id.tv_bottom_btn);
        this.progressBar = this.findViewById(service.appupgrade.R.id.progress_bar);
        this.bottomButton.setOnClickListener(this.clickListener);
        // Relies on getExtraData having run first; an empty or absent title falls back to the
        // upgrade_tip string resource.
        if (this.title == null || TextUtils.isEmpty(this.title)) {
            this.title = this.getString(service.appupgrade.R.string.upgrade_tip);
        }
        this.titleView.setText(this.title);
        this.contentView.setText(this.content);
        // Max 100 matches the whole-percent values ApkDownloadCallback.onProgress passes to
        // setProgress.
        this.progressBar.setMax(100);
        BdStatisticsService.getInstance().trackAction("10005");
    }

    // The back key is consumed so the forced update cannot be dismissed.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key goes to BaseActivity's handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
