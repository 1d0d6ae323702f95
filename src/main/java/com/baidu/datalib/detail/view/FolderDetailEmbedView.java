/*
 * Base card that shows a highlighted heading and up to four document slots inside a RecyclerView
 * row. Every constructor calls init, which inflates the layout into mRootView, looks up the
 * heading and slot views and attaches the root, so subclasses can find more views in their
 * initItem. Callers should call initItem before setData, because setData builds the heading from
 * mPageType. setData binds one document per slot and wires each slot's tap to onItemClick.
 * Subclasses implement onItemClick to decide what a document tap does.
 */
package com.baidu.datalib.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.R;
import com.baidu.datalib.list.view.DataLibVipDocItem;

import java.util.List;

public abstract class FolderDetailEmbedView extends FrameLayout {
    public WKTextView mVipTitle;
    public DataLibVipDocItem mVipItemOne;
    public DataLibVipDocItem mVipItemTwo;
    public DataLibVipDocItem mVipItemThree;
    public DataLibVipDocItem mVipItemFour;
    public View mRootView;
    /**
     * Holds the full title passed to setData; subclasses read it for search and purchase, while
     * the heading shows a shortened copy.
     */
    public String mTitle;
    /**
     * Set by initItem. Only the values 0 and 1 get special handling in the heading and in the
     * subclasses.
     */
    public int mPageType;

    public FolderDetailEmbedView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FolderDetailEmbedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FolderDetailEmbedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FolderDetailEmbedView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public void init(Context context) {
        // attachToRoot is false, so the inflated view is returned and added explicitly further
        // down; this FrameLayout only wraps it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_folder_detail_list_item_vip,
                this, false);
        mVipTitle = (WKTextView) mRootView.findViewById(R.id.vip_card_title);
        mVipItemOne = (DataLibVipDocItem) mRootView.findViewById(R.id.vip_item_one);
        mVipItemTwo = (DataLibVipDocItem) mRootView.findViewById(R.id.vip_item_two);
        mVipItemThree = (DataLibVipDocItem) mRootView.findViewById(R.id.vip_item_three);
        mVipItemFour = (DataLibVipDocItem) mRootView.findViewById(R.id.vip_item_four);
        // These row params replace any params from XML, giving the card full width and content
        // height as a RecyclerView row.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        addView(mRootView);

    }

    public void initItem(int pageType) {
        mPageType = pageType;
    }


    public void setData(String title, VipCardInfo.DataEntity item) {
        // A null entry leaves the heading, the slots and mTitle unchanged.
        if (item == null) {
            return;
        }
        mTitle = title;
        mVipTitle.setText(buildTitleSpannable(title, mPageType));
        List<VipCardInfo.DocInfo> list = item.docInfoList;
        // The title is set before this check, so an empty document list still updates the heading.
        if (list == null || list.size() == 0) {
            return;
        }
        // Only the first four documents have a slot in the card
        for (int i = 0; i < list.size(); i++) {
            // The loop variable is copied into an effectively final local because the lambdas
            // cannot capture i itself.
            final int index = i;
            if (i == 0) {
                mVipItemOne.setData(list.get(i));
                mVipItemOne.setOnClickListener(v -> onFirstDocClick(list, index, v));
            } else if (i == 1) {
                mVipItemTwo.setData(list.get(i));
                mVipItemTwo.setOnClickListener(v -> onSecondDocClick(list, index, v));
            } else if (i == 2) {
                mVipItemThree.setData(list.get(i));
                mVipItemThree.setOnClickListener(v -> onThirdDocClick(list, index, v));
            } else if (i == 3) {
                mVipItemFour.setData(list.get(i));
                mVipItemFour.setOnClickListener(v -> onFourthDocClick(list, index, v));
            }
        }
    }

    public final SpannableString buildTitleSpannable(String title, int pageType) {
        String titleStr = title;
        // title must not be null here. Example: a 10-character title becomes its first 8
        // characters plus "...", 11 characters in all; a title of 8 or fewer characters is used
        // whole.
        if (title.length() > 8) {
            titleStr = title.substring(0, 8) + "...";
        }

        // The length is measured after shortening, so the highlight covers the shortened title
        // including its dots.
        int length = titleStr.length();
        String fullTitle = "";
        // Any other page type leaves fullTitle empty, so no span is set and empty text is
        // returned.
        if (pageType == 0) {
            fullTitle = getContext().getString(R.string.vip_doc_title_collection, titleStr);
        } else if (pageType == 1) {
            fullTitle = getContext().getString(R.string.vip_doc_title_download, titleStr);
        }

        // Highlights the folder title, which starts after the two leading characters of the text
        SpannableString spannable = new SpannableString(fullTitle);
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#03B668"));
        if (spannable.length() > 0) {
            // With an 11-character titleStr the span runs from index 2 to 13. EXCLUSIVE_INCLUSIVE
            // lets text inserted at the end take the colour too.
            spannable.setSpan(highlightSpan, 2, length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    /**
     * The four slot handlers differ only by slot. pos is the index captured in setData, and it is
     * looked up in the same list when the slot is tapped.
     */
    public final void onFirstDocClick(List<VipCardInfo.DocInfo> data, int pos, View view) {
        onItemClick(data.get(pos));

    }

    public final void onSecondDocClick(List<VipCardInfo.DocInfo> data, int pos, View view) {
        onItemClick(data.get(pos));

    }

    public final void onThirdDocClick(List<VipCardInfo.DocInfo> data, int pos, View view) {
        onItemClick(data.get(pos));

    }

    public final void onFourthDocClick(List<VipCardInfo.DocInfo> data, int pos, View view) {
        onItemClick(data.get(pos));

    }

    /**
     * Called with the tapped slot's document; each subclass decides what a document tap does.
     */
    public abstract void onItemClick(VipCardInfo.DocInfo item);

}
