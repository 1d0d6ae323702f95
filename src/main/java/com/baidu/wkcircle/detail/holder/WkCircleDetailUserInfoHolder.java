/*
 * Binds the header row of a post detail: author avatar, name, time, summary, attached resources,
 * an optional enter-circle card and a praise toggle. config stores the praise icon and count views
 * in public fields so updatePraiseView can reach them later from a network callback, which means
 * config must run before any praise click. A praise click logs a statistics event, then either
 * opens login or posts a DynamicPraiseRequest. Its PraiseCallback flips isZan and zanCount on the
 * bound bean and redraws the praise views.
 */
package com.baidu.wkcircle.detail.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.model.bean.EkCircleDynamicBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailUserInfoBean;
import com.baidu.wkcircle.detail.view.WkCircleDynamicEnterCircleView;
import com.baidu.wkcircle.detail.view.WkCircleUserInfoResourceView;

import component.toolkit.utils.toast.WenkuToast;

import request.DynamicPraiseRequest;

import network.NetworkClient;

import account.AccountManager;

import services.ServiceLocator;

import timeformat.MediaBinder;

import imageloader.ImageLoader;

import callback.JsonCallback;

public class WkCircleDetailUserInfoHolder extends BaseRecyclerViewHolder {

    /**
     * Set by config and read by updatePraiseView; null until the first matching bind.
     */
    public TextView praiseCount;
    public ImageView praiseIcon;
    public View collectionLayout;

    public WkCircleDetailUserInfoHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static WkCircleDetailUserInfoHolder create(ViewGroup parent) {
        return new WkCircleDetailUserInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wk_circle_detail_user_info_item, parent, false));
    }

    /**
     * The statistics event is recorded before the login check, so it is logged even when no
     * request is sent.
     */
    private void doPraise(WkCircleDetailUserInfoBean.DataBean info, View view) {
        BdStatisticsService.getInstance().addAct("6791", "act_id", "6791", "quanziID", info.circleId, "dongtaiID", info.dynamicId);
        // Not logged in: open the login page instead of praising
        if (!AccountManager.getInstance().getAccountService().isLogin()) {
            ServiceLocator.getInstance().getLoginRouter().startLogin((Activity) itemView.getContext(), 82);
            return;
        }
        // The request carries only dynamicId, not the current isZan; on success PraiseCallback
        // sets the new local state by flipping isZan.
        DynamicPraiseRequest request = new DynamicPraiseRequest(info.dynamicId);
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new PraiseCallback(info));
    }

    /**
     * Holds the bean that was clicked, so a response is applied to that data even if the holder
     * has been rebound by the time the reply arrives. The redraw still goes through this holder's
     * current praiseIcon and praiseCount.
     */
    private class PraiseCallback extends JsonCallback {

        WkCircleDetailUserInfoBean.DataBean bean;

        PraiseCallback(WkCircleDetailUserInfoBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(int errorNo, String msg) {
            super.onFailure(errorNo, msg);
            WenkuToast.showShort(WkCircleDetailUserInfoHolder.this.itemView.getContext(), "点赞失败，请稍后再试");
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            try {
                // The local name bean shadows the field, so this.bean is the row data and bean is
                // the parsed response. Status code 0 flips the praise state and moves zanCount by
                // one: isZan false with 7 becomes true with 8. Any other code shows the response's
                // status msg. A null parse or any exception shows a fixed failure toast.
                EkCircleDynamicBean bean = JSON.parseObject(responseString, EkCircleDynamicBean.class);
                if (bean != null) {
                    if (bean.status.code == 0) {
                        this.bean.isZan = !this.bean.isZan;
                        if (this.bean.isZan) {
                            this.bean.zanCount += 1;
                        } else {
                            this.bean.zanCount -= 1;
                        }
                        updatePraiseView(this.bean.isZan, this.bean.zanCount);
                    } else {
                        WenkuToast.showShort(WkCircleDetailUserInfoHolder.this.itemView.getContext(), bean.status.msg);
                    }
                } else {
                    WenkuToast.showShort(WkCircleDetailUserInfoHolder.this.itemView.getContext(), "点赞失败，请稍后再试");
                }
            } catch (Exception e) {
                e.printStackTrace();
                WenkuToast.showShort(WkCircleDetailUserInfoHolder.this.itemView.getContext(), "点赞失败，请稍后再试");
            }
        }
    }

    /**
     * Shows the green icon when praised and the grey one otherwise, and writes the count as plain
     * decimal text.
     */
    private void updatePraiseView(boolean active, int zanCount) {
        if (active) {
            praiseIcon.setImageResource(R.mipmap.ic_circle_praise_green);
        } else {
            praiseIcon.setImageResource(R.mipmap.ic_circle_praise_gary);
        }
        praiseCount.setText(String.valueOf(zanCount));
    }

    @Override
    public void config(Object data) {
        if (data instanceof WkCircleDetailUserInfoBean.DataBean) {
            praiseCount = itemView.findViewById(R.id.circle_detail_praise_text);
            praiseIcon = itemView.findViewById(R.id.circle_detail_praise_icon);
            collectionLayout = itemView.findViewById(R.id.circle_detail_collection_layout);
            collectionLayout.setVisibility(View.GONE);

            WkCircleDetailUserInfoBean.DataBean bean = (WkCircleDetailUserInfoBean.DataBean) data;
            ImageLoader.getInstance().displayImage(itemView.getContext(), bean.avatar, R.mipmap.ic_default_head, (ImageView) itemView.findViewById(R.id.circle_detail_info_avatar));
            ((TextView) itemView.findViewById(R.id.circle_detail_info_title)).setText(bean.uName);
            ((TextView) itemView.findViewById(R.id.circle_detail_info_time)).setText(MediaBinder.formatTime(bean.createTime));
            TextView content = itemView.findViewById(R.id.circle_detail_info_content);
            // A null or empty summary hides the content view. The text is still set afterwards,
            // and a null summary leaves it empty.
            if (bean.summary == null || bean.summary.isEmpty()) {
                content.setVisibility(View.GONE);
            }
            content.setText(bean.summary);
            WkCircleUserInfoResourceView resourceView = itemView.findViewById(R.id.circle_detail_info_resource_layout);
            resourceView.bindData(bean);
            // The enter-circle card is made visible and given the dynamic id and the circle's
            // icon, name, summary and id only when showCircle is true.
            if (bean.showCircle) {
                WkCircleDynamicEnterCircleView circleDynamicEnterCircleView = itemView.findViewById(R.id.circle_detail_info_enter_circle_layout);
                circleDynamicEnterCircleView.setVisibility(View.VISIBLE);
                circleDynamicEnterCircleView.bindData(bean.dynamicId, bean.circleHeadIcon, bean.circleName, bean.circleSummary, bean.circleId);
            }

            updatePraiseView(bean.isZan, bean.zanCount);
            // Each bind replaces the click listener, so a click praises the bean from the most
            // recent config call.
            itemView.findViewById(R.id.circle_detail_praise_layout).setOnClickListener(view -> doPraise(bean, view));
        }
    }
}
