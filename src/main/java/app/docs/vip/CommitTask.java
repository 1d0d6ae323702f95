/*
 * Wraps a presenter and a flag so that running it calls the static DocListPresenter.commit with
 * both.
 */
package app.docs.vip;

public final class CommitTask implements Runnable {
    public final DocListPresenter target;
    public final boolean enabled;

    public CommitTask(DocListPresenter target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        DocListPresenter.commit(target, enabled);
    }
}
