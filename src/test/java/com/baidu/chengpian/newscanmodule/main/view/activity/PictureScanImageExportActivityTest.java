package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import java.util.ArrayList;
import java.util.List;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void sendOpensTheSharePanelAndAChannelTapClosesItWithThePageRestored() throws Exception {
        PictureScanImageExportActivity activity = open("合同");
        PictureScanImageExportActivity.setFilePath(activity, "/sdcard/scan/合同.pdf");
        ClickUtils3.lastClickTimeA = 0;
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(panel);
        assertTrue(panel.isShowing());
        ShareDocView share = (ShareDocView) panel.getContentView();
        assertEquals("/sdcard/scan/合同.pdf", share.book.loaclFilePath);
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.001f);
        RecyclerView list = share.operateList;
        List<String> channels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            channels.add(((TextView) list.getChildAt(i).findViewById(R.id.social_share_item_text)).getText().toString());
        }
        assertEquals(List.of("微信", "QQ", "邮件", "更多"), channels);

        ShareTaps.forgetEarlierTaps();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
    }
}
