/*
 * Builds a voucher picker panel: both constructors inflate its layout, wire a close control and a
 * vertical list backed by DocVoucherAdapter, and attach the two listener classes. Those listeners
 * read this view's callback and voucher list back through static getters. Callers register a
 * VoucherActionListener with registerCallBack and supply vouchers with setData, which keeps the
 * list for index lookups and hands it to the adapter. Item taps, close taps, and the more and VIP
 * actions all end up as calls on that one registered listener.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.onlinewenku.adapter.DocVoucherAdapter;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.voucher3.VoucherActionListener;

import java.util.List;

/**
 * 文档的优惠券选择
 */
public class DocVoucherSelectView extends RelativeLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public View closeView;
    public IRecyclerView recyclerView;
    public DocVoucherAdapter adapter;

    public VoucherActionListener callBack;
    public List<DocAvailableVoucherEntity.VoucherInfo> vouchers ;
    public DocVoucherSelectView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DocVoucherSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Static accessor used by the listener classes; it returns null until registerCallBack has
     * run.
     */
    public static VoucherActionListener getCallBack(DocVoucherSelectView view) {
        return view.callBack;
    }

    /**
     * Returns the untyped list last passed to setData, or null before that call; the item listener
     * indexes it by adapter position.
     */
    public static List getVouchers(DocVoucherSelectView view) {
        return view.vouchers;
    }

    public final void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LayoutInflater.from(context).inflate(R.layout.doc_voucher_select_view, this);
            closeView = findViewById(R.id.voucher_select_close_iv);
            closeView.setOnClickListener(new DocVoucherSelectView$CloseClickListener(this));

            recyclerView = (IRecyclerView) findViewById(R.id.voucher_recycler_view);
            adapter = new DocVoucherAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setIAdapter(adapter);

            // Assumes the list's item animator is a DefaultItemAnimator. Turning off change
            // animations makes changed items redraw in place without the cross-fade.
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            adapter.setOnItemClickListener(new DocVoucherSelectView$ItemClickListener(this));
        }
    }


    public void registerCallBack(VoucherActionListener callBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, callBack) == null) {
            this.callBack = callBack;
        }
    }

    public void setData(List<DocAvailableVoucherEntity.VoucherInfo> vouchers) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, vouchers) == null) {
            // The same list reference is both kept here and given to the adapter, so the positions
            // the adapter reports index into this field.
            this.vouchers = vouchers;
            adapter.setResultData(vouchers);
        }
    }
}
