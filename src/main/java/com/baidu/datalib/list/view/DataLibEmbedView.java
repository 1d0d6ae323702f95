/*
 * Base card for a list row that shows a highlighted title and up to four document items. A
 * constructor inflates the card layout and looks up the title and item views. initItem then stores
 * the page and tab type, and setData fills the title through buildTitle and binds documents to the
 * item slots in order. Item taps go to onItemClick, which each subclass supplies. initItem must
 * run before setData, because buildTitle calls equals on the stored tab type.
 */
package com.baidu.datalib.list.view;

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

import java.util.List;

public abstract class DataLibEmbedView extends FrameLayout {

    public View mRootView;

    public WKTextView mVipTitle;
    public DataLibVipDocItem mVipItemOne;
    public DataLibVipDocItem mVipItemTwo;
    public DataLibVipDocItem mVipItemThree;
    public DataLibVipDocItem mVipItemFour;

    /**
     * Last title passed to setData, kept so subclasses can read it later; the VIP subclass passes
     * it along when opening the VIP center.
     */
    public String mTitle;

    public String mPageType;

    public String mTabType;

    public DataLibEmbedView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DataLibEmbedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DataLibEmbedView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DataLibEmbedView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        // Inflated without attaching so that the layout's own root is returned and kept; it is
        // added as the single child at the end of init.
        mRootView = LayoutInflater.from(context).inflate(
                R.layout.layout_data_lib_list_item_vip, this, false);
        mVipTitle = mRootView.findViewById(R.id.vip_card_title);
        mVipItemOne = mRootView.findViewById(R.id.vip_item_one);
        mVipItemTwo = mRootView.findViewById(R.id.vip_item_two);
        mVipItemThree = mRootView.findViewById(R.id.vip_item_three);
        mVipItemFour = mRootView.findViewById(R.id.vip_item_four);
        // Full width and content height, so the card fits as a RecyclerView row.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        addView(mRootView);
    }

    public void initItem(String pageType, String tabType) {
        mPageType = pageType;
        mTabType = tabType;
    }

    /**
     * 设置title 内容
     */
    public void setData(String title, VipCardInfo.DataEntity dataEntity) {
        if (dataEntity == null) {
            return;
        }
        mTitle = title;
        mVipTitle.setText(buildTitle(mTitle, mTabType));
        List<VipCardInfo.DocInfo> docInfoList = dataEntity.docInfoList;
        // With no documents the title is still set, but no item slot is bound and no item listener
        // is attached.
        if (docInfoList == null || docInfoList.size() == 0) {
            return;
        }
        // Entry i goes to slot i+1, and entries past the fourth are ignored. The index is copied
        // to a final local so that each listener captures its own position.
        for (int i = 0; i < docInfoList.size(); i++) {
            final int index = i;
            if (i == 0) {
                mVipItemOne.setData(docInfoList.get(i));
                mVipItemOne.setOnClickListener(v -> onItemClick(docInfoList.get(index)));
            } else if (i == 1) {
                mVipItemTwo.setData(docInfoList.get(i));
                mVipItemTwo.setOnClickListener(v -> onItemClick(docInfoList.get(index)));
            } else if (i == 2) {
                mVipItemThree.setData(docInfoList.get(i));
                mVipItemThree.setOnClickListener(v -> onItemClick(docInfoList.get(index)));
            } else if (i == 3) {
                mVipItemFour.setData(docInfoList.get(i));
                mVipItemFour.setOnClickListener(v -> onItemClick(docInfoList.get(index)));
            }
        }
    }

    /**
     * Receives the document bound to the item slot that was tapped.
     */
    public abstract void onItemClick(VipCardInfo.DocInfo docInfo);

    public final SpannableString buildTitle(String title, String tabType) {
        // Titles over eight characters are cut to eight plus an ellipsis, so a ten-character title
        // becomes an eleven-character one.
        if (title.length() > 8) {
            title = title.substring(0, 8) + "...";
        }
        // The length is measured after truncation, so the colored span covers both the title and
        // the ellipsis.
        int length = title.length();
        String text = "";
        if (tabType.equals("browse")) {
            text = getContext().getString(R.string.vip_doc_title_browse, title);
        } else if (tabType.equals("collect")) {
            text = getContext().getString(R.string.vip_doc_title_collection, title);
        } else if (tabType.equals("download")) {
            text = getContext().getString(R.string.vip_doc_title_download, title);
        }
        SpannableString spanStr = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#03B668"));
        // The span starts at index 2, so the formatted string must place the title right after two
        // leading characters. For the eleven-character example it colors indices 2 to 13.
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color.
        spanStr.setSpan(span, 2, 2 + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanStr;
    }

}
