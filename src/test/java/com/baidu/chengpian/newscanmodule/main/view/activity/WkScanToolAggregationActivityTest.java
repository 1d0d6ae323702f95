package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import app.account.ServiceRegistry;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The scan tools page, opened through the scan module's picker bridge. */
@RunWith(RobolectricTestRunner.class)
public class WkScanToolAggregationActivityTest {

    private Intent openThroughBridge(int type) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getNetworkManager().openPicker(host, type);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WkScanToolAggregationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra(WkScanToolAggregationActivity.DEFAULT_TAB_NAME, -1));
        return next;
    }

    @Test
    public void pictureScanTabShowsItsTipAndHidesTheQrFinder() {
        Intent intent = openThroughBridge(WkScanToolAggregationActivity.SCANTOOL_PICTURE_SCAN);
        WkScanToolAggregationActivity activity =
                Robolectric.buildActivity(WkScanToolAggregationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picture_scan_top_tip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scan_scan_layout).getVisibility());
        activity.findViewById(R.id.nc_goto_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACameraTheBridgeExplainsInsteadOfOpening() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getNetworkManager().openPicker(host, 1);
        assertNull(shadowOf(host).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
