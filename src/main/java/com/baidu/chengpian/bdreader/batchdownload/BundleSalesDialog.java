package com.baidu.chengpian.bdreader.batchdownload;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.chengpian.readermodule.R;

/**
 * Bottom dialog of the bundle-sales download flow; shows the view it is given across the full
 * width of the screen.
 */
public class BundleSalesDialog extends Dialog {

    public BundleSalesDialog(Context context, View contentView) {
        this(context, 0, contentView, R.style.bundle_sales_dialog_animation);
    }

    public BundleSalesDialog(Context context, int themeResId, View contentView, int animationStyle) {
        super(context, themeResId);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(animationStyle);
        }
    }
}
