package service.appupgrade.lc.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import app.util5.PrefsStore;
import com.baidu.clientupdate.download.Download;
import com.baidu.clientupdate.download.DownloadState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.appupgrade.lc.manager.LcPlatform;

/** The update receiver, given the client-update SDK's download broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class LcBroadcastReceiverTest {
    private static Download download(String sourceKey, DownloadState state) {
        Download download = new Download();
        download.mSourceKey = sourceKey;
        download.mFileName = "wenku new.apk";
        download.mSavedPath = "/sdcard/dl";
        download.setState(state);
        return download;
    }

    private static void deliver(String action, Download download) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setComponent(new ComponentName(app, LcBroadcastReceiver.class));
        if (download != null) {
            intent.putExtra("download", download);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thisAppsFinishedDownloadIsRecordedUnderItsEncodedNameAndEndsTheDownload() {
        Application app = RuntimeEnvironment.getApplication();
        LcPlatform platform = LcPlatform.getInstance();
        platform.isApkDownloading = true;
        deliver("com.baidu.clientupdate.download.STATUS_CHANGE",
                download("update-" + app.getPackageName(), DownloadState.FINISH));
        assertEquals("wenku%20new.apk", PrefsStore.getInstance(app).getString("lc_file_name", ""));
        assertFalse(platform.isApkDownloading);
    }

    @Test
    public void onlyThisAppsFailedOrCancelledDownloadEndsTheDownload() {
        Application app = RuntimeEnvironment.getApplication();
        LcPlatform platform = LcPlatform.getInstance();
        platform.isApkDownloading = true;
        deliver("com.baidu.clientupdate.download.STATUS_CHANGE", download("com.other.app", DownloadState.FAILED));
        deliver("com.baidu.clientupdate.download.STATUS_CHANGE", download("com.other.app", DownloadState.FINISH));
        deliver("com.baidu.clientupdate.download.STATUS_CHANGE",
                download(app.getPackageName(), DownloadState.DOWNLOADING));
        deliver("com.baidu.clientupdate.download.STATUS_CHANGE", null);
        deliver("com.baidu.clientupdate.download.PROGRESS_CHANGE", null);
        deliver("com.baidu.clientupdate.download.STATUS_MERGE", null);
        assertTrue(platform.isApkDownloading);
        assertEquals("", PrefsStore.getInstance(app).getString("lc_file_name", ""));

        deliver("com.baidu.clientupdate.download.STATUS_CHANGE", download(app.getPackageName(), DownloadState.FAILED));
        assertFalse(platform.isApkDownloading);

        platform.isApkDownloading = true;
        deliver("com.baidu.clientupdate.download.STATUS_CHANGE", download(app.getPackageName(), DownloadState.CANCEL));
        assertFalse(platform.isApkDownloading);
    }
}
