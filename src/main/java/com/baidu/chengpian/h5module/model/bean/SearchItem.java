/*
 * Carries one search-page row as a serializable set of public fields, with type defaulting to 2
 * and every other field left to the code that fills it. Equality looks only at a fixed subset of
 * display fields, each compared null-safely.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;

import java.io.Serializable;
import java.util.List;

public class SearchItem implements Serializable {
    public String clipboardContent;
    public String searchItemText;
    public HotWordAndDocEntity.DataBean hotWordAndDocInfo;
    public int type = 2;
    public String mDisplayType;
    public String mCid;
    public String mSCid;
    public String mTitle;
    public String mSubTitle;
    public String mRouterUrl;
    public String mPlateType;
    public String mIconUrl;
    public List<String> products;
    public List<String> productRouters;
    public String mIsContainLabel;

    public VipTaskEntity searchTaskInfo;

    public boolean hasAigcSugBefore;
    public List<String> searchHistoryText;
    public List<HotQuery> hotSearchItemText;
    public SimpleDocInfoEntity.DataBean simpleDocInfo;
    public SearchVipDocCardBean vipDocCardBean;

    public CircleSugInfoBean circleSugInfo;
    public SearchRecommendCircleBean.DataBean recommendCircleBean;

    /**
     * Two items are equal only when they share the same runtime class and match on type, mCid,
     * mIconUrl, mTitle, mSubTitle, products and productRouters; fields such as hotWordAndDocInfo
     * or searchTaskInfo are ignored. For example, two items of type 2 whose other compared fields
     * are all null are equal even if their titles differ elsewhere.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && getClass() == obj.getClass()) {
            SearchItem other = (SearchItem) obj;
            return objectEquals(this.type, other.type)
                    && objectEquals(this.mCid, other.mCid)
                    && objectEquals(this.mIconUrl, other.mIconUrl)
                    && objectEquals(this.mTitle, other.mTitle)
                    && objectEquals(this.mSubTitle, other.mSubTitle)
                    && objectEquals(this.products, other.products)
                    && objectEquals(this.productRouters, other.productRouters);
        } else {
            return false;
        }
    }


    // null safe to judge whether two objects are equals or not.
    public boolean objectEquals(Object self, Object e) {
        // The int type fields are boxed before reaching this method, so they compare by value.
        return (self == e) || (self != null && self.equals(e));
    }
}
