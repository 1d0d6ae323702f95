package app.cache;

import static org.junit.Assert.assertEquals;

import app.util5.PrefsStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Values that H5 apps keep per app and feature, limited to the 100 most recently written apps. */
@RunWith(RobolectricTestRunner.class)
public class FeatureValueStoreTest {
    @Before
    public void startEmpty() {
        PrefsStore.getInstance().saveString("feature_value_store_data", "");
    }

    @Test
    public void valuesAreKeptPerAppAndMissingOnesReadEmpty() {
        FeatureValueStore store = FeatureValueStore.getInstance();
        store.putValue("app1", "theme", "dark");
        store.putValue("app1", "size", null);
        store.putValue("", "theme", "light");
        store.putValue("app2", "theme", "light");

        assertEquals("dark", store.getValue("app1", "theme"));
        assertEquals("", store.getValue("app1", "size"));
        assertEquals("light", store.getValue("app2", "theme"));
        assertEquals("", store.getValue("app3", "theme"));
        assertEquals("", store.getValue("app1", ""));
    }

    @Test
    public void theLeastRecentlyWrittenAppIsDroppedPastAHundred() {
        FeatureValueStore store = FeatureValueStore.getInstance();
        for (int i = 0; i < 100; i++) {
            store.putValue("app" + i, "k", "v" + i);
        }
        // Writing app0 again makes app1 the oldest.
        store.putValue("app0", "k", "again");
        store.putValue("app100", "k", "v100");

        assertEquals("again", store.getValue("app0", "k"));
        assertEquals("", store.getValue("app1", "k"));
        assertEquals("v2", store.getValue("app2", "k"));
        assertEquals("v100", store.getValue("app100", "k"));
    }

    @Test
    public void anUnreadableStoreStartsOver() {
        PrefsStore.getInstance().saveString("feature_value_store_data", "{not json");
        FeatureValueStore store = FeatureValueStore.getInstance();
        assertEquals("", store.getValue("app1", "k"));
        store.putValue("app1", "k", "v");
        assertEquals("v", store.getValue("app1", "k"));
    }
}
