/*
 * Runnable that defers a call to the owner's deleteFile, passing the path captured at
 * construction.
 */
package cynodex;

public final class DeferredPathTask implements Runnable {

    public final CynoDexHelper owner;
    public final String path;

    public DeferredPathTask(CynoDexHelper owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        owner.deleteFile(path);
    }
}
