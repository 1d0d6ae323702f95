/*
 * Runnable posted by startBuyCommandPay for logged-in users. It picks a pay source and passes it,
 * along with the trade and goods fields, to startGoodsPayWithVoucher.
 */
package app.renbetor;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 任务：发起商品支付
 */
class PayGoodsTask implements Runnable {
    private final H5PayController owner;
    private final H5RequestCommand command;
    private final Activity activity;

    PayGoodsTask(H5PayController owner, H5RequestCommand command, Activity activity) {
        this.owner = owner;
        this.command = command;
        this.activity = activity;
    }

    @Override
    public void run() {
        String paySource = command.vipPaySource;
        // For example, vipPaySource "" with paySource "b" sends "b".
        if (TextUtils.isEmpty(paySource)) {
            paySource = command.paySource;
        }
        owner.startGoodsPayWithVoucher(activity, command.tradeId, command.goodsId, command.goodsType, command.goodsPrice, command.goodsName, paySource, command.btnClickSource);
    }
}
