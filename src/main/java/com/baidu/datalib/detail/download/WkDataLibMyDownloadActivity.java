/*
 * Starts a screen that hosts a single MyDownloadFragment. The static starters put the page type, a
 * fixed title, an empty folder id, the source, an optional book and the tab index into an Intent.
 * When the activity reads the Intent, getExtraData hands the whole extras bundle to the fragment
 * as its arguments, so the fragment sees these same keys.
 */
package com.baidu.datalib.detail.download;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.download.fragment.MyDownloadFragment;

import java.io.Serializable;

public class WkDataLibMyDownloadActivity extends BaseFragmentActivity {

    /**
     * 启动我的下载Activity
     *
     * @param context 上下文
     */
    public static void startMyDownloadActivity(Context context) {
        // Defaults to tab "0", an empty source and no book.
        startMyDownloadActivity(context, "0", "", null);
    }

    /**
     * 启动我的下载Activity
     *
     * @param context  上下文
     * @param tabIndex tab位置
     * @param pageFrom 来源
     */
    public static void startMyDownloadActivity(Context context, String tabIndex, String pageFrom) {
        startMyDownloadActivity(context, tabIndex, pageFrom, null);
    }

    /**
     * 启动我的下载Activity
     *
     * @param context  上下文
     * @param tabIndex tab位置
     * @param pageFrom 来源
     * @param wkBook   文档实体
     */
    public static void startMyDownloadActivity(Context context, String tabIndex, String pageFrom, @Nullable WenkuBook wkBook) {
        Intent intent = new Intent(context, WkDataLibMyDownloadActivity.class);
        intent.putExtra("page_type", 1);
        intent.putExtra("page_title", "我的下载");
        intent.putExtra("custom_folder_id", "");
        intent.putExtra("page_from_key", pageFrom);
        // The cast selects the Serializable overload of putExtra; a null book is stored as a null
        // extra.
        intent.putExtra("wenku_book", (Serializable) wkBook);
        intent.putExtra("tab_index", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_data_lib_my_download_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);

        // 内容
        MyDownloadFragment fragment = new MyDownloadFragment();
        // The fragment gets the Intent's extras directly, so every key set by the starters reaches
        // it.
        fragment.setArguments(intent.getExtras());

        // replace keeps at most one fragment in the container if this runs again, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commitAllowingStateLoss();
    }
}
