/*
 * Handles callbacks from the voice input view on the AI creation screen: permission results,
 * recognized speech, and recording start and stop. A grant only raises the owner's
 * voice-input-requested flag, which the soft-keyboard listener uses on the next keyboard hide. A
 * denial closes the input panel and, from the second denial on, shows a dialog. Recognized text
 * goes straight into the bottom input layout, and recording start and stop each send one
 * statistics event.
 */
package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import app.util5.PrefsStore;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiCreationVoiceListener implements AigcVoiceView.IAigcVoiceViewListener {
    // Titan hotfix interceptor, set by the runtime when a patch is loaded
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WKDocEditAiCreationActivity owner;

    public AiCreationVoiceListener(WKDocEditAiCreationActivity owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // A set interceptor with bit 1 of its flag runs the constructor body itself, and
                // owner is left unassigned.
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
    }
    
    /**
     * Both static helpers end by opening the permission settings screen; neither checks the
     * current permission state.
     */
    public static void requestVoicePermission() {
        checkVoicePermission();
    }

    public static void checkVoicePermission() {
        PermissionsChecker.getInstance().openPermissionSetting();
    }
    
    @Override
    public void onPermissionGranted() {
        Interceptable interceptable = $ic;
        // The handler runs only when there is no interceptor or the interceptor returns null for
        // this method.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // No mode switch happens here; keyBoardHide reads this flag and clears it when the
            // keyboard goes down.
            WKDocEditAiCreationActivity.setVoiceInputRequested(owner, true);
        }
    }

    @Override
    public void onPermissionDenied() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // 没权限，关闭对应弹框
            WKDocEditAiCreationActivity.triggerResetInputMode(owner);
            WKDocEditAiCreationActivity.setInputBottomLayoutVisible(owner, false);
            // The stored flag stays false until the first denial writes it. The first denial reads
            // false, shows nothing and commits true; the second reads true and shows the dialog,
            // and so does every later denial.
            boolean bShow = PrefsStore.getInstance().getBoolean("key_aigc_doc_edit_voice_permission_denied", false);
            if (bShow) {
                MessageDialog dialog = new MessageDialog(owner);
                dialog.setMessageText(owner.getResources().getString(R.string.ai_voice_no_permission));
                dialog.setListener(new AiCreationSecondCallback());
                dialog.show();
            }
            PrefsStore.getInstance().commitBoolean("key_aigc_doc_edit_voice_permission_denied", true);
        }
    }

    @Override
    public void onRecognizedText(CharSequence s) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, s) == null) {
            // Each recognition result replaces the layout's text through setText; this method does
            // not append.
            WKDocEditAiCreationActivity.getInputBottomLayout(owner).setText(s);
        }
    }

    @Override
    public void onRecordingStarted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Start sends event 7968 and stop sends 7967, both with the same fields: VIP state as
            // 1 or 0, document title, document id, and page 2.
            BdStatisticsService.getInstance()
                    .sendEvent(
                            "7968",
                            "act_id",
                            "7968",
                            "isVip",
                            WKConfig.getInstance().isVip() ? 1 : 0,
                            "docTitle",
                            WKDocEditAiCreationActivity.getDocTitle(owner),
                            "docId",
                            WKDocEditAiCreationActivity.getDocId2(owner),
                            "page",
                            2);
        }
    }

    @Override
    public void onRecordingStopped() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            BdStatisticsService.getInstance()
                    .sendEvent(
                            "7967",
                            "act_id",
                            "7967",
                            "isVip",
                            WKConfig.getInstance().isVip() ? 1 : 0,
                            "docTitle",
                            WKDocEditAiCreationActivity.getDocTitle(owner),
                            "docId",
                            WKDocEditAiCreationActivity.getDocId2(owner),
                            "page",
                            2);
        }
    }
}
