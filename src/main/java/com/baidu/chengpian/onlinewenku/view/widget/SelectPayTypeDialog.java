/*
 * Lets the user pick a pay method in a bottom-anchored sheet, and maps pay codes 2, 3 and 4 to a
 * config tag, an icon and a display name. onCreate wires the embedded pay view to
 * PayItemSelectListener. That listener saves the code into the global WKConfig tag and then calls
 * the OnselectListener given through setOnSelectListener. Confirm and back both dismiss through
 * DismissClickListener. The static helpers need no dialog instance.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;

public class SelectPayTypeDialog extends Dialog {
    public View confirmButton;
    public View backButton;
    public SelectWalletPayView payView;
    /**
     * Optional, but it must be set before the user picks; otherwise picks are dropped.
     */
    public OnselectListener listener;

    public SelectPayTypeDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
    }

    public SelectPayTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * onCreate attaches it.
     */
    public View.OnClickListener clickListener = new DismissClickListener(SelectPayTypeDialog.this);

    /**
     * These static accessors let the listener classes reach this dialog's listener and its saving
     * step.
     */
    public static OnselectListener getListener(SelectPayTypeDialog dialog) {
        return dialog.listener;
    }

    public static void forwardPayType(SelectPayTypeDialog dialog, int payType) {
        dialog.savePayType(payType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.baidu.chengpian.R.layout.select_pay_type_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (null != lp) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        dialogWindow.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);

        confirmButton = findViewById(R.id.tv_confirm_btn);
        backButton = findViewById(R.id.iv_back_btn);

        payView = findViewById(R.id.select_pay_view);
        payView.setOnItemSelectListener(new PayItemSelectListener(SelectPayTypeDialog.this));

        confirmButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }

    public void setOnSelectListener(OnselectListener listener) {
        this.listener = listener;
    }

    /**
     * 保存支付方式选择
     */
    static public void selectDefaultPayType() {
        // Writes "wx", the same tag that savePayType gives code 2, which is the code
        // getDefaultPayType returns.
        WKConfig.getInstance().pageSourceTag = "wx";
    }

    static public int getDefaultPayType() {
        return 2;
    }

    /**
     * Each known code sets pageSourceTag, which WKConfig shares across the app; for example, 3
     * gives "zfb". Unknown codes leave the previous tag in place.
     */
    public final void savePayType(int payType) {
        if (payType == 3) {
            WKConfig.getInstance().pageSourceTag = "zfb";
        } else if (payType == 4) {
            WKConfig.getInstance().pageSourceTag = "dxm";
        } else if (payType == 2) {
            WKConfig.getInstance().pageSourceTag = "wx";
        }
    }

    static public int getPayImg(int payType) {
        if (payType == 3) {
            return R.drawable.pay_alipay;
        } else if (payType == 4) {
            return R.drawable.pay_sylara;
        } else if (payType == 2) {
            return R.drawable.pay_wechat;
        }

        // -1 marks an unknown code and is not a drawable, so callers must check for it before
        // using the result.
        return -1;
    }

    static public String getPayTypeName(int payType) {
        if (payType == 3) {
            return "支付宝支付";
        } else if (payType == 4) {
            return "度小满支付";
        } else if (payType == 2) {
            return "微信支付";
        }

        // Unknown codes get an empty name.
        return "";
    }

    /**
     * Receives each picked code after it has been saved to WKConfig.
     */
    public interface OnselectListener {
        void onPayTypeSelected(int payType);
    }
}
