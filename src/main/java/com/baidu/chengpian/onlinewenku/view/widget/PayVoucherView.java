/*
 * Pay bar for a document purchase. It holds a price line with an optional "已减" reduction and
 * arrow, a pay-and-download button, and an alternative wkb_pay_btn with its description. The
 * constructor inflates the layout and reads the VIP flag once. Callers then set the price text,
 * the theme and the click listener. They may also swap the button set with showWkbPayBtn, or mark
 * the order as needing to be placed again with showBuyInvalidStatus, whose tag on the download
 * button keeps that state across later setTheme calls.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class PayVoucherView extends RelativeLayout {

    public Context context;

    public View payPriceDescLayout;

    public TextView favourPriceTv;

    public WKTextView payDownloadBtn;

    public View priceDescName;

    public TextView priceTv;

    public ImageView arrowIv;

    public TextView buyWkbBtn;

    /**
     * Read once from the PrefsStore key "is_vip", false if absent, during initViews. Later changes
     * to the stored flag are not seen by an existing view.
     */
    public boolean isVip;

    public View wkbDesc;

    public View topLine;

    public PayVoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_doc_voucher_view, this);
        payPriceDescLayout = findViewById(R.id.voucher_pay_price_desc_layout);
        payDownloadBtn = (WKTextView) findViewById(R.id.source_doc_pay_download);
        priceTv = (TextView) findViewById(R.id.doc_price);
        favourPriceTv = (TextView) findViewById(R.id.doc_favour_price);
        priceDescName = findViewById(R.id.doc_price_desc_name);
        arrowIv = (ImageView) findViewById(R.id.doc_voucher_arrow);
        buyWkbBtn = (TextView)findViewById(R.id.wkb_pay_btn);
        wkbDesc = findViewById(R.id.wkb_desc);
        topLine = findViewById(R.id.voucher_top_line);
        isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .getBoolean("is_vip", false);
        // Gives touch alpha feedback to the two tappable areas.
        ClickUtils3.setTouchAlphaFeedback(payPriceDescLayout);
        ClickUtils3.setTouchAlphaFeedback(payDownloadBtn);
    }

    public void changedArrow() {
        if (arrowIv != null) {
            arrowIv.setImageResource(R.drawable.doc_voucher_desc_close);
        }
    }

    /**
     * One listener serves all three clickable children, so it must tell them apart by view id.
     */
    public void setChildOnClickListener(View.OnClickListener listener) {
        payPriceDescLayout.setOnClickListener(listener);
        payDownloadBtn.setOnClickListener(listener);
        buyWkbBtn.setOnClickListener(listener);
    }

    /**
     * An empty or null reduction disables the price summary and hides the reduction text, its
     * label and the arrow. Otherwise "¥3", for example, shows as "已减¥3".
     */
    public void setPayPriceDesc(String text, String favourPrice) {
        priceTv.setText(text);
        if (!TextUtils.isEmpty(favourPrice)) {
            favourPriceTv.setText(String.format("已减%s", favourPrice));
            payPriceDescLayout.setEnabled(true);
            favourPriceTv.setVisibility(View.VISIBLE);
            priceDescName.setVisibility(View.VISIBLE);
            arrowIv.setVisibility(View.VISIBLE);
        } else {
            payPriceDescLayout.setEnabled(false);
            favourPriceTv.setVisibility(View.GONE);
            priceDescName.setVisibility(View.GONE);
            arrowIv.setVisibility(View.GONE);
        }
    }

    public void setTheme(String theme) {
        // Only the exact string "DOWNLOAD" gives the download label, chosen by the VIP flag; any
        // other value is formatted into the send label.
        if (theme.equals("DOWNLOAD")) {
            if (isVip) {
                payDownloadBtn.setText(context.getString(R.string.source_doc_to_buy_and_download_vip));
            } else {
                payDownloadBtn.setText(context.getString(R.string.source_doc_to_buy_and_download));
            }
        } else {
            payDownloadBtn.setText(context.getString(R.string.source_doc_to_buy_and_send, theme));
        }
        // Both views are reset to fully opaque each time.
        payDownloadBtn.setAlpha(1.0f);
        payPriceDescLayout.setAlpha(1.0f);

        // A non-null tag means the invalid state was set earlier, so its "重新下单" text is written
        // back over the label just set.
        if (payDownloadBtn.getTag() != null) {
            showBuyInvalidStatus(true);
        }
    }

    /**
     * setTheme reads the tags as the invalid-state marker. Clearing them restores the wkb label
     * and the download label for the VIP flag, whichever theme was set before.
     */
    public void showBuyInvalidStatus(boolean inValidStatus) {
        if (inValidStatus) {
            payDownloadBtn.setText("重新下单");
            buyWkbBtn.setText("重新下单");
            payDownloadBtn.setTag("mPayDownBtn");
            buyWkbBtn.setTag("mBuyWkbBtn");
        } else {
            payDownloadBtn.setTag(null);
            buyWkbBtn.setTag(null);
            buyWkbBtn.setText(context.getString(R.string.source_doc_buy_wkb));
            if (isVip) {
                payDownloadBtn.setText(context.getString(R.string.source_doc_to_buy_and_download_vip));
            } else {
                payDownloadBtn.setText(context.getString(R.string.source_doc_to_buy_and_download));
            }
        }
    }

    /**
     * The two button sets never show together: the shop view shows the wkb button and its
     * description, and otherwise the price summary and download button show.
     */
    public void showWkbPayBtn(boolean isShopView) {
        if (isShopView) {
            buyWkbBtn.setVisibility(View.VISIBLE);
            wkbDesc.setVisibility(View.VISIBLE);
            payPriceDescLayout.setVisibility(View.GONE);
            payDownloadBtn.setVisibility(View.GONE);
        }else{
            buyWkbBtn.setVisibility(View.GONE);
            wkbDesc.setVisibility(View.GONE);
            payPriceDescLayout.setVisibility(View.VISIBLE);
            payDownloadBtn.setVisibility(View.VISIBLE);
        }
    }
}
