/*
 * Builds a modal dialog with a title, a message and two buttons from an inflated layout, with
 * options for cancelability, a dark color scheme, message gravity and text scaling. Builder
 * collects the settings through chained setters, and create() reads them once to inflate the
 * layout, fill the views, size the window and apply the colors. Each button gets a listener that
 * holds the Builder and the dialog, runs the caller's callback and then dismisses. The static
 * text-size helpers are used by create() to scale all four texts by a percentage.
 */
package com.baidu.pass.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.pass.R;

/**
 * 弹框样式
 */
public class CommonDialog extends Dialog {

    /**
     * The theme resource is passed straight to Dialog; create() always supplies
     * pass_base_ui_common_dialog_style here.
     */
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param textView 需要设置字号的控件
     * @param percent  控件字号的百分比,输入值=80则字号=原字号*80%
     */
    public static void scaleTextSize(TextView textView, int percent) {
        // Same effect as setTextSizePercent, to which it delegates.
        setTextSizePercent(textView, percent);
    }

    /**
     * A null view is ignored, and repeated calls compound, so applying 80 twice leaves 64% of the
     * first size.
     */
    public static void setTextSizePercent(TextView textView, int percent) {
        if (textView != null) {
            // The current size is read in pixels and written back in pixels, so no unit conversion
            // happens; for example 40px at percent 80 becomes 40*80/100 = 32px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (textView.getTextSize() * percent) / 100.0f);
        }
    }

    /**
     * Most fields are read only when create() runs, but the button listeners read the callbacks
     * from this Builder at click time, so a callback changed after create() still takes effect.
     */
    public static class Builder {

        // 默认不允许取消
        public boolean cancelable = false;
        // 深色主题
        public boolean darkTheme;
        public Context context;
        public String title;
        public CharSequence message;
        public String negativeText;
        public View.OnClickListener negativeListener;
        public String positiveText;
        public View.OnClickListener positiveListener;
        /**
         * The default 0 keeps the layout's own gravity, because create() applies only values above
         * zero.
         */
        public int contentGravity;
        /**
         * A value of 100 means unchanged, and create() skips scaling entirely in that case.
         */
        public int textScale = 100;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * One flag drives both back-key cancel and cancel on touch outside.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDarkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextScale(int textScale) {
            this.textScale = textScale;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /**
         * 设置negative按钮
         */
        public Builder setNegativeButton(String negativeButtonText, View.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置positive按钮
         */
        public Builder setPositiveButton(String positiveButtonText,
                View.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialog create() {

            // 获取指定style 和 layout
            LayoutInflater inflater = LayoutInflater.from(context);
            // The view is inflated without a parent and attached later through setContentView.
            View view = inflater.inflate(R.layout.pass_sdk_base_ui_common_dialog, null);
            final CommonDialog dialog = new CommonDialog(context,
                    R.style.pass_base_ui_common_dialog_style);

            TextView titleTextView = (TextView) view.findViewById(R.id.pass_base_ui_dialog_title);
            TextView messageTextView = (TextView) view
                    .findViewById(R.id.pass_base_ui_dialog_content);
            View horizontalSplitLine = view
                    .findViewById(R.id.pass_base_ui_dialog_horizontal_split_line);
            TextView negativeTextView = (TextView) view.findViewById(R.id.negative_btn);
            TextView positiveTextView = (TextView) view.findViewById(R.id.positive_btn);
            View verticalSplitLine = view.findViewById(R.id.pass_base_ui_dialog_vertical_split_line);

            titleTextView.setText(title);
            // A null or empty message is replaced with an empty string.
            messageTextView.setText(TextUtils.isEmpty(message) ? "" : message);
            // LinkMovementMethod lets clickable spans in the message respond to taps, and the
            // transparent highlight hides the pressed-link background.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance()); // 可点击链接
            messageTextView.setHighlightColor(Color.TRANSPARENT);
            // Gravity constants such as Gravity.CENTER are positive, so any set value passes this
            // check.
            if (contentGravity > 0) {
                messageTextView.setGravity(contentGravity);
            }
            negativeTextView.setText(negativeText);
            // The wrapper gets the Builder itself, so the callback is looked up only when the
            // button is tapped.
            negativeTextView.setOnClickListener(new NegativeClickListener(this, dialog));

            positiveTextView.setText(positiveText);
            positiveTextView.setOnClickListener(new PositiveClickListener(this, dialog));

            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            // Each of the four texts is scaled from its layout size, for example 120 makes a 30px
            // title 36px.
            if (textScale != 100) {
                scaleTextSize(titleTextView, textScale);
                scaleTextSize(messageTextView, textScale);
                scaleTextSize(negativeTextView, textScale);
                scaleTextSize(positiveTextView, textScale);
            }
            Window window = dialog.getWindow();
            // The window is centered, spans the parent's width and wraps its height, with x and y
            // offsets of 30.
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 30;
            lp.y = 30;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // Only the dark theme recolors the background, both texts, both buttons and both split
            // lines; otherwise the layout's own colors stay.
            if (darkTheme) {
                view.findViewById(R.id.pass_base_ui_dialog_root_view)
                        .setBackgroundResource(R.drawable.pass_base_ui_common_dialog_dark_bg);
                titleTextView.setTextColor(context.getResources().getColor(
                        R.color.pass_base_ui_dialog_title_dark_text_color));
                messageTextView.setTextColor(context.getResources().getColor(
                        R.color.pass_base_ui_dialog_content_text_dark_color));
                horizontalSplitLine.setBackgroundColor(context.getResources().getColor(
                        R.color.pass_base_ui_dialog_split_line_dark_color));
                negativeTextView.setTextColor(context.getResources().getColor(
                        R.color.pass_base_ui_dialog_negative_btn_text_dark_color));
                positiveTextView.setTextColor(context.getResources().getColor(
                        R.color.pass_base_ui_dialog_positive_btn_text_dark_color));
                verticalSplitLine.setBackgroundColor(context.getResources().getColor(
                        R.color.pass_base_ui_dialog_split_line_dark_color));
            }
            // With an Activity context the screen width is read from that activity's default
            // display and applied to the window attributes.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams l = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                lp.width = d.getWidth(); // 宽度设置为屏幕宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(l);
            }
            return dialog;
        }

        /**
         * The caller's callback runs before dismiss, so it sees the dialog still showing, and a
         * null callback just dismisses.
         */
        public static class PositiveClickListener implements View.OnClickListener {

            public final Builder builder;
            public final CommonDialog dialog;

            public PositiveClickListener(Builder builder, CommonDialog dialog) {
                this.builder = builder;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(view);
                }
                dialog.dismiss();
            }
        }

        /**
         * Mirrors the positive listener: it runs the negative callback if one is set and then
         * always dismisses the dialog.
         */
        public static class NegativeClickListener implements View.OnClickListener {

            public final Builder builder;
            public final CommonDialog dialog;

            public NegativeClickListener(Builder builder, CommonDialog dialog) {
                this.builder = builder;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(view);
                }
                dialog.dismiss();
            }
        }
    }
}
