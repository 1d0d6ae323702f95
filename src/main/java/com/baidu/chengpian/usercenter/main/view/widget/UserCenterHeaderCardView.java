/*
 * Shows one header card item: a title whose text and color come from a
 * PersonalCenterHeaderCardItem, plus an image loaded through the host image loader. Views are
 * bound once in initView; updateCardItemData fills them, and updateTextView changes only the
 * title.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.PersonalCenterConfig;

import stats2.ProtocolManager;

public class UserCenterHeaderCardView extends LinearLayout {

    public Context context;

    public ImageView mImgCardItem;
    public TextView mTxtItem;

    public UserCenterHeaderCardView(Context context) {
        super(context);
        initView(context);
    }

    public UserCenterHeaderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserCenterHeaderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attached directly to this LinearLayout, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.activity_administrate_top_card_product, this);
        this.context = context;
        mImgCardItem = findViewById(R.id.img_card_product_item);
        mTxtItem = findViewById(R.id.txt_card_product_item);
    }

    /**
     * Expects a non-null item; its only caller here has already checked for null.
     */
    public final void loadCardImage(PersonalCenterConfig.PersonalCenterHeaderCardItem item) {

        ProtocolManager.getInstance().getImageLoader().loadImage(mImgCardItem, item.imageUrl);

    }

    public void updateCardItemData(PersonalCenterConfig.PersonalCenterHeaderCardItem item) {
        if (item != null) {
            mTxtItem.setText(item.title);
            // Color.parseColor throws IllegalArgumentException for a null or unrecognized string,
            // so titleColor must be a form such as #RRGGBB.
            mTxtItem.setTextColor(Color.parseColor(item.titleColor));
            loadCardImage(item);
        }
    }


    /**
     * Leaves the title color and image as the last updateCardItemData set them.
     */
    public void updateTextView(String text) {
        mTxtItem.setText(text);
    }

}
