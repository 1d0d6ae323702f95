/*
 * Confirm handler for the dialog with id 33: it dismisses the dialog, logs a confirm event, then
 * picks a follow-up from the activity's stored error code. Code 100027 runs queryCardInfo again
 * with the last card number the activity kept. Code 100028 sets the bank-list-shown flag to true.
 * Any other code leads to no further action. The error code and the last card number are both read
 * from the enclosing activity through static accessors.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.newbindcard.stat.NewBindCardStat;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardEnterActivity$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$5(NewBindCardEnterActivity newBindCardEnterActivity) {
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
            // The dialog is dismissed before the branch, so it closes even when the error code
            // matches neither case.
            WalletGlobalUtils.safeDismissDialog(this.this$0, 33);
            NewBindCardStat.onEvent("new_confirmCardNo", "入口", "paySDKInitiativeBindCardEnter", "输完卡号点击提交卡号后展示的弹窗，点击确认无误按钮", NewBindCardStat.getStatTag(), NewBindCardStat.getStatExtra());
            if (NewBindCardEnterActivity.getErrorCode(this.this$0) == 100027) {
                // The query uses getLastCardNo, not the field's current text. With code 100027 the
                // number kept by the activity is queried again as it was.
                NewBindCardEnterActivity.queryCardInfo(this.this$0, NewBindCardEnterActivity.getLastCardNo(this.this$0));
            } else if (NewBindCardEnterActivity.getErrorCode(this.this$0) == 100028) {
                // This is the counterpart of NewBindCardEnterActivity$2, which resets the same
                // flag to false.
                NewBindCardEnterActivity.setBankListShown(this.this$0, true);
            }
        }
    }
}
