/*
 * Completion flag for the shareFolder reading-time upload made by RecentDocsMergeCallback. Slot 1
 * marks it finished, and the later of this and DocSyncCallback reloads the list from page one with
 * type "0". Errors count as completion too.
 */
package app.folder2;

import stats2.ResultCallback;

public class FolderSyncCallback extends ResultCallback {
    public final boolean[] host_counted;
    public final RecentDocsMergeCallback outer;

    public FolderSyncCallback(RecentDocsMergeCallback outer, boolean[] host_counted) {
        this.outer = outer;
        this.host_counted = host_counted;
    }

    @Override
    public void onError(int i, Object data) {
        host_counted[1] = true;
        if (host_counted[0]) {
            outer.presenter.reloadWithType("0");
        }
    }

    @Override
    public void onSuccess(int i, Object data) {
        host_counted[1] = true;
        if (host_counted[0]) {
            outer.presenter.reloadWithType("0");
        }
    }
}
