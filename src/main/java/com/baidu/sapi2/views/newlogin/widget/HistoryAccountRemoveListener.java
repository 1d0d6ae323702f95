/*
 * Click listener for the remove control of one history-account row. It holds the adapter, the row
 * position and the NewLoginHistoryAccountModel given at construction, and on a click forwards them
 * with the view to NewLoginAccountAdapter.dispatchDelete. The position is captured once and never
 * updated, so it is the index the row had when the listener was built.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HistoryAccountRemoveListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewLoginAccountAdapter adapter;
    public final NewLoginHistoryAccountModel account;
    public final int position;

    public HistoryAccountRemoveListener(NewLoginAccountAdapter newLoginAccountAdapter, int position, NewLoginHistoryAccountModel newLoginHistoryAccountModel) {
        this.adapter = newLoginAccountAdapter;
        this.position = position;
        this.account = newLoginHistoryAccountModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewLoginAccountAdapter.dispatchDelete(this.adapter, this.position, this.account, view);
        }
    }
}
