/*
 * Handles a tap on the picture preview. It asks the activity's recognizer which recognized entity
 * lies under the tap point. If one does, it plays a click sound, sends a click event and opens the
 * knowledge detail screen for that entity. The recognizer and audio manager are read through the
 * activity's static getters on every tap and are null-checked, so a tap that comes before either
 * is set does nothing or stays silent.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import android.media.AudioManager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.knowledgedetail.view.KnowledgeDetailsActivity;
import com.baidu.chengpian.newscanmodule.knowledgepic.listener.ArKnowledgeItemClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ArKnowledgePicActivity$ItemClickListener implements ArKnowledgeItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity activity;

    public ArKnowledgePicActivity$ItemClickListener(ArKnowledgePicActivity activity) {
        // When the Titan runtime has put an interceptor in $ic, construction goes through it
        // first. If it reports flag bit 0x1, it has run the body itself, and this constructor
        // returns before assigning activity.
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
    public void onItemClick(float x, float y) {
        Interceptable interceptable = $ic;
        // The body below runs only when no interceptor is installed or the interceptor returns
        // null. A non-null return means the interceptor handled the call.
        if (interceptable == null || interceptable.invokeCommon(1048576, this,
                new Object[]{Float.valueOf(x), Float.valueOf(y)}) == null) {
            if (ArKnowledgePicActivity.getPresenter(this.activity) != null) {
                // findEntAt maps the tap coordinates to a recognized entity. A null result means
                // the tap hit no entity, and the tap is then ignored without any sound, event or
                // navigation.
                ArEntBean item = ArKnowledgePicActivity.getPresenter(this.activity).findEntAt(x, y);
                if (item != null) {
                    if (ArKnowledgePicActivity.getAudioManager(this.activity) != null) {
                        // The audio manager is only assigned in initViews, so the click sound is
                        // optional and a missing manager does not block opening the detail screen.
                        ArKnowledgePicActivity.getAudioManager(this.activity).playSoundEffect(AudioManager.FX_KEY_CLICK);
                    }
                    BdStatisticsService.getInstance().sendEvent(
                            "new_scan_ar_knowledge_item_click", "act_id", 5565);

                    // Only the uuid and display name are copied into a fresh EntBin, and that is
                    // all the detail screen receives from this tap. Other fields of the recognized
                    // bean are not passed on.
                    EntBinList.EntBin entBin = new EntBinList.EntBin();
                    entBin.entUuid = item.uuid;
                    entBin.entName = item.entName;
                    KnowledgeDetailsActivity.startDetailActivity(this.activity, entBin);
                }
            }
        }
    }
}
