/*
 * Routes pay, login and ad requests from H5 pages to the reader, shelf and settings managers,
 * mostly by posting small Runnable tasks that call back into the startXxx methods here. Eight
 * request entry points share a gate: they return on null input, post a 操作过快 toast task and stop on
 * a rapid tap, and check login. Four of them stash the command in pendingCommand and open login
 * when the user is logged out, while the other four just return. applyPendingCommand later replays
 * the stash through ClearPendingPayTask. setPayChannel records the chosen channel in global config
 * and preferences before several pay calls.
 */
package app.renbetor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import app.account.ServiceRegistry;
import callback.ActionCallback;
import app.h5.LoginJsBridge;
import app.promo.PrivilegeChecker;
import cashier.PayDispatcher;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.h5module.view.widget.AutoPayTipDialog;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

/**
 * H5 支付路由控制器：登录校验、防重复点击，并把支付请求分发到对应的支付入口
 */
public class H5PayController {

    /**
     * Shared by LoginCheckTask, SyncCookieTask, ShowAdsTipTask, ShowPayCommandTask and
     * ShowPayDialogTask, which call into it from their run methods.
     */
    public LoginJsBridge payBridge;
    /**
     * Set when startPayWithLoginCheck, payAfterLogin, startAuthPay or startChannelPay finds the
     * user logged out. ClearPendingPayTask pays with it and then nulls it. Only one command is
     * held, so a second logged-out request overwrites the first.
     */
    public H5RequestCommand pendingCommand;

    public H5PayController() {
        this.payBridge = new LoginJsBridge();
    }

    // ==================== 支付/登录流程入口 ====================

    public void checkLoginAndPay(final Activity activity, final WebView webView) {
        // Login state is read when LoginCheckTask runs, not now. That task refreshes the session
        // quietly if the user is logged in, and otherwise opens the login dialog.
        TaskExecutor2.postRunnable(new LoginCheckTask(this, activity, webView));
    }

