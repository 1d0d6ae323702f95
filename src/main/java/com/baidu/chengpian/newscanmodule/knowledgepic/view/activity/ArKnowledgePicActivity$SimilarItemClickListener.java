/*
 * Opens the knowledge detail screen when the user taps one of the similar knowledge points listed
 * on the screen, sending a click event first. The activity builds one instance as a field,
 * attaches it to the list in initViews and detaches it in onDestroy.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.base.view.KnowledgeLinearLayout;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.knowledgedetail.view.KnowledgeDetailsActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ArKnowledgePicActivity$SimilarItemClickListener implements KnowledgeLinearLayout.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity activity;

    public ArKnowledgePicActivity$SimilarItemClickListener(ArKnowledgePicActivity activity) {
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
    public void onItemClick(EntBinList.EntBin entBin) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, entBin) == null) {
            if (ArKnowledgePicActivity.getPresenter(this.activity) != null && entBin != null) {
                BdStatisticsService.getInstance().sendEvent("new_scan_similar_knowledge_item_click",
                        "act_id", 5567);
                // Unlike a tap on the preview, the tapped EntBin is passed to the detail screen as
                // it is, without building a new one.
                KnowledgeDetailsActivity.startDetailActivity(this.activity, entBin);
            }
        }
    }
}
