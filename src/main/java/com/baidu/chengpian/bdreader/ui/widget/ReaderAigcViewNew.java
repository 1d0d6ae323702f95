/*
 * Shows a tappable card in the reader. It fetches entry data for the current book over the network
 * and fills in a title, description, button text, tags and a picture. show starts the request. The
 * static callback parses the JSON reply, passes the data bean to renderViewData and logs a
 * statistics event. If the reply can't be parsed, has no data or the request fails, the whole view
 * is hidden. renderViewData keeps the bean in the data field, and onClick reads that field to
 * route to its jump URI.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.AigcEntranceNewEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;
import network.NetworkClient;
import callback.JsonCallback;
import te.AigcCardRequest;
import imageloader.ImageLoader;

import account.AccountManager;

/**
 * AIGC x阅读器联动入口 new
 */
public class ReaderAigcViewNew extends FrameLayout implements View.OnClickListener {

    public WKTextView tvDocName;

    public WKTextView tvDocDes;

    public WKTextView tvGo;

    public WKTextView tvDocTag1;

    public WKTextView tvDocTag2;

    public WKTextView tvDocTag3;

    public ImageFilterView ivDocImg;

    /**
     * Set by show before each request.
     */
    public String docId;

    /**
     * Holds the last bean given to renderViewData, and onClick reads its jumpURI.
     */
    public AigcEntranceNewEntity.DataBean data;

    public ReaderAigcViewNew(@NonNull Context context) {
        this(context, null);
    }

    public ReaderAigcViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderAigcViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout's views as children of this frame, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reader_aigc_view_new, this);
        tvDocName = findViewById(R.id.tv_doc_name);
        tvDocDes = findViewById(R.id.tv_doc_des);
        tvGo = findViewById(R.id.tv_go);
        tvDocTag1 = findViewById(R.id.tv_doc_tag1);
        tvDocTag2 = findViewById(R.id.tv_doc_tag2);
        tvDocTag3 = findViewById(R.id.tv_doc_tag3);
        ivDocImg = findViewById(R.id.ifv_doc_img);

        // The listener is on the whole card, not only on tvGo, so a tap anywhere on it routes.
        setOnClickListener(this);
    }

    /**
     * The request uses the current book's id, which is null when no book is open. The book is
     * passed to the callback so its id can go into the statistics event.
     */
    private void loadAigcCardData() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        String docId = null;
        if (book != null) {
            docId = book.mWkId;
        }
        AigcCardRequest request = new AigcCardRequest(docId);
        NetworkClient.getInstance().sendRequest(request.getRequestUrl(), request.getParams(), new AigcCardCallback(this, book));
    }

    public void show(String docId) {
        this.docId = docId;
        loadAigcCardData();
    }

    private void renderViewData(AigcEntranceNewEntity.DataBean data) {
        // Stored before the null check, so a null bean also clears the click target.
        this.data = data;
        if (data == null) {
            return;
        }


        // When aiTitle is empty, aiStr stays empty and the colour span covers no characters. For
        // example, with aiTitle "AI" and personTitle "Doc", the text is "AIDoc" and only indices 0
        // to 2 ("AI") are coloured.
        String aiStr = "";
        if (!TextUtils.isEmpty(data.aiTitle)) {
            aiStr = data.aiTitle;
        }
        SpannableString spannable = new SpannableString(aiStr + data.personTitle);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_2970ff)), 0, aiStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDocName.setText(spannable);
        tvDocDes.setText(data.content);
        tvGo.setText(data.customWord);
        tvDocTag1.setText(data.userAmount);

        // With one tag only tvDocTag2 shows; with two, both tag views show. With no tags or a null
        // list, both are hidden.
        if (data.tag != null && data.tag.size() > 0) {
            if (data.tag.size() == 1) {
                tvDocTag2.setText(data.tag.get(0));
                tvDocTag2.setVisibility(View.VISIBLE);
                tvDocTag3.setVisibility(View.GONE);
            } else if (data.tag.size() == 2) {
                tvDocTag2.setText(data.tag.get(0));
                tvDocTag3.setText(data.tag.get(1));
                tvDocTag2.setVisibility(View.VISIBLE);
                tvDocTag3.setVisibility(View.VISIBLE);
            }
        } else {
            tvDocTag2.setVisibility(View.GONE);
            tvDocTag3.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().loadImage(getContext(), data.picURL, ivDocImg, false);

        // Visibility is set last, so the card appears only after its fields are filled.
        setVisibility(View.VISIBLE);
    }

    /**
     * A static nested class, so it holds only the explicit view and book references.
     */
    private static class AigcCardCallback extends JsonCallback {

        private final ReaderAigcViewNew view;
        private final WenkuBook book;

        AigcCardCallback(ReaderAigcViewNew view, WenkuBook book) {
            this.view = view;
            this.book = book;
        }

        @Override
        public void onSuccess(int code, String response) {
            try {
                // Any parse error falls into the catch below and hides the card.
                AigcEntranceNewEntity aigcEntranceEntity = JSON.parseObject(response, AigcEntranceNewEntity.class);
                if (aigcEntranceEntity != null && aigcEntranceEntity.data != null) {
                    view.renderViewData(aigcEntranceEntity.data);

                    // Logged only after a successful render; a missing book gives an empty docId.
                    BdStatisticsService.getInstance().logEvent("7737", "act_id", "7737", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "docId", book == null ? "" : book.mWkId);
                } else {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (data != null && !TextUtils.isEmpty(data.jumpURI)) {
            // The cast requires the view's context to be an Activity; any other context makes it
            // throw ClassCastException.
            AccountManager.getInstance().getRouter().route((Activity) getContext(), data.jumpURI);
        }
    }
}
