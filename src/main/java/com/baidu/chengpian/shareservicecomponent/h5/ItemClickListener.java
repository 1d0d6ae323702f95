/*
 * Handles a tap on one share-platform item: it passes the item's platform type to the adapter's
 * listener, if there is one, and then dismisses the dialog that owns the adapter.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final H5ShareListDialog.ShareAdapter shareAdapter;
    /**
     * The type bound to this item; bindItem never creates a listener for type 0.
     */
    public final int shareType;

    public ItemClickListener(H5ShareListDialog.ShareAdapter adapter, int type) {
        this.shareAdapter = adapter;
        this.shareType = type;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareAdapter$1", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The adapter's listener was copied when the dialog built its views, so a new listener
            // set on the dialog afterwards does not reach here.
            if (H5ShareListDialog.ShareAdapter.getItemClickListener(this.shareAdapter) != null) {
                H5ShareListDialog.ShareAdapter.getItemClickListener(this.shareAdapter).onItemClick(this.shareType);
            }
            this.shareAdapter.getDialog().dismiss();
        }
    }
}
