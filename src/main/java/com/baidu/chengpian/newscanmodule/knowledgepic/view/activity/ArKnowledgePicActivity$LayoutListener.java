/*
 * Runs once after the similar-knowledge list has been laid out. It unregisters itself, hands the
 * list's selection to the recognizer, and then does one of two things. If the selection has items,
 * it logs how many are shown and prompts the user to tap one. If the selection is empty, it hides
 * the similar-knowledge panel. onRecongnitionSuccessSimilarKnowledge registers it right after
 * filling the list, so it reads selectBean only once the added items have gone through layout.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import imageutil.ToastHelper;

public class ArKnowledgePicActivity$LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity activity;

    public ArKnowledgePicActivity$LayoutListener(ArKnowledgePicActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 0x1) != 0) {
                int newFlag = flag & 0x2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (ArKnowledgePicActivity.getKnowledgeListLayout(this.activity) != null) {
                if (ArKnowledgePicActivity.getKnowledgeListLayout(this.activity).getViewTreeObserver() != null) {
                    // Removing the listener first makes this a one-shot callback. Without it,
                    // every later layout pass of the list would resend the show event and show the
                    // toast again.
                    ArKnowledgePicActivity.getKnowledgeListLayout(this.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                if (ArKnowledgePicActivity.getPresenter(this.activity) != null) {
                    // This repeats the setEntBins call the activity makes right after filling the
                    // list, now with the list's selection as it stands after layout.
                    ArKnowledgePicActivity.getPresenter(this.activity).setEntBins(
                            ArKnowledgePicActivity.getKnowledgeListLayout(this.activity).selectBean);
                }

                // A null or empty selection falls to the else branch, which hides the panel the
                // success callback had just made visible.
                if (ArKnowledgePicActivity.getKnowledgeListLayout(this.activity).selectBean != null &&
                        ArKnowledgePicActivity.getKnowledgeListLayout(this.activity).selectBean.size() > 0) {
                    // The number of selected items is sent as the event's type value; for example,
                    // five shown items log type 5.
                    BdStatisticsService.getInstance().sendEvent("new_scan_similar_knowledge_item_show",
                            "act_id", 5566, "type", ArKnowledgePicActivity.getKnowledgeListLayout(this.activity).selectBean.size());
                    // The toast, which asks the user to tap to view a knowledge point, is skipped
                    // once the activity is finishing, so the prompt does not appear after the user
                    // has left.
                    if (!this.activity.isFinishing()) {
                        ToastHelper.getInstance().showToast("请点击查看知识点");
                    }
                } else {
                    if (ArKnowledgePicActivity.getNoKnowledgeLayout(this.activity) != null) {
                        ArKnowledgePicActivity.getNoKnowledgeLayout(this.activity).setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
