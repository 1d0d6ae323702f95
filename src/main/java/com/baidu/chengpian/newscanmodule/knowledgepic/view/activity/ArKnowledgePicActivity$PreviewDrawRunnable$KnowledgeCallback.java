/*
 * Receives the outcome of the preview's knowledge drawing, which PreviewDrawRunnable registers,
 * and decides what the activity shows next. On failure, it falls back to the similar-knowledge
 * list the runnable carries. When that list is null or empty, it falls back instead to the
 * no-knowledge path, which shows the dialog and so ends the screen once the dialog closes. On
 * success, it only prompts the user to tap a knowledge point. It reaches the activity and the list
 * through the runnable it was built with.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import app.download.StatusCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import imageutil.ToastHelper;

public class ArKnowledgePicActivity$PreviewDrawRunnable$KnowledgeCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity$PreviewDrawRunnable runnable;

    public ArKnowledgePicActivity$PreviewDrawRunnable$KnowledgeCallback(ArKnowledgePicActivity$PreviewDrawRunnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{runnable};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 0x1) != 0) {
                int newFlag = flag & 0x2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.runnable = runnable;
    }

    @Override
    public void onFailure(int status, String errorDesc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, status,
                errorDesc) == null) {
            // For example, a failed draw with three similar items passes those three to
            // onRecongnitionSuccessSimilarKnowledge, which fills the list panel. With zero items
            // or a null list, onRecongnitionSuccessNoKnowledge runs instead. The failure status
            // and description play no part in this choice.
            if (this.runnable.list != null && this.runnable.list.size() > 0) {
                this.runnable.activity.onRecongnitionSuccessSimilarKnowledge(this.runnable.list);
            } else {
                this.runnable.activity.onRecongnitionSuccessNoKnowledge();
            }
        }
    }

    @Override
    public void onSuccess(int status, String statusDesc) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, status,
                statusDesc) == null) {
            // The prompt is skipped once the activity is finishing, so no toast appears for a
            // screen the user has already left.
            if (!this.runnable.activity.isFinishing()) {
                ToastHelper.getInstance().showToast("请点击查看知识点");
            }
        }
    }
}
