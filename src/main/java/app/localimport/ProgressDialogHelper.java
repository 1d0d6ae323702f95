package app.localimport;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度提示对话框管理器。
 *
 * 职责：统一管理导入过程中的 ProgressDialog 展示与销毁。
 */
public class ProgressDialogHelper {

    /** 进度对话框实例 */
    public ProgressDialog progressDialog;

    /** 上下文引用 */
    public Context context;

    /**
     * @param ctx 用于创建对话框的上下文
     */
    public ProgressDialogHelper(Context ctx) {
        this.context = ctx;
    }

    /**
     * 显示进度对话框。
     *
     * @param title   对话框标题（可传 null）
     * @param message 对话框说明文字
     * @param indeterminate 是否不确定进度
     * @param cancelable    是否可取消
     */
    public void showProgress(String title, String message, boolean indeterminate, boolean cancelable) {
        try {
            // ProgressDialog.show already displays the dialog. Any exception is dropped, and the
            // field may keep its previous value.
            progressDialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
            progressDialog.show();
        } catch (Exception e) {
            // 显示失败时忽略
        }
    }

    /**
     * 销毁进度对话框。可安全重复调用。
     */
    public void dismissProgress() {
        // A dialog that exists but is not showing keeps its reference, and only a showing one is
        // cleared to null.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                // 忽略
            }
            progressDialog = null;
        }
    }

    /**
     * 查询当前是否有进度对话框正在显示。
     */
    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
