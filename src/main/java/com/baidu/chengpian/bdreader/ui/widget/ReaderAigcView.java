/*
 * Shows an AI-assistant entry card in the reader, and only in portrait orientation. When either
 * new-view config flag is on, it passes the search query to an embedded ReaderAigcViewNew.
 * Otherwise it requests entrance data from the network and, on reply, shows either a first card
 * with a speech bubble or a second card with the server query and a background image. The query
 * comes from reader state, or failing that from the current book title. It is shared by the
 * request, the bubble text, the click link and the statistics, while the stored data bean decides
 * what a click opens.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.AigcEntranceEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.bumptech.glide.Glide;

import book.BookManager;

import callback.JsonCallback;

import imageloader.ImageLoader;

import account.AccountManager;

import network.NetworkClient;

import request.AigcEntranceRequest;

import state.ReaderState;

import com.bumptech.glide.request.transition.Transition;

public class ReaderAigcView extends FrameLayout implements View.OnClickListener {
    private ConstraintLayout consRootOld;
    private ConstraintLayout aiRootView;
    private ConstraintLayout aiRootViewV2;
    private ReaderAigcViewNew viewNew;
    private TextView tvV2Query;
    private TextView tvUserBubble;
    private CircleImageView ivUserAvatar;
    private TextView tvTryBtn;
    /**
     * Holds the last entrance data from a successful request. It is null before any reply and
     * after a failed or rejected one, and while it is null clicks open nothing.
     */
    private AigcEntranceEntity.DataBean data;

    /**
     * Starts empty and stays empty when neither reader state nor the current book gives a text, so
     * the request and the bubble then use an empty query.
     */
    private String query = "";

    public ReaderAigcView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReaderAigcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReaderAigcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化搜索内容
     */
    private void initSearchQuery() {
        // Reader state wins, and the book title is only a fallback when the state value is null or
        // empty. For example, empty state and book title X give query X, while empty state and no
        // book leave the query unchanged.
        String aigcQuery = ReaderState.getString("query");
        if (TextUtils.isEmpty(aigcQuery)) {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            if (book == null || TextUtils.isEmpty(book.mTitle)) {
                return;
            }
            aigcQuery = book.mTitle;
        }
        query = aigcQuery;
    }


    /**
     * 初始化UI
     */
    private void initView() {
        // Inflates into this FrameLayout itself, so the findViewById calls below resolve the
        // layout's children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reader_aigc_view, this);

        consRootOld = findViewById(R.id.cons_root_old);
        aiRootView = findViewById(R.id.reader_aigc_ai_root_view);
        aiRootViewV2 = findViewById(R.id.reader_aigc_ai_root_view_v2);
        viewNew = findViewById(R.id.reader_aigc_view_new);
        tvV2Query = findViewById(R.id.reader_aigc_v2_query);
        tvUserBubble = findViewById(R.id.reader_aigc_user_bubble);
        ivUserAvatar = findViewById(R.id.reader_aigc_user_avatar);
        tvTryBtn = findViewById(R.id.reader_aigc_try_btn);

        // The avatar is set before the orientation check, so it is set even when the view ends up
        // hidden. Logged-out users get the default image, which also serves as placeholder and
        // error image for the remote load.
        if (AccountManager.getInstance().getUserService().isLogin()) {
            ImageLoader.getInstance().displayImage(AccountManager.getInstance().getAppService().getAppContext(), WKConfig.getInstance().avatarUrl, R.drawable.ic_reader_aigc_user_default_avatar, R.drawable.ic_reader_aigc_user_default_avatar, ivUserAvatar, R.anim.fade_in);
        } else {
            ivUserAvatar.setImageResource(R.drawable.ic_reader_aigc_user_default_avatar);
        }

        // The context must be an Activity, since it is cast here. In landscape the view is hidden
        // and the method returns early, so no query is read, no request is sent and no click
        // listeners are attached.
        if (DensityUtils2.getScreenOrientation((Activity) getContext()) != Configuration.ORIENTATION_PORTRAIT) {
            setVisibility(GONE);
            return;
        }
        initSearchQuery();
        // Either new-view flag skips the entrance request entirely: the old layout is hidden, the
        // embedded view gets the query, and no listeners are set on the old cards.
        if (WKConfig.getInstance().useNewAigcView() || WKConfig.getInstance().useNewAigcViewV2()) {
            setVisibility(VISIBLE);
            consRootOld.setVisibility(GONE);
            viewNew.show(query);
        } else {
            loadAigcEntrance();
            aiRootView.setOnClickListener(this);
            aiRootViewV2.setOnClickListener(this);
            tvTryBtn.setOnClickListener(this);
        }
    }

    /**
     * 进入AIGC入口的请求
     */
    private void loadAigcEntrance() {
        // The source tag depends on the app version code compared with a fixed threshold: at or
        // above it the request sends readerNew, below it reader.
        String from = (DensityUtils2.getVersionCode(getContext()) >= 8196) ? "readerNew" : "reader";
        AigcEntranceRequest requestParams = new AigcEntranceRequest(query, from);
        NetworkClient.getInstance().sendRequest(
                requestParams.getUrl(),
                requestParams.getParams(),
                new JsonCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        try {
                            AigcEntranceEntity data = JSON.parseObject(response, AigcEntranceEntity.class);
                            // Any missing piece or a nonzero status code clears the stored data
                            // and hides the view, so a later click opens nothing. A parse
                            // exception takes the same path in the catch below.
                            if (data == null || data.status == null || data.status.code != 0 || data.data == null) {
                                ReaderAigcView.this.data = null;
                                setVisibility(GONE);
                            } else {
                                ReaderAigcView.this.data = data.data;
                                showView(data.data);
                            }
                        } catch (Exception e) {
                            ReaderAigcView.this.data = null;
                            setVisibility(GONE);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 展示视图
     */
    private void showView(AigcEntranceEntity.DataBean dataBean) {
        // isShow is checked first, so when the server sets both flags to 1 only the first card
        // shows. Any other combination hides the whole view.
        if (dataBean.isShow == 1) {
            WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
            if (wenkuBook != null) {
                // The exposure event is recorded only when a current book exists, because its id
                // is part of the payload.
                BdStatisticsService.getInstance().addAct("7737", "act_id", "7737",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "docId", wenkuBook.mWkId);
            }
            setVisibility(VISIBLE);
            aiRootView.setVisibility(VISIBLE);
            aiRootViewV2.setVisibility(GONE);
            // The bubble uses the locally built query, not the query sent back in the data bean.
            tvUserBubble.setText(getContext().getResources().getString(R.string.bdreader_aigc_user_speech, query));
        } else if (dataBean.isShowV2 == 1) {
            if (!TextUtils.isEmpty(dataBean.query)) {
                // Two spaces are appended so that the last one can be covered by the cursor image.
                // For query abc the text is five characters long and the span covers index 4 to 5,
                // which leaves one plain space between the query and the cursor.
                String text = dataBean.query + "  ";
                SpannableString spannableString = new SpannableString(text);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_reader_aigc_cursor);
                if (drawable != null) {
                    // Bounds of 1dp by 16dp make the drawable a thin vertical bar. Without
                    // setBounds, an ImageSpan drawable would draw with zero size.
                    drawable.setBounds(0, 0, DensityUtils2.dp2px(1.0F), DensityUtils2.dp2px(16.0F));
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                    spannableString.setSpan(imageSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvV2Query.setText(spannableString);
            } else {
                tvV2Query.setText("");
            }
            // The background loads asynchronously and is applied only when the image arrives, so
            // the card becomes visible below before it has its background. Clearing the load
            // leaves the last background in place.
            Glide.with(this).load(dataBean.background).into(new com.bumptech.glide.request.target.CustomTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    applyDrawable((Drawable) resource, transition);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                protected void applyDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    aiRootViewV2.setBackground(drawable);
                }
            });
            setVisibility(VISIBLE);
            aiRootView.setVisibility(GONE);
            aiRootViewV2.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The link opens only while the activity is alive and data has arrived. The statistics
        // below run whatever this check gives.
        Activity activity = (Activity) getContext();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (data != null) {
                if (data.isShow == 1) {
                    // For the first card the local query is appended to a fixed in-app link,
                    // whereas the second card opens the jump link given by the server.
                    String protocol = "bdchengpian://chengpian/operation?type=192&is_need_login=true&query=" + query + "&from=reader";
                    AccountManager.getInstance().getAppService().openUrl((Activity) getContext(), protocol);
                    EventDispatcher.getInstance().sendEvent(new Event(224, ""));
                } else if (data.isShowV2 == 1) {
                    AccountManager.getInstance().getAppService().openUrl((Activity) getContext(), data.jumpUrl);
                }
            }
        }

        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (wenkuBook != null) {
            // Only the first card and the try button are logged, with location card or button
            // respectively. Clicks on the second card send no click event.
            if (v.getId() == R.id.reader_aigc_ai_root_view) {
                BdStatisticsService.getInstance().addAct("7738", "act_id", "7738", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "location", "card",
                        "query", query,
                        "docId", wenkuBook.mWkId);
            } else if (v.getId() == R.id.reader_aigc_try_btn) {
                BdStatisticsService.getInstance().addAct("7738", "act_id", "7738", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "location", "button",
                        "query", query,
                        "docId", wenkuBook.mWkId);
            }
        }
    }
}
