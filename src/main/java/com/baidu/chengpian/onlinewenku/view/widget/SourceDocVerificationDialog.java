/*
 * Shows a dialog that fetches a verification image through the provider, lets the user type the
 * code and submits it back through the same provider. onCreate inflates the layout, binds views
 * and starts a fetch. CodeFetchCallback stores the provider's two-element String array, loads
 * element 0 into the image view, and verifyCode later sends the typed text with element 1.
 * fetchedResult is the state shared between fetch and submit. VerifyResultCallback dismisses on
 * success, or requests a new code and shows an error hint on failure.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.base.AiCheckBase;
import stats2.ProtocolManager;

public class SourceDocVerificationDialog extends Dialog {
    public VerificationDialog.VerificationProvider verifier;
    public RelativeLayout codeImageRoot;
    public WKEditText codeEditText;
    public ImageView codeImageView;
    public ProgressBar refreshProgress;
    public WKTextView refreshText;
    /**
     * Starts as two nulls and is replaced by the provider's array on each successful fetch, even
     * an invalid one; element 1 is paired with the typed code on submit.
     */
    public String[] fetchedResult = new String[2];
    /**
     * Holds the trimmed input and the element-1 value from the last submission.
     */
    public String[] submitArgs = new String[2];
    /**
     * One listener instance serves all four clickable views and dispatches on view id.
     */
    public View.OnClickListener clickListener = new ButtonClickListener();

    public SourceDocVerificationDialog(@NonNull Context context, VerificationDialog.VerificationProvider provider) {
        super(context);
        this.verifier = provider;
    }

    public SourceDocVerificationDialog(@NonNull Context context, int themeResId, VerificationDialog.VerificationProvider provider) {
        super(context, themeResId);
        this.verifier = provider;
    }

    public SourceDocVerificationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, VerificationDialog.VerificationProvider provider) {
        super(context, cancelable, cancelListener);
        this.verifier = provider;
    }

    /**
     * Turns the provider's verify outcome into onVerifyResult; the code and payload arguments are
     * ignored.
     */
    public class VerifyResultCallback extends AiCheckBase {
        @Override
        public void onError(int i, Object object) {
            onVerifyResult(false);
        }

        @Override
        public void onSuccess(int i, Object object) {
            onVerifyResult(true);
        }
    }

    /**
     * When offline, shows a toast and closes the dialog without submitting. Otherwise it submits
     * only once views are bound and fetchedResult has at least two entries.
     */
    public final void verifyCode() {
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), com.baidu.chengpian.uniformcomponent.R.string.network_not_available);
            dismiss();
            return;
        }
        if (null != verifier && null != codeEditText && null != fetchedResult && fetchedResult.length >= 2) {
            submitArgs[0] = codeEditText.getText().toString().trim();
            submitArgs[1] = fetchedResult[1];
            verifier.requestCode(submitArgs[0], submitArgs[1], new VerifyResultCallback());
        }
    }

    /**
     * Tapping the image refetches silently, while the refresh text refetches with the spinner
     * shown.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.verification_confirm_text) {
                verifyCode();
            } else if (i == R.id.verification_code_image) {
                requestCode(false);
            } else if (i == R.id.verification_refresh_text) {
                requestCode(true);
            } else if (i == R.id.verification_cancel_text) {
                dismiss();
            }
        }
    }

    public class CodeInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Any edit restores the default hint and grey color, clearing the orange error hint set by
         * onVerifyResult.
         */
        @Override
        public void afterTextChanged(Editable s) {
            codeEditText.setHint(com.baidu.chengpian.uniformcomponent.R.string.input_code);
            codeEditText.setHintTextColor(getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_c1c1c1));
        }
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout. Confirm and
     * cancel are kept only as locals because they need nothing beyond a listener.
     */
    public final void bindViews() {
        WKTextView confirmText = (WKTextView)findViewById(R.id.verification_confirm_text);
        WKTextView cancelText = (WKTextView)findViewById(R.id.verification_cancel_text);
        codeImageRoot = (RelativeLayout)findViewById(R.id.verification_code_image_root);
        codeEditText = (WKEditText)findViewById(R.id.verification_edit_text);
        codeImageView = (ImageView)findViewById(R.id.verification_code_image);
        refreshProgress = (ProgressBar)findViewById(R.id.verification_refresh_progress);
        refreshText = (WKTextView)findViewById(R.id.verification_refresh_text);
        confirmText.setOnClickListener(clickListener);
        codeImageView.setOnClickListener(clickListener);
        refreshText.setOnClickListener(clickListener);
        cancelText.setOnClickListener(clickListener);
        codeEditText.addTextChangedListener(new CodeInputWatcher());
    }

    /**
     * Callbacks can arrive after the dialog is dismissed; the isShowing check keeps them from
     * touching its views.
     */
    public final void onVerifyResult(boolean successful) {
        if (!isShowing()) {
            return;
        }
        if (successful) {
            dismiss();
        } else {
            requestCode(false);
            // Clearing the text fires CodeInputWatcher, which resets the hint, so the error hint
            // must be set after this line or it would be overwritten.
            codeEditText.setText("");
            codeEditText.setHint("输入错误，请重新输入");
            codeEditText.setHintTextColor(getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_fe7302));
        }
    }

    /**
     * Both branches hide the spinner, so a spinner started by requestCode(true) ends here. true
     * shows the image on a transparent background; false shows the refresh text on the background
     * shape instead.
     */
    public final void updateImageVisibility(boolean showImage) {
        if (!isShowing()) {
            return;
        }
        if (showImage) {
            codeImageView.setVisibility(View.VISIBLE);
            refreshProgress.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            codeImageRoot.setBackgroundResource(R.drawable.shape_verification_code_transparent);
        } else {
            codeImageView.setVisibility(View.GONE);
            refreshProgress.setVisibility(View.GONE);
            refreshText.setVisibility(View.VISIBLE);
            codeImageRoot.setBackgroundResource(R.drawable.shape_verification_code_background);
        }
    }

    public class CodeFetchCallback extends AiCheckBase {
        @Override
        public void onError(int i, Object object) {
            updateImageVisibility(false);
        }

        @Override
        public void onSuccess(int i, Object object) {
            // A result that is not a String array is dropped and fetchedResult keeps its old
            // value.
            if (null == object || !(object instanceof String[])) {
                return;
            }

            // A null image view means bindViews has not run, so there is nowhere to load the
            // image.
            if (null == codeImageView) {
                return;
            }

            fetchedResult = (String[]) object;
            // Only exactly two non-empty entries count as valid: {"a","b"} shows the image, while
            // {"a",""} or a three-element array falls back to the refresh text.
            if (2 == fetchedResult.length && !TextUtils.isEmpty(fetchedResult[0]) && !TextUtils.isEmpty(fetchedResult[1])) {
                updateImageVisibility(true);
                try {
                    ProtocolManager.getInstance().getImageLoader().loadImage(codeImageView, fetchedResult[0]);
                } catch (Exception e) {
                    // If the main loader throws, the same element 0 is handed to the fallback
                    // loader.
                    ProtocolManager.getInstance().getImageLoader().loadImageFallback(codeImageView, fetchedResult[0]);
                    e.printStackTrace();
                }
            } else {
                updateImageVisibility(false);
            }
        }
    }

    /**
     * showProgress only turns the spinner on; hiding it is left to updateImageVisibility in the
     * callback. With no provider, nothing is fetched.
     */
    public final void requestCode(boolean showProgress) {
        if (showProgress) {
            refreshProgress.setVisibility(View.VISIBLE);
        }
        if (null != verifier) {
            verifier.startAiCheck(new CodeFetchCallback());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_source_doc_verification);
        bindViews();
        // The first code is requested without a spinner, right after the views exist.
        requestCode(false);
    }
}
