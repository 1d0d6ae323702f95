package com.baidu.chengpian.sso.multiupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.LocalApiServer;

/**
 * The conversion-result polling of uploaded files: how one answer of the result service is applied
 * to a host's files, and when polling a host stops.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPollingFetchManagerTest {
    private static UploadFileEntity file(String hostId, String fileId) {
        UploadFileEntity entity = new UploadFileEntity(fileId + ".pdf", "100", "pdf", null);
        entity.mHostId = hostId;
        entity.mFileId = fileId;
        return entity;
    }

    private static List<String> statuses(List<UploadFileEntity> files) {
        List<String> result = new ArrayList<>();
        for (UploadFileEntity entity : files) {
            result.add(entity.mFileId + "=" + entity.mDocStatus);
        }
        return result;
    }

    @Test
    public void convertedAndFailedFilesLeaveThePollAndFilesNotAnsweredStay() {
        UploadPollingFetchManager manager = new UploadPollingFetchManager();
        UploadPollingFetchManager.PollState state = manager.getOrCreateState("host-a");
        UploadFileEntity done = file("host-a", "d1");
        UploadFileEntity failed = file("host-a", "d2");
        UploadFileEntity waiting = file("host-a", "d3");
        state.appendEntity(done);
        state.appendEntity(failed);
        state.appendEntity(waiting);
        List<List<UploadFileEntity>> notified = new ArrayList<>();
        UploadManager.getInstance().addListener("host-a", notified::add);

        new ConvertStatusCallback(manager, state).onSuccess(200, "{\"status\":{\"code\":0},\"data\":{"
                + "\"d1\":{\"docId\":\"d1\",\"convertURL\":\"https://files.example/d1.docx\"},"
                + "\"d2\":{\"docId\":\"d2\",\"convertFailure\":true,\"convertURL\":\"https://files.example/d2\"}}}");

        assertEquals("2", done.mDocStatus);
        assertEquals("https://files.example/d1.docx", done.mCovertURL);
        // A failure wins over a link given with it.
        assertEquals("3", failed.mDocStatus);
        assertNull(failed.mCovertURL);
        assertTrue(done.isCancel);
        assertEquals(List.of("d3=1"), statuses(state.getEntityList()));
        assertEquals(0, state.failCount);
        // The upload page of that host hears about the change.
        assertEquals(1, notified.size());
        UploadManager.getInstance().removeListeners("host-a");
    }

    @Test
    public void anAnswerWithAnErrorCodeOrNoDataCountsAsAFailedPoll() {
        UploadPollingFetchManager manager = new UploadPollingFetchManager();
        UploadPollingFetchManager.PollState state = manager.getOrCreateState("host-b");
        UploadFileEntity waiting = file("host-b", "d1");
        state.appendEntity(waiting);
        ConvertStatusCallback callback = new ConvertStatusCallback(manager, state);

        callback.onSuccess(200, "{\"status\":{\"code\":1},\"data\":{\"d1\":{\"convertURL\":\"https://files.example/d1\"}}}");
        callback.onSuccess(200, "{\"status\":{\"code\":0}}");
        callback.onSuccess(200, "not json");
        callback.onFailure(500, "");

        assertEquals(4, state.failCount);
        assertEquals("1", waiting.mDocStatus);
        assertEquals(List.of("d1=1"), statuses(state.getEntityList()));
    }

    @Test
    public void tooManyFailuresStopThePollingAndEndTheWaitingFiles() {
        UploadPollingFetchManager manager = new UploadPollingFetchManager();
        UploadPollingFetchManager.PollState state = manager.getOrCreateState("host-c");
        UploadFileEntity waiting = file("host-c", "d1");
        state.appendEntity(waiting);
        state.failCount = 11;
        List<List<UploadFileEntity>> notified = new ArrayList<>();
        UploadManager.getInstance().addListener("host-c", notified::add);

        manager.poll("host-c");

        assertEquals("3", waiting.mDocStatus);
        assertTrue(waiting.isCancel);
        assertTrue(state.getEntityList().isEmpty());
        assertNull(state.timer);
        // Nothing was asked for once the limit was passed.
        assertEquals(0, state.pollCount);
        assertEquals(1, notified.size());
        UploadManager.getInstance().removeListeners("host-c");
    }

    @Test
    public void pollingLongerThanFiveMinutesStopsToo() {
        UploadPollingFetchManager manager = new UploadPollingFetchManager();
        UploadPollingFetchManager.PollState state = manager.getOrCreateState("host-d");
        UploadFileEntity waiting = file("host-d", "d1");
        state.appendEntity(waiting);
        state.pollCount = 151;

        manager.poll("host-d");

        assertEquals("3", waiting.mDocStatus);
        assertTrue(state.getEntityList().isEmpty());
        assertEquals(151, state.pollCount);
    }

    @Test
    public void aNewFileRestartsTheLimitsOfItsHostAndAFileWithoutHostIsNotPolled() {
        UploadPollingFetchManager manager = new UploadPollingFetchManager();
        UploadPollingFetchManager.PollState state = manager.getOrCreateState("host-e");
        state.appendEntity(file("host-e", "d1"));
        state.failCount = 7;
        state.pollCount = 90;

        state.appendEntity(file("host-e", "d2"));

        assertEquals(0, state.failCount);
        assertEquals(0, state.pollCount);

        manager.addEntity(file("", "d3"));
        assertTrue(manager.pollStates.keySet().stream().noneMatch(String::isEmpty));
    }

    @Test
    public void theRequestListsEachFileWithItsParseInfoInOrder() {
        UploadPollingFetchManager manager = new UploadPollingFetchManager();
        UploadPollingFetchManager.PollState state = manager.getOrCreateState("host-f");
        UploadFileEntity first = file("host-f", "d1");
        first.mParseInfo = com.alibaba.fastjson.JSON.parseObject("{\"pages\":3}");
        state.appendEntity(first);
        state.appendEntity(file("host-f", "d2"));

        assertEquals("[{\"docId\":\"d1\",\"parseInfo\":{\"pages\":3}},{\"docId\":\"d2\"}]",
                manager.toJsonArray("host-f").toJSONString());
        assertEquals("[]", manager.toJsonArray("host-unknown").toJSONString());
    }

    @Test
    public void aFileWhoseConversionNeverEndsStopsBeingPolledAfterAHundredAsks() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> "{\"status\":{\"code\":0},\"data\":{\"d1\":{\"docId\":\"d1\"}}}")) {
            String baseUrl = app.config3.ApiConfig.ApiEndpoints.baseUrl;
            app.config3.ApiConfig.ApiEndpoints.baseUrl = server.baseUrl();
            UploadFileEntity waiting = file("host-g", "d1");
            app.upload.UploadTask task = new app.upload.UploadTask(waiting);
            task.pollCount = 98;
            for (int i = 0; i < 3; i++) {
                task.new PollTask().run();
            }
            app.config3.ApiConfig.ApiEndpoints.baseUrl = baseUrl;

            assertEquals("3", waiting.mDocStatus);
            assertEquals(2, server.paths().size());
        }
    }
}
