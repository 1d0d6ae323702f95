/*
 * Shows a bottom-aligned notice that the VIP purchase succeeded and how many download privileges
 * came with it, then logs a statistics event carrying the goods id. The constructors inflate the
 * layout into this view and look up its text view, and show() fills that text, makes the view
 * visible and sends the event.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;

public class BDReaderOpenVipSuccessView extends RelativeLayout {

    public WKTextView successText;

    public BDReaderOpenVipSuccessView(@NonNull Context context) {
        this(context, null);
    }

    public BDReaderOpenVipSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Gravity.BOTTOM pins the inflated content to the bottom edge of this RelativeLayout.
        setGravity(Gravity.BOTTOM);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_openvip_success_layout, this);
        successText = findViewById(R.id.open_vip_success_tv);
    }

    /**
     * The privilege count falls back to 20 unless the configured vipDownloadCount is positive; a
     * count of 5 shows 5, while a count of 0 keeps 20.
     */
    public void show(String goods_id) {
        if (successText != null) {
            int neNum = 20;
            //下载特权次数
            if (WKConfig.getInstance().vipDownloadCount > 0) {
                neNum = WKConfig.getInstance().vipDownloadCount;
            }
            successText.setText("您已成功开通VIP，获得" + neNum + "次下载特权");
        }
        setVisibility(VISIBLE);

        // A null goods id is sent as an empty string, so the event is logged with a goodsId
        // parameter even when none was given.
        if (goods_id == null) {
            goods_id = "";
        }
        BdStatisticsService.getInstance().logEventWithParams("7593","act_id","7593","goodsId",goods_id);
    }
}
