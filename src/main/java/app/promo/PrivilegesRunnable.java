/*
 * Runnable queued by PrivilegeChecker.postPrivileges that passes the bean's remaining tickets and
 * saved money to the listener; a null listener makes it a no-op.
 */
package app.promo;

import com.baidu.chengpian.h5module.model.bean.PayPrivilegesBean;

public class PrivilegesRunnable implements Runnable {
    public final PrivilegeChecker checker;
    public final PrivilegeChecker.PrivilegeListener listener;
    public final PayPrivilegesBean bean;

    public PrivilegesRunnable(PrivilegeChecker checker, PrivilegeChecker.PrivilegeListener listener, PayPrivilegesBean bean){
        this.checker = checker;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        if(listener != null){
            // bean.mData must be non-null here; PrivilegeCallback posts this runnable only after
            // checking that.
            listener.onPrivileges(bean.mData.remainTicket, bean.mData.savedMoney);
        }
    }
}
