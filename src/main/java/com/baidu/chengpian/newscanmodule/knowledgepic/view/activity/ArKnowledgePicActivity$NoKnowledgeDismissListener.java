/*
 * Closes the knowledge-picture screen when the no-knowledge dialog is either confirmed or
 * dismissed, so that dialog is the last thing shown after an empty or failed recognition.
 * showNoKnowledgeDialog builds a new instance bound to the activity each time it creates the
 * dialog.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import com.baidu.chengpian.newscanmodule.help.view.dialog.NoKnowledgeDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ArKnowledgePicActivity$NoKnowledgeDismissListener implements NoKnowledgeDialog.NoKnowledgeDialogShowListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity activity;

    public ArKnowledgePicActivity$NoKnowledgeDismissListener(ArKnowledgePicActivity activity) {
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
    public void onConfirm() {
        Interceptable interceptable = $ic;
        // finish() here is the activity's own override, so closing the screen from the dialog also
        // plays the fade-out transition.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.activity.finish();
        }
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        // A dismissal that is not a confirm ends the same way. The screen does not stay open
        // behind a closed dialog with no result to show.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.activity.finish();
        }
    }
}
