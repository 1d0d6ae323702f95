/*
 * Click listener that picks one history account to log in with. It stores the adapter, the row
 * position and the NewLoginHistoryAccountModel at construction, and on a click forwards them with
 * the clicked view to NewLoginAccountAdapter.dispatchLogin. A non-null result from the $ic
 * interceptor skips that forward, and the position stays fixed at its construction value.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HistoryAccountSelectListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewLoginAccountAdapter adapter;
    public final NewLoginHistoryAccountModel account;
    public final int position;

    public HistoryAccountSelectListener(NewLoginAccountAdapter newLoginAccountAdapter, int position, NewLoginHistoryAccountModel newLoginHistoryAccountModel) {
        this.adapter = newLoginAccountAdapter;
        this.position = position;
        this.account = newLoginHistoryAccountModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewLoginAccountAdapter.dispatchLogin(this.adapter, this.position, this.account, view);
        }
    }
}
