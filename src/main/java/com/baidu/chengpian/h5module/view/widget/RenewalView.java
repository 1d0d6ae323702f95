package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.h5module.R;

import app.base.AiCheckBase;

/**
 * A full-page notice that a renewal (of the service, of VIP, or of VIP by mobile payment) is due.
 * Its confirm button hands the click to the listener once.
 */
public class RenewalView extends RelativeLayout {

    public enum RenewalType {
        RENEWAL_TYPE_SERVICE,
        RENEWAL_TYPE_VIP,
        RENEWAL_TYPE_MOBILE
    }

    private AiCheckBase callback;
    private ImageView image;
    private TextView mainText;
    private TextView subText;

    public RenewalView(Context context) {
        this(context, null);
    }

    public RenewalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_renewal_view, this, true);
        image = findViewById(R.id.renewal_image);
        mainText = findViewById(R.id.renewal_main_text);
        subText = findViewById(R.id.renewal_sub_text);
        findViewById(R.id.renewal_confirm_btn).setOnClickListener(new RenewalViewClickListener(this));
        setClickable(true);
    }

    public void setRenewalType(RenewalType type) {
        if (type == RenewalType.RENEWAL_TYPE_SERVICE) {
            image.setImageResource(R.drawable.renewal_service);
            mainText.setText(R.string.renewal_service_main_text);
            subText.setText(R.string.renewal_service_sub_text);
        } else if (type == RenewalType.RENEWAL_TYPE_VIP) {
            image.setImageResource(R.drawable.renewal_vip);
            mainText.setText(R.string.renewal_vip_main_text);
            subText.setText(R.string.renewal_vip_sub_text);
        } else if (type == RenewalType.RENEWAL_TYPE_MOBILE) {
            image.setImageResource(R.drawable.renewal_vip);
            mainText.setText(R.string.renewal_vip_mobile_main_text);
            subText.setText(R.string.renewal_vip_mobile_sub_text);
        }
    }

    public void setListener(AiCheckBase listener) {
        this.callback = listener;
    }

    public static AiCheckBase getCallback(RenewalView view) {
        return view.callback;
    }

    public static void setCallback(RenewalView view, AiCheckBase callback) {
        view.callback = callback;
    }
}
