/*
 * Shows an import menu popup and sends each menu choice to one of three import flows: the MellaZo
 * select activity, voice recognition, or the link import dialog. showImportPopup notifies the
 * shelf manager, shows an ImportView in a GuideWindow at the bottom of the activity, and attaches
 * an ImportClickListener that holds the manager, activity and window. That listener resets the
 * matching flag to 0, starts the flow, then closes the window.
 */
package app.aiimport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.link.view.LinkImportDialog;
import com.baidu.chengpian.importmodule.ai.pic.view.MellaZoSelectActivity;
import com.baidu.chengpian.importmodule.ai.voice.view.VoiceRecognitionActivity;
import com.baidu.chengpian.importmodule.ai.widget.ImportView;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.account.ServiceRegistry;

public class AiImportManager {

    /**
     * Within this class the flags are only written: all start at 0, and picFlag, voiceFlag or
     * linkFlag is reset to 0 when its flow is chosen.
     */
    public int picFlag;
    public int voiceFlag;
    public int linkFlag;
    public int pendingFlag;

    public AiImportManager() {
        picFlag = 0;
        voiceFlag = 0;
        linkFlag = 0;
        pendingFlag = 0;
    }

    /**
     * Every call returns the same InstanceHolder.INSTANCE, which is created once when the holder
     * class initializes; the public constructor can still make separate instances with their own
     * flags.
     */
    public static AiImportManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final AiImportManager INSTANCE = new AiImportManager();

        public static AiImportManager getInstance() {
            return INSTANCE;
        }
    }

    public void showImportPopup(Activity activity, int importPopupType) {
        ServiceRegistry.getInstance().getShelfManager().onAiImportShow();
        ImportView menuView = new ImportView(activity, importPopupType);
        menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The empty ColorDrawable is transparent, so only the menu shows; outside touches are
        // enabled and the window sits at the bottom centre of the decor view with no offset.
        GuideWindow guideWindow = new GuideWindow.Builder(activity).setContentView(menuView)
                .setColorDrawable(new ColorDrawable()).setOutsideTouchable(true)
                .setAnimationStyle(R.style.Popup_Window_Animation_Fade).showAtLocation(
                        activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuView.startViewAnimation();
        // The listener is attached only after the window is shown, because it needs the
        // GuideWindow that showAtLocation returns.
        menuView.setListener(new ImportClickListener(this, activity, guideWindow));
    }

    public void showLinkImportDialog(Context context) {
        Dialog dialog = new LinkImportDialog(context,
                com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        // Every dismissal of the dialog resets the static LinkImportDialog.isShow flag to false.
        dialog.setOnDismissListener(new LinkDialogDismissListener(this));
        dialog.show();
    }

    public void openMellaZoSelect(Context context) {
        Intent intent = new Intent(context, MellaZoSelectActivity.class);
        intent.putExtra("show_select_dialog", true);
        // The context here may be any Context, not only an Activity, so the intent is passed
        // through IntentUtils2.addNewTaskFlag before it is started.
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    public void openVoiceRecognition(Context context) {
        VoiceRecognitionActivity.startVoiceRecognitionActivity(context);
    }

    private static class ImportClickListener implements ImportView.ImportViewClickListener {

        private final AiImportManager manager;
        private final Activity activity;
        private final GuideWindow window;

        ImportClickListener(AiImportManager manager, final Activity activity,
                final GuideWindow window) {
            this.manager = manager;
            this.activity = activity;
            this.window = window;
        }

        @Override
        public void onTransitionFinished(View v) {
            window.dismiss();
        }

        @Override
        public void onTypeSelected(int type) {
            // Example: type 4 resets voiceFlag and starts voice recognition; a type other than 1,
            // 4 or 5 starts nothing, but the popup is still dismissed below.
            switch (type) {
            case 1:
                manager.picFlag = 0;
                manager.openMellaZoSelect(activity);
                break;
            case 4:
                manager.voiceFlag = 0;
                manager.openVoiceRecognition(activity);
                break;
            case 5:
                manager.linkFlag = 0;
                manager.showLinkImportDialog(activity);
                break;
            default:
                break;
            }
            window.dismiss();
        }
    }

    private static class LinkDialogDismissListener implements DialogInterface.OnDismissListener {

        private final AiImportManager manager;

        LinkDialogDismissListener(AiImportManager manager) {
            this.manager = manager;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            LinkImportDialog.isShow = false;
        }
    }
}
