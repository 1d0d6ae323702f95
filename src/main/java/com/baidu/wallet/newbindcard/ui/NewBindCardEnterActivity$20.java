/*
 * Submit click handler. Unless the activity reports an active NA flow, it marks the activity as
 * submitting and logs an entry event. In either case it then hides the keyboard, saves the field's
 * real text as the card number, logs a submit event and resets the pending card number to an empty
 * string. State is shared with the activity through static accessors on this$0.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.newbindcard.stat.NewBindCardStat;

public class NewBindCardEnterActivity$20 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$20(NewBindCardEnterActivity newBindCardEnterActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hotfix runtime may take over construction
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = newBindCardEnterActivity;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = newBindCardEnterActivity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Only the submitting flag and the entry event depend on the NA flow being inactive;
            // the steps after this block run either way.
            if (!NewBindCardEnterActivity.isNaFlowActive(this.this$0)) {
                NewBindCardEnterActivity.setSubmitting(this.this$0, true);
                this.this$0.newBindCardEventEndWithValues("new_na_bind_card_enter", "NA主动绑卡入口");
            }
            NewBindCardEnterActivity.getKeyboardHelper(this.this$0).dismissKeyBoard(NewBindCardEnterActivity.getCardNumberEditText(this.this$0));
            NewBindCardEnterActivity newBindCardEnterActivity = this.this$0;
            // saveCardNo receives the real text as it stands at the moment of the click.
            NewBindCardEnterActivity.saveCardNo(newBindCardEnterActivity, NewBindCardEnterActivity.getCardNumberEditText(newBindCardEnterActivity).getRealText());
            // The submit event is sent with the shared tag and extras from NewBindCardStat, the
            // same source the dialog handlers use.
            NewBindCardStat.onEvent("new_click_submit_card", "入口", "paySDKInitiativeBindCardEnter", "点击提交卡号", NewBindCardStat.getStatTag(), NewBindCardStat.getStatExtra());
            // Cleared last, after the number has already been taken from the field and saved.
            NewBindCardEnterActivity.setPendingCardNo(this.this$0, "");
        }
    }
}
