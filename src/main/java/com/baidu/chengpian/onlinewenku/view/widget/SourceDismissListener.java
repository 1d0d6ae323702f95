/*
 * Cleans up after the source download pop-up closes. For type "3", when the close did not come
 * from a user click, it drops the free download privilege. In every case it then clears the view's
 * source, marks the book's download pop as hidden, and tells the shelf manager that the pop closed
 * for this activity.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.widget.PopupWindow;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.account.ServiceRegistry;
import app.commondialog.FreeDownloadPrivilege;

public class SourceDismissListener implements PopupWindow.OnDismissListener {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public final Activity activity;
    public final WenkuBook book;
    public final SourceDocView docView;
    public final String type;

    public SourceDismissListener(SourceDocView sourceDocView, String str, WenkuBook wenkuBook, Activity activity2) {
        this.docView = sourceDocView;
        this.type = str;
        this.book = wenkuBook;
        this.activity = activity2;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Writing "3".equals(type) means a null type just fails the test instead of throwing.
            if (!this.docView.isUserClick() && "3".equals(this.type)) {
                LogUtil.log("onDismiss:..:非用户手动取消，请求放弃权限接口逻辑");
                FreeDownloadPrivilege.getInstance().dropFreeDownloadPrivilege();
            }
            this.docView.clearSource();
            this.book.mDocDownloadVisibility = false;
            ServiceRegistry.getInstance().getShelfManager().onDownloadPopDismissed(this.activity, true);
        }
    }
}
