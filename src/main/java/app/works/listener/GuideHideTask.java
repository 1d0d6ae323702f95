package app.works.listener;

import com.baidu.cpnewworks.adapter.MyNieTuListAdapter;

/**
 * Hides the long-press guide of a nie-tu row once its display time is over.
 */
public final class GuideHideTask implements Runnable {
    public final MyNieTuListAdapter.NieTuViewHolder holder;

    public GuideHideTask(MyNieTuListAdapter.NieTuViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MyNieTuListAdapter.dismissGuide(holder);
    }
}
