/*
 * Shows a real-name verification popup at most once per day and a bottom guide window telling the
 * user that voice playback is paused. canShowPassAuthDialog checks four things in order: the user
 * is logged in, the stored "user_pass_auth" value is "0", the dialog recorder has no entry for
 * today, and no earlier dialog is still showing. showPassAuthDialog runs that check first. It then
 * builds the dialog from a fixed JSON description, posts a task that shows it one second later,
 * and records the day's showing at once. The dialog field is the state shared between scheduling
 * and the delayed task.
 */
package app.actions;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.view.widget.CenterTriangleBackgroundView;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.PicPopUpDialog;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

/**
 * 用户未通过实名认证时的引导弹窗，以及语音暂停提示
 */
public class PassAuthGuide {
    /**
     * The holder class creates the single instance when getInstance is first called.
     */
    private static class HelperHolder {
        private static final PassAuthGuide instance = new PassAuthGuide();
    }
    private PassAuthGuide() {}
    public static PassAuthGuide getInstance() {
        return HelperHolder.instance;
    }

    // 每天最多显示一次的实名认证弹窗
    private PicPopUpDialog dialog;
    private boolean dialogShown = false;
    private boolean visible = false;

    public boolean canShowPassAuthDialog(Activity activity) {

        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            LogUtils2.debug("showPassAuthDialog:当前用户未登录");
            return false;
        }

        // A missing key yields "-2", which fails the "0" check, so users with no stored status
        // never see the popup.
        String value = PrefsStore.getInstance(WKApplication.instance()).getString("user_pass_auth", "-2");
        if (!"0".equals(value)) {
            // 仅在状态为 "0" 时继续判断
            LogUtils2.debug(value + ":获取到未通过实名认证的其他异常，直接返回");
            return false;
        }

        ServiceRegistry registry = ServiceRegistry.getInstance();
        // Despite its name, first is true when the dialog was already shown today.
        boolean first = registry.getDialogRecorder().hasShownToday("auth_pass_dialog");
        if (first) {
            LogUtils2.debug("showPassAuthDialog:今天已经显示过弹窗了");
            return false;
        } else {
            // Passes when no dialog was ever built, or when the previous one is no longer on
            // screen.
            return null == dialog || !dialog.isShowing();
        }
    }

    public void showPassAuthDialog(Activity activity) {

        if (!canShowPassAuthDialog(activity)) {
            return ;
        }

        // A fixed description with one image content entry and one centered button whose command
        // opens the verification page; fastjson parses it into the dialog's data entity on the
        // next line.
        String jsonString = "{\"type\": \"normal\",\"contents\": [{\"type\": \"img\",\"content\": \"https://images.example/v1/na/android/image/bg_pass_auth-1494231413093.png\",\"key\": \"bg_img\"}],\"buttons\": [{\"type\": \"center\",\"name\": \"速去验证\",\"cmd\": \"bdchengpian://chengpian/operation?type=2&url=https://passport.example/passport/realnamewidget?u=&adapter=3&tpl=wkc\",\"key\": \"bottom_btn_text\"}]}";
        CommonDialogEntity.DataEntity entity = JSON.parseObject(jsonString, CommonDialogEntity.DataEntity.class);

        // The field is replaced before the delayed task runs, and the task reads guide.dialog when
        // it runs, so it shows whatever dialog is in the field at that moment.
        dialog = new PicPopUpDialog(activity, R.style.TransparentDialog, entity);
        TaskExecutor2.postDelayed(new ShowDialogTask(this), 1000L);

        ServiceRegistry registry = ServiceRegistry.getInstance();
        // Marked as shown when the show is scheduled, not when it happens, so a failed show still
        // uses up the day's one display.
        registry.getDialogRecorder().markShown("auth_pass_dialog");
    }

    /**
     * A static nested class holding an explicit reference, so the task reaches the dialog only
     * through the guide it was given.
     */
    private static class ShowDialogTask implements Runnable {
        private final PassAuthGuide guide;

        ShowDialogTask(PassAuthGuide guide) {
            this.guide = guide;
        }

        @Override
        public void run() {
            try {
                // Any exception from show is caught and printed so it does not escape the posted
                // task.
                guide.dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 显示引导提示
     * @param activity The activity.
     * @param anchor The view to use as an anchor.
     * @param newsTitle The text to show.
     */
    public void showVoicePauseGuide(Activity activity,  View anchor, String newsTitle) {
        CenterTriangleBackgroundView guideView = new CenterTriangleBackgroundView(activity, 4);
        guideView.setArrowVisibility(View.GONE);
        String text;
        // Falls back to the built-in pause text when the title is null or empty.
        if (!TextUtils.isEmpty(newsTitle)) {
            text = newsTitle;
        } else {
            text = activity.getString(com.baidu.chengpian.importmodule.R.string.ai_voice_pause);
        }
        guideView.setGuideText(text);
        guideView.setTextBackground(service.passport.R.drawable.voice_recognition_pause_background);
        guideView.setGuideTextColor(activity.getResources().getColor(R.color.white));
        guideView.setGuideTextSize(15.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The base margin is 36, and the navigation bar height is added to it; with a bar height
        // of 48 the margin becomes 84, and for an anchor 100 high the window's y offset is 184.
        int margin = 54 - 18;
        margin += DeviceUtils2.getNavigationBarHeight(ProtocolManager.getInstance().getHostProvider().getContext());
        guideView.setLayoutParams(layoutParams);
        // The window does not take focus but still accepts touches, including outside touches, and
        // is placed at the bottom relative to the anchor.
        new GuideWindow.Builder(activity)
                .setContentView(guideView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.Dialog_Animation_Fade)
                .showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight() + margin);
        // A statistics event is sent each time the guide is shown.
        BdStatisticsService.getInstance().sendEvent("voice_interrupt_toast_show", "act_id", 5331);
    }
}
