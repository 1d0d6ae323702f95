/*
 * Renders the share, comment and like buttons under one collected dynamic and handles their
 * clicks. bindData stores the item as each button's tag and makes this view their listener, so
 * onClick reads the item back from the clicked view. A like click posts a request; on status code
 * 0 it flips the item's like flag and count in place and redraws the like button if that button
 * still shows the item. A comment click opens a router link, and a share click dims the host
 * window until the share panel is dismissed.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import share.ActionCallback;

import network.NetworkClient;

import request.DynamicPraiseRequest;

import callback.JsonCallback;

import services.ServiceLocator;

public class CircleDynamicCollectItemFunctionView extends FrameLayout implements View.OnClickListener {
    public View shareView;
    public View commentView;
    public View likeView;

    public CircleDynamicCollectItemFunctionView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectItemFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The three buttons share one child layout, so the icon and label helpers below look up
     * function_icon_iv and function_text_tv inside whichever button is passed. The defaults set
     * here are overwritten for each item by bindData.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_item_function_view, this);

        shareView = findViewById(R.id.share_view);
        commentView = findViewById(R.id.comment_view);
        likeView = findViewById(R.id.like_view);

        setFunctionIcon(shareView, R.mipmap.collect_circle_share);
        setFunctionIcon(commentView, R.mipmap.collect_cirlcle_comment);
        setFunctionIcon(likeView, R.mipmap.collect_circle_like);

        setFunctionText(shareView, getResources().getString(R.string.collect_circle_dynamic_share));
        setFunctionText(commentView, getResources().getString(R.string.collect_circle_dynamic_comment));
        setFunctionText(likeView, getResources().getString(R.string.collect_circle_dynamic_like));
    }

    /**
     * Must run before any click is handled, because onClick casts each button's tag back to the
     * item. A reply count of exactly "0" falls back to the plain comment label, and any other
     * value is shown as it is.
     */
    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        updateLikeView(collect);

        if (!"0".equals(collect.mReplyCnt)) {
            setFunctionText(commentView, collect.mReplyCnt + "");
        } else {
            setFunctionText(commentView, getResources().getString(R.string.collect_circle_dynamic_comment));
        }

        likeView.setTag(collect);
        likeView.setOnClickListener(this);
        commentView.setTag(collect);
        commentView.setOnClickListener(this);
        shareView.setTag(collect);
        shareView.setOnClickListener(this);
    }

    /**
     * Icon and colour follow mIsZan, where only 1 counts as liked. A count of 0 or less shows the
     * plain like label instead of a number, so 5 shows "5" while 0 shows the label.
     */
    private void updateLikeView(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        if (collect.mIsZan == 1) {
            setFunctionIcon(likeView, R.mipmap.collect_circle_like_already);
            setFunctionTextColor(likeView, getResources().getColor(R.color.color_27c596));
        } else {
            setFunctionIcon(likeView, R.mipmap.collect_circle_like);
            setFunctionTextColor(likeView, getResources().getColor(R.color.color_1f1f1f));
        }
        if (collect.mZanCnt > 0) {
            setFunctionText(likeView, collect.mZanCnt + "");
        } else {
            setFunctionText(likeView, getResources().getString(R.string.collect_circle_dynamic_like));
        }
    }

    private void setFunctionIcon(View parent, int resId) {
        ImageView iconImage = parent.findViewById(R.id.function_icon_iv);
        iconImage.setImageResource(resId);
    }

    private void setFunctionText(View parent, String text) {
        TextView textView = parent.findViewById(R.id.function_text_tv);
        textView.setText(text);
    }

    private void setFunctionTextColor(View parent, int color) {
        TextView textView = parent.findViewById(R.id.function_text_tv);
        textView.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick reports as rapid repeats are dropped, so one tap
        // cannot send two like requests or open the router twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        CircleDynamicCollectResponse.CircleDynamicCollect collect =
                (CircleDynamicCollectResponse.CircleDynamicCollect) v.getTag();
        if (v.getId() == R.id.like_view) { // 点赞
            toggleLike(collect);
        } else if (v.getId() == R.id.comment_view) { // 评论
            String routerUrl;
            // When the reply count is "0", the link also carries openInput=1; both links keep
            // showCircle=1.
            if (!"0".equals(collect.mReplyCnt)) { // 有评论
                routerUrl = "bdchengpian://chengpian/operation?type=181&dynamicId=" +
                        collect.mDynamicId + "&showCircle=1";
            } else { // 无评论
                routerUrl = "bdchengpian://chengpian/operation?type=181&dynamicId=" +
                        collect.mDynamicId + "&openInput=1&showCircle=1";
            }
            ServiceLocator.getInstance().getAppService().openRouter((Activity)getContext(), routerUrl);
        } else { // 分享
            // Dims the window to 0.4 alpha before the share panel appears and relies on onDismiss
            // below to restore 1.0.
            dimWindow((Activity)getContext(), true);
            WenkuBook wenkuBook = new WenkuBook();
            wenkuBook.shareUrl = collect.mShareUrl;
            wenkuBook.mTitle = collect.mSummary;
            wenkuBook.shareDes = "来自" + collect.mCircleName + "的动态";
            wenkuBook.shareSmallPicUrl = collect.mContentCover;
            ServiceLocator.getInstance().getAppService().showShare(getContext(), 1, wenkuBook, new ActionCallback() {
                @Override
                public void onStatusChanged(boolean isCancelCopy, boolean isChanged) {

                }

                @Override
                public void onDismiss() {
                    dimWindow((Activity)getContext(), false);
                }
            }, false);
        }
    }

    // 调暗窗口或恢复原亮度
    private void dimWindow(Activity activity, boolean isDim) {
        if (isDim){
            setWindowAlpha(activity, 0.4f);
        }else{
            setWindowAlpha(activity, 1.0f);
        }
    }

    /**
     * A null activity is ignored. Otherwise the window's attributes are read, changed, and passed
     * back through setAttributes so the new alpha is applied.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }
    }

    /**
     * The item is changed only after the server answers with status code 0, so a failed request
     * leaves the button as it was.
     */
    private void toggleLike(final CircleDynamicCollectResponse.CircleDynamicCollect collect){
        DynamicPraiseRequest mediaBinder = new DynamicPraiseRequest(collect.mDynamicId);
        NetworkClient.getInstance().post(mediaBinder.getUrl(),
                mediaBinder.getParams(), new JsonCallback() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(int id, String msg) {
                try {
                    JSONObject jsonObject = JSON.parseObject(msg);
                    JSONObject status = jsonObject.getJSONObject("status");
                    if (0 == status.getIntValue("code")) {
                        // 1 - mIsZan toggles between 0 and 1. From 0 with mZanCnt 5, it becomes 1
                        // and 6, and a second success turns it back to 0 and 5.
                        collect.mIsZan = 1 - collect.mIsZan;

                        if (collect.mIsZan == 1) {
                            collect.mZanCnt += 1;
                        } else {
                            collect.mZanCnt -= 1;
                        }
                        // The button may have been rebound to another item while the request was
                        // pending, so it is redrawn only if its tag is still this item.
                        if (collect.equals(likeView.getTag())) {
                            updateLikeView(collect);
                        }
                    } else {
                        // A non-zero status code, or a parse error such as a missing status
                        // object, is routed to onFailure, which only defers to the base
                        // JsonCallback.
                        onFailure(status.getIntValue("code"), status.getString("msg"));
                    }
                } catch (Exception e) {
                    onFailure(id, e.getMessage());
                }
            }
        });
    }
}
