package renlenix;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.datalib.docedit.listener.OnVoiceListener;

import app.docedit2.DocEditCallbacks;

/**
 * Press-to-speak button: hands the press, the finger moves and the release to the voice listener
 * registered with DocEditCallbacks, tagged with the button's from value. The touch is consumed.
 */
public class AiButtonTouchListener implements View.OnTouchListener {
    public final String from;

    public AiButtonTouchListener(String from) {
        this.from = from;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnVoiceListener listener = DocEditCallbacks.getInstance().getVoiceListener();
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onVoiceStart(from);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onVolumeChanged(from, event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                listener.onVoiceEnd(from);
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onVoiceCancel(from);
                break;
            default:
                break;
        }
        return true;
    }
}
