/*
 * Builds one hot-search list row from a HotQuery. It inflates the row layout into itself and then
 * sets the visibility, padding, text and icon from the query's flags. A query's tag flag controls
 * the tag icon and the right padding. Its AI flag chooses between the AI text with a loaded icon
 * and the plain content.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotQuery;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.image.ImageLoader2;

/**
 * 热搜列表项
 */
public class HotSearchItem extends RelativeLayout {

    public HotQuery hotQuery;
    public Context context;

    /**
     * This constructor leaves context and hotQuery null and never calls initView, so the row stays
     * empty.
     */
    public HotSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSearchItem(Context context, HotQuery hotQuery) {
        super(context);
        this.context = context;
        this.hotQuery = hotQuery;
        initView();
    }

    public HotSearchItem(Context context, String content) {
        super(context);
        this.context = context;
        this.hotQuery = new HotQuery(content);
        initView();
    }

    /**
     * 加载UI
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.item_hot_search, this);
        View hotSearchItemRoot = findViewById(R.id.hot_search_item_root);
        ImageView hotSearchItemPre = findViewById(R.id.hot_search_item_image_pre);
        ImageView hotSearchItemTag = findViewById(R.id.hot_search_item_image);
        WKTextView hotSearchItemText = findViewById(R.id.hot_search_item_text);

        // 根据像素密度换算padding：10dp
        float density = getResources().getDisplayMetrics().density;
        // With a density of 2.0 this gives 20 px, and with 2.75 it rounds 27.5 up to 28 px.
        int padding = Math.round(density*10);

        // 是否显示tag
        if ("1".equals(hotQuery.showTag)){
            hotSearchItemTag.setVisibility(VISIBLE);
            // The visible tag icon fills the right edge, so only the left side gets padding.
            hotSearchItemRoot.setPadding(padding, 0, 0, 0); // 显示tag时：右侧padding为0
        } else {
            hotSearchItemTag.setVisibility(GONE);
            hotSearchItemRoot.setPadding(padding, 0, padding, 0); // 在不显示tag时做调整：右侧padding启用10dp
        }

        // 是否展示AI前缀
        ConstraintLayout.LayoutParams textParam = (ConstraintLayout.LayoutParams) hotSearchItemText.getLayoutParams();
        // When isAiFunc is set, aiFuncText replaces content as the row's text.
        if (hotQuery.isAiFunc){
            hotSearchItemText.setText(hotQuery.aiFuncText);
            ImageLoader2.getInstance().loadUrl(getContext(), hotQuery.aiFuncIconUrl, hotSearchItemPre);
            hotSearchItemPre.setVisibility(VISIBLE);
            // The 5 dp start margin separates the text from the prefix icon, and the else branch
            // resets it to 0 for plain rows.
            textParam.setMarginStart(DeviceUtils2.dpToPxGlobal(5));
        } else {
            hotSearchItemText.setText(hotQuery.content);
            hotSearchItemPre.setVisibility(GONE);
            textParam.setMarginStart(DeviceUtils2.dpToPxGlobal(0));
        }
    }
}
