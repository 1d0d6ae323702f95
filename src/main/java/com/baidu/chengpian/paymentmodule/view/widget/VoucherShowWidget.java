/*
 * Voucher picker panel that shows the goods name, the original price, the chosen voucher discount
 * and the resulting pay price above a sliding voucher list. Construction inflates the layout and
 * attaches helper listener classes, which read voucherWidgetClickListener through the static
 * getter and forward user actions to it. Callers set that listener and then call initData, which
 * fills the list, sizes its container and calls setSelectedVoucher. That call collapses the list
 * through showVoucherList and animateRootLayout. recyclerHeight is shared state: it is both the
 * list container height and the slide distance.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.paymentmodule.view.adapter.VoucherShowWidgetAdapter;
import com.baidu.chengpian.paymentmodule.view.listener.VoucherWidgetClickListener;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.List;

import stats2.ProtocolManager;

import voucher2.VoucherList;

public class VoucherShowWidget extends FrameLayout {
    public WKTextView tvGoodsName;
    public WKTextView tvGoodsPrice;
    public WKTextView tvSelectedVoucher;
    public WKTextView tvPayPrice;
    public IRecyclerView commonRecycler;
    public LinearLayout rlRecycler;
    public LinearLayout rlRootLayout;
    public LinearLayout rlTopRootLayout;
    public WKTextView btnConfirmPay;
    public VoucherShowWidgetAdapter adapter;
    public View rlOpenVoucherSelect;
    /**
     * List container height in pixels, set by initData and reused as the slide distance, so it is
     * 0 and slides move nothing until initData runs.
     */
    public int recyclerHeight = 0;
    public ImageView ivSelectedVoucher;
    /**
     * Set to false at the end of every initData call, even when vouchers is null.
     */
    public boolean isFirst;
    public RelativeLayout rlBottomLayout;

    public View voucherListMidLine;
    /**
     * Null until setVoucherWidgetClickListener is called, so the helper listeners that forward to
     * it check for null first.
     */
    public VoucherWidgetClickListener voucherWidgetClickListener;
    /**
     * The constructor's context, used to inflate the layout and cast to Activity by
     * ConfirmPayClickListener.
     */
    public Context mContext;

    public VoucherShowWidget(@NonNull Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public VoucherShowWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public VoucherShowWidget(@NonNull Context context, @Nullable AttributeSet attrs,
                             @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    /**
     * Static accessor the helper listener classes use to read the current listener; it may return
     * null.
     */
    public static VoucherWidgetClickListener getVoucherWidgetClickListener(VoucherShowWidget widget) {
        return widget.voucherWidgetClickListener;
    }

    public final void initViews() {
        // Because the layout is attached to this widget, inflate returns the widget itself, and
        // the lookups below search the inflated children.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.payment_widget_business_payment_get_voucher, this, true);

        rlRecycler = rootView.findViewById(R.id.rl_payment_common_recycler);
        // rlRootLayout takes the top-layout id and is the view that animateRootLayout slides;
        // rlTopRootLayout takes the root-layout id.
        rlRootLayout = rootView.findViewById(R.id.ll_payment_root_top_layout);
        rlTopRootLayout = rootView.findViewById(R.id.ll_payment_root_layout);
        rlBottomLayout = rootView.findViewById(R.id.rl_payment_voucher_bottom_layout);
        commonRecycler = rootView.findViewById(R.id.payment_common_recycler);
        tvGoodsName = rootView.findViewById(R.id.tv_payment_goods_name);
        tvGoodsPrice = rootView.findViewById(R.id.tv_payment_goods_ori_price);
        tvSelectedVoucher = rootView.findViewById(R.id.tv_payment_voucher_price);
        rlOpenVoucherSelect = rootView.findViewById(R.id.rl_payment_voucher_open);
        tvPayPrice = rootView.findViewById(R.id.tv_payment_truly_pay_price);
        btnConfirmPay = rootView.findViewById(R.id.btn_payment_confirm_pay);
        ivSelectedVoucher = rootView.findViewById(R.id.iv_payment_voucher_open_icon);
        voucherListMidLine = rootView.findViewById(R.id.v_payment_voucher_middle_line);

        // The adapter starts with null data and must exist before bindListeners runs, because
        // bindListeners attaches the item listener to it.
        adapter = new VoucherShowWidgetAdapter(mContext, null);
        VoucherLinearLayoutManager layoutManager = new VoucherLinearLayoutManager(this, mContext);
        commonRecycler.setLayoutManager(layoutManager);

        commonRecycler.setIAdapter(adapter);

        bindListeners();
    }

    /**
     * Each helper keeps this widget and reads its listener when an event arrives, so a listener
     * set after construction still takes effect.
     */
    public final void bindListeners() {
        rlOpenVoucherSelect.setOnClickListener(new VoucherSelectClickListener(this));
        rlRootLayout.setOnTouchListener(new RootLayoutTouchListener(this));
        rlBottomLayout.setOnTouchListener(new BottomLayoutTouchListener(this));
        rlRecycler.setOnTouchListener(new RecyclerTouchListener(this));
        rlTopRootLayout.setOnTouchListener(new TopLayoutTouchListener(this));
        btnConfirmPay.setOnClickListener(new ConfirmPayClickListener(this));
        adapter.setOnItemClickListener(new VoucherItemClickListener(this));
    }

    /**
     * Slides rlRootLayout over 200 ms. Opening moves translationY from recyclerHeight to 0, and
     * closing moves it from 0 to recyclerHeight; for example, with recyclerHeight 300 px, closing
     * leaves the layout shifted 300 px down.
     */
    public final void animateRootLayout(boolean isActive) {
        if (rlRootLayout == null) {
            return;
        }
        ObjectAnimator objectAnimator;
        if (isActive) {
            objectAnimator = new ObjectAnimator();
            objectAnimator = ObjectAnimator.ofFloat(rlRootLayout,
                    "translationY", new float[]{recyclerHeight, 0f});
            objectAnimator.setDuration(200);
            // Only the opening slide notifies the click listener; the closing listener takes no
            // action.
            objectAnimator.addUpdateListener(new VoucherSlideOpenListener(this));
            objectAnimator.start();
        } else {
            objectAnimator = new ObjectAnimator();
            objectAnimator = ObjectAnimator.ofFloat(rlRootLayout,
                    "translationY", new float[]{0f, recyclerHeight});
            objectAnimator.setDuration(200);
            objectAnimator.addUpdateListener(new VoucherSlideCloseListener(this));
            objectAnimator.start();
        }
    }

    /**
     * When vouchers is null, the call only resets isFirst and leaves the previous texts and sizes
     * in place.
     */
    public void initData(VoucherList vouchers, VoucherEntity voucherEntity) {
        if (vouchers != null) {
            // subtitle is also the original price passed to setSelectedVoucher, so it must parse
            // as a number.
            tvGoodsName.setText("" + vouchers.validity);
            tvGoodsPrice.setText(vouchers.subtitle + "元");
            initVoucherListData(vouchers.vouchers);

            // More than one voucher gives a 125 dp container, while zero, one or a null list gives
            // 90 dp, converted to pixels with the host app context.
            if (vouchers.vouchers != null && vouchers.vouchers.size() > 1) {
                recyclerHeight =
                        DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 125.0f);
            } else {
                recyclerHeight =
                        DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 90.0f);
            }

            // This cast assumes rlRecycler sits inside a LinearLayout.
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) rlRecycler.getLayoutParams();
            linearParams.height = recyclerHeight;
            rlRecycler.setLayoutParams(linearParams);
            setSelectedVoucher(vouchers.subtitle, voucherEntity);
        }
        isFirst = false;
    }

    /**
     * A null or empty list is ignored, so the adapter keeps the data it held before.
     */
    public void initVoucherListData(List<VoucherEntity> vouchers) {
        if (vouchers != null && vouchers.size() > 0) {
            VoucherShowWidgetAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.setData(vouchers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * voucherPrice is divided by 100, while originPrice is used as given. For example, originPrice
     * "20" with voucherPrice "550" shows "-5元", because the int cast truncates 5.5, and a pay
     * price of "14.5". Null or non-numeric strings make parseDouble throw.
     */
    public void setSelectedVoucher(String originPrice, VoucherEntity voucherEntity) {
        showVoucherList(false);
        if (voucherEntity != null) {
            tvSelectedVoucher.setText("-" +
                    ((int) (Double.parseDouble(voucherEntity.voucherPrice) / 100)) + "元");
            tvPayPrice.setText(
                    "" + (Double.parseDouble(originPrice) - Double.parseDouble(voucherEntity.voucherPrice) / 100));
        } else {
            // With no voucher, a fixed label is shown and the pay price equals the original price,
            // so "20" displays as "20.0".
            tvSelectedVoucher.setText("未使用");
            tvPayPrice.setText("" + Double.parseDouble(originPrice));
        }
    }

    public void setVoucherWidgetClickListener(VoucherWidgetClickListener listener) {
        this.voucherWidgetClickListener = listener;
    }

    /**
     * Swaps the open/close icon, shows or hides the middle divider and slides the panel; the icons
     * are loaded from the host app context's resources.
     */
    public void showVoucherList(boolean isShow) {
        if (isShow) {
            ivSelectedVoucher.setImageDrawable(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDrawable(R.drawable.payment_voucher_close_icon));
            voucherListMidLine.setVisibility(View.VISIBLE);
            animateRootLayout(isShow);
        } else {
            ivSelectedVoucher.setImageDrawable(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDrawable(R.drawable.payment_voucher_open_icon));
            voucherListMidLine.setVisibility(View.GONE);
            animateRootLayout(isShow);
        }
    }
}
