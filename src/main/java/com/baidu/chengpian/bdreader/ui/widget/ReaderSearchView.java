/*
 * Shows up to three related-search tags beneath the reader content, taken from a
 * ReaderRelatedSearchEntity. bindData builds the item-type list from whether BookJsonMapper holds
 * any recommend entries, then passes it to bindViewData. bindViewData filters out empty tags,
 * fills the three fixed tag views in order and attaches a TagClickListener to each filled view.
 * When no tag is valid, the content is hidden. The outer layout stays visible only if a recommend
 * item is present and WKConfig does not ask for it to be hidden.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mapper.BookJsonMapper;

import com.baidu.bdlayout.api.ui.listener.ItemType;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderRelatedSearchEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReaderSearchView extends FrameLayout implements ReaderBottomFeaturesView.FeatureBindable {
    /**
     * Inner container for the title and tags, shown only while at least one valid tag is bound.
     */
    public ViewGroup searchContent;
    /**
     * Outer container, hidden only when there are no valid tags and the surrounding layout does
     * not keep it.
     */
    public ViewGroup searchLayout;
    public WKTextView tagView0;
    public WKTextView tagView1;
    public WKTextView tagView2;
    public WKTextView titleView;

    public ReaderSearchView(Context context) {
        super(context);
        initView();
    }

    public ReaderSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public ReaderSearchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    /**
     * Maps slot indexes 0, 1 and 2 to the three tag fields and returns null for any other index.
     */
    private WKTextView getTagViewAt(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return this.tagView2;
            }
            return this.tagView1;
        }
        return this.tagView0;
    }

    private void initView() {
        // Keeps the view at least one pixel tall even when all of its inflated children are GONE.
        setMinimumHeight(1);
        LayoutInflater.from(getContext()).inflate(R.layout.reader_search_recommont_item, this);
        this.searchLayout = (ViewGroup) findViewById(R.id.search_layout);
        this.searchContent = (ViewGroup) findViewById(R.id.search_content);
        // The content stays hidden until bindViewData has tags to show.
        this.searchContent.setVisibility(View.GONE);
        this.titleView = (WKTextView) findViewById(R.id.tv_title);
        this.titleView.setGravity(Gravity.CENTER);
        this.tagView0 = (WKTextView) findViewById(R.id.tv_tag_0);
        this.tagView1 = (WKTextView) findViewById(R.id.tv_tag_1);
        this.tagView2 = (WKTextView) findViewById(R.id.tv_tag_2);
    }

    private String truncateToLengthWithEllipsis(String text, int maxLength) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // Cuts text to maxLength characters and appends an ellipsis, so "abcdefg" with maxLength 5
        // becomes "abcde...". Text at or under the limit, and null or empty input, come back as
        // they are or as "".
        return (text == null || text.length() <= maxLength) ? text : text.substring(0, maxLength) + "...";
    }

    @Override // com.baidu.chengpian.bdreader.ui.widget.ReaderBottomFeaturesView.FeatureBindable
    public void bindData(Object data) {
        ReaderRelatedSearchEntity readerRelatedSearchEntity;
        List<ItemType> itemTypes = new ArrayList<>();
        if (BookJsonMapper.getInstance().getRecommendList().size() > 0) {
            itemTypes.add(ItemType.Reader_Recommend_Item);
        }
        if (data instanceof ReaderRelatedSearchEntity) {
            readerRelatedSearchEntity = (ReaderRelatedSearchEntity) data;
        } else {
            readerRelatedSearchEntity = null;
        }
        bindViewData(false, readerRelatedSearchEntity, itemTypes);
    }

    /**
     * Returns true on every path, and the refresh parameter is not read. A null list counts as
     * having no recommend item.
     */
    public boolean bindViewData(boolean refresh, ReaderRelatedSearchEntity readerRelatedSearchEntity, List<ItemType> list) {
        boolean hasRecommendItem;
        if (list != null && list.contains(ItemType.Reader_Recommend_Item)) {
            hasRecommendItem = true;
        } else {
            hasRecommendItem = false;
        }
        List<ReaderRelatedSearchEntity.TagEntity> checkValidTags = checkValidTags(readerRelatedSearchEntity);
        if (checkValidTags.size() > 0) {
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchContent.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = this.searchContent;
            // Without a recommend item above, the content gets top padding and its own rounded background
            viewGroup.setPadding(viewGroup.getPaddingLeft(), hasRecommendItem ? 0 : this.searchContent.getPaddingBottom(), this.searchContent.getPaddingRight(), this.searchContent.getPaddingBottom());
            if (!hasRecommendItem) {
                this.searchContent.setBackgroundResource(R.drawable.shape_reader_top_corner_item_bg);
            }
            Iterator<ReaderRelatedSearchEntity.TagEntity> it = checkValidTags.iterator();
            // Tags fill the slots in list order, and any tag beyond the third is ignored. Empty
            // slots use INVISIBLE rather than GONE, so they keep their place in the layout.
            for (int i = 0; i < 3; i++) {
                WKTextView tagViewAt = getTagViewAt(i);
                if (tagViewAt != null) {
                    if (it.hasNext()) {
                        ReaderRelatedSearchEntity.TagEntity next = it.next();
                        // Each tag label shows at most five characters plus an ellipsis, while the
                        // click listener keeps the full tag entity.
                        tagViewAt.setText(truncateToLengthWithEllipsis(next.mTag, 5));
                        tagViewAt.setVisibility(View.VISIBLE);
                        tagViewAt.setOnClickListener(new TagClickListener(this, next));
                    } else {
                        tagViewAt.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The 7190 act is reported on each bind that shows tags, including repeated binds.
            BdStatisticsService.getInstance().addAct("7190", "act_id", "7190");
        } else {
            this.searchContent.setVisibility(View.GONE);
            // With a recommend item present and no config override, searchLayout is left in
            // whatever visibility it already had.
            if (hasRecommendItem && !WKConfig.getInstance().shouldHideSearchLayout()) {
                return true;
            }
            this.searchLayout.setVisibility(View.GONE);
            return true;
        }
        return true;
    }

    /**
     * Always returns a new, non-null list. A null entity, null data, or a null or empty tag list
     * yields an empty list, and tags with an empty mTag are dropped while list order is kept.
     */
    private List<ReaderRelatedSearchEntity.TagEntity> checkValidTags(ReaderRelatedSearchEntity readerRelatedSearchEntity) {
        ReaderRelatedSearchEntity.DataEntity dataEntity;
        ArrayList validTags = new ArrayList();
        if (readerRelatedSearchEntity != null && (dataEntity = readerRelatedSearchEntity.mData) != null) {
            List<ReaderRelatedSearchEntity.TagEntity> list = dataEntity.tags;
            if (list != null && list.size() > 0) {
                for (ReaderRelatedSearchEntity.TagEntity tagEntity : readerRelatedSearchEntity.mData.tags) {
                    if (!TextUtils.isEmpty(tagEntity.mTag)) {
                        validTags.add(tagEntity);
                    }
                }
            }
        }
        return validTags;
    }
}
