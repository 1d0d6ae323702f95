/*
 * Debug dialog offering account actions: each button found in the layout gets a click handler that
 * calls into the login provider from ProtocolManager or the shelf manager from ServiceRegistry,
 * then dismisses the dialog. The switch-account button opens a DebugSwitchAccountPage on the same
 * stored context. While it is being created, the page also asks a fresh
 * DebugSwitchAccountPresenter for the user list.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.DebugBasePage;
import com.baidu.chengpian.debugtool.wktools.pass.presenter.DebugSwitchAccountPresenter;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

/**
 * 账户管理
 */
public class DebugPassPage extends DebugBasePage {

    /**
     * 上下文环境
     */
    public Context mContext;

    /**
     * Keeps the context because the handlers below pass it to the next page, to the one-key login
     * call and, cast to Activity, to the login path.
     */
    public DebugPassPage(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_pass);
        //登陆
        TextView tvLogin = findViewById(R.id.tv_login);
        // findViewById returns null when the layout has no view with that id, and the handler is
        // then not attached; the same guard is repeated for every button below.
        if (tvLogin != null) {
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no one is logged in, the page context is cast to Activity and handed to
                    // setDownloadManager, so the page must be built with an Activity context or
                    // this click throws ClassCastException. When someone is logged in, only a long
                    // toast naming the current account is shown.
                    if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                        ServiceRegistry.getInstance().getShelfManager().setDownloadManager((Activity) getPageContext());
                    } else {
                        WenkuToast.showLong(String.format("账户【%s】已登录", ProtocolManager.getInstance().getLoginProvider().getAccountName()));
                    }
                    // Runs on both branches, so the dialog closes whether or not a login was
                    // started.
                    dismiss();
                }
            });
        }
        //登出
        TextView tvLogout = findViewById(R.id.tv_logout);
        if (tvLogout != null) {
            tvLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs out through the shelf manager without checking the login state first.
                    ServiceRegistry.getInstance().getShelfManager().logout();
                    dismiss();
                }
            });
        }
        //切换账户
        TextView tvSwitchAccount = findViewById(R.id.tv_switch_account);
        if (tvSwitchAccount != null) {
            tvSwitchAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new page is shown before this one is dismissed, and it uses the stored
                    // context rather than this dialog.
                    DebugSwitchAccountPage page = new DebugSwitchAccountPage(getPageContext());
                    page.show();
                    dismiss();
                }
            });
        }
        //历史登录
        TextView tvHistoryLogin = findViewById(R.id.tv_history_login);
        if (tvHistoryLogin != null) {
            tvHistoryLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolManager.getInstance().getLoginProvider().showHistoryLogin();
                    dismiss();
                }
            });
        }
        //一键登录
        TextView tvOneKeyLogin = findViewById(R.id.tv_one_key_login);
        if (tvOneKeyLogin != null) {
            tvOneKeyLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolManager.getInstance().getLoginProvider().oneKeyLogin(getPageContext());
                    dismiss();
                }
            });
        }
        //取消
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // No callback is passed, so nothing on this page waits for or uses the list; the request
        // starts each time onCreate runs, even if no button is pressed.
        DebugSwitchAccountPresenter presenter = new DebugSwitchAccountPresenter();
        //更新账户池
        presenter.requestUserList(false, null);
    }

    /**
     * Returns the constructor's context, which the handlers above use in place of the dialog's own
     * context.
     */
    private Context getPageContext() {
        return mContext;
    }
}
