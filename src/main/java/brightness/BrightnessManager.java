package brightness;

import android.content.Context;

import com.baidu.chengpian.bdreader.base.model.BrightnessModel;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;

import java.util.Observable;

import ReaderServices.PreferenceHelper;

/**
 * The reader's own brightness, 0 to 100, kept across readers. Observers (the dimming layer) get a
 * {@link BrightnessModel} each time it changes. Until the user sets one, the system brightness is
 * used.
 */
public class BrightnessManager extends Observable {

    private static final String KEY_BRIGHTNESS = "reader_brightness";
    private static final BrightnessManager INSTANCE = new BrightnessManager();

    public static BrightnessManager getInstance() {
        return INSTANCE;
    }

    public int getBrightness(Context context) {
        int stored = PreferenceHelper.getInstance().getInt(KEY_BRIGHTNESS, -1);
        return stored >= 0 ? stored : new BrightnessModel(context).progress;
    }

    public void setBrightness(Context context, int progress) {
        BrightnessModel model = new BrightnessModel(ReaderThemeConfig.nightMode, progress);
        PreferenceHelper.getInstance().putInt(KEY_BRIGHTNESS, model.progress);
        setChanged();
        notifyObservers(model);
    }
}
