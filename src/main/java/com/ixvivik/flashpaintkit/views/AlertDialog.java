package com.ixvivik.flashpaintkit.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.base.BaseDialog;

/**
 * The dialog used to show alert information.
 *
 */
public class AlertDialog extends BaseDialog<AlertDialog.ViewHolder> {

    /**
     * These fields are read only in initWidget, so changes made after it has run do not reach the
     * views. Builder.create fills them.
     */
    public String titleText;
    public String detailText;
    public String positiveButtonText;
    public String negativeButtonText;
    public Context context;
    public OnPositiveButtonClickListener onPositiveButtonClickListener;
    public OnNegativeButtonClickListener onNegativeButtonClickListener;

    /**
     * Instantiates a new Alert dialog.
     *
     * @param context the context
     */
    public AlertDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Instantiates a new Alert dialog.
     *
     * @param context    the context
     * @param resourceId the resource id
     */
    public AlertDialog(@NonNull Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
    }

    /**
     * Instantiates a new Alert dialog.
     *
     * @param context    the context
     * @param cancelable the cancelable
     * @param listener   the listener
     */
    public AlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void initWidget(ViewHolder holder) {

        Window dialogWindow = this.getWindow();
        // Pans the window instead of resizing it for the keyboard, and keeps the keyboard hidden
        // when the dialog opens.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        // Converts to pixels with rounding: the 0.5 makes the int cast round to nearest. At
        // density 2.0 the width is (int)(572.31 + 0.5) = 572 px.
        lp.width = (int) (scaledDensity * 286.15384615384613 + 0.5);
        // At density 2.0 the height is (int)(331.08 + 0.5) = 331 px.
        lp.height = (int) (scaledDensity * 165.53846153846155 + 0.5);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // A null title leaves the layout's own title text.
        if (titleText != null) {
            holder.tvTitle.setText(titleText);
        }
        // Only a non-null detail text makes this view visible; otherwise it keeps the visibility
        // given in the layout.
        if (detailText != null) {
            holder.tvDetail.setVisibility(View.VISIBLE);
            holder.tvDetail.setText(detailText);
        }

        // The negative button and its divider are shown together, so a dialog without negative
        // text shows neither.
        if (negativeButtonText != null) {
            holder.btnNegative.setText(negativeButtonText);
            holder.btnNegative.setVisibility(View.VISIBLE);
            holder.btnDivider.setVisibility(View.VISIBLE);
        }

        if (positiveButtonText != null) {
            holder.btnPositive.setVisibility(View.VISIBLE);
            holder.btnPositive.setText(positiveButtonText);
        }

        // These click handlers never dismiss the dialog; a listener must call dismiss on the
        // dialog it receives. A null listener makes the button do nothing.
        holder.btnPositive.setOnClickListener(
                (view) -> {
                    if (onPositiveButtonClickListener != null) {
                        onPositiveButtonClickListener.onClick(this);
                    }
                });

        holder.btnNegative.setOnClickListener(
                (view) -> {
                    if (onNegativeButtonClickListener != null) {
                        onNegativeButtonClickListener.onClick(this);
                    }
                });

        // Taps outside the dialog never close it; the back key still follows the dialog's
        // cancelable setting.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public ViewHolder onBindHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Callback interface that returns the relative event of the positive button when it is clicked
     */
    public interface OnPositiveButtonClickListener {
        /**
         * Call to callback interface that invoked when the positive button is clicked
         *
         * @param dialog the dialog invoked
         */
        void onClick(AlertDialog dialog);
    }

    /**
     * Callback interface that returns the relative event of the negative button when it is clicked
     */
    public interface OnNegativeButtonClickListener {
        /**
         * Call to callback interface that invoked when the negative button is clicked
         *
         * @param dialog the dialog invoked
         */
        void onClick(AlertDialog dialog);
    }

    public class ViewHolder extends BaseDialog.ViewHolder {
        public TextView tvTitle;
        public TextView tvDetail;
        public TextView btnNegative;
        public TextView btnPositive;
        public View btnDivider;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up through the dialog, not through the passed view, so the dialog's
            // content must already hold dialog_alert when this holder is built.
            tvTitle = AlertDialog.this.findViewById(R.id.dialog_title_text);
            tvDetail = AlertDialog.this.findViewById(R.id.dialog_detail_text);
            btnNegative = AlertDialog.this.findViewById(R.id.dialog_btn_negative);
            btnPositive = AlertDialog.this.findViewById(R.id.dialog_btn_positive);
            btnDivider = AlertDialog.this.findViewById(R.id.btn_divider);
        }
    }

    /**
     * Use this builder class to build an alert dialog.
     */
    public static class Builder {
        public String titleText;
        public String detailText;
        public String positiveButtonText;
        public String negativeButtonText;
        public Context context;
        public OnPositiveButtonClickListener onPositiveButtonClickListener;
        public OnNegativeButtonClickListener onNegativeButtonClickListener;

        /**
         * Instantiates a new Builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Build and get the alert dialog.
         *
         * @return the alert dialog
         */
        public AlertDialog create() {
            // Each call builds a new dialog with the TransparentDialog style from the values held
            // at that moment. Later builder changes do not reach dialogs already created.
            AlertDialog alertDialog = new AlertDialog(context, R.style.TransparentDialog);
            alertDialog.titleText = this.titleText;
            alertDialog.detailText = this.detailText;
            alertDialog.positiveButtonText = this.positiveButtonText;
            alertDialog.onPositiveButtonClickListener = this.onPositiveButtonClickListener;
            alertDialog.negativeButtonText = this.negativeButtonText;
            alertDialog.onNegativeButtonClickListener = this.onNegativeButtonClickListener;
            return alertDialog;
        }

        /**
         * Sets the dialog title
         *
         * @param titleText the title text
         */
        public Builder setTitle(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * Sets the text named detail to show detailed information about the dialog message
         *
         * @param detailText the detail text
         */
        public Builder setDetailText(String detailText) {
            this.detailText = detailText;
            return this;
        }

        /**
         * Sets positive button text content and callback interface for positive button
         *
         * @param text     the text content
         * @param listener the call back interface
         */
        public Builder setPositiveButton(String text, OnPositiveButtonClickListener listener) {
            this.positiveButtonText = text;
            this.onPositiveButtonClickListener = listener;
            return this;
        }

        /**
         * Sets negative button text content and callback interface for negative button
         *
         * @param text     the text content
         * @param listener the call back interface
         */
        public Builder setNegativeButton(String text, OnNegativeButtonClickListener listener) {
            this.negativeButtonText = text;
            this.onNegativeButtonClickListener = listener;
            return this;
        }
    }
}
