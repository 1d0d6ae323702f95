package com.baidu.chengpian.base.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util5.PrefsStore;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The day-bound guide flag and the AI state type that the reader and the floating menus read from the config. */
@RunWith(RobolectricTestRunner.class)
public class WKConfigTest {
    private static final String[] KEYS = {"key_reader_bubble_or_panel_guide_today",
            "key_reader_bubble_or_panel_guide_date_today", "key_tfai_state_type_8260", "wenku_tf_user",
            "key_tfai_tfuser_no_edit_type"};
    private final WKConfig config = WKConfig.getInstance();
    private boolean editEntryEnabled;

    @Before
    public void setUp() {
        for (String key : KEYS) {
            PrefsStore.getInstance().removeWenku(key);
        }
        editEntryEnabled = config.editEntryEnabled;
    }

    @After
    public void tearDown() {
        config.editEntryEnabled = editEntryEnabled;
        for (String key : KEYS) {
            PrefsStore.getInstance().removeWenku(key);
        }
    }

    @Test
    public void readerGuideCountsOnlyOnTheDayItWasMarked() {
        assertFalse(config.isReaderGuideShownToday());
        config.setReaderGuideShownToday(true);
        assertTrue(config.isReaderGuideShownToday());

        PrefsStore.getInstance().saveLong("key_reader_bubble_or_panel_guide_date_today",
                System.currentTimeMillis() - 2 * 24 * 3600_000L);
        assertFalse(config.isReaderGuideShownToday());

        config.setReaderGuideShownToday(false);
        assertFalse(config.isReaderGuideShownToday());
    }

    @Test
    public void aiStateTypeIsStoredAnnouncedAndReadBackPerType() {
        AtomicInteger announced = new AtomicInteger();
        EventHandler handler = event -> announced.incrementAndGet();
        EventDispatcher.getInstance().addEventHandler(263, handler);
        try {
            config.setTfAi("1", "query");
        } finally {
            EventDispatcher.getInstance().removeEventHandler(263, handler);
        }
        assertEquals(1, announced.get());
        assertEquals("query", config.tfToolQuery);
        assertEquals("1", config.getReaderGuideType());
        assertTrue(config.isTfAiTypeOne());
        // The user types also need the stored tf-user flag.
        assertFalse(config.isTfUserTypeOne());
        PrefsStore.getInstance().saveBoolean("wenku_tf_user", true);
        assertTrue(config.isTfUserTypeOne());
        assertFalse(config.isTfUserTypeTwo());

        config.setTfAi("2", "");
        assertFalse(config.isTfAiTypeOne());
        assertTrue(config.isTfUserTypeTwo());
        assertFalse(config.isTfUserTypeThree());
    }

    @Test
    public void tfUserEditEntryNeedsTheSwitchAndHidesOnceTheReaderGuideShowedToday() {
        config.setTfAi("1", "");
        PrefsStore.getInstance().saveBoolean("wenku_tf_user", true);
        config.editEntryEnabled = false;
        assertFalse(config.canShowTfUserEdit());

        config.editEntryEnabled = true;
        assertTrue(config.canShowTfUserEdit());

        PrefsStore.getInstance().saveBoolean("key_tfai_tfuser_no_edit_type", true);
        assertFalse(config.canShowTfUserEdit());
        PrefsStore.getInstance().saveBoolean("key_tfai_tfuser_no_edit_type", false);

        config.setReaderGuideShownToday(true);
        assertFalse(config.canShowTfUserEdit());
    }
}
