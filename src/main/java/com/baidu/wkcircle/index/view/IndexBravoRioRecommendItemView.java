/*
 * A list item view that shows an icon and a query text from one recommendation entry and hides
 * itself when either is missing. Every constructor chains to the four-argument one, which inflates
 * the layout and looks up the icon and text views, so they are ready before `bindData` is called.
 * Each bind also logs a statistics event carrying the entry's action and the user's VIP flag.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexBravoRioEntity;

import imageloader.ImageLoader;

public class IndexBravoRioRecommendItemView extends FrameLayout {

    public WKImageView iconView;
    public WKTextView queryView;

    public IndexBravoRioRecommendItemView(@NonNull Context context) {
        this(context, null);
    }

    public IndexBravoRioRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBravoRioRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                              int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IndexBravoRioRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation happens only here, and every shorter constructor delegates to this one, so
        // `iconView` and `queryView` are always assigned once construction finishes.
        inflateViews(context);
    }

    private void inflateViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_index_doc_assistant_recommend_item, this);

        iconView = findViewById(R.id.iv_icon);
        queryView = findViewById(R.id.tv_query);
    }

    public void bindData(@NonNull IndexBravoRioEntity.RecommendItemBean item) {
        // `TextUtils.isEmpty` treats both null and "" as empty, so a missing URL or missing query
        // hides the whole item; there is no icon-only or text-only state.
        if (TextUtils.isEmpty(item.iconUrl) || TextUtils.isEmpty(item.query)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The view's context must be an Activity, because it is cast to one before it is
            // handed to the image loader.
            ImageLoader.getInstance().loadImage((Activity) getContext(), item.iconUrl, iconView);
            queryView.setText(item.query);
        }
        // The event is logged on every bind, including binds that hid the item; `isVip` is sent as
        // 1 when the user is VIP and 0 otherwise.
        BdStatisticsService
                .getInstance()
                .logEvent("8643", "act_id", "8643", "action", item.action,
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

}
