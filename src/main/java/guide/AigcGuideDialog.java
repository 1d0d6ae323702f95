package guide;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Invites the user to sign in so the circle home page can recommend for their grade (isGrade) or
 * for their interests. The button runs the given listener; the dialog does not close by itself.
 */
public class AigcGuideDialog extends Dialog {

    public AigcGuideDialog(Context context, boolean isGrade, View.OnClickListener loginListener) {
        super(context);
        int padding = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        root.setBackground(background);

        TextView message = new TextView(context);
        message.setText(isGrade ? "登录后为你推荐本年级的精选资料" : "登录后为你推荐更感兴趣的内容");
        message.setTextColor(Color.parseColor("#222222"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView button = new TextView(context);
        button.setText("立即登录");
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#20A884"));
        buttonBackground.setCornerRadius(dp(context, 20));
        button.setBackground(buttonBackground);
        button.setOnClickListener(loginListener);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dp(context, 200), dp(context, 40));
        buttonParams.topMargin = padding;
        root.addView(button, buttonParams);

        setContentView(root);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
