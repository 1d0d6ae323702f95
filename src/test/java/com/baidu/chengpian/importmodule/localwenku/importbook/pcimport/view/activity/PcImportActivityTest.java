package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.net.pcimport.HeartBeatService;
import netmodel.HeartBeatData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import services.ServiceLocator;

/** The Wi-Fi import page, opened by the import services and bound to its heartbeat service. */
@RunWith(RobolectricTestRunner.class)
public class PcImportActivityTest {
    @Test
    public void itStartsAndBindsTheHeartbeatServiceAndListensForTransfers() {
        Application app = RuntimeEnvironment.getApplication();
        HeartBeatService heartBeat = Robolectric.buildService(HeartBeatService.class).create().get();
        ComponentName component = new ComponentName(app, HeartBeatService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(component, heartBeat.onBind(new Intent()));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getImportService().startPcImport(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PcImportActivity.class.getName(), intent.getComponent().getClassName());

        PcImportActivity page = Robolectric.buildActivity(PcImportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.import_wifi), ((TextView) page.findViewById(R.id.title)).getText().toString());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(HeartBeatService.class.getName(), started.getComponent().getClassName());
        assertSame(heartBeat, page.bookManager.heartBeatService);

        page.findViewById(R.id.backbutton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void whenTheComputerLeavesThePageReturnsToItsStartView() {
        Application app = RuntimeEnvironment.getApplication();
        HeartBeatService heartBeat = Robolectric.buildService(HeartBeatService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartBeatService.class),
                heartBeat.onBind(new Intent()));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getImportService().startPcImport(caller);
        PcImportActivity page = Robolectric.buildActivity(PcImportActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        HeartBeatData ready = new HeartBeatData();
        ready.state = 1;
        heartBeat.updateHearBeatData(ready);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.connectedView.getVisibility());

        heartBeat.updateHearBeatData(new HeartBeatData());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.startView.getVisibility());
        assertEquals(View.GONE, page.connectedView.getVisibility());
    }
}
