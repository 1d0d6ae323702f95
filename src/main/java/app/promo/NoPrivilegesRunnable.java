/*
 * Runnable queued by PrivilegeChecker.postNoPrivileges that reports to the listener that no
 * privileges are available; a null listener makes it a no-op.
 */
package app.promo;

public class NoPrivilegesRunnable implements Runnable {
    public final PrivilegeChecker checker;
    public final PrivilegeChecker.PrivilegeListener listener;

    public NoPrivilegesRunnable(PrivilegeChecker checker, PrivilegeChecker.PrivilegeListener listener){
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void run() {
        if(listener != null){
            listener.onNoPrivileges();
        }
    }
}
