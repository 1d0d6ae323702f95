/*
 * Builds a small guide panel by inflating its layout into itself and giving its see text view a
 * click listener that opens the transfer page.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class NetDiskTransGuideView extends RelativeLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public WKTextView transSeeView;

    /**
     * Only this one-argument constructor exists, so the view cannot be inflated from XML, which
     * needs a constructor taking attributes.
     */
    public NetDiskTransGuideView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * inflateView must run before bindListeners, because binding uses the text view that inflation
     * looks up. The context field is set first because inflation reads the field, not the
     * parameter.
     */
    public final void initialize(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, context) == null) {
            this.context = context;
            inflateView();
            bindListeners();
        }
    }

    public final void bindListeners() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.transSeeView.setOnClickListener(new NetDiskTransGuideView$TransSeeClickListener(this));
        }
    }

    public final void inflateView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            LayoutInflater.from(this.context).inflate(R.layout.layout_net_disk_trans_guide_view, this);
            this.transSeeView = (WKTextView) findViewById(R.id.wktv_net_disk_trans_see);
        }
    }
}
