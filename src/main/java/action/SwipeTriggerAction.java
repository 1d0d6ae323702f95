package action;

import com.baidu.cpchat.tab.view.CpChatTabFragment;

/**
 * Run when the chat tab sees a rightward fling: starts a fresh chat (a quick second swipe is ignored).
 */
public class SwipeTriggerAction implements Runnable {
    @Override
    public void run() {
        CpChatTabFragment.resetChat();
    }
}
