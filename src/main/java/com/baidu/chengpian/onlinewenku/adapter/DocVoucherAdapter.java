/*
 * Shows the vouchers available for a document as RecyclerView rows. setResultData replaces the
 * list and refreshes it. onBindViewHolder styles each row by voucher kind (mUserType,
 * mIsVipDiscount, mStoreType) and by claim status, then attaches a VoucherClickListener whose
 * behaviour depends on the button text chosen here. The last row also shows either a bottom view
 * or a not-use view wired to MoreClickListener. The host only learns of clicks through the
 * VoucherItemListener passed to setOnItemClickListener.
 */
package com.baidu.chengpian.onlinewenku.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

/**
 * 文档可用的优惠券列表
 */
public class DocVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is mutated in place by setResultData, and positions passed to onUseClick index into
     * it.
     */
    public List<DocAvailableVoucherEntity.VoucherInfo> vouchers = new ArrayList<>();
    public Context context;
    /**
     * Read once from the is_vip preference (default false) and not re-read by this class. It
     * decides between 使用 and 开通VIP for claimed VIP vouchers.
     */
    public boolean isVip;
    /**
     * May be null, in which case both click listeners ignore taps.
     */
    public VoucherItemListener onItemClickListener;

    /**
     * Preferences are opened with the host application context; the passed context is used only
     * for resources and inflation.
     */
    public DocVoucherAdapter(Context context) {
        this.context = context;
        isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip", false);
    }

    /**
     * Adds ClickThrottle touch alpha feedback to the right button and the not-use view. It changes
     * no visibility.
     */
    public final void hideActionViews(VoucherViewHolder holder) {
        ClickThrottle.setTouchAlphaFeedback(holder.getRightButton());
        ClickThrottle.setTouchAlphaFeedback(holder.getNotUseView());
    }

    /**
     * Applies one colour to every text view in the row. It runs on each bind because a recycled
     * holder may still carry the other voucher kind's colour.
     */
    public final void setTextColor2(VoucherViewHolder holder, int color) {
        holder.getValueView().setTextColor(color);
        holder.getValueLeftView().setTextColor(color);
        holder.getVipTypeView().setTextColor(color);
        holder.getValueRightView().setTextColor(color);
        holder.getValueBottomView().setTextColor(color);
        holder.getTitleView().setTextColor(color);
        holder.getSubTitleView().setTextColor(color);
        holder.getValidityView().setTextColor(color);
        holder.getValidityView().setTextColor(color);
        holder.getRightButton().setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder only creates VoucherViewHolder, so every row takes this branch.
        if (holder != null && holder instanceof VoucherViewHolder) {
            VoucherViewHolder vHolder = (VoucherViewHolder) holder;
            final DocAvailableVoucherEntity.VoucherInfo info = vouchers.get(position);
            // "1" 为 VIP 券，其余为普通券
            if ("1".equals(info.mUserType)) {
                vHolder.getItemLayout().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_voucher_vip_bg));
                vHolder.getRightButton().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_voucher_vip_btn_bg));
                vHolder.getVipTypeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.doc_voucher_vip_type_bg));
                vHolder.getVipFlagView().setVisibility(View.VISIBLE);
                setTextColor2(vHolder, context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_9b835c));
                if (info.mGetStatus == 2) {
                    if (isVip) {
                        //已领取状态，如果用户是vip，显示 "使用"
                        vHolder.getRightButton().setText("使用");
                    } else {
                        //已领取状态，如果用户是非vip，显示 "开通VIP"
                        vHolder.getRightButton().setText("开通VIP");
                    }
                }
                // VIP-discount vouchers get 使用 here, overriding the claimed-state text above. The
                // status-0 check below can still turn it into 领取.
                if (info.mIsVipDiscount) {
                    vHolder.getRightButton().setText("使用");
                }
            } else {
                vHolder.getItemLayout().setBackgroundDrawable(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_voucher_namal_bg));
                vHolder.getRightButton().setBackgroundDrawable(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_voucher_namal_btn_bg));
                vHolder.getVipFlagView().setVisibility(View.GONE);
                vHolder.getVipTypeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.doc_voucher_not_vip_type_bg));
                setTextColor2(vHolder, context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f7603e));
                if (info.mGetStatus == 2) {
                    vHolder.getRightButton().setText("使用");
                }
            }
            vHolder.getVipTypeView().setVisibility(View.VISIBLE);
            // VIP-discount vouchers show VIP权益. Otherwise mStoreType "0" gives 通用券, "1" gives 店铺券,
            // and any other value hides the badge. The badge is made visible first, so a badge
            // hidden by an earlier bind of a recycled row reappears.
            if (info.mIsVipDiscount) {
                vHolder.getVipTypeView().setText("VIP权益");
            } else {
                if ("0".equals(info.mStoreType)) {
                    vHolder.getVipTypeView().setText("通用券");
                } else if ("1".equals(info.mStoreType)) {
                    vHolder.getVipTypeView().setText("店铺券");
                } else {
                    vHolder.getVipTypeView().setVisibility(View.GONE);
                }
            }
            vHolder.getValueView().setText(info.mAmount);
            vHolder.getTitleView().setText(info.mTitle);
            vHolder.getSubTitleView().setText(info.mRangeShow);
            // Ordinary vouchers show the minimum spend and a formatted expiry; for example,
            // mMinAmount "50" gives 满50可使用. VIP-discount vouchers show 无门槛 and mExpire as raw
            // text, and use the right value view instead of the left one.
            if (!info.mIsVipDiscount) {
                vHolder.getValueLeftView().setVisibility(View.VISIBLE);
                vHolder.getValueRightView().setVisibility(View.GONE);
                vHolder.getValueBottomView().setText("满" + info.mMinAmount + "可使用");
                vHolder.getValidityView().setText("有效期至" + TimeUtils.formatDate(info.mExpire));
            } else {
                vHolder.getValueLeftView().setVisibility(View.GONE);
                vHolder.getValueRightView().setVisibility(View.VISIBLE);
                vHolder.getValueBottomView().setText("无门槛");
                vHolder.getValidityView().setText(info.mExpire);
            }
            // This check runs after the branches above, so the last write wins. For example, a
            // VIP-discount voucher with status 0 is first set to 使用 and ends as 领取.
            if (info.mGetStatus == 0) {
                // 可领取状态，显示领取
                vHolder.getRightButton().setText("领取");
            }
            hideActionViews(vHolder);
            // Each bind creates a new listener that captures this row's info and position.
            // VoucherClickListener passes that position unchanged to onUseClick.
            vHolder.getRightButton().setOnClickListener(new DocVoucherAdapter$VoucherClickListener(this, vHolder, info, position));
            // 不使用按钮要在最后一个显示
            if (position == vouchers.size() - 1) {
                // The test reads the first voucher, not the current one. For example, with [VIP
                // discount, ordinary] the last row shows the bottom view and no not-use view; with
                // [ordinary, VIP discount] it shows the not-use view.
                if (vouchers.get(0).mIsVipDiscount) {
                    vHolder.getNotUseView().setVisibility(View.GONE);
                    vHolder.getBottomView().setVisibility(View.VISIBLE);
                } else {
                    vHolder.getBottomView().setVisibility(View.GONE);
                    vHolder.getNotUseView().setVisibility(View.VISIBLE);
                    vHolder.getNotUseView().setOnClickListener(new DocVoucherAdapter$MoreClickListener(this));
                }
            } else {
                // Both views are hidden on every other row because a recycled holder may
                // previously have been bound as the last row.
                vHolder.getBottomView().setVisibility(View.GONE);
                vHolder.getNotUseView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        // viewType is ignored since there is only one row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.doc_voucher_item, parent, false);
        return new VoucherViewHolder(view);
    }

    /**
     * Can be set after rows are bound, because both click listeners read
     * adapter.onItemClickListener at tap time.
     */
    public void setOnItemClickListener(VoucherItemListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The items are copied into vouchers instead of keeping the caller's list, then every row is
     * rebound. An empty list clears the view, and a null list makes addAll throw.
     */
    public void setResultData(List<DocAvailableVoucherEntity.VoucherInfo> list) {
        vouchers.clear();
        vouchers.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up each subview of a row once by id. The getters return these fields unchanged.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {

        public View itemLayout;
        public WKTextView vipTypeView;
        public WKTextView valueView;
        public WKTextView valueLeftView;
        public WKTextView valueRightView;
        public WKTextView valueBottomView;
        public WKTextView titleView;
        public WKTextView subTitleView;
        public WKTextView validityView;
        public WKTextView rightButton;
        public View vipFlagView;
        public View bottomView;
        public View notUseView;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.doc_voucher_item_layout);
            vipTypeView = itemView.findViewById(R.id.doc_vip_type);
            valueLeftView = itemView.findViewById(R.id.doc_voucher_value_left);
            valueView = itemView.findViewById(R.id.doc_voucher_value);
            valueRightView = itemView.findViewById(R.id.doc_voucher_value_rignt);
            valueBottomView = itemView.findViewById(R.id.doc_voucher_value_bottom);
            titleView = itemView.findViewById(R.id.doc_voucher_title);
            subTitleView = itemView.findViewById(R.id.doc_voucher_sub_title);
            validityView = itemView.findViewById(R.id.doc_voucher_validite);
            vipFlagView = itemView.findViewById(R.id.doc_voucher_vip_flag_iv);
            rightButton = itemView.findViewById(R.id.doc_voucher_right_btn);
            bottomView = itemView.findViewById(R.id.voucher_list_bottom_view);
            notUseView = itemView.findViewById(R.id.doc_voucher_not_use);
        }

        public WKTextView getValueView() {
            return valueView;
        }

        public WKTextView getValueLeftView() {
            return valueLeftView;
        }

        public WKTextView getValueRightView() {
            return valueRightView;
        }

        public WKTextView getValueBottomView() {
            return valueBottomView;
        }

        public WKTextView getTitleView() {
            return titleView;
        }

        public WKTextView getSubTitleView() {
            return subTitleView;
        }

        public WKTextView getValidityView() {
            return validityView;
        }

        public WKTextView getRightButton() {
            return rightButton;
        }

        public View getBottomView() {
            return bottomView;
        }

        public View getVipFlagView() {
            return vipFlagView;
        }

        public View getItemLayout() {
            return itemLayout;
        }

        public WKTextView getVipTypeView() {
            return vipTypeView;
        }

        public View getNotUseView() {
            return notUseView;
        }
    }

    /**
     * Callbacks to the host. onUseClick receives the tapped button and the adapter position,
     * onMoreClick comes from the last row's not-use view, and onOpenVipClick comes from a 开通VIP
     * button.
     */
    public interface VoucherItemListener {

        void onUseClick(View view, int position);

        void onMoreClick();

        void onOpenVipClick();
    }
}
