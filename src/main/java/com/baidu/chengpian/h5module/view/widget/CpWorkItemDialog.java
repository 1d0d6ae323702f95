/*
 * Bottom-sheet dialog that offers rename, delete and share actions for one work item, plus a close
 * button. Callers set the item with setData and the listener before the first show, because
 * onCreate reads the visibility flags only once. Every tap goes through onItemClick, which opens a
 * rename or confirm sub-dialog or forwards share, then closes this sheet. A confirmed delete calls
 * deleteDoc (GET) or deletePost (form POST) depending on isPost. The callback classes read
 * selectListener, needLoading and the loading dialog back from this instance to report the result.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.CpMessageDialog;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import java.util.Map;

import app.httpclient.HttpClientManager2;
import app.request4.DocDeleteRequest;
import app.request4.ForumDeleteRequest;

public class CpWorkItemDialog extends Dialog {
    public String docName;
    public String docId;
    /**
     * Visibility flags read only in onCreate: 0 hides the row and its divider line, and any other
     * value keeps both shown.
     */
    public int showShare = 1;
    public int showModifyName = 1;

    public OnselectListener selectListener;
    /**
     * Chooses the delete endpoint on confirm: true sends deletePost, false sends deleteDoc.
     */
    public boolean isPost = false;
    /**
     * Only deleteDoc shows the loading dialog, and DeleteDocCallback checks the same flag before
     * dismissing it.
     */
    public boolean needLoading = true;
    public CpCommonLoadingDialog loadingDialog;
    /**
     * Kept so the rename, confirm and loading dialogs built later use this dialog's context, and
     * for the activity check in deletePost.
     */
    public Context context;

    public View confirmButton;
    public View shareTopLine;
    public View shareView;
    public View deleteView;
    public View modifyNameTopLine;
    public View modifyNameView;

    public String docPath;
    public String docSource;

    /**
     * One listener shared by all four clickable rows, which routes each tap by view id.
     */
    public View.OnClickListener clickListener = v -> onItemClick(v);

    /**
     * Every branch except the close button falls through to the dismiss at the end, so this sheet
     * closes as soon as a sub-dialog opens or share is forwarded; the sub-dialogs keep working
     * through this instance's fields.
     */
    public final void onItemClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm_btn) {
            dismiss();
            return;
        }

        if (viewId == R.id.work_modify_name) {
            CpReNameDialog reNameDialog = new CpReNameDialog(context, docId, docName);
            reNameDialog.setListener(new CpReNameDialog.RenameListener() {

                @Override
                public void onRenamed() {
                    if (CpWorkItemDialog.this.selectListener != null) {
                        CpWorkItemDialog.this.selectListener.reNameSuccess();
                        if (reNameDialog != null) {
                            reNameDialog.dismiss();
                        }
                    }
                }
            });
            reNameDialog.setEditText(docName);
            reNameDialog.show();
        } else if (viewId == R.id.work_delete) {
            CpMessageDialog deleteConfirmDialog = new CpMessageDialog(context);
            deleteConfirmDialog.setTitle("确认删除");
            deleteConfirmDialog.showTitle(true);
            deleteConfirmDialog.setMessageText("删除后无法恢复，请确认", "取消", "确认");
            deleteConfirmDialog.setListener(new CpMessageDialog.MsgDialogAllCallBack() {
                @Override
                public void onNegativeClick() {
                    // do nothing
                }

                @Override
                public void onPositiveClick() {
                    // isPost and docId are read when the user confirms, not when the confirm
                    // dialog is built.
                    if (isPost) {
                        deletePost(docId);
                    } else {
                        deleteDoc(docId);
                    }
                }
            });
            deleteConfirmDialog.show();
        } else if (viewId == R.id.work_share) {
            if (selectListener != null) {
                selectListener.gotoShare();
            }
        }

        // Also reached for view ids that match no branch.
        dismiss();
    }

    /**
     * Leaves showModifyName at its current value, which is 1 unless set elsewhere; use the
     * six-argument overload to hide the rename row.
     */
    public void setData(String docId, String docName, String docSource, String docPath, int showShare) {
        this.docName = docName;
        this.docId = docId;
        this.docSource = docSource;
        this.docPath = docPath;
        this.showShare = showShare;
    }

    public void setData(String docId, String docName, String docSource, String docPath, int showShare, int modifyName) {
        this.docName = docName;
        this.docId = docId;
        this.docSource = docSource;
        this.docPath = docPath;
        this.showShare = showShare;
        this.showModifyName = modifyName;
    }

    public CpWorkItemDialog(Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    public CpWorkItemDialog(Context context, boolean isPost) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.isPost = isPost;
    }

    /**
     * Runs on the first show, so setData calls made after that do not change which rows are
     * visible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_work_item_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Full width, content height and bottom gravity place the window as a sheet along the
        // screen bottom.
        if (null != params) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);
        confirmButton = findViewById(R.id.tv_confirm_btn);
        modifyNameTopLine = findViewById(R.id.v_modify_name_top_line);
        modifyNameView = findViewById(R.id.work_modify_name);
        deleteView = findViewById(R.id.work_delete);
        shareTopLine = findViewById(R.id.v_share_top_line);
        shareView = findViewById(R.id.work_share);

        if (0 == showShare) {
            shareTopLine.setVisibility(View.GONE);
            shareView.setVisibility(View.GONE);
        }

        if (0 == showModifyName) {
            modifyNameTopLine.setVisibility(View.GONE);
            modifyNameView.setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(clickListener);
        modifyNameView.setOnClickListener(clickListener);
        deleteView.setOnClickListener(clickListener);
        shareView.setOnClickListener(clickListener);

    }

    /**
     * 删除doc请求
     */
    public void deleteDoc(@NonNull String docId) {
        // The loading dialog stays up until DeleteDocCallback dismisses it on success or failure.
        if (needLoading) {
            showLoading(context);
        }

        // Sent as a GET with params built from docId; the callback holds this dialog so it can
        // reach the listener and the loading state.
        DocDeleteRequest request = new DocDeleteRequest();
        Map<String, String> params = request.buildParams(docId);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), params, new DeleteDocCallback(this));
    }

    /**
     * 删除post请求
     */
    public void deletePost(@NonNull String postId) {
        // Skips the request when the hosting activity is gone; no loading dialog is shown on this
        // path.
        if (ActivityUtil.isActivityGone(context)) {
            return;
        }

        ForumDeleteRequest request = new ForumDeleteRequest();
        Map<String, String> params = request.buildParams(postId);
        HttpClientManager2.getInstance().postForm(request.getUrl(), params, new DeletePostCallback(this));
    }

    public final void showLoading(Context context) {
        // Created on the first call and reused on later ones, bound to the context passed that
        // first time.
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(context);
        }
        loadingDialog.setTip("删除文件中...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // A listener that does nothing is registered on each call.
        loadingDialog.addLoadingListener(new CpCommonLoadingDialog.LoadingCallBackListener() {
            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void dismiss() {
                // do nothing
            }
        });
    }

    public final void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置操作回调对象
     */
    public void setOnSelectListener(OnselectListener listener) {
        this.selectListener = listener;
    }

    public void setDeleteNeedLoading(boolean needLoading) {
        this.needLoading = needLoading;
    }

    /**
     * Callbacks to the host: reNameSuccess after a rename, deleteSuccess when the server returns
     * code 0 for either kind of delete, and gotoShare when the share row is tapped.
     */
    public interface OnselectListener {
        void reNameSuccess();

        void deleteSuccess();

        void gotoShare();
    }
}
