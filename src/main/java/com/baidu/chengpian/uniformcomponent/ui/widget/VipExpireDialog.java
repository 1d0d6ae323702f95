/*
 * Shows a dialog telling the user their VIP membership has expired, built from a
 * CommonDialogEntity.DataEntity. onCreate binds the views and the single click listener, then
 * calls loadBgImage, which loads the background from the first content entry and keeps its command
 * in bgCmd. The image loader's BgImageCallback then posts through TaskExecutor2 either
 * UpdateTimeTask, which fills the countdown and description, or DismissTask. The open button later
 * reads bgCmd and the Activity through package-private getters.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.List;

import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * 用户会员过期Dialog
 */
public class VipExpireDialog extends Dialog {

    /**
     * Set only by the Activity constructor; with the Context constructor it stays null, so
     * getActivity returns null.
     */
    private Activity activity;
    private ImageView bgImage;
    private CommonDialogEntity.DataEntity data;
    /**
     * Command of the "bg_img" entry, run when the open button is tapped; stays null if that entry
     * is absent.
     */
    private String bgCmd;
    private View openVipBtn;
    private View closeBtn;
    private TextView expireTimeText;
    private TextView expireDecText;

    public VipExpireDialog(Activity context, CommonDialogEntity.DataEntity data) {
        super(context, R.style.TransparentDialog);
        this.data = data;
        this.activity = context;
    }

    public VipExpireDialog(Context context, int style, CommonDialogEntity.DataEntity data) {
        super(context, style);
        this.data = data;
    }

    /**
     * One listener instance is shared by both buttons and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_expired);
        bgImage = (ImageView) findViewById(R.id.dialog_pic_bg);
        openVipBtn = findViewById(R.id.btn_open_vip);
        closeBtn = findViewById(R.id.close_btn);

        expireTimeText = (TextView) findViewById(R.id.tv_vip_expired_time);
        expireDecText = (TextView) findViewById(R.id.tv_vip_expired_dec);

        openVipBtn.setOnClickListener(clickListener);
        closeBtn.setOnClickListener(clickListener);

        loadBgImage();
    }

    private void loadBgImage() {
        // Missing data, contents or expiry info closes the dialog before anything is loaded or
        // shown.
        if (data == null || data.contents == null || data.mExpireVip == null) {
            dismiss();
            return;
        }
        List<CommonDialogEntity.DataEntity.ContentsEntity> contents = data.contents;
        // Only the first entry is checked; if its key is not "bg_img", no image loads and no
        // callback runs, so the texts keep their layout defaults and the open button only
        // dismisses.
        if (contents.size() > 0) {
            CommonDialogEntity.DataEntity.ContentsEntity ce = contents.get(0);
            if (!TextUtils.isEmpty(ce.key) && "bg_img".equals(ce.key)) {
                bgCmd = ce.cmd;
                ProtocolManager.getInstance().getImageLoader().loadImage(
                        bgImage,
                        ce.content,
                        new BgImageCallback(this)
                );
            }
        }
    }

    private void updateExpireTime() {
        try {
            // Any exception in this block, including a null activity or a failed highlight,
            // dismisses the dialog through the catch.
            CommonDialogEntity.DataEntity.ExpireVipEntity vip = data.mExpireVip;
            int ticket = vip.ticketNum;
            long time = vip.limitTime;

            // limitTime is in seconds
            int day = (int) Math.floor(time / (3600 * 24));
            // Integer division makes the floor calls no-ops; for 90061 seconds day is 1, hour is
            // (90061 - 86400) / 3600 = 1 and minute is (90061 - 90000) / 60 = 1.
            int hour = (int) Math.floor((time - 24 * 3600 * day) / 3600);
            int minute = (int) Math.floor((time - 3600 * (int) Math.floor(time / 3600)) / 60);

            String dec = String.format(activity.getString(R.string.vip_expire_dialog_dec), ticket + "", "30");
            expireDecText.setVisibility(View.VISIBLE);
            // Highlights the ticket count and the literal "30" wherever they first occur in the
            // formatted text.
            highlightText(expireDecText, dec, ticket + "", "30");

            StringBuilder sb = new StringBuilder();
            // The day part is omitted when zero, while hours and minutes are always zero-padded,
            // so the example reads "1天01小时01分钟后结束".
            if (day > 0) {
                sb.append(day + "天");
            }
            sb.append(String.format("%02d", (hour)) + "小时")
                    .append(String.format("%02d", (minute)) + "分钟")
                    .append("后结束");

            expireTimeText.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    // Colors seekname and, if given, seekpwd inside strText red
    private void highlightText(TextView textview, String strText, String seekname, String seekpwd) {
        // If seekname is not found, indexOf gives -1 and setSpan throws, which the caller's catch
        // turns into a dismissal.
        int indexname = strText.indexOf(seekname);
        int endname = indexname + seekname.length();
        SpannableStringBuilder style = new SpannableStringBuilder(strText);
        // The second span is skipped when seekpwd is empty or null; only the first occurrence of
        // each string is colored.
        if (!"".equals(seekpwd) && null != seekpwd) {
            int indexpwd = strText.indexOf(seekpwd);
            int endpwd = indexpwd + seekpwd.length();
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#E31810")), indexpwd, endpwd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#E31810")), indexname, endname,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textview.setText(style);
    }

    /**
     * Static nested class holding the dialog explicitly; both outcomes are deferred through
     * TaskExecutor2.post rather than run inside the loader callback.
     */
    private static class BgImageCallback extends ResultCallback {
        private final VipExpireDialog dialog;

        public BgImageCallback(VipExpireDialog entity) {
            dialog = entity;
        }

        @Override
        public void onSuccess(int code, Object data) {
            TaskExecutor2.post(new UpdateTimeTask(this));
        }

        @Override
        public void onError(int code, Object data) {
            TaskExecutor2.post(new DismissTask(this));
        }

    }

    private static class UpdateTimeTask implements Runnable {
        private final BgImageCallback callback;

        public UpdateTimeTask(BgImageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Text is filled only after the background image loads successfully.
            callback.dialog.updateExpireTime();
        }
    }

    private static class DismissTask implements Runnable {
        private final BgImageCallback callback;

        public DismissTask(BgImageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Dismisses only while a host Activity exists and is not finishing, so with the
            // Context constructor an image error leaves the dialog open.
            if (callback.dialog.getActivity() != null && !callback.dialog.getActivity()
                    .isFinishing()) {
                callback.dialog.dismiss();
            }
        }
    }

    private static class ButtonClickListener implements View.OnClickListener {
        private final VipExpireDialog dialog;

        ButtonClickListener(VipExpireDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.close_btn) { // 关闭
                dialog.dismiss();

            } else if (id == R.id.btn_open_vip) { // 开通会员
                // Runs the background command with the host Activity before closing; with no
                // command the button just dismisses.
                if (!TextUtils.isEmpty(dialog.getBgCmd())) {
                    ProtocolManager.getInstance().getHostProvider().handleCommand(dialog.getActivity(), dialog.getBgCmd());
                }
                dialog.dismiss();
            }
        }
    }

    String getBgCmd() {
        return bgCmd;
    }

    Activity getActivity() {
        return activity;
    }
}
