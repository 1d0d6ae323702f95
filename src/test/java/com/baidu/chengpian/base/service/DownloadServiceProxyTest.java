package com.baidu.chengpian.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import com.baidu.chengpian.base.net.download.DownloadRecord;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import storage.DownloadStorage;

/** The transfer downloads the PC import hands to DownloadServiceProxy: which books it takes and which it refuses. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceProxyTest {
    private DownloadServiceProxy proxy;

    @Before
    public void freshProxy() {
        DownloadServiceProxy.instance = null;
        proxy = DownloadServiceProxy.getInstance();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void cancelTransfers() {
        proxy.cancelAllTransferDownloadTask();
    }

    private static WenkuBook book(String id) {
        WenkuBook book = new WenkuBook(id, "Notes " + id, "");
        book.mExtName = "pdf";
        book.mSize = 10;
        book.mImportType = 2;
        return book;
    }

    private static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(component.toolkit.R.id.tv_message_toast)).getText().toString();
    }

    private static DownloadRecord record(String docId, int status) {
        long id = DownloadStorage.getInstance().addRecord(book(docId), true, 2);
        DownloadRecord record = DownloadStorage.getInstance().getRecord(id);
        record.status = status;
        DownloadStorage.getInstance().saveRecord(record);
        return record;
    }

    @Test
    public void aBookAlreadyWaitingDownloadingOrPausedIsRefusedAsDuplicate() {
        int[] busy = {DownloadRecord.STATUS_WAITING, DownloadRecord.STATUS_DOWNLOADING, DownloadRecord.STATUS_PAUSED};
        for (int i = 0; i < busy.length; i++) {
            String docId = "pc-dup-" + i;
            record(docId, busy[i]);
            ShadowToast.reset();
            proxy.downloadTransferBook(book(docId), "", "", true, null);
            assertEquals(1, DownloadStorage.getInstance().queryRecords(docId).size());
            assertEquals(RuntimeEnvironment.getApplication().getString(com.baidu.chengpian.datatransferservicecomponent.R.string.hint_download_duplicate_book),
                    latestToast());
        }
        assertNull(proxy.transferManager);
    }

    @Test
    public void aBookWhoseEarlierDownloadEndedGetsANewTransferRecord() {
        record("pc-again", DownloadRecord.STATUS_FINISHED);
        record("pc-again", DownloadRecord.STATUS_FAILED);
        ShadowToast.reset();
        proxy.downloadTransferBook(book("pc-again"), "", "", true, null);

        List<DownloadRecord> records = DownloadStorage.getInstance().queryRecords("pc-again");
        assertEquals(3, records.size());
        assertEquals(2, records.get(2).importType);
        assertNotNull(proxy.transferManager);
        assertNull(latestToast());
    }

    @Test
    public void withoutMountedStorageNothingIsRecorded() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        proxy.downloadTransferBook(book("pc-nosd"), "", "", true, null);
        assertEquals(0, DownloadStorage.getInstance().queryRecords("pc-nosd").size());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.baidu.chengpian.datatransferservicecomponent.R.string.hint_download_sdcard_not_mount),
                latestToast());
    }
}
