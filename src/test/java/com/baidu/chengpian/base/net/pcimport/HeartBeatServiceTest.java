package com.baidu.chengpian.base.net.pcimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import netmodel.HeartBeatData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PC import heart-beat service, bound the way the PC import screen binds it. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatServiceTest {
    static class Listener implements ITransferHeartBeatBookListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onBookListChanged() { calls.add("changed"); }
        @Override public void onPasscodeLoaded(String code, int success) { calls.add("passcode:" + code); }
        @Override public void onTransferIdle() { calls.add("idle"); }
        @Override public void onTransferProgress() { calls.add("progress"); }
        @Override public void onTransferReady() { calls.add("ready"); }
    }

    private static HeartBeatService bind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartBeatService.class);
        HeartBeatService.LocalBinder binder = (HeartBeatService.LocalBinder)
                Robolectric.buildService(HeartBeatService.class, intent).create().get().onBind(intent);
        return binder.getService();
    }

    private static HeartBeatData.HeartBeatBook book(String docId, String fileName, int size) {
        HeartBeatData.HeartBeatBook book = new HeartBeatData.HeartBeatBook();
        book.docId = docId;
        book.fileName = fileName;
        book.size = size;
        return book;
    }

    private static HeartBeatData beat(int state, HeartBeatData.HeartBeatBook... books) {
        HeartBeatData data = new HeartBeatData();
        data.state = state;
        HeartBeatData.Transfer transfer = new HeartBeatData.Transfer();
        transfer.books = new ArrayList<>(Arrays.asList(books));
        data.transfers = new ArrayList<>(Arrays.asList(transfer));
        return data;
    }

    @Test
    public void boundServiceAsksForAPasscodeAndHasNothingToTransferYet() {
        HeartBeatService service = bind();
        Listener listener = new Listener();
        service.setTransferListener(listener);
        service.onPasscodeReply(null);
        assertEquals(Arrays.asList("passcode:"), listener.calls);
        assertEquals(null, service.getTransferBooks());
        assertTrue(service.isAllTransfered());
    }

    @Test
    public void firstBusyBeatTellsTheScreenTheTransferIsReadyAndAnIdleOneAfterwardsThatItStopped() {
        HeartBeatService service = bind();
        Listener listener = new Listener();
        service.setTransferListener(listener);
        service.updateHearBeatData(beat(1));
        service.updateHearBeatData(beat(0));
        assertEquals(Arrays.asList("ready", "idle"), listener.calls);
    }

    @Test
    public void furtherIdleBeatsDoNotTellTheScreenAgain() {
        HeartBeatService service = bind();
        Listener listener = new Listener();
        service.setTransferListener(listener);
        service.updateHearBeatData(beat(1));
        service.updateHearBeatData(beat(0));
        service.updateHearBeatData(beat(0));
        assertEquals(Arrays.asList("ready", "idle"), listener.calls);
    }

    @Test
    public void newBooksOfABeatAreListedNewestFirstAndOnlyOnce() {
        HeartBeatService service = bind();
        service.updateHearBeatData(beat(1, book("a", "Notes.pdf", 10), book("b", "Plan.docx", 20), book("a", "Notes.pdf", 10)));
        List<WenkuBook> books = service.getTransferBooks();
        assertEquals(2, books.size());
        assertEquals("b", books.get(0).mWkId);
        assertEquals("Plan", books.get(0).mTitle);
        assertEquals("docx", books.get(0).mExtName);
        assertEquals(20, books.get(0).mSize);
        assertEquals(2, books.get(0).mImportType);
        assertFalse(service.isAllTransfered());

        service.updateHearBeatData(beat(1, book("a", "Notes.pdf", 10)));
        assertEquals(2, service.getTransferBooks().size());
    }

    @Test
    public void finishedDownloadsCountTowardsAllTransferred() {
        HeartBeatService service = bind();
        service.updateHearBeatData(beat(1, book("a", "Notes.pdf", 10)));
        service.onDownloadFailed(null, new RuntimeException("offline"));
        assertTrue(service.isAllTransfered());
        assertEquals(0, service.successCount);
    }
}
