/*
 * Mutable model for one entry in a tool list. It holds banner items, a book, icon and mark-icon
 * data, action and router strings, a cloud-config flag and a flag for whether the entry was
 * already exposed. The nested annotation is kept only in source, so it has no effect at runtime.
 */
package com.baidu.wkcircle.tools.entity;

import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ToolAggregationItemEntity implements Serializable {
    public int itemType;

    public List<CarouselModel.BannerItem> bannerItems;

    public String mName;

    public WenkuBook mWenkuBook;

    public int mIconId;

    public String mIconUrl;
    public String mAction;

    public String mRouter;

    /**
     * 是否显示标记
     */
    public boolean mShowMarkIcon;
    public int mMarkIconId;
    public int mMarkIconTimes;
    public String mMarkIconUrl;

    public boolean isFromCloudConfig;

    /**
     * 判断item是否曝光过
     */
    public boolean hasExposed;

    public ToolAggregationItemEntity() {
        hasExposed = false;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolAggregationItemType {
    }
}
