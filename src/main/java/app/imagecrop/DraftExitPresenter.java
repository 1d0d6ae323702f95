/*
 * Implements the login bridge for a draft screen. Opening login passes the host's draft info to
 * the registry's action handler and then finishes the host's activity. Login-for-result starts the
 * shelf manager's login with the constant 5, and the login state is read from the protocol
 * manager's login provider.
 */
package app.imagecrop;

import android.app.Activity;

import activityhost.DraftHost;
import activityhost.LoginBridge;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;

public class DraftExitPresenter implements LoginBridge {
    public DraftHost view;

    public DraftExitPresenter(DraftHost view) {
        this.view = view;
    }


    @Override
    public void openLogin(Activity activity) {
        // With no view nothing happens, and no activity is finished.
        if (view != null) {
            String draftInfo = view.getDraftInfo();
            ServiceRegistry.getInstance().getActionHandler().handleDraft(activity, draftInfo);
            // Finishes the host's own activity, which need not be the activity passed in.
            view.getActivity().finish();
        }

    }

    @Override
    public void startLoginForResult(Activity activity, int reason) {
        ServiceRegistry.getInstance().getShelfManager()
                .startLogin(activity, 5);
    }

    @Override
    public boolean isLogin() {
        return ProtocolManager.getInstance().getLoginProvider().isLogin();
    }
}
