/*
 * Handles leaving a page that holds a draft: a logged-in user with non-empty draft text gets the
 * page's save dialog, a logged-out user is sent to login, and saveDraftAndFinish stores the draft
 * text and closes the activity.
 */
package draft;

import android.app.Activity;
import android.text.TextUtils;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import draftpage.DraftPage;

public class DraftHelper {
    public DraftPage draft;

    public DraftHelper(DraftPage draft) {
        this.draft = draft;
    }

    public void saveDraftAndFinish(Activity activity) {
        if (draft != null) {
            String draftInfo = draft.getDraftInfo();
            ServiceRegistry.getInstance().getActionHandler().saveDraft(activity, draftInfo);
            activity.finish();
        }
    }

    public void handleBackPressed(Activity activity) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // A null draft or empty draft text does nothing here, so the back press neither shows
            // a dialog nor finishes.
            if (draft != null && !TextUtils.isEmpty(draft.getDraftInfo())) {
                draft.showSaveDialog();
            }
        } else {
            // not logged in: ask the user to log in first
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 5);
        }
    }
}
