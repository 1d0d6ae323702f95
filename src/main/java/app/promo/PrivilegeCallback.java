/*
 * Decides whether the privilege response carries usable data and hands the result to
 * PrivilegeChecker for dispatch. A parsed bean with non-null mData goes to postPrivileges; a null
 * bean, null mData, transport error or parse exception goes to postNoPrivileges.
 */
package app.promo;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.PayPrivilegesBean;
import app.download.StatusCallback;

public class PrivilegeCallback extends StatusCallback {
    public final PrivilegeChecker checker;
    public final PrivilegeChecker.PrivilegeListener listener;

    public PrivilegeCallback(PrivilegeChecker checker, PrivilegeChecker.PrivilegeListener listener){
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String response) {
        super.onFailure(code, response);
        checker.postNoPrivileges(listener);
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            PayPrivilegesBean privilege = JSON.parseObject(response, PayPrivilegesBean.class);
            // Checking mData here lets PrivilegesRunnable read remainTicket and savedMoney without
            // a null check.
            if (privilege != null && privilege.mData != null) {
                checker.postPrivileges(privilege, listener);
            } else {
                checker.postNoPrivileges(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            checker.postNoPrivileges(listener);
        }
    }
}
