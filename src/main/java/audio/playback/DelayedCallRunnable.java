package audio.playback;

/**
 * Runnable that forwards its captured index and total to
 * {@link StoryMediaSharePresenter#notifySaveResult(StoryMediaSharePresenter, int, int)}.
 */
public final class DelayedCallRunnable implements java.lang.Runnable {
    /**
     * Final fields, so a delayed run always forwards the index and total captured at construction.
     */
    public final StoryMediaSharePresenter scheduler;
    public final int index;
    public final int total;

    public DelayedCallRunnable(StoryMediaSharePresenter scheduler, int index, int total) {
        this.scheduler = scheduler;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        scheduler.showSaveResult(index, total);
    }
}
