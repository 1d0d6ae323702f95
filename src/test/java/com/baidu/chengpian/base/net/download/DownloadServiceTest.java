package com.baidu.chengpian.base.net.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import com.baidu.chengpian.base.net.download.model.DownloadFileType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import storage.DownloadStorage;

/** The download service, started with the commands DownloadServiceProxy sends it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final String ACTION = "com.baidu.chengpian.base.net.download.DownloadService";
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent command(int type) {
        return new Intent(app, DownloadService.class).setAction(ACTION).putExtra("type", type);
    }

    @Test
    public void addWithoutARequestAndCancelOfAnUnknownIndexChangeNothing() {
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, command(1)).create().startCommand(0, 1);
        controller.withIntent(command(4).putExtra("index", 4710L)).startCommand(0, 2);
        controller.withIntent(command(11)).startCommand(0, 3);
        assertNull(DownloadStorage.getInstance().getRecord(4710L));
        assertEquals(2, controller.get().onStartCommand(command(4), 0, 4));
    }

    @Test
    public void commandWithoutTheServiceActionIsIgnored() {
        DocContentReqAction request = new DocContentReqAction("doc-dl-2", "Other", "pdf", "offline_wenku",
                -1, 2, 1, DownloadFileType.BDEF, 0);
        request.setDownloadIndex(4712L);
        Intent add = new Intent(app, DownloadService.class).putExtra("type", 1).putExtra("action", request);
        DownloadService service = Robolectric.buildService(DownloadService.class, add).create().startCommand(0, 1).get();
        assertEquals(2, service.onStartCommand(add, 0, 2));
        assertNull(DownloadStorage.getInstance().getRecord(4712L));
    }

    @Test
    public void bindingHandsOutTheServiceItself() {
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, command(11)).create();
        DownloadService.MyBinder binder = (DownloadService.MyBinder) controller.get().onBind(command(11));
        assertSame(controller.get(), binder.getService());
    }
}
