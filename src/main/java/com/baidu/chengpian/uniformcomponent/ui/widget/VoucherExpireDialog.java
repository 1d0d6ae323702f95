/*
 * Shows a dialog warning that a voucher will soon expire. onCreate inflates the layout, wires both
 * buttons to one ButtonClickListener and starts loading the background image. Only when that load
 * succeeds does BgLoadCallback lead to updateTimeText, which fills the price image, the
 * description and the remaining-time text. Missing data, a failed image load or an exception while
 * building the text each dismiss the dialog. The cmd taken from the background content entry is
 * what the open button later passes to the host's command handler.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class VoucherExpireDialog extends Dialog {

    /**
     * Initialised before either constructor body runs, so the listener exists by the time onCreate
     * attaches it to both buttons.
     */
    public View.OnClickListener clickListener = new ButtonClickListener(this);

    /**
     * Stays null with the Context constructor; DismissTask then never dismisses, and the open
     * button passes null to openCommand.
     */
    public Activity activity;

    public CommonDialogEntity.DataEntity dataEntity;
    public ImageView picBg;
    public View openVoucherBtn;
    public View closeBtn;
    public TextView timeText;
    public TextView expiredDescText;
    public ImageView priceImage;

    /**
     * Stays null unless the first content entry is keyed bg_img; with no cmd, the open button only
     * dismisses.
     */
    public String cmd;

    public VoucherExpireDialog(Context context, int themeResId, CommonDialogEntity.DataEntity dataEntity) {
        super(context, themeResId);
        this.dataEntity = dataEntity;
    }

    public VoucherExpireDialog(Activity activity, CommonDialogEntity.DataEntity dataEntity) {
        super(activity, R.style.TransparentDialog);
        this.dataEntity = dataEntity;
        this.activity = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voucher_expired);
        picBg = findViewById(R.id.dialog_voucher_pic_bg);
        openVoucherBtn = findViewById(R.id.btn_open_voucher);
        closeBtn = findViewById(R.id.close_btn);
        timeText = findViewById(R.id.tv_voucher_time);
        expiredDescText = findViewById(R.id.tv_voucher_expired_dec);
        priceImage = findViewById(R.id.tv_voucher_price);

        openVoucherBtn.setOnClickListener(clickListener);
        closeBtn.setOnClickListener(clickListener);

        loadBgImage();
    }

    public final void loadBgImage() {
        // Without these fields nothing can be shown, so the dialog closes before any view is
        // filled.
        if (dataEntity == null || dataEntity.contents == null || dataEntity.voucher == null) {
            dismiss();
            return;
        }

        List<CommonDialogEntity.DataEntity.ContentsEntity> contents = dataEntity.contents;

        // Only the first entry is checked. If it is not keyed bg_img, no load starts and the price
        // and time views are never filled, because only the load callback calls updateTimeText.
        if (contents.size() > 0) {
            CommonDialogEntity.DataEntity.ContentsEntity bgImage = contents.get(0);
            if (!TextUtils.isEmpty(bgImage.key) && "bg_img".equals(bgImage.key)) {
                cmd = bgImage.cmd;
                // The load result drives the rest of the dialog: success fills the text, error
                // dismisses it.
                ProtocolManager.getInstance().getImageLoader().loadImage(picBg, bgImage.content, new BgLoadCallback(this));
            }
        }

    }

    public final void updateTimeText() {
        try {
            String price = dataEntity.voucher.price;
            long remainTime = dataEntity.remainTime;
            // remainTime is treated as seconds, and the divisions are long integer divisions, so
            // each part is truncated. For 90061: days = 1, hours = (90061-86400)/3600 = 1, minutes
            // = (90061-25*3600)/60 = 1, giving 剩余1天1小时1分.
            int days = (int) Math.floor(remainTime / (24 * 3600));
            int hours = (int) Math.floor((remainTime - days * 24 * 3600) / 3600);
            // Minutes subtract the whole hours of the total, not just the days, so only the
            // remainder within the current hour is left.
            int minutes = (int) Math.floor((remainTime - (int) Math.floor(remainTime / 3600) * 3600) / 60);

            // 展示券的面额
            showVoucherPrice(price);

            StringBuilder stringBuilder = new StringBuilder();
            // Only the labels are coloured, not the numbers. Each span starts at the label's first
            // occurrence found by indexOf.
            ArrayList<String> highlightList = new ArrayList<>();

            stringBuilder.append("剩余");
            highlightList.add("剩余");
            // The day part is omitted when it is zero, for example 3660 seconds gives 剩余1小时1分,
            // while hours and minutes are always shown.
            if (days > 0) {
                stringBuilder.append(days).append("天");
                highlightList.add("天");
            }

            stringBuilder.append(hours).append("小时");
            highlightList.add("小时");
            stringBuilder.append(minutes).append("分");
            highlightList.add("分");

            String text = stringBuilder.toString();

            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            for (String s : highlightList) {
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#E698A1")), text.indexOf(s), text.indexOf(s) + s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(ssb);
        } catch (Exception e) {
            dismiss();
        }
    }

    public final void showVoucherPrice(String price) {
        expiredDescText.setVisibility(View.VISIBLE);
        priceImage.setVisibility(View.VISIBLE);
        expiredDescText.setText("您有一张" + price + "元代金券即将过期");

        // 按面额选择对应的图片
        int resId = 0;
        if ("3".equals(price)) {
            resId = R.drawable.voucher_3;
        } else if ("5".equals(price)) {
            resId = R.drawable.voucher_5;
        } else if ("10".equals(price)) {
            resId = R.drawable.voucher_10;
        } else if ("15".equals(price)) {
            resId = R.drawable.voucher_15;
        }

        if (resId != 0) {
            priceImage.setImageResource(resId);
        }
    }

    /**
     * Static nested class that holds the dialog explicitly, so both buttons share one instance and
     * reach the dialog's cmd and activity.
     */
    public static class ButtonClickListener implements View.OnClickListener {

        public final VoucherExpireDialog dialog;

        public ButtonClickListener(VoucherExpireDialog d) {
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.close_btn) {
                dialog.dismiss();

            } else if (id == R.id.btn_open_voucher) {

                // The command runs only when one was captured, and the dialog closes either way.
                if (!TextUtils.isEmpty(dialog.cmd)) {
                    ProtocolManager.getInstance().getHostProvider().openCommand(dialog.activity, dialog.cmd);
                }
                dialog.dismiss();
            }
        }
    }
}
