/*
 * Builds a container of bottom cards: the related-search view always, then teaching and
 * data-library cards when WKConfig allows them. Each card gets a string tag, and bindData routes
 * data to the child with that tag if it implements DataBindable. The teaching and data-library
 * cards are added as GONE, and nothing in this class makes them visible.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.readermodule.R;

/**
 * @Title ReaderBottomFeaturesView
 * @Description 底部相关搜索、教辅和数据库卡片
 * ----------------------------------
 */
public class ReaderBottomFeaturesView extends BDReaderNormalViewBase {

    /**
     * Holds every card; bindData finds cards here by their tags.
     */
    public LinearLayout container;

    public ReaderBottomFeaturesView(Context context) {
        super(context);
        initViews(context);
    }

    public ReaderBottomFeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReaderBottomFeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.reader_bottom_features_item, this);
        container = findViewById(R.id.ll_container);
        // The search card is added first and outside the feature-card checks, so it is present
        // even when disableFeatureCards is set.
        addRelatedSearchView();
        // 搜索，教辅，数据库
        if(!WKConfig.getInstance().disableFeatureCards) {
            // 教辅
            if(WKConfig.getInstance().isTeachingCardSupported()) {
                // Two gates apply: isTeachingCardSupported here and teachingCardSwitch inside
                // addTeachingCardView; both must pass for the card to exist.
                addTeachingCardView();
            }
            // 数据库
            if(WKConfig.getInstance().isDataLibCardSupported()) {
                addDataLibCardView();
            }
        }
    }

    private void addRelatedSearchView() {
        View view = new ReaderSearchView(getContext());
        // The tag is the key bindData looks up to reach this card.
        view.setTag("1"); // 搜索
        container.addView(view);
    }

    private void addTeachingCardView() {
        if(WKConfig.getInstance().teachingCardSwitch) {
            View view = new ReaderTeachingCardView(getContext());
            view.setTag("2"); // 教辅
            view.setVisibility(GONE);
            container.addView(view);
        }
    }

    private void addDataLibCardView() {
        if(WKConfig.getInstance().dataLibCardSwitch) {
            View view = new ReaderBottomDataLibCardView(getContext());
            view.setTag("4"); // 数据库
            view.setVisibility(GONE);
            container.addView(view);
        }
    }

    /**
     * findViewWithTag returns the first match in the container; for example, bindData("4", x)
     * reaches the data-library card only if it was added, and an unknown tag or a card that is not
     * DataBindable makes the call do nothing.
     */
    public void bindData(@NonNull String tag, Object data) {
        View firstHeadView = container.findViewWithTag(tag);
        if (firstHeadView instanceof DataBindable) {
            ((DataBindable) firstHeadView).bind(data);
        }
    }

    /**
     * Contract a card implements to receive data routed by tag through bindData.
     */
    public interface DataBindable {
        void bind(Object data);
    }

    /**
     * A bottom card that takes its data either through bind or through bindData; each card
     * overrides one of the two, and the other hands over to it.
     */
    public interface FeatureBindable extends DataBindable {
        @Override
        default void bind(Object data) {
            bindData(data);
        }

        default void bindData(Object data) {
            bind(data);
        }
    }
}
