/*
 * Base for recommendation list cells: every constructor funnels into the four-argument one, which
 * calls the subclass's init once to build the view, after which setData binds an item to it.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.datalib.list.entity.RecommendResponse;

public abstract class DataLibRecommendItem extends FrameLayout {

    public DataLibRecommendItem(@NonNull Context context) {
        this(context, null);
    }

    public DataLibRecommendItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataLibRecommendItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DataLibRecommendItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // init runs inside this superclass constructor, before subclass field initializers, so any
        // field assigned in init must have no initializer or it would be overwritten afterwards.
        init(context);
    }

    public abstract void init(Context context);

    public abstract void setData(RecommendResponse.Data.RecommendDataItem data,String  pgslk, String tabName);
}
