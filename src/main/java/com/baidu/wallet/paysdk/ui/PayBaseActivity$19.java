/*
 * Handles the result of a bind-card payment choice. It records statistics, then reads the cached
 * pay request and bind request from PayRequestCache. From those it either exits, returns or clears
 * back to an earlier activity, or goes on into password payment or PayController's bind-card flow.
 * Every branch works through this$0.mAct, so the outer activity must be set before onResult runs.
 * Both the constructor and onResult first give the static $ic hook the chance to take over, and
 * when it does, the normal body is skipped.
 */
package com.baidu.wallet.paysdk.ui;

import android.app.Activity;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.wallet.core.BaseActivity;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$19 implements CheckResultCallback {
    /**
     * Static hook shared by every instance; while it is null, the constructor and onResult always
     * run their own bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Outer activity whose mAct, startActivity and static navigation helpers drive every branch of
     * onResult.
     */
    public PayBaseActivity this$0;

    public PayBaseActivity$19(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When the hook sets bit 1 of flag, it runs the init body itself and this constructor
            // returns without assigning this$0.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = payBaseActivity;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void onResult(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        // The body runs only when no hook is installed or invokeLL returns null; a non-null return
        // means the hook handled the call.
        if (interceptable == null || interceptable.invokeLL(1048576, this, obj, obj2) == null) {
            StatHelper.statServiceEvent("bind_card_pay", null);
            StatHelper.cachePayType(0);
            StatHelper.cachePayWay(4);
            // If the current screen is a WalletSmsActivity, it is finished without animation
            // before any of the navigation below.
            BaseActivity baseActivity = this.this$0.mAct;
            if (baseActivity instanceof WalletSmsActivity) {
                baseActivity.finishWithoutAnim();
            }
            // Either cached request may be null, and the branches below test each one before use.
            PayRequest payRequest = (PayRequest) PayRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
            BindFastRequest bindFastRequest = (BindFastRequest) PayRequestCache.getInstance().getBeanRequestFromCache(PayRequestCache.BindCategory.Other.name());
            if (payRequest != null) {
                payRequest.setPayWay(3);
                CardData.BondCard bondCard = payRequest.mBondCard;
                // A bond card that exists but is incomplete exits with flag 1 only when the flow
                // came from the pre-cashier; otherwise control falls through to the password or
                // bind-card step.
                if (bondCard != null && !bondCard.isCompled()) {
                    if (PayDataCache.getInstance().isFromPreCashier()) {
                        PayBaseActivity.exitWithFlag(1);
                        return;
                    }
                } else if (BaseActivity.tasksIsExistActivityWithActivityName(BindCardImplActivity.class) && bindFastRequest != null) {
                    int bindFrom = bindFastRequest.mBindFrom;
                    if (bindFrom != 9 && bindFrom != 2) {
                        PayBaseActivity.backToActivity(BindCardImplActivity.class);
                        return;
                    }
                }
            } else if ((this.this$0.mAct instanceof BindCardImplActivity) && bindFastRequest != null) {
                int bindFrom = bindFastRequest.mBindFrom;
                if (bindFrom != 9 && bindFrom != 2) {
                    return;
                }
            }
            // With a mobile password set, it clears to OrderConfirmActivity if one exists, opens
            // PwdPayActivity marked for bind-card pay and finishes the current screen; from
            // PwdSetAndConfirmActivity it finishes back to BindCardImplActivity; otherwise it
            // hands the current intent to PayController.bindCardPay.
            if (PayDataCache.getInstance().hasMobilePwd()) {
                if (BaseActivity.tasksIsExistActivityWithActivityName(OrderConfirmActivity.class)) {
                    PayBaseActivity.clearTopOfActivity(OrderConfirmActivity.class);
                }
                Intent intent = new Intent(this.this$0.mAct, PwdPayActivity.class);
                intent.putExtra("IS_FOR_BIND_CARD_PAY", true);
                this.this$0.startActivity(intent);
                this.this$0.mAct.finishWithoutAnim();
            } else if (this.this$0.mAct instanceof PwdSetAndConfirmActivity) {
                PayBaseActivity.finishUntilActivity(BindCardImplActivity.class);
            } else {
                PayController payController = PayController.getInstance();
                Activity activity = this.this$0.mAct;
                payController.bindCardPay(activity, activity.getIntent(), true);
            }
        }
    }
}
