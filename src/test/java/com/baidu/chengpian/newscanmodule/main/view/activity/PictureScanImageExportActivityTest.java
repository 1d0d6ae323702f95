package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.baidu.chengpian.R;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import java.io.File;
import java.util.List;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import testsupport.LocalApiServer;
import testsupport.ShareTaps;

/** The scan-to-PDF page, opened with the extras the crop/save tasks put on its intent. */
@RunWith(RobolectricTestRunner.class)
public class PictureScanImageExportActivityTest {

    private PictureScanImageExportActivity open(String name) {
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureScanImageExportActivity.class);
        intent.putExtra("image_path", "/sdcard/scan/final.jpg");
        intent.putExtra("pafName", name);
        PictureScanImageExportActivity activity =
                Robolectric.buildActivity(PictureScanImageExportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheChosenNameAndUploadsThePicture() {
        PictureScanImageExportActivity activity = open("合同");
        assertEquals("合同.pdf", activity.titleView.getText().toString());
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(upload);
        assertEquals("INTENT_SERVICE_UPLOAD_MY_FILE", upload.getAction());
        assertEquals("/sdcard/scan/final.jpg", upload.getStringExtra("BOS_FILEPATH"));
        assertEquals("PicScanConvertPDF", upload.getStringExtra("BOS_FROM_RESOURCE"));
    }

    @Test
    public void withoutANameTheFileIsNamedByTime() {
        PictureScanImageExportActivity activity = open(null);
        String title = activity.titleView.getText().toString();
        assertTrue(title, title.endsWith("扫描文档.pdf"));
        assertTrue(activity.buildExportFileName(false).endsWith("扫描文档"));
    }

    @Test
    public void serverFailureShowsRetryAndRetryUploadsAgain() {
        PictureScanImageExportActivity activity = open("a");
        activity.pollState = -1;
        activity.new PollRunnable("task").run();
        assertFalse(activity.uploadSucceeded);
        assertEquals(View.VISIBLE, activity.tipCard.getVisibility());
        assertEquals("PDF转化失败", activity.tipTitle.getText().toString());
        assertEquals(View.INVISIBLE, activity.bottomContainer.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // Taps within 500 ms of the previous one are dropped.
        ClickUtils3.lastClickTimeA = 0;
        activity.handleTipAction();
        assertEquals(View.GONE, activity.tipCard.getVisibility());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void pollingStopsAtTheLimitAndAfterAUrlArrived() {
        PictureScanImageExportActivity activity = open("a");
        activity.attemptCount = activity.maxPollCount;
        activity.new PollRunnable("task").run();
        assertEquals("PDF转化失败", activity.tipTitle.getText().toString());

        PictureScanImageExportActivity done = open("b");
        done.pollState = 1;
        int before = done.attemptCount;
        done.new PollRunnable("task").run();
        assertEquals(before, done.attemptCount);
        assertFalse("PDF转化失败".equals(done.tipTitle.getText().toString()));
    }

    /** Taps 发送, then the share panel's item at index; the page is dimmed while the panel is up and restored after. */
    private ShareDocView send(PictureScanImageExportActivity activity, int index) throws Exception {
        ClickUtils3.lastClickTimeA = 0;
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.001f);
        ShareTaps.forgetEarlierTaps();
        ((ShareDocView) panel.getContentView()).operateList.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
        return (ShareDocView) panel.getContentView();
    }

    /** Native graphics: WeChat's SDK takes a file share only with a real PNG thumbnail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendOpensTheSharePanelAndEachChannelGetsTheExportedPdf() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> path.endsWith(".pdf") ? "%PDF-1.4"
                : "{\"status\":{\"code\":0},\"data\":{}}")) {
            PictureScanImageExportActivity activity = open("合同");
            activity.submitDownload(server.baseUrl() + "out/1.pdf", "pdf");
            for (int i = 0; i < 300 && activity.localFilePath == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String pdf = activity.localFilePath;
            assertTrue(pdf, pdf.endsWith("合同.pdf") && new File(pdf).exists());
            Uri pdfUri = FileProvider.getUriForFile(activity, "com.baidu.chengpian.fileProvider", new File(pdf));
            // WeChat is installed (the app asks its SDK for no signature check).
            PackageInfo weixin = new PackageInfo();
            weixin.packageName = "com.tencent.mm";
            shadowOf(activity.getPackageManager()).installPackage(weixin);

            ShareDocView share = send(activity, 0);
            assertEquals(pdf, share.book.loaclFilePath);
            assertEquals(List.of("微信", "QQ", "邮箱", "更多"), ShareTaps.labels(share.operateList));
            Intent toWeixin = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeixin.getComponent().getPackageName());
            assertEquals(pdf, toWeixin.getStringExtra("_wxfileobject_filePath"));

            send(activity, 1);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent toQq = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, toQq.getAction());
            assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
            assertEquals(pdfUri, toQq.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

            send(activity, 2);
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("合同", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(pdfUri, mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

            // The PDF is gone before the tap: the presenter's own message, and nothing is shared.
            assertTrue(new File(pdf).delete());
            send(activity, 0);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("分享失败：分享文章不存在：", ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(R.id.tv_message_toast)).getText().toString());
        }
    }
}
