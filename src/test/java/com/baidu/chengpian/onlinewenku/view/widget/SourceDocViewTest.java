package com.baidu.chengpian.onlinewenku.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A document file handed on from the download popup's helper. */
@RunWith(RobolectricTestRunner.class)
public class SourceDocViewTest {
    private static String lastToast() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    @Test
    public void aFinishedDownloadDoesNotActOnALaterDocumentPayment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WenkuBook book = new WenkuBook();
        book.mWkId = "d-1";
        book.mTitle = "Doc";
        SourceDocView.startDownloadSourceDoc(activity, book, "/sdcard/doc.pdf", "DOWNLOAD");
        assertEquals("文档已下载", lastToast());

        EventDispatcher.getInstance().sendEvent(new Event(98, "doc"));
        assertEquals("文档已下载", lastToast());
    }
}
