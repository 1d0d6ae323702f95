/*
 * Runnable posted by startGoodsPayFlow for logged-in users. It forwards tradeId, paySource and
 * btnClickSource to startTradePayWithIds, which drops the call unless the activity is a
 * PayDispatcher. vipPaySource is not used here.
 */
package app.renbetor;

import android.app.Activity;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 支付任务：通过交易ID发起支付
 */
class PayByTradeTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final H5RequestCommand command;

    PayByTradeTask(H5PayController owner, Activity activity, H5RequestCommand command) {
        this.owner = owner;
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        owner.startTradePayWithIds(activity, command.tradeId, command.paySource, command.btnClickSource);
    }
}
