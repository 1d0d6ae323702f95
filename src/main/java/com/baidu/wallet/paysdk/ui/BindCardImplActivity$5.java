/*
 * Click listener that empties a given text view and moves focus to it, for a clear button tied to
 * one field. The TextView is fixed at construction, so each instance serves exactly one field. The
 * static $ic hook can replace the constructor body or the click.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BindCardImplActivity$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    /**
     * Field that is cleared and focused on each click.
     */
    public TextView targetView;

    public BindCardImplActivity$5(BindCardImplActivity bindCardImplActivity, TextView textView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            objArr[0] = bindCardImplActivity;
            objArr[1] = textView;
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
        this.targetView = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // setText("") takes the normal edit path, so any TextWatcher on the field fires as for a
        // user deletion before focus is requested.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.targetView.setText("");
            this.targetView.requestFocus();
        }
    }
}
