/*
 * A FrameLayout that inflates a tips layout into itself and shows caller-supplied text in its one
 * text view. Each constructor chains to the four-argument one, which inflates the layout before
 * any setTips call can reach mTipsContent.
 */
package com.baidu.chengpian.bdreader.batchdownload;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.readermodule.R;

public class BundleSalesBatchDownloadTipsView extends FrameLayout {
    public Context mContext;
    public WKTextView mTipsContent;

    public BundleSalesBatchDownloadTipsView(@NonNull Context context) {
        this(context, null);
    }

    public BundleSalesBatchDownloadTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BundleSalesBatchDownloadTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor needs API 21 or higher.
     */
    public BundleSalesBatchDownloadTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // call below can find the text view.
        LayoutInflater.from(context).inflate(R.layout.layout_bundle_sales_batch_download_tips, this);
        mContext = context;

        mTipsContent = findViewById(R.id.wtv_tips_content);
    }

    /**
     * Empty or null text is ignored, so the text shown before stays in place rather than being
     * cleared.
     */
    public void setTips(@NonNull CharSequence tips) {
        if (!TextUtils.isEmpty(tips)) {
            mTipsContent.setText(tips);
        }
    }
}
