package com.baidu.chengpian.sso.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The upload service, started with the upload action the way the import and convert pages start it. */
@RunWith(RobolectricTestRunner.class)
public class WKBosUploadServiceTest {
    private final List<Event> events = new ArrayList<>();
    private final EventHandler recorder = events::add;
    private static final int[] TYPES = {161, 166, 244, 279};

    private void listen() {
        for (int type : TYPES) {
            EventDispatcher.getInstance().addEventHandler(type, recorder);
        }
    }

    @After
    public void tearDown() {
        for (int type : TYPES) {
            EventDispatcher.getInstance().removeEventHandler(type, recorder);
        }
        WKBosUploadService.mUploadPathList = new ArrayList<>();
    }

    private static Intent upload() {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, WKBosUploadService.class).setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
    }

    private static String extra(Event event, String key) {
        return ((Bundle) event.getData()).getString(key);
    }

    @Test
    public void aFileThatNeedsNoUploadIsReportedDoneAtOnce() {
        listen();
        Intent intent = upload().putExtra("BOS_FILEPATH", "/sdcard/books/notes.txt").putExtra("BOS_ISNEEDUPLOADTOBOS", false);
        ServiceController<WKBosUploadService> controller = Robolectric.buildService(WKBosUploadService.class, intent);
        WKBosUploadService service = controller.create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(161, events.get(0).getType());
        assertEquals("/sdcard/books/notes.txt", extra(events.get(0), "filePath"));

        // Another action is not an upload and sends nothing.
        service.onStartCommand(new Intent("OTHER"), 0, 2);
        service.onStartCommand(null, 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        controller.destroy();
    }

    @Test
    public void aConvertOrAigcRequestWithoutAFileFailsToItsOwnPage() {
        listen();
        WKBosUploadService service = Robolectric.buildService(WKBosUploadService.class).create().get();
        service.onStartCommand(upload().putExtra("BOS_FROM_RESOURCE", WKBosUploadService.LOCAL_FILE_CONVERT_FROM_CONVERTVIEW), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartCommand(upload().putExtra("BOS_FROM_RESOURCE", WKBosUploadService.LOCAL_FILE_CONVERT_FROM_PICSCAN), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartCommand(upload().putExtra("BOS_FROM_AIGC_WORD_PPT", true).putExtra("BOS_FILE_OPERATION_TYPE", "word"), 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.size());
        assertEquals(166, events.get(0).getType());
        assertEquals("上传失败", extra(events.get(0), "errorMsg"));
        assertEquals(279, events.get(1).getType());
        assertEquals(244, events.get(2).getType());
        assertEquals("word", extra(events.get(2), "fileOperationType"));
    }

    @Test
    public void onlyAWaitingOrFailedItemIsClaimedForUploadAndOnlyOnce() {
        WKBosUploadService service = Robolectric.buildService(WKBosUploadService.class).create().get();
        LocalNeedUploadItem waiting = new LocalNeedUploadItem("a.pdf", "10", "pdf", "/tmp/a.pdf", true);
        LocalNeedUploadItem done = new LocalNeedUploadItem("b.pdf", "10", "pdf", "/tmp/b.pdf", true);
        done.mDocStatus = "1";
        WKBosUploadService.mUploadPathList.add(null);
        WKBosUploadService.mUploadPathList.add(waiting);
        WKBosUploadService.mUploadPathList.add(done);

        assertEquals("2", waiting.mDocStatus);
        assertTrue(service.markItemUploading("/tmp/a.pdf"));
        assertEquals("3", waiting.mDocStatus);
        assertFalse(service.markItemUploading("/tmp/a.pdf"));
        assertFalse(service.markItemUploading("/tmp/b.pdf"));
        assertFalse(service.markItemUploading("/tmp/none.pdf"));
        assertFalse(service.markItemUploading(""));
        assertEquals("1", done.mDocStatus);

        waiting.mDocStatus = "0";
        assertTrue(service.markItemUploading("/tmp/a.pdf"));
        assertNotNull(service.buildBosTokenAction("/tmp/a.pdf"));
        assertNull(service.buildBosTokenAction("/tmp/none.pdf"));

        // Signing out starts a new list; the old one is left to whoever still holds it.
        List<LocalNeedUploadItem> before = WKBosUploadService.mUploadPathList;
        service.onLogoutSuccess();
        assertNotSame(before, WKBosUploadService.mUploadPathList);
        assertTrue(WKBosUploadService.mUploadPathList.isEmpty());
        assertEquals(3, before.size());
    }
}
