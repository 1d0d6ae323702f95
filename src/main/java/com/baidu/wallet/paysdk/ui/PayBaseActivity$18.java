/*
 * Guidance action that switches the payment to the card named in one guidance operation, then
 * resumes paying. It looks for the operation's card_no among the bound cards of the cached pay
 * response. On a match it copies that card into the cached PayRequest and the bind-fast request,
 * and, for pre-cashier flows, into the response's selected card number. A matched card flagged
 * is_sign_jump_bank is handed to selectBindCard, and the action ends there. Otherwise the request
 * gets the OTP reuse code and the error's mkt_solution; then an incomplete card goes to card
 * completion, while anything else continues the payment.
 */
package com.baidu.wallet.paysdk.ui;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.wallet.core.BaseActivity;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$18 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * guidance and val$operationIndex together pick the operation this action works on; the index
     * must lie within guidance.operations.
     */
    public ErrorContentResponse.Guidance guidance;
    public int val$operationIndex;
    public PayBaseActivity payActivity;

    public PayBaseActivity$18(PayBaseActivity payBaseActivity, ErrorContentResponse.Guidance guidance, int operationIndex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{payBaseActivity, guidance, operationIndex};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payActivity = payBaseActivity;
        this.guidance = guidance;
        this.val$operationIndex = operationIndex;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void execute(Object operation, Object activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, operation, activity) == null) {
            StatHelper.statServiceEvent("change_card_continue_pay", null, new String[0]);
            ErrorContentResponse.Operations operations = this.guidance.operations[this.val$operationIndex];
            String cardNo = null;
            // Without an operation or a card number there is no card to switch to, so the action
            // ends after logging.
            if (operations == null || TextUtils.isEmpty(operations.card_no)) {
                return;
            }
            DirectPayContentResponse payResponse = PayDataCache.getInstance().getPayResponse();
            boolean signJumpBank = false;
            PayRequest payRequest = (PayRequest) PayRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
            // True only when every link from the response down to bind_card_arr exists and the
            // array is non-empty.
            boolean hasBindCards = (payResponse == null || payResponse.pay == null || payResponse.pay.easypay == null || payResponse.pay.easypay.bind_card_arr == null || payResponse.pay.easypay.bind_card_arr.length <= 0) ? false : true;
            if (hasBindCards) {
                // cardNo stays null when there are no bound cards; it is read again only on the
                // sign-jump-bank path, which also needs hasBindCards.
                cardNo = this.guidance.operations[this.val$operationIndex].card_no;
                int index = 0;
                while (true) {
                    // Linear search for the first bound card whose account_no equals cardNo; with
                    // no match nothing is updated and signJumpBank stays false.
                    if (index >= payResponse.pay.easypay.bind_card_arr.length) {
                        break;
                    } else if (cardNo.equals(payResponse.pay.easypay.bind_card_arr[index].account_no)) {
                        BindFastRequest bindFastRequest = (BindFastRequest) PayRequestCache.getInstance().getBeanRequestFromCache(PayRequestCache.BindCategory.Other.name());
                        CardData.BondCard bondCard = payResponse.pay.easypay.bind_card_arr[index];
                        // is_sign_jump_bank equal to 1 sends the card to selectBindCard below
                        // instead of continuing the payment.
                        if (bondCard != null && 1 == bondCard.is_sign_jump_bank) {
                            signJumpBank = true;
                        }
                        if (payRequest != null) {
                            payRequest.mBondCard = bondCard;
                        }
                        if (PayDataCache.getInstance().isFromPreCashier() && PayDataCache.getInstance().getPayResponse() != null && PayDataCache.getInstance().getPayResponse().pay != null) {
                            PayDataCache.getInstance().getPayResponse().pay.selected_card_no = cardNo;
                        }
                        // The bind request takes the card, its number, bank code and channel; its
                        // update content, validity date and CVV are cleared, so previously entered
                        // values are dropped.
                        if (bindFastRequest != null) {
                            bindFastRequest.mBondCard = bondCard;
                            bindFastRequest.mBankCard = cardNo;
                            bindFastRequest.mBankNo = bondCard.bank_code;
                            bindFastRequest.setChannelNo(bondCard.account_bank_code);
                            bindFastRequest.mCardInfoUpdateContent = null;
                            bindFastRequest.setmValidDate(null);
                            bindFastRequest.setmCvv(null);
                        }
                        break;
                    } else {
                        index++;
                    }
                }
            }
            // A sign-jump-bank card skips every step below, including continuePay.
            if (hasBindCards && signJumpBank) {
                PayBaseActivity.selectBindCard(this.payActivity, cardNo);
                return;
            }
            if (payRequest != null) {
                ErrorContentResponse.Operations selectedOperation = this.guidance.operations[this.val$operationIndex];
                // otp_reuse_code is copied only when non-empty, so otherwise any code already on
                // the request is kept.
                if (selectedOperation != null && !TextUtils.isEmpty(selectedOperation.otp_reuse_code)) {
                    payRequest.setOtpReuseCode(this.guidance.operations[this.val$operationIndex].otp_reuse_code);
                }
                if (this.payActivity.mErrorContent != null && this.payActivity.mErrorContent.mkt_solution != null) {
                    payRequest.setMktSolution(this.payActivity.mErrorContent.mkt_solution);
                }
                // A card that isCompled reports as incomplete goes to completeCardPay; before
                // that, an SMS screen is closed without animation and any BindCardImplActivity is
                // finished.
                if (payRequest.mBondCard != null && !payRequest.mBondCard.isCompled()) {
                    PayBaseActivity payBaseActivity = this.payActivity;
                    if (payBaseActivity.mAct instanceof WalletSmsActivity) {
                        payBaseActivity.mAct.finishWithoutAnim();
                    }
                    BaseActivity.finishActivityWithActivityName(BindCardImplActivity.class);
                    PayController.getInstance().completeCardPay(this.payActivity.mAct, payRequest.mBondCard);
                    return;
                }
            }
            // Reached when there is no pay request, the request has no card, or its card is
            // complete.
            this.payActivity.continuePay(true);
        }
    }
}
