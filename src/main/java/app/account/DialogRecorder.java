package app.account;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util5.PrefsStore;

/**
 * Remembers, per dialog key, the day a dialog was last shown, so that a dialog limited to once a
 * day can check whether it already appeared today.
 */
public class DialogRecorder {

    private static final String PREFIX = "dialog_shown_day_";

    public boolean hasShownToday(String key) {
        return today().equals(PrefsStore.getInstance().getString(PREFIX + key, ""));
    }

    public void markShown(String key) {
        PrefsStore.getInstance().saveString(PREFIX + key, today());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
