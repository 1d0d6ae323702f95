package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.chengpian.usercenter.databinding.DialogShareModelsLoginBinding;
import com.baidu.sapi2.share.ShareStorage;

/**
 * Offers the account another app of the family is signed in with; every choice goes on to the
 * normal sign-in through the listener.
 */
public class ShareModelsLoginDialog extends Dialog implements View.OnClickListener {

    public interface OtherLoginListener {
        void onOtherLoginClick();
    }

    public final ShareStorage.StorageModel model;
    public final OtherLoginListener listener;
    public DialogShareModelsLoginBinding binding;

    public ShareModelsLoginDialog(Context context, ShareStorage.StorageModel model, OtherLoginListener listener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.commonDialog);
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShareModelsLoginBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (model != null) {
            binding.tvUserName.setText(model.displayname);
            if (!TextUtils.isEmpty(model.appName)) {
                binding.tvDesc.setText(model.appName);
            }
        }
        binding.ivClose.setOnClickListener(this);
        binding.rlAccount.setOnClickListener(this);
        binding.ivOtherLoginPhone.setOnClickListener(this);
        binding.ivOtherLoginQq.setOnClickListener(this);
        binding.ivOtherLoginWechat.setOnClickListener(this);
        binding.ivOtherLoginWeibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v != binding.ivClose && listener != null) {
            listener.onOtherLoginClick();
        }
    }
}
