/*
 * Wraps a presenter and a flag so that running it calls the static DocListPresenter.release with
 * both.
 */
package app.docs.vip;

public final class ReleaseTask implements Runnable {
    public final DocListPresenter target;
    public final boolean enabled;

    public ReleaseTask(DocListPresenter target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        DocListPresenter.release(target, enabled);
    }
}
