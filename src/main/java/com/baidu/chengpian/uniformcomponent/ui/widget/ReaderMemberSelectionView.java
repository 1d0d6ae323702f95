/*
 * Binds a document and a VIP card response into a header that shows a folder title and a document
 * count, then logs a view event. Callers can use isValidData first to decide whether the card is
 * worth showing. bindData stores both objects in fields, and getPackageTitle and getPackageDocNum
 * read those fields, so neither helper should run before bindData. The two text views are looked
 * up once in initView, which every constructor reaches.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import stats2.ProtocolManager;

import java.util.List;

/**
 * 阅读器 VIP 能读多少选择位置的布局
 */
public class ReaderMemberSelectionView extends FrameLayout {
    public WKTextView folderTitleView; // 文件夹
    public WKTextView docCountView; // 多少份文档

    public WenkuBook book; //文档详情
    public VipCardInfo cardInfo;

    public ReaderMemberSelectionView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderMemberSelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderMemberSelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * VIP 能看的总数
     */
    private int getPackageDocNum() {
        // There is no null check on mData here, so this relies on bindData having checked it
        // first. A positive packageDocNum wins; zero or a negative value falls back to the list
        // size, so 0 with three entries gives 3.
        VipCardInfo.DataEntity data = cardInfo.mData;
        if (data.packageDocNum > 0) {
            return data.packageDocNum;
        }
        return data.docInfoList.size();
    }

    public final void initView(@NonNull Context context) {
        // Inflating with this view as the root attaches the layout's children to this frame, which
        // lets the two lookups below find their views.
        LayoutInflater.from(context).inflate(R.layout.bdreader_member_selection_view, this);

        folderTitleView = findViewById(R.id.wtv_folder_title);
        docCountView = findViewById(R.id.wtv_doc_count);
    }

    public void bindData(@NonNull WenkuBook book, @NonNull VipCardInfo cardInfo) {
        this.book = book;
        this.cardInfo = cardInfo;
        // Both texts come from string templates that are rendered as HTML. Without mData, the
        // views keep their previous text, but the event below is still logged.
        if (cardInfo.mData != null) {
            try {
                folderTitleView.setText(Html.fromHtml(getResources().getString(R.string.header_folder_title_temp, getPackageTitle())));
                docCountView.setText(Html.fromHtml(getResources().getString(R.string.header_doc_count_temp, getPackageDocNum())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ProtocolManager
                .getInstance()
                .getLogger()
                .addAct("7932", "act_id", "7932",
                        "isVip", (WKConfig.getInstance().isVip() ? "1" : "0"),
                        "doc_id", this.book.mWkId,
                        "doc_title", this.book.mTitle,
                        "folderName", getPackageTitle());
    }

    public String getPackageTitle() {
        // Falls back to the document title when the card has no data or its package title is
        // empty.
        if (cardInfo.mData != null && !TextUtils.isEmpty(cardInfo.mData.packageTitle)) {
            return cardInfo.mData.packageTitle;
        }
        return book.mTitle;
    }

    public boolean isValidData(WenkuBook book, VipCardInfo cardInfo) {
        if (book == null || TextUtils.isEmpty(book.mWkId)) {
            return false;
        }
        if (cardInfo == null || cardInfo.mData == null) {
            return false;
        }
        // Each check rejects the card: the document needs an id, and the card needs data,
        // showPackage set and a non-empty document list.
        if (!cardInfo.mData.showPackage) {
            return false;
        }
        List<VipCardInfo.DocInfo> docInfoList = cardInfo.mData.docInfoList;
        if (docInfoList == null || docInfoList.size() <= 0) {
            return false;
        }
        return true;
    }
}
