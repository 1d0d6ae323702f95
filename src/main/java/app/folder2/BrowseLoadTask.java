/*
 * Runs on a worker thread. It snapshots the locally stored original-file names into browsedKeys
 * before requesting the browse list, so that the conversion in BrowseLoadCallback can mark
 * downloaded entries.
 */
package app.folder2;

import app.account.ServiceRegistry;

public class BrowseLoadTask implements Runnable {
    public final DocListPresenter presenter;

    public BrowseLoadTask(DocListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.browsedKeys = presenter.getOriginalTypes();
        ServiceRegistry.getInstance().getActionHandler().fetchBrowseList(new BrowseLoadCallback(
            this));
    }
}
