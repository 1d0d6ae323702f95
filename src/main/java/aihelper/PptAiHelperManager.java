package aihelper;

import android.view.MotionEvent;

/**
 * Holds the chat panel of the PPT editor's AI helper, so the dialog hosting it can hand on
 * touches that fall outside the dialog and reset the panel when it closes.
 */
public class PptAiHelperManager {
    private static final PptAiHelperManager INSTANCE = new PptAiHelperManager();

    private ChatCallback chatCallback;

    public interface ChatCallback {
        void dispatchTouch(MotionEvent event);

        void reset();
    }

    public static PptAiHelperManager getInstance() {
        return INSTANCE;
    }

    public ChatCallback getChatCallback() {
        return chatCallback;
    }

    public void setChatCallback(ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }
}
