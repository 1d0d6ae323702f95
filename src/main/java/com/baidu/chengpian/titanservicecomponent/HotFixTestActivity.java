/*
 * Provides a test screen whose single button installs a hot-fix patch from a download directory
 * chosen once, when the class loads. The static block uses the app's external Downloads files
 * directory when external storage is mounted, and otherwise the cache directory. It stores that
 * directory's absolute path in downloadDir, which InstallClickListener reads to build the patch
 * file path.
 */
package com.baidu.chengpian.titanservicecomponent;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

import component.toolkit.utils.App;

import java.io.File;

/**
 * 获取热更新补丁文件的下载路径
 * 如果存在外部存储中，则下载到此处，
 * 如果没有sd卡，则保存在手机自己的存储空间内。
 */
public class HotFixTestActivity extends BaseActivity{
    /**
     * Set only by the static block; stays null if neither directory could be obtained.
     */
    public static String downloadDir;

    static {
        File downloadFileDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            downloadFileDir = App.getInstance().app.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS);
            // getExternalFilesDir can return null even while storage reports mounted, so the cache
            // directory is used instead.
            if (downloadFileDir == null) {
                downloadFileDir = App.getInstance().app.getCacheDir();
            }
        } else {
            downloadFileDir = App.getInstance().app.getCacheDir();
        }
        // When no directory is available, downloadDir stays null and the install button does
        // nothing.
        if (downloadFileDir != null) {
            downloadDir = downloadFileDir.getAbsolutePath();
        }
    }

    public static String getDownloadDir() {
        return downloadDir;
    }

    /**
     * 启动当前页面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HotFixTestActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_hot_fix_test;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Passes this activity to the listener, which reads the static download path on each
        // click.
        findViewById(R.id.btn_install).setOnClickListener(new InstallClickListener(this));

    }


}
