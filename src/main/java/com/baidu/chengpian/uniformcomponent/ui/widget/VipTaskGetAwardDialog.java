/*
 * Shows a VIP task award dialog whose layout is chosen by the award entity's type. The constructor
 * stores the entity, then initViews inflates the layout, looks up the views, attaches listeners to
 * the bottom and close buttons, and finally calls bindData. bindData fills the title, subtitle and
 * button text, then hands off to bindAwards for type "1" or to bindContentImage for any other
 * type. Both binders read the entity's single-award list, so the entity must already be set when
 * initViews runs.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.VipTaskAwardEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import stats2.ProtocolManager;

public class VipTaskGetAwardDialog extends Dialog {

    public Context context;
    public VipTaskAwardEntity awardEntity;

    public WKTextView titleText;
    public WKTextView subtitleText;
    public ImageView contentImage;
    public View awardsContainer;
    public View awardOneView;
    public ImageView awardImage1;
    public WKTextView awardText1;
    public View awardTwoView;
    public ImageView awardImage2;
    public WKTextView awardText2;
    public View awardThreeView;
    public ImageView awardImage3;
    public WKTextView awardText3;
    public WKTextView bottomButton;
    public ImageView closeButton;

    public VipTaskGetAwardDialog(Context context, VipTaskAwardEntity entity) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        // This assignment must come before initViews, because initViews ends in bindData, which
        // reads awardEntity.
        this.awardEntity = entity;
        initViews();
    }

    /** Gives the click listeners access to the dialog's award data. */
    public static VipTaskAwardEntity getAwardEntity(VipTaskGetAwardDialog dialog) {
        return dialog.awardEntity;
    }

    public final void initViews() {
        // Every findViewById lookup below depends on this layout being set first.
        setContentView(R.layout.dialog_viptask_getaward_view);
        titleText = (WKTextView) findViewById(R.id.content_title);
        subtitleText = (WKTextView) findViewById(R.id.content_subtitle);
        contentImage = (ImageView) findViewById(R.id.content_img);
        awardsContainer = findViewById(R.id.awards_containerview);
        findAwardViews();
        bottomButton = (WKTextView) findViewById(R.id.content_bottombtn);
        // The listener keeps this dialog so that on a tap it can read the award entity through the
        // static accessor and dismiss the dialog.
        bottomButton.setOnClickListener(new GetAwardClickListener(this));
        closeButton = (ImageView) findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseClickListener(this));
        bindData();
    }

    public final void findAwardViews() {
        awardOneView = findViewById(R.id.award_one);
        awardImage1 = (ImageView) findViewById(R.id.award_img_1);
        awardText1 = (WKTextView) findViewById(R.id.award_text_1);
        awardTwoView = findViewById(R.id.award_two);
        awardImage2 = (ImageView) findViewById(R.id.award_img_2);
        awardText2 = (WKTextView) findViewById(R.id.award_text_2);
        awardThreeView = findViewById(R.id.award_three);
        awardImage3 = (ImageView) findViewById(R.id.award_img_3);
        awardText3 = (WKTextView) findViewById(R.id.award_text_3);
    }

    /**
     * Fills at most three fixed slots, one per list index; entries past index 2 are ignored. A
     * null entry skips its slot, which keeps its layout visibility. For example, a two-entry list
     * shows slots one and two and leaves slot three untouched. A null or empty list hides the
     * whole container.
     */
    public final void bindAwards() {
        if (awardEntity.mSingleAwardEntities != null && awardEntity.mSingleAwardEntities.size() > 0) {
            for (int i = 0; i < awardEntity.mSingleAwardEntities.size(); i++) {
                VipTaskAwardEntity.SingleAwardEntity entity = awardEntity.mSingleAwardEntities.get(i);
                if (entity != null) {
                    if (i == 0) {
                        awardOneView.setVisibility(View.VISIBLE);
                        ProtocolManager.getInstance().getImageLoader().displayImage(awardImage1, entity.mSingleAwardImgUrl);
                        awardText1.setText(entity.mSingleAwardName);
                    } else if (i == 1) {
                        awardTwoView.setVisibility(View.VISIBLE);
                        ProtocolManager.getInstance().getImageLoader().displayImage(awardImage2, entity.mSingleAwardImgUrl);
                        awardText2.setText(entity.mSingleAwardName);
                    } else if (i == 2) {
                        awardThreeView.setVisibility(View.VISIBLE);
                        ProtocolManager.getInstance().getImageLoader().displayImage(awardImage3, entity.mSingleAwardImgUrl);
                        awardText3.setText(entity.mSingleAwardName);
                    }
                }
            }
        } else {
            awardsContainer.setVisibility(View.GONE);
        }
    }

    public final void bindContentImage() {
        // Only the first list entry sizes and supplies the large image; the rest are not used in
        // this mode.
        if (awardEntity.mSingleAwardEntities != null && awardEntity.mSingleAwardEntities.size() > 0) {
            VipTaskAwardEntity.SingleAwardEntity singleAwardEntity = awardEntity.mSingleAwardEntities.get(0);
            if (singleAwardEntity != null) {
                // clamp the aspect ratio before sizing the image
                float aspectRatio = singleAwardEntity.mAspectRatio;
                // The ratio is clamped to the range 0.6 to 10. For example, 0.4 becomes 0.6 and 12
                // becomes 10, which bounds the height to between 287dp/10 and 287dp/0.6.
                if (aspectRatio < 0.6) {
                    aspectRatio = 0.6f;
                } else if (aspectRatio > 10) {
                    aspectRatio = 10;
                }
                ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();
                // The width is fixed at 287dp, converted to pixels, and the height follows from
                // it.
                layoutParams.width = DensityUtils2.dp2px(287.0f);
                // Height is width divided by ratio, truncated by the int cast. For example, a
                // 574px width with ratio 2 gives a height of 287px.
                layoutParams.height = (int) (layoutParams.width / aspectRatio);
                contentImage.setLayoutParams(layoutParams);
                ProtocolManager.getInstance().getImageLoader().displayImage(contentImage, singleAwardEntity.mSingleAwardImgUrl);
            } else {
                // Hidden when the first entry is null, even if later entries exist.
                contentImage.setVisibility(View.GONE);
            }
        } else {
            contentImage.setVisibility(View.GONE);
        }
    }

    public final void bindData() {
        // With a null entity nothing is bound, and every view keeps its layout defaults.
        if (awardEntity != null) {
            titleText.setText(awardEntity.mContentTitle);
            subtitleText.setText(awardEntity.mContentSubTitle);
            // A null or empty button text falls back to the fixed default label.
            if (TextUtils.isEmpty(awardEntity.mGetBtnText)) {
                bottomButton.setText("开心收下");
            } else {
                bottomButton.setText(awardEntity.mGetBtnText);
            }
            // type "1" shows the award list, any other type a single large image
            if ("1".equals(awardEntity.mType)) {
                // Both visibilities are set explicitly so only one mode shows; bindAwards may
                // still hide the container again if the list is empty.
                awardsContainer.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                bindAwards();
            } else {
                // Shown here first; bindContentImage may hide it again when there is no usable
                // first entry.
                contentImage.setVisibility(View.VISIBLE);
                awardsContainer.setVisibility(View.GONE);
                bindContentImage();
            }
        }
    }

}
