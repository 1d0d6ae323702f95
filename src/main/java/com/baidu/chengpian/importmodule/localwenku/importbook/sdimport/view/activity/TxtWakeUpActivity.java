/*
 * Takes a .txt file path handed in by an intent, queues it for local import and closes at once.
 * getCallingIntent stores the path under PARAM_FILE_PATH, and getExtraData reads it back, checks
 * it, starts the import through ImportTaskLauncher and finishes. A path that fails the check gets
 * a 'not supported' toast instead. ImportHandler, exposed through getHandler, shows the import
 * success toast when it receives message 3.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import component.toolkit.utils.toast.WenkuToast;
import importbook.TxtWakeUpHandlerHolder;
import app.localimport.ImportTaskLauncher;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;

import java.lang.ref.WeakReference;

/**
 * txt文档唤醒完成本地导入
 */
public class TxtWakeUpActivity extends BaseFragmentActivity implements TxtWakeUpHandlerHolder {

    public ImportTaskLauncher mPresenter;

    /**
     * 源书籍路径
     */
    private String filePath;

    private ImportHandler mHandler = new ImportHandler(this);

    /**
     * The stat parameter travels as the intent action, and the path as the PARAM_FILE_PATH extra
     * that getExtraData reads.
     */
    public static Intent getCallingIntent(Context context, String statParam, String filePath) {
        Intent intent = new Intent(context, TxtWakeUpActivity.class);
        intent.setAction(statParam);
        intent.putExtra("PARAM_FILE_PATH", filePath);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Notifies the shelf manager on each creation, whether or not the path is later accepted.
        ServiceRegistry.getInstance().getShelfManager().notifyTxtWakeUp();
    }

    @Override
    public int getLayoutResourceId() {
        return 0;
    }

    @Override
    public void getExtraData(Intent intent) {
        // A null intent closes the activity without a toast or an import.
        if (intent == null) {
            finish();
            return;
        }
        mPresenter = new ImportTaskLauncher(this);
        filePath = intent.getStringExtra("PARAM_FILE_PATH");
        // The suffix test is case sensitive: "/sdcard/a.txt" is imported, while "/sdcard/a.TXT", a
        // null path or an empty one gets the toast.
        if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".txt")) {
            startReadWenkuBook(new WenkuBook(filePath));
            mPresenter.enqueueImport(filePath);
            finish();
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.out_open_not_support);
            finish();
        }
    }

    protected void startReadWenkuBook(WenkuBook book) {

    }

    @Override
    public ImportHandler getHandler() {
        return mHandler;
    }

    public static class ImportHandler extends Handler {

        private WeakReference<TxtWakeUpActivity> activityRef;

        public ImportHandler(TxtWakeUpActivity context) {
            // Holds the activity weakly, so a queued message does not keep a finished activity
            // alive.
            activityRef = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            TxtWakeUpActivity activity = activityRef.get();
            // Only message 3 produces the success toast; other codes, and any message arriving
            // after the activity has been collected, are ignored.
            if (msg.what == 3 && activity != null) {
                WenkuToast.showShort(activity, R.string.mywenku_import_my_import_success);
            }
        }
    }
}
