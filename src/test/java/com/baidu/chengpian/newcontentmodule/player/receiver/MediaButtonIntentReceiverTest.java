package com.baidu.chengpian.newcontentmodule.player.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import com.baidu.chengpian.newcontentmodule.player.service.MediaService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media button receiver, given the system's MEDIA_BUTTON broadcast as Android delivers it. */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonIntentReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent button(int action, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode));
        return intent;
    }

    @Test
    public void releasedNextKeySendsTheNextCommandToThePlayerService() {
        new MediaButtonIntentReceiver().onReceive(app, button(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MediaService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.baidu.chengpian.voice.musicservicecommand", started.getAction());
        assertEquals("next", started.getStringExtra("command"));
    }

    @Test
    public void headsetHookTogglesPauseAndPressesOrOtherKeysSendNothing() {
        MediaButtonIntentReceiver receiver = new MediaButtonIntentReceiver();
        receiver.onReceive(app, button(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        receiver.onReceive(app, button(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON));
        assertNull(shadowOf(app).getNextStartedService());

        receiver.onReceive(app, button(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        assertEquals("togglepause", shadowOf(app).getNextStartedService().getStringExtra("command"));
    }
}
