/*
 * Completion flag for the document half of the upload made by RecentDocsMergeCallback. Slot 0
 * marks this sync finished, and whichever of this and FolderSyncCallback finishes second reloads
 * the list from page one with no type filter. Success and failure are handled alike.
 */
package app.folder2;

import app.base.AiCheckBase;

public class DocSyncCallback extends AiCheckBase {
    public final boolean[] host_counted;
    public final RecentDocsMergeCallback outer;

    public DocSyncCallback(RecentDocsMergeCallback outer, boolean[] host_counted) {
        this.outer = outer;
        this.host_counted = host_counted;
    }

    @Override
    public void onError(int statusCode, Object data) {
        host_counted[0] = true;
        if (host_counted[1]) {
            outer.presenter.reloadWithType("0");
        }
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        host_counted[0] = true;
        if (host_counted[1]) {
            outer.presenter.reloadWithType("0");
        }
    }
}
