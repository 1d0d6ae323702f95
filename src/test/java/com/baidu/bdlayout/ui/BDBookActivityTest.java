package com.baidu.bdlayout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import state.ReaderState;

/** The layout reader's page, started with its day-mode extras and no book session yet. */
@RunWith(RobolectricTestRunner.class)
public class BDBookActivityTest {
    private static Intent reader() {
        return new Intent(RuntimeEnvironment.getApplication(), BDBookActivity.class)
                .putExtra("night_mode", false).putExtra("background_index", -1);
    }

    @Test
    public void aFreshStartOpensTheReaderOnTheDefaultPaperAndTurnsVolumeKeysIntoPageEvents() {
        ReaderState.isExiting = true;
        BDBookActivity page = Robolectric.buildActivity(BDBookActivity.class, reader()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ReaderState.isReaderActive);
        assertFalse(ReaderState.isExiting);
        assertEquals(Color.parseColor("#f7f7f7"), ((ColorDrawable) page.pagerContainer.getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) page.loadingBgView.getBackground()).getColor());

        List<Object> flips = new ArrayList<>();
        EventHandler recorder = event -> flips.add(event.getData());
        EventDispatcher.getInstance().addEventHandler(205, recorder);
        try {
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        } finally {
            EventDispatcher.getInstance().removeEventHandler(205, recorder);
        }
        assertEquals(List.of(Boolean.TRUE, Boolean.FALSE), flips);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPageRecreatedFromSavedStateClosesInsteadOfRebuildingTheReader() {
        ActivityController<BDBookActivity> first = Robolectric.buildActivity(BDBookActivity.class, reader()).setup();
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        assertTrue(saved.getBoolean("exception_exit"));

        BDBookActivity again = Robolectric.buildActivity(BDBookActivity.class, reader()).create(saved).get();
        assertTrue(again.isFinishing());
    }
}
