/*
 * Hosts the bundle-sales docs fragment. The static starters put the pack id, and optionally the
 * pack name and source, into intent extras. getExtraData then passes those extras as arguments to
 * a new fragment that replaces the container's content. The remaining overrides choose the layout,
 * request portrait under one OS check, and set the status bar color.
 */
package com.baidu.datalib.bundlesales;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.datalib.R;

public class WKDataLibBundleSalesDocsActivity extends BaseFragmentActivity {
    /**
     * The extra keys packName, packId and from are the same ones the fragment's getExtraData reads
     * back.
     */
    public static void startBundleSalesDocsActivity(@NonNull final Context context,
                                                    @NonNull final String packName,
                                                    @NonNull final String packId,
                                                    @NonNull final String from) {
        Intent intent = new Intent(context, WKDataLibBundleSalesDocsActivity.class);
        intent.putExtra("packName", packName);
        intent.putExtra("packId", packId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Without packName the fragment's title is filled later from the first document, and from
     * stays null in its statistics events.
     */
    public static void startBundleSalesDocsActivity(@NonNull final Context context,
                                                    @NonNull final String packId) {
        Intent intent = new Intent(context, WKDataLibBundleSalesDocsActivity.class);
        intent.putExtra("packId", packId);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        Fragment fragment = new WKDataLibBundleSalesDocsFragment();
        fragment.setArguments(intent.getExtras());
        // commitAllowingStateLoss lets the transaction proceed even after the activity state has
        // been saved; the fragment can then be missing after a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is requested only when IntentUtils2.isNotAndroid8() is true; otherwise the
        // orientation is left as it is.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_data_lib_bundle_sales_docs_detail;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarColor(this, com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
