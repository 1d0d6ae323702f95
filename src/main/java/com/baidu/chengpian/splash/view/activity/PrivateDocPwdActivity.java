/*
 * Password screen for a private shared document: it is started with a document bean and a share
 * link, shows the sharer's avatar and masked name, and sends the typed password with a
 * ShareLinkRequest. Taps on the confirm and back views reach the activity through
 * ButtonClickListener, and confirm runs onConfirm, which checks for a non-blank password before
 * verifyPassword issues the GET request. VerifyCallback reads the response and either stores the
 * returned doc_id and closes the screen or reveals the error text. The activity also registers as
 * a login listener in initViews, unregisters in onDestroy, and closes itself on a login of scene
 * 70.
 */
package com.baidu.chengpian.splash.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ServiceRegistry;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.request.naapi.ShareLinkRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.model.bean.PrivateDocBean;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import component.toolkit.utils.toast.WenkuToast;

public class PrivateDocPwdActivity extends BaseActivity implements ILoginListener {
    private EditText passwordEdit;
    private TextView confirmBtn;
    private View backBtn;
    private ImageView userAvatar;
    private TextView dialogTitle;
    private TextView pwdErrorText;
    private PrivateDocBean docBean;
    private String shareUrl;
    private String docId;
    /**
     * Built by the field initializer, so it exists before initViews attaches it to both buttons;
     * this one instance tells the buttons apart by view id.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    /**
     * The extra keys here must match the ones getExtraData reads back; docBean travels as a
     * Serializable extra.
     */
    public static void startDocPwdActivity(Context context, PrivateDocBean docBean, String url) {
        Intent intent = new Intent(context, PrivateDocPwdActivity.class);
        intent.putExtra("private_doc", docBean);
        intent.putExtra("surl", url);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * The blank check trims, but the untrimmed text is sent: "  ab " passes and is verified with
     * its spaces, while "   " only shows the toast.
     */
    private void onConfirm() {
        CharSequence password = passwordEdit.getText();
        if (password != null) {
            String pwd = password.toString();
            if (TextUtils.isEmpty(pwd.trim())) {
                WenkuToast.showShort(this, "密码不能为空!");
            } else {
                verifyPassword(pwd);
            }
        } else {
            WenkuToast.showShort(this, "密码不能为空!");
        }
    }

    // Keeps only the first and last character of the name, e.g. "A**B".
    private String maskUserName(String userName) {
        // Null or empty names get a fixed placeholder; a one-character name is repeated, so "A"
        // becomes "A**A", while "Alice" becomes "A**e".
        if (TextUtils.isEmpty(userName)) {
            return "文**X";
        }
        if (userName.length() <= 1) {
            return userName + "**" + userName;
        } else {
            return userName.charAt(0) + "**" + userName.charAt(userName.length() - 1);
        }
    }

    private void finishActivity() {
        finish();
    }

    private void showPwdError() {
        pwdErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Either field stays null when its extra is missing; initViews checks docBean, while
        // verifyPassword passes shareUrl on as it is.
        docBean = (PrivateDocBean) intent.getSerializableExtra("private_doc");
        shareUrl = intent.getStringExtra("surl");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_private_doc;
    }

    @Override
    public void initViews() {
        super.initViews();
        passwordEdit = findViewById(R.id.et_pwd);
        confirmBtn = findViewById(R.id.tv_btn);
        backBtn = findViewById(R.id.back_btn);
        userAvatar = findViewById(R.id.iv_user_img);
        dialogTitle = findViewById(R.id.tv_dialog_title);
        pwdErrorText = findViewById(R.id.tv_pwd_error);
        passwordEdit.setTransformationMethod(new MaskTransformation(this));
        confirmBtn.setOnClickListener(clickListener);
        backBtn.setOnClickListener(clickListener);
        setStatusBarFontColor(false);
        // Without a bean, the avatar and title keep whatever the layout gives them.
        if (docBean != null) {
            ImageLoader2.getInstance().loadUrlWithFade(this, docBean.mData.avatar, userAvatar, false);
            dialogTitle.setText(maskUserName(docBean.mData.uname));
        }
        // Paired with the removal in onDestroy, so the shelf manager stops calling back into a
        // destroyed activity.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        BdStatisticsService.getInstance().sendEvent("6602", "act_id", "6602", "type", "1");
    }

    private void verifyPassword(String encryptedPwd) {
        // The outcome is not returned here; it arrives in VerifyCallback, which updates this
        // activity.
        ShareLinkRequest request = new ShareLinkRequest(shareUrl, encryptedPwd);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new VerifyCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
    }

    @Override
    public void onLoginSuccess(int scene) {
        // Only login scene 70 closes the screen; other scenes are ignored.
        if (scene == 70) {
            finishActivity();
            finish();
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    /**
     * Static nested class with an explicit reference to the activity, through which it calls the
     * private onConfirm and finish.
     */
    private static class ButtonClickListener implements View.OnClickListener {

        private final PrivateDocPwdActivity owner;

        ButtonClickListener(PrivateDocPwdActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.back_btn) {
                owner.finish();
            } else if (viewId == R.id.tv_btn) {
                // The confirm tap is tracked after onConfirm, even when the password is blank and
                // no request is sent.
                owner.onConfirm();
                BdStatisticsService.getInstance().trackAction("6603");
            }
        }
    }

    private static class VerifyCallback extends StatusCallback {

        private final PrivateDocPwdActivity owner;

        VerifyCallback(PrivateDocPwdActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onFailure(int statusCode, String des) {
            super.onFailure(statusCode, des);
            // A failed request shows the same error text as a wrong password.
            owner.showPwdError();
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            try {
                // Success needs status.code == 0 and a non-empty data.doc_id; an unparsable body
                // or a missing "status" or "data" object throws, and the catch turns that into the
                // error text too.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getJSONObject("status").getIntValue("code");
                if (code == 0) {
                    String docId = jsonObject.getJSONObject("data").getString("doc_id");
                    if (!TextUtils.isEmpty(docId)) {
                        // Stores the id on the activity before closing it.
                        owner.docId = docId;
                        owner.finishActivity();
                    } else {
                        owner.showPwdError();
                    }
                } else {
                    owner.showPwdError();
                }
            } catch (Exception e) {
                e.printStackTrace();
                owner.showPwdError();
            }
        }

    }

    // Shows every character of the password as '*'.
    public class MaskedCharSequence implements CharSequence {
        /**
         * Kept by reference; length and subSequence read it, charAt never does.
         */
        private CharSequence source;

        MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, so every position displays '*'.
            return '*';
        }

        @Override
        public int length() {
            // Matches the real length so cursor and selection positions line up with the hidden
            // text; for "abc" the field shows "***".
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }
    }

}
