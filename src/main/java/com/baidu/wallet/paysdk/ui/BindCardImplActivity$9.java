/*
 * Clear button for the mobile field: a click empties the mobile input of the activity's
 * mBankUserInfoView and focuses it. The input is fetched through the activity on each click, and
 * the static $ic hook may replace the constructor body or the click handler.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BindCardImplActivity$9 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$9(BindCardImplActivity bindCardImplActivity) {
        // With a hook present, the activity is handed over in an InitContext; flag bit 1 means the
        // hook ran the init and no field is assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            objArr[0] = bindCardImplActivity;
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bindCardActivity = bindCardImplActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // mBankUserInfoView is used without a null check. setText("") lets watchers on the mobile
        // input react to the empty value before focus is requested.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.bindCardActivity.mBankUserInfoView.getMobileEditText().setText("");
            this.bindCardActivity.mBankUserInfoView.getMobileEditText().requestFocus();
        }
    }
}
