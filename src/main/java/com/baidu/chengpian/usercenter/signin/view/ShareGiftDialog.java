/*
 * Shows a centered share-gift dialog. Tapping its action image spins it and requests gift action
 * 1, and the inner Listener turns the reply into a success screen, a failure screen, a toast or an
 * AI check. For an AI check the dialog registers for event type 80 and, on a true result, restarts
 * the spin and repeats the request with the same tag and listener. Replies usually end by sending
 * event 81 with data 1 and dismissing, but the checks for a destroyed owner Activity can skip
 * that. The dialog and its separate click and dismiss listener classes share the listener,
 * animator, tag and source fields.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.SignGiftActionModel;
import com.baidu.chengpian.usercenter.R;
import com.baidu.magirain.method.MagiRain;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Map;

import callback.GiftActionCallback;
import services.ServiceLocator;
import signgift.SignGiftManager;

public class ShareGiftDialog extends Dialog implements EventHandler {

    /**
     * Receives the gift request results, and each callback runs only when MagiRain.interceptMethod
     * returns false.
     */
    class Listener extends GiftActionCallback {

        @Override
        public void onException(int code, Object obj) {
            if (!MagiRain.interceptMethod(this, new Object[]{code, obj}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$Listener", "onException", "V", "ILjava/lang/Object;")) {
                // Exceptions show a fixed toast and dismiss without sending the event 81 that
                // other outcomes send.
                WenkuToast.show("网络异常，请稍后再试");
                ShareGiftDialog.this.dismiss();
            }
        }

        @Override
        public void onSuccess(int code, Object result) {
            if (!MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$Listener", "onSuccess", "V", "ILjava/lang/Object;")) {
                // This is an unchecked cast: a result of another type throws ClassCastException,
                // and a null result fails at data.res.
                SignGiftActionModel.Data data = (SignGiftActionModel.Data) result;
                // Only res == 1 leads to showSuccess; any other value falls through to the toast
                // branch.
                if (data.res == 1) {
                    String num = data.num;
                    // A missing count is logged as "0" in the type field.
                    if (num == null) {
                        num = "0";
                    }
                    // This is true for a non-Activity context or a live Activity. For a destroyed
                    // Activity the method returns before sending event 81 or dismissing, so the
                    // dialog stays open.
                    if (Boolean.valueOf(!(ShareGiftDialog.this.ownerContext instanceof Activity) || !((Activity) ShareGiftDialog.this.ownerContext).isDestroyed()).booleanValue()) {
                        BdStatisticsService.getInstance().logEvent("sign_share_gift_success", "act_id", 6110, "type", num, "source", ShareGiftDialog.this.source);
                        ServiceLocator.getInstance().getSignGiftService().showSuccess(ShareGiftDialog.this.ownerContext, data, ShareGiftDialog.this.source);
                    } else {
                        return;
                    }
                } else {
                    String message = data.name;
                    if (!TextUtils.isEmpty(message)) {
                        WenkuToast.show(message);
                    }
                }
                // Reached from both the res == 1 branch and the toast branch.
                EventDispatcher.getInstance().sendEvent(new Event(81, 1));
                ShareGiftDialog.this.dismiss();
            }
        }

        @Override
        public void onError(int code, Object data) {
            if (!MagiRain.interceptMethod(this, new Object[]{code, data}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$Listener", "onError", "V", "ILjava/lang/Object;")) {
                // Unlike onSuccess, a destroyed owner Activity skips everything here, including
                // the dismiss.
                if (Boolean.valueOf(!(ShareGiftDialog.this.ownerContext instanceof Activity) || !((Activity) ShareGiftDialog.this.ownerContext).isDestroyed()).booleanValue()) {
                    BdStatisticsService.getInstance().logEvent("sign_share_gift_fail", "act_id", 6109, "source", ShareGiftDialog.this.source);
                    ServiceLocator.getInstance().getSignGiftService().showFailure(ShareGiftDialog.this.ownerContext);
                    EventDispatcher.getInstance().sendEvent(new Event(81, 1));
                    ShareGiftDialog.this.dismiss();
                }
            }
        }

        @Override
        public void aiCheck(Map<String, Object> map) {
            if (!MagiRain.interceptMethod(this, new Object[]{map}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$Listener", "aiCheck", "V", "Ljava/util/Map;")) {
                // true ^ (a && b) is the same live-context test as in onSuccess, written as a
                // negation.
                if (Boolean.valueOf(true ^ ((ShareGiftDialog.this.ownerContext instanceof Activity) && ((Activity) ShareGiftDialog.this.ownerContext).isDestroyed())).booleanValue()) {
                    // The spin stops while the check runs, and onEvent starts it again if the
                    // check reports true.
                    if (ShareGiftDialog.this.animator != null && ShareGiftDialog.this.animator.isRunning()) {
                        ShareGiftDialog.this.animator.end();
                    }
                    // Registering for event 80 lets onEvent receive the check result, and dismiss
                    // unregisters it.
                    EventDispatcher.getInstance().addEventHandler(80, ShareGiftDialog.this);
                    ServiceLocator.getInstance().getAiCheckService().startAiCheck(ShareGiftDialog.this.ownerContext, map);
                }
            }
        }
    }

    /**
     * -1 means no custom window animation; onCreate applies animId only when it differs from -1.
     */
    public int animId = -1;
    /**
     * Stays null until onCreate builds it, which is why every user checks it for null.
     */
    public ObjectAnimator animator = null;
    public ImageView closeView;
    /**
     * The construction context, used in the destroyed-Activity checks and passed to the sign gift
     * and AI check services.
     */
    public Context ownerContext;
    /**
     * Created in the constructor and set to null by dismiss and by DismissListener, so requests
     * made after that carry a null callback.
     */
    public Listener listener;
    public ImageView actionView;
    /**
     * Default used when setSource is not called; showDialog always replaces it with its argument,
     * even a null one.
     */
    public String source = "sign_dialog";
    public String tag;

    /**
     * Dialog.onCreate runs during the first show, so animId must be set before then to take
     * effect.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (!MagiRain.interceptMethod(this, new Object[]{savedInstanceState}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "onCreate", "V", "Landroid/os/Bundle;")) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            if (-1 != this.animId) {
                window.setWindowAnimations(this.animId);
            }
            setContentView(R.layout.sign_share_success);
            this.actionView = findViewById(R.id.iv_action);
            this.actionView.setOnClickListener(new ActionClickListener(this));
            // One full turn around the Y axis every 6000 ms. Repeating without end in RESTART mode
            // keeps it spinning until end() is called.
            this.animator = ObjectAnimator.ofFloat(this.actionView, "rotationY", new float[]{0.0f, -360.0f});
            this.animator.setDuration(6000);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setInterpolator(new LinearInterpolator());

            // On every dismissal this ends the spin and clears the callback.
            setOnDismissListener(new DismissListener(this));

            this.closeView = findViewById(R.id.iv_close);
            this.closeView.setOnClickListener(new CloseClickListener(this));
        }
    }

    public void onEvent(Event event) {
        // Acts only on event type 80 carrying Boolean true; false, null or non-Boolean data leaves
        // the spin stopped and sends no request.
        if (!MagiRain.interceptMethod(this, new Object[]{event}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "onEvent", "V", "Lcom/baidu/chengpian/eventcomponent/Event;") && event.getType() == 80 && (event.getData() instanceof Boolean) && ((Boolean) event.getData()).booleanValue()) {
            if (this.animator != null && !this.animator.isRunning()) {
                this.animator.start();
            }
            // Repeats the original request with the stored tag and listener after a passed check.
            SignGiftManager.getInstance().requestGiftAction(1, this.tag, this.listener);
        }
    }

    public void dismiss() {
        if (!MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "dismiss", "V", "")) {
            // Clearing the listener and removing the event 80 handler that aiCheck added comes
            // before super.dismiss, so a later check result has no handler here.
            this.listener = null;
            EventDispatcher.getInstance().removeEventHandler(80, this);
            super.dismiss();
        }
    }

    public void setAnimId(int animId) {
        if (!MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(animId)}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "setAnimId", "V", "I")) {
            this.animId = animId;
        }
    }

    public void setSource(String source) {
        if (!MagiRain.interceptMethod(this, new Object[]{source}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "setSource", "V", "Ljava/lang/String;")) {
            this.source = source;
        }
    }

    public void setTag(String tag) {
        if (!MagiRain.interceptMethod(this, new Object[]{tag}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "setTag", "V", "Ljava/lang/String;")) {
            this.tag = tag;
        }
    }

    public void show() {
        if (!MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "show", "V", "")) {
            super.show();
            // The show event is logged after super.show, so on the first show it comes after
            // onCreate.
            BdStatisticsService.getInstance().logEvent("sign_share_success", "act_id", 6107, "source", this.source);
        }
    }

    public static void showDialog(Context context, String tag, String source) {
        // Nothing is shown for a finishing Activity; a non-Activity context passes this check.
        if (!MagiRain.interceptMethod(null, new Object[]{context, tag, source}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog", "showDialog", "V", "Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;") && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            ShareGiftDialog shareGiftDialog = new ShareGiftDialog(context, R.style.custom_common_dialog);
            shareGiftDialog.setAnimId(R.style.dialog_scale);
            shareGiftDialog.setTag(tag);
            shareGiftDialog.setCanceledOnTouchOutside(true);
            shareGiftDialog.setSource(source);
            shareGiftDialog.show();
        }
    }

    /**
     * These static accessors let ActionClickListener and DismissListener reach the dialog's
     * fields; setListener returns the value it stored.
     */
    public static String getSource(ShareGiftDialog dialog) {
        return dialog.source;
    }

    public static String getTag(ShareGiftDialog dialog) {
        return dialog.tag;
    }

    public static Listener getListener(ShareGiftDialog dialog) {
        return dialog.listener;
    }

    public static Listener setListener(ShareGiftDialog dialog, Listener listener) {
        dialog.listener = listener;
        return listener;
    }

    public static Context getOwnerContext(ShareGiftDialog dialog) {
        return dialog.ownerContext;
    }

    public ShareGiftDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Keeps the context for the later lifetime checks and creates the Listener passed to gift
        // requests.
        this.ownerContext = context;
        this.listener = new Listener();
    }
}
