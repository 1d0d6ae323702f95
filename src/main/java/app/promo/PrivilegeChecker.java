/*
 * Checks, through a form POST built from NaUncheckRequest, which pay privileges the user has, and
 * reports either the remaining ticket count and saved money or their absence. PrivilegeCallback
 * parses the response and calls postPrivileges or postNoPrivileges, which hand the listener call
 * to TaskExecutor2 as a Runnable.
 */
package app.promo;

import com.baidu.chengpian.h5module.model.bean.PayPrivilegesBean;
import app.ai.api.NaUncheckRequest;
import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;

public class PrivilegeChecker {

    public void checkPrivileges(PrivilegeListener listener) {
        NaUncheckRequest request = new NaUncheckRequest();
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new PrivilegeCallback(this, listener));
    }

    public final void postNoPrivileges(PrivilegeListener listener) {
        TaskExecutor2.execute(new NoPrivilegesRunnable(this, listener));
    }

    public final void postPrivileges(PayPrivilegesBean privileges, PrivilegeListener listener) {
        TaskExecutor2.execute(new PrivilegesRunnable(this, listener, privileges));
    }

    public interface PrivilegeListener {
        void onPrivileges(int ticket, float money);
        void onNoPrivileges();
    }

}
