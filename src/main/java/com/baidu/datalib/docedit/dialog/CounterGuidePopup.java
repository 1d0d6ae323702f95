/*
 * Small wrap-content guide bubble that is shown as a drop-down below an anchor view. createGuide
 * inflates the layout, and the constructor wires the tip icon so that tapping it dismisses the
 * bubble. A shared CounterOutsideTouchListener, installed as the touch interceptor, closes the
 * bubble on any touch outside it.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;

public class CounterGuidePopup extends PopupWindow {

    /**
     * Built during field initialisation, before the constructor body runs, so createGuide can
     * install it straight away.
     */
    public View.OnTouchListener touchListener = new CounterOutsideTouchListener(this);

    public Context context;

    public CounterGuidePopup(@NonNull Context context, @NonNull View contentView) {
        super(contentView);
        this.context = context;
        setupContent(context);
    }

    /**
     * Use this factory rather than the constructor, because the window size, background and touch
     * settings are applied only here.
     */
    public static CounterGuidePopup createGuide(@NonNull Context context) {
        CounterGuidePopup dialog = new CounterGuidePopup(context,
                LayoutInflater.from(context).inflate(R.layout.doc_edit_counter_guide, null));
        dialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so the popup receives outside touches and the
        // layout's own shape shows unclipped.
        dialog.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOutsideTouchable(true);
        dialog.setClippingEnabled(false);
        // With outside touches enabled, ACTION_OUTSIDE events reach this interceptor, which
        // dismisses the bubble.
        dialog.setTouchInterceptor(dialog.touchListener);
        return dialog;
    }

    public final void setupContent(@NonNull Context context) {
        final View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        WKImageView tipIcon = contentView.findViewById(R.id.iv_tip);
        // The view is assumed to exist in the inflated layout; if it were missing, this line would
        // throw a NullPointerException.
        tipIcon.setOnClickListener(this::dismissGuide);
    }

    public final void dismissGuide(View v) {
        dismiss();
    }

    public void showAtAnchor(View anchorView) {
        try {
            // Offsets move the bubble 85dp left of and 10dp above the anchor's bottom-left corner.
            // Any failure to show, such as a bad window token, is silently ignored.
            showAsDropDown(anchorView, -DeviceUtils2.dpToPx(context, 85.0f),
                    -DeviceUtils2.dpToPx(context, 10.0f));
        } catch (Exception ignore) {
        }
    }
}