    /**
     * Checks rapid taps before login. When the user is logged out, it passes 5 to gotoLogin where
     * the other stashing entry points pass 18.
     */
    public void startPayWithLoginCheck(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new QueueTooFastToast(this, activity));
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // Stashed so that applyPendingCommand can resume this payment later. Nothing in this
            // method triggers that replay.
            pendingCommand = command;
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(activity, 5);
        } else {
            // PayCommandTask ends in startVipPay, which also records the pay channel.
            TaskExecutor2.postRunnable(new PayCommandTask(this, activity, command));
        }
    }

    public void showWebPayDialog(Activity activity, WebView webView, H5RequestCommand command) {
        // The posted task passes the command and WebView to payBridge.copyTicketToClipboard, with
        // no null, login or rapid-tap checks here.
        TaskExecutor2.postRunnable(new ShowPayCommandTask(this, activity, command, webView));
    }

    public void payAfterLogin(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new LoginTooFastToast(this, activity));
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            pendingCommand = command;
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(activity, 18);
        } else {
            // ResumePayTask forwards the whole command to the reader manager's handleH5Command
            // through startCommandPay.
            TaskExecutor2.postRunnable(new ResumePayTask(this, activity, command));
        }
    }

    public void syncCookieWithWebView(Activity activity, WebView webView) {
        TaskExecutor2.postRunnable(new SyncCookieTask(this, activity, webView));
    }

    public void startAuthPay(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new AuthTooFastToast(this, activity));
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            pendingCommand = command;
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(activity, 18);
        } else {
            // StartPayTask goes through startVipPay, which flattens the command's goods fields
            // into openH5Page.
            TaskExecutor2.postRunnable(new StartPayTask(this, activity, command));
        }
    }

    /**
     * A logged-out user is dropped with no login prompt, and a finishing activity is rejected too.
     * Login is checked before rapid taps, so a logged-out double tap shows no toast.
     */
    public void startTradeIdPay(Activity activity, H5RequestCommand command) {
        if (activity == null || activity.isFinishing() || command == null) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new TradeTooFastToast(this, activity));
            return;
        }
        setPayChannel(command.payChannelId);
        // Prefers the top-level tradeId and reads "trade_id" from tradeParams only when it is
        // empty. For example, tradeId "" with tradeParams {trade_id=42} gives "42".
        String tradeId = command.tradeId;
        if (TextUtils.isEmpty(tradeId) && command.tradeParams != null) {
            tradeId = command.tradeParams.get("trade_id");
        }
        ServiceRegistry.getInstance().getReaderManager().callH5Method(
                activity, tradeId, command.extraParams, command.vipPaySource, command.btnClickSource);
    }

    /**
     * The channel is recorded before ResumeChannelPayTask is posted, so its openH5Form call sees
     * the new channel.
     */
    public void startChannelPay(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new CheckInTooFastToast(activity));
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            pendingCommand = command;
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(activity, 18);
            return;
        }
        setPayChannel(command.payChannelId);
        TaskExecutor2.postRunnable(new ResumeChannelPayTask(this, command, activity));
    }

    public void startGoodsPayFlow(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new ShowTooFastToast(this, activity));
            return;
        }
        // A logged-out user is ignored without a prompt. PayByTradeTask then calls
        // startTradePayWithIds, which proceeds only for a PayDispatcher activity.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        TaskExecutor2.postRunnable(new PayByTradeTask(this, activity, command));
    }

    /**
     * Same guard order as startTradeIdPay, but passes the whole tradeParams map to
     * openH5WithParams instead of extracting a trade id.
     */
    public void startTradeWithChannel(Activity activity, H5RequestCommand command) {
        if (activity == null || activity.isFinishing() || command == null) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new CheckoutTooFastToast(this, activity));
            return;
        }
        setPayChannel(command.payChannelId);
        ServiceRegistry.getInstance().getReaderManager().openH5WithParams(
                activity, command.tradeParams, command.vipPaySource, command.btnClickSource);
    }

    /**
     * 启动VIP支付
     */
    public final void startVipPay(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        
        // vipPaySource wins when non-empty; for example, vipPaySource null with paySource "a"
        // sends "a".
        String paySource = command.vipPaySource;
        if (TextUtils.isEmpty(paySource)) {
            paySource = command.paySource;
        }
        setPayChannel(command.payChannelId);
        
        // hideVoucherDialog is an int flag, and only the value 1 becomes true.
        ServiceRegistry.getInstance().getReaderManager().
                openH5Page(activity, command.goodsId, command.goodsType, command.goodsPrice,
                        command.goodsName, paySource, command.btnClickSource, command.oldtd,
                        command.docID, command.voucherId, command.useRequestVoucher, command.discountType,
                        command.hideVoucherDialog == 1, command.newVoucherId);
    }

    /**
     * 启动命令支付
     */
    public final void startCommandPay(Activity activity, H5RequestCommand command) {
        // No login or rapid-tap check runs here; ResumePayTask reaches this method only after
        // payAfterLogin has done both.
        if (activity == null || command == null) {
            return;
        }
        ServiceRegistry.getInstance().getReaderManager().handleH5Command(activity, command);
    }

    /**
     * 启动交易支付
     */
    public final void startTradePayWithIds(Activity activity, final String tradeId, final String from, final String btnClick) {
        // The activity must implement PayDispatcher; anything else, including null, returns
        // without posting the event.
        if (activity == null || !(activity instanceof PayDispatcher)) {
            return;
        }
        ServiceRegistry.getInstance().getReaderManager().postH5Event(activity, tradeId, from, btnClick);
    }

    /**
     * 启动商品支付
     */
    public final void startGoodsPayWithVoucher(Activity activity, final String tradeId, final String goodsId,
                                         final String goodsType, final String goodsPrice, final String goodsName,
                                         final String from, final String btnClick) {
        if (activity == null || !(activity instanceof PayDispatcher)) {
            return;
        }
        ServiceRegistry.getInstance().getReaderManager().openH5Share(activity, tradeId, goodsId, goodsType, goodsPrice, goodsName, from, btnClick);
    }

    /**
     * Null or empty ids leave config and preferences untouched. A non-empty id is saved under
     * pay_channel_id as given. pageSourceTag gets "ALL" instead of the id only when the id equals
     * "bdylysf" and isYsfSwitchOn returns false.
     */
    public final void setPayChannel(String channelId) {
        LogUtils2.debug("--------------kestrel----设置支付渠道from---h5payChannelId:" + channelId);
        if (!TextUtils.isEmpty(channelId)) {
            if (!WKConfig.getInstance().isYsfSwitchOn() && TextUtils.equals(channelId, "bdylysf")) {
                WKConfig.getInstance().pageSourceTag = "ALL";
            } else {
                WKConfig.getInstance().pageSourceTag = channelId;
            }
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).saveString("pay_channel_id", channelId);
        }
    }

    /**
     * Uses 0.4 alpha to dim and 1.0 to restore. showBookPayDialog dims the window and
     * PayStatusCallback restores it.
     */
    public final void setWindowDimmed(final Activity activity, final boolean isDimmed) {
        if (isDimmed) {
            setWindowAlpha(activity, 0.4f);
        } else {
            setWindowAlpha(activity, 1.0f);
        }
    }

    public final void setWindowAlpha(final Activity activity, final float alpha) {

        if (activity != null) {
            // The attributes are written back with setAttributes so that the window applies the
            // new alpha. A null activity is skipped.
            final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void showAdsClick(final Activity activity, final H5RequestCommand command) {
        // LaunchAdsTask calls showAdsClickDialog only when the command has non-empty adsClickData.
        TaskExecutor2.postRunnable(new LaunchAdsTask(this, command, activity));
    }

    public void showAdsClickTip(final Activity activity, final H5RequestCommand command) {
        // ShowAdsTipTask passes non-empty adsClickData to payBridge.abortLogin.
        TaskExecutor2.postRunnable(new ShowAdsTipTask(this, command, activity));
    }

    public void showAdsClickDialog(Context context, String adsClickData) {
        ProtocolManager.getInstance().getCacheModule();
        // 此处总会抛出 NullPointerException
        throw null;
    }

    public void applyPendingCommand(final Activity activity) {
        if (activity == null) {
            return;
        }
        Runnable task = new ClearPendingPayTask(this, activity);
        // ClearPendingPayTask runs after a delay of 500 and does nothing if no command is stashed
        // by then.
        TaskExecutor2.postRunnableDelay(task, 500L);
    }

    public void checkAutoPayPrivileges(Activity activity, final PayAuthCancelBean payAuthCancelBean, final ActionCallback actionCallback) {
        // PrivilegeCheckTask receives the result: a failure shows a network-error toast, and
        // success shows the auto-pay privileges dialog.
        new PrivilegeChecker().checkPrivileges(new PrivilegeCheckTask(this, activity, actionCallback, payAuthCancelBean));
    }

    /**
     * Shows the dialog at once, with no finishing-activity check, unlike PrivilegeCheckTask.
     */
    public void showAutoPayTip(Activity activity, String command) {
        AutoPayTipDialog dialog = new AutoPayTipDialog(activity, command);
        dialog.show();
    }

    public void startBuyCommandPay(Activity activity, H5RequestCommand command) {
        if (activity == null || command == null) {
            return;
        }
        if (ClickUtils3.isRapidTap()) {
            TaskExecutor2.postRunnable(new BuyTooFastToast(this, activity));
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        // PayGoodsTask resolves the pay source and then calls startGoodsPayWithVoucher.
        TaskExecutor2.postRunnable(new PayGoodsTask(this, command, activity));
    }

    public void showBookPayDialog(final Activity activity, WenkuBook book, final int taskType) {
        // The window stays dimmed until the buy dialog reports a state change or reset through
        // PayStatusCallback.
        setWindowDimmed(activity, true);
        ServiceRegistry.getInstance().getShelfManager().showBuyDialog(activity, taskType, book, new PayStatusCallback(this, activity), true);
    }

    public void showBookBuy(final Activity activity, WenkuBook book, int taskType) {
        ServiceRegistry.getInstance().getSettingsManager().openBookReader(activity, book, taskType);
    }

    public void showCheckInShare(final Activity activity, CheckInShareEntity shareInfo) {
        ServiceRegistry.getInstance().getSettingsManager().shareCheckIn(activity, shareInfo);
    }

    public void dismissLoading(ViewGroup h5LoadingParent, View h5Loading) {
        Runnable task = new DismissLoadingTask(this, h5LoadingParent, h5Loading);
        TaskExecutor2.postRunnable(task);
    }

    public void showPayDialogWithView(final Activity activity, final WebView webView, final WKTextView provideTextView, H5RequestCommand command) {
        Runnable task = new ShowPayDialogTask(this, webView, activity, command, provideTextView);
        TaskExecutor2.postRunnable(task);
    }

    public H5RequestCommand getPendingCommand() {
        return this.pendingCommand;
    }

    /**
     * ClearPendingPayTask calls this with null after replaying the stash.
     */
    public void setPendingCommand(H5RequestCommand command) {
        this.pendingCommand = command;
    }
}
