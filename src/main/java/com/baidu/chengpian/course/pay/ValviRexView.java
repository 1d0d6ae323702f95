/*
 * Builds the add-on purchase view. The constructor copies the goods fields out of the bundle and
 * then builds the layout: title, cover image, a price-labelled buy button and a wallet pay section
 * with a preset channel. The button's BuyClickListener reads the goods id, confirm listener,
 * wallet view and activity back through package-private getters. The confirm listener is set from
 * outside after construction, and the button handler needs it in place before the first tap.
 */
package com.baidu.chengpian.course.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.h5module.view.activity.ValviRexDetailActivity;
import com.baidu.chengpian.onlinewenku.view.widget.WalletPayView;

import imageloader.ImageLoader;

/**
 * 加价购视图
 */
public class ValviRexView extends LinearLayout {
    private TextView buyBtn;
    private WalletPayView walletPayView;
    private TextView titleView;
    private ImageView coverImage;
    private PopBtnClickListener confirmListener;
    private ValviRexDetailActivity.DetailCallback detailCallback;
    private Activity activity;

    private String goodsId;
    private String goodsType;
    private String title;
    private String typeName;
    private String url;
    private float price;


    public ValviRexView(final Activity context, Bundle extraInfo,
                        final ValviRexDetailActivity.DetailCallback detailCallback) {
        super(context);
        this.activity = context;
        this.typeName = "加价购";
        this.detailCallback = detailCallback;
        // With no bundle every goods string stays null and price stays 0, so the view still builds
        // and the button reads "¥0.0立即购买".
        if (extraInfo != null) {
            goodsId = extraInfo.getString("goodsId");
            goodsType = extraInfo.getString("goodsType");
            title = extraInfo.getString("title");
            url = extraInfo.getString("url");
            // Bundle.getFloat returns 0 for a missing key, which gives the same zero-price label.
            price = extraInfo.getFloat("price");
        }

        // Must run after the bundle fields are read, because it writes title, url and price into
        // the inflated views.
        initView();

    }

    String getGoodsId() {
        return goodsId;
    }

    PopBtnClickListener getConfirmListener() {
        return confirmListener;
    }

    WalletPayView getWalletPayView() {
        return walletPayView;
    }

    Activity getActivity() {
        return activity;
    }

    private void initView() {
        LayoutInflater.from(activity).inflate(R.layout.dialog_extra_buy, this);
        buyBtn = (TextView) findViewById(R.id.extra_buy_btn);
        walletPayView = (WalletPayView) findViewById(R.id.wallet_pay_view);
        titleView = findViewById(R.id.tv_title);
        coverImage = findViewById(R.id.img_cover);

        titleView.setText(title);
        // 价格单位为分，转换为元
        float priceYuan = price / 100;
        ImageLoader.getInstance().loadImage(getContext(), url, coverImage);
        // Worked example: price 1990 becomes 19.9 and shows "¥19.9立即购买", while 1000 shows "¥10.0"
        // because %s prints the float's own string form.
        buyBtn.setText(String.format("¥%s立即购买", priceYuan));
        walletPayView.show(true);
        // Sets the initial channel choice: the baifubao item goes through the pay view's own click
        // handling, and then the wx item is explicitly unchecked.
        walletPayView.onClick(walletPayView.baifubaoItem);
        walletPayView.wxItem.setChecked(false);
        buyBtn.setOnClickListener(new BuyClickListener(this));
    }

    public void setConfirmBtnListener(PopBtnClickListener listener) {
        confirmListener = listener;
    }

    public interface PopBtnClickListener {
        void onConfirm();
    }




}
