/*
 * Modal dialog that shows a verification prompt with a code image and an input field. onCreate
 * inflates the layout, binds views and starts the image check through the VerificationProvider;
 * ImageCodeCallback then switches between the image and the refresh text. The bottom button calls
 * refreshCode, whose result goes to AiCheckCallback; that callback may open an access check page
 * and register the dialog for event 80, and onEvent repeats the code request after a passed check.
 * dismiss unregisters the handler, and view fields stay null until onCreate.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.AiCheckBase;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public class VerificationDialog extends Dialog implements EventHandler {

    public WKTextView bottomButton;

    public LinearLayout codeRoot;

    public RelativeLayout codeImageRoot;

    public WKEditText editText;

    public ImageView codeImage;

    public ProgressBar refreshProgress;

    public WKTextView refreshText;

    public WKTextView subText;

    public WKTextView mainText;

    public ImageView closeButton;

    public ImageView backgroundImage;

    /**
     * Filled by ImageCodeCallback; only index 0 is ever loaded into codeImage.
     */
    public String[] codeUrls = new String[2];

    public String[] spareCodeUrls = new String[2];

    /**
     * May be null; loadAiCheck skips the image check in that case.
     */
    public VerificationProvider verifier;

    /**
     * Created with the dialog and shared by all four clickable views bound in bindViews.
     */
    public View.OnClickListener clickListener = new ButtonClickListener(this);

    public VerificationDialog(@NonNull Context context, VerificationProvider verificationProvider) {
        super(context);
        this.verifier = verificationProvider;
    }

    public VerificationDialog(@NonNull Context context, int themeResId, VerificationProvider verificationProvider) {
        super(context, themeResId);
        this.verifier = verificationProvider;
    }

    public VerificationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, VerificationProvider verificationProvider) {
        super(context, cancelable, cancelListener);
        this.verifier = verificationProvider;
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout; the null
     * checks elsewhere on editText and mainText rely on these fields staying null until then.
     */
    private void bindViews() {
        backgroundImage = findViewById(R.id.verification_image_background);
        bottomButton = findViewById(R.id.verification_bottom_btn);
        codeRoot = findViewById(R.id.verification_code_root);
        codeImageRoot = findViewById(R.id.verification_code_image_root);
        editText = findViewById(R.id.verification_edit_text);
        codeImage = findViewById(R.id.verification_code_image);
        refreshProgress = findViewById(R.id.verification_refresh_progress);
        refreshText = findViewById(R.id.verification_refresh_text);
        subText = findViewById(R.id.verification_sub_text);
        mainText = findViewById(R.id.verification_main_text);
        closeButton = findViewById(R.id.verification_close_btn);
        bottomButton.setOnClickListener(clickListener);
        codeImage.setOnClickListener(clickListener);
        refreshText.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        editText.addTextChangedListener(new InputWatcher(this));
    }

    @Override
    public void dismiss() {
        // Unregistering here means an event 80 arriving after the dialog closes no longer triggers
        // fetchCode.
        EventDispatcher.getInstance().removeEventHandler(80, this);
        super.dismiss();
    }

    public final void refreshCode() {
        // When views are not bound yet (editText null) or there is no network, the dialog shows a
        // toast and closes instead of sending a request.
        if (editText != null && NetworkUtils2.isNetworkAvailable(getContext())) {
            fetchCode();
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.network_not_available);
            dismiss();
        }
    }

    public final void fetchCode() {
        // Passes empty account and session strings; AiCheckCallback turns the outcome into
        // handleVerifyResult or opens the access check page.
        verifier.requestCode("", "", new AiCheckCallback(this));
    }

    public final void handleVerifyResult(boolean successed) {
        // Results that arrive after the dialog was closed are dropped.
        if (!isShowing()) {
            return;
        }
        if (successed) {
            dismiss();
        } else {
            WenkuToast.show("服务器异常，请稍后重试");
        }
    }

    public final void updateCodeView(boolean success) {
        if (!isShowing()) {
            return;
        }
        // Both branches hide the progress spinner that loadAiCheck(true) may have shown; the
        // background drawable also changes with the outcome.
        if (success) {
            codeImage.setVisibility(View.VISIBLE);
            refreshProgress.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            codeImageRoot.setBackgroundResource(R.drawable.bg_rect_vcode_transparent);
        } else {
            codeImage.setVisibility(View.GONE);
            refreshProgress.setVisibility(View.GONE);
            refreshText.setVisibility(View.VISIBLE);
            codeImageRoot.setBackgroundResource(R.drawable.bg_rect_vcode_edit_shape);
        }
    }

    public final void loadAiCheck(boolean showRefresh) {
        // Only the refresh text path passes true; the first load from onCreate and taps on the
        // image leave the spinner hidden.
        if (showRefresh) {
            refreshProgress.setVisibility(View.VISIBLE);
        }
        if (verifier != null) {
            verifier.startAiCheck(new ImageCodeCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verification_popup);
        bindViews();
        // Starts the first image check as soon as the views exist, without the spinner.
        loadAiCheck(false);
    }

    @Override
    public void onEvent(Event event) {
        // Event 80 carries the result of the access check page; retry once it passed
        if (event.getType() == 80) {
            // Data that is not a Boolean, or is false, is ignored and the dialog keeps waiting for
            // further events.
            if (event.getData() instanceof Boolean) {
                boolean result = (boolean) (Boolean) event.getData();
                if (result) {
                    fetchCode();
                }
            }
        }

    }

    /**
     * Returns without effect before onCreate has bound the views; empty arguments keep the
     * layout's own text, and non-empty text is parsed as HTML.
     */
    public void setVerificationInfo(String mainText, String subText, String buttonText, String background) {
        if (this.mainText == null ||  backgroundImage == null) {
            return;
        }
        if (!TextUtils.isEmpty(mainText)) {
            this.mainText.setText(Html.fromHtml(mainText));
        }
        if (!TextUtils.isEmpty(subText)) {
            this.subText.setText(Html.fromHtml(subText));
        }
        if (!TextUtils.isEmpty(buttonText)) {
            this.bottomButton.setText(Html.fromHtml(buttonText));
        }
        if (!TextUtils.isEmpty(background)) {
            ProtocolManager.getInstance().getImageLoader().displayImage(backgroundImage, background);
        }
    }

    /**
     * Supplied by the caller; requestCode results go to AiCheckCallback and startAiCheck results
     * go to ImageCodeCallback.
     */
    public interface VerificationProvider {
        void requestCode(String account, String session, AiCheckBase callback);

        void startAiCheck(AiCheckBase callback);
    }

}
