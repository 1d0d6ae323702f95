/*
 * Shows a reader guide banner with a title, subtitle, detail link and close button. Construction
 * inflates the layout into this frame and wires a DetailClickListener and a CloseClickListener.
 * setDiversionGuideInfo then stores the guide data and fills the texts from either its intercept
 * or its normal item. Showing the view through setVisibility logs an exposure action chosen by the
 * same intercept flag. The static getters let both listeners read the stored data and the reported
 * user type.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.DiversionUserGuideEntity;
import stats2.ProtocolManager;

public class ReaderDiversionUserGuideView extends FrameLayout {

    private WKTextView titleView;
    private WKTextView subtitleView;
    private WKTextView detailView;
    private ImageView closeView;

    private DiversionUserGuideEntity.DataEntity guideData;

    public ReaderDiversionUserGuideView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderDiversionUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderDiversionUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static DiversionUserGuideEntity.DataEntity getGuideData(ReaderDiversionUserGuideView view) {
        return view.guideData;
    }

    public static String getUserType(ReaderDiversionUserGuideView view) {
        return view.getDiversionUserType();
    }

    /**
     * Called from the constructor, so the child views and listeners exist before any guide data is
     * set.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_diversion_users_guide_layout, this);

        titleView = findViewById(R.id.wtv_title);
        subtitleView = findViewById(R.id.wtv_subtitle);
        detailView = findViewById(R.id.wtv_view_detail);
        detailView.setOnClickListener(new DetailClickListener(this,context));

        closeView = findViewById(R.id.wiv_close);
        closeView.setOnClickListener(new CloseClickListener(this));
    }

    public void setDiversionGuideInfo(DiversionUserGuideEntity.DataEntity guideData) {
        // A null argument changes nothing and leaves the earlier data and text in place.
        if (guideData != null) {
            this.guideData = guideData;

            DiversionUserGuideEntity.ItemEntity itemEntity;
            // isIntercept picks which item supplies the title and subtitle; the same flag picks
            // the logged actions here and in DetailClickListener.
            if (guideData.isIntercept){
                itemEntity = guideData.intercept;
            }else{
                itemEntity = guideData.normal;
            }

            this.titleView.setText(itemEntity.title);
            this.subtitleView.setText(itemEntity.subTitle);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Exposure is logged only on VISIBLE and only if data is already set. Data set after the
        // view is shown logs nothing until the next VISIBLE call.
        if (visibility == View.VISIBLE){
            if (guideData != null){
                if (guideData.isIntercept){
                    ProtocolManager.getInstance().getLogger()
                            .addAct("7922",
                                    "act_id", "7922",
                                    "type", getDiversionUserType());
                }else{
                    ProtocolManager.getInstance().getLogger()
                            .addAct("7924",
                                    "act_id", "7924",
                                    "type", getDiversionUserType());
                }
            }
        }
    }

    /**
     * Used both for this view's exposure logs and, through getUserType, for the detail click logs.
     */
    private String getDiversionUserType() {
        String type = WKConfig.getInstance().getDiversionTest();
        // New users of type "2" are reported as type "1"
        if (guideData != null && guideData.isNewUser && "2".equals(type)){
            type = "1";
        }
        return type;
    }
}
