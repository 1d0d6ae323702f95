/*
 * Runnable posted by startChannelPay after that method has recorded the pay channel. It uses
 * vipPaySource, or paySource when that is empty. It then opens the reader manager's H5 form with
 * goodsId, goodsType, that source and btnClickSource.
 */
package app.renbetor;

import android.app.Activity;
import android.text.TextUtils;

import app.account.ServiceRegistry;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 任务：按已设置的渠道发起商品支付
 */
class ResumeChannelPayTask implements Runnable {
    private final H5PayController owner;
    private final H5RequestCommand command;
    private final Activity activity;

    ResumeChannelPayTask(H5PayController owner, H5RequestCommand command, Activity activity) {
        this.owner = owner;
        this.command = command;
        this.activity = activity;
    }

    @Override
    public void run() {
        String paySource = command.vipPaySource;
        if (TextUtils.isEmpty(paySource)) {
            paySource = command.paySource;
        }
        ServiceRegistry.getInstance().getReaderManager().openH5Form(activity, command.goodsId, command.goodsType, paySource, command.btnClickSource);
    }
}
