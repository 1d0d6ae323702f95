package importtask;

import account.AccountManager;

/**
 * Run after an import while signed in: tells the app that the local book list changed, so that
 * the lists showing it load it again.
 */
public class ImportQueue {

    public void process() {
        AccountManager.Services services = AccountManager.getInstance().getServices();
        if (services != null) {
            services.notifyDataChanged();
        }
    }
}
