/*
 * Opens a single-fragment container screen and gives its fragment the first chance to handle the
 * back key. The static start helpers build an explicit Intent for the class passed in and copy
 * optional extras into it. They launch only from an Activity context. The layout comes from
 * getLayoutResourceId, and onBackPressed asks the fragment tagged FRAGMENT_TAG whether it consumed
 * back before the default behavior runs.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.uniformcomponent.R;

import java.io.Serializable;
import java.util.Map;

/**
 * 单页面Fragment容器，新的
 */
public class NewTabContainerFrActivity extends BaseFragmentActivity {
    /**
     * onBackPressed looks up the fragment by this tag, so only a fragment added under it receives
     * back events.
     */
    public static final String FRAGMENT_TAG = "NewTabContainerFrActivity";
    public static final String DOC_EDIT_DATA_LIB_SHARE_DOC_ID = "docEditDataLibShareDocId";
    public static final String HIGHLIGHTED_LATEST_FOLDER = "highlightedLatestFolder";//右上角点击开始高亮最新建文件夹
    public static final String EDIT_SAVE_INDEPENDENT_PAGE = "editSaveIndependentPage";
    public static final String INDEPENDENT_PAGE = "independentPage";//是否是独立页面
    public static final String INDEX = "index";
    public static final String FROM_PAGE = "from_page";//启动fragment带过来的来源


    /**
     * 启动一个新的Activity
     */
    public static void start(Context context, Class fragmentClazz) {
        // Any non-Activity context, including null, makes the call do nothing rather than start an
        // activity from outside an activity.
        if (context instanceof Activity) {
            // The Class argument is used as the target component of the Intent, so it has to be an
            // activity registered in the manifest.
            Intent fileExportIntent = new Intent(context, fragmentClazz);
            context.startActivity(fileExportIntent);
        }
    }

    /**
     * @param latestFolder  新家文件夹显示置顶
     */
    public static void start(Context context, Class fragmentClazz, String latestFolder) {
        if (context instanceof Activity) {
            Intent fileExportIntent = new Intent(context, fragmentClazz);
            // Stored under HIGHLIGHTED_LATEST_FOLDER for the started screen to read; a null folder
            // is still put as an extra.
            fileExportIntent.putExtra(HIGHLIGHTED_LATEST_FOLDER, (latestFolder));
            context.startActivity(fileExportIntent);
        }
    }

    public static void start(Context context,
                             Class fragmentClazz,
                             Map<String, String> fragmentArgsMap) {

        if (context instanceof Activity) {
            Intent fileExportIntent = new Intent(context, fragmentClazz);

            // A null or empty map starts the activity with no extras. Each entry becomes a String
            // extra, and a later key replaces an earlier one with the same name.
            if (fragmentArgsMap != null && fragmentArgsMap.size() > 0) {
                for (Map.Entry<String, String> e : fragmentArgsMap.entrySet()) {
                    fileExportIntent.putExtra(e.getKey(), e.getValue());
                }
            }
            context.startActivity(fileExportIntent);
        }

    }

    public static void startWithObject(Context context,
                                       Class fragmentClazz,
                                       Map<String, Object> fragmentArgsMap) {

        if (context instanceof Activity) {
            Intent fileExportIntent = new Intent(context, fragmentClazz);

            if (fragmentArgsMap != null && fragmentArgsMap.size() > 0) {
                for (Map.Entry<String, Object> e : fragmentArgsMap.entrySet()) {
                    // Each value is cast to Serializable, so a value that is not Serializable
                    // throws ClassCastException before the activity starts.
                    fileExportIntent.putExtra(e.getKey(), (Serializable) e.getValue());
                }
            }
            context.startActivity(fileExportIntent);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.tab_container_activity_layout_new;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        // The back key is swallowed only when the tagged fragment implements OnBackEventListener
        // and returns true; otherwise the default back handling runs.
        if (fragment instanceof OnBackEventListener) {
            if (((OnBackEventListener) fragment).onBackEvent()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
