/*
 * Shows a list of purchasable goods rows, each with a price, a coin amount, optional bonus coins
 * and an optional tag, and keeps one row highlighted as selected. selectedPosition is shared with
 * ItemClickListener, which sets it through the static helper on a tap, while selectPosition sets
 * it from code. Both paths first notify the registered listener and then redraw all rows, so the
 * selection changes only while a listener is set. setData fills the list that getItemCount and
 * onBindViewHolder read.
 */
package com.baidu.chengpian.usercenter.wkb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.wkb.model.WkbOrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:Wkb 订单列表适配器
 */
public class WkbOrderAdapter extends RecyclerView.Adapter {

    public List<WkbOrderData.GoodsEntity> goodsList = new ArrayList<>();
    public Context context;
    public OnOrderItemClickListener itemClickListener;
    /**
     * -1 means no row is selected, since it never equals a bound position.
     */
    public int selectedPosition = -1;

    public WkbOrderAdapter(Context context) {
        this.context = context;
    }

    public static OnOrderItemClickListener getItemClickListener(WkbOrderAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static void setSelectedPosition(WkbOrderAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        WkbOrderData.GoodsEntity entity = goodsList.get(position);

        // Every bind sets the background in both cases because a recycled holder keeps the
        // background of the row it last showed.
        if (selectedPosition == position) {
            viewHolder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.wkb_order_item_select_bg));
        } else {
            viewHolder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.wkb_order_item_bg));
        }
        String price = "¥" + entity.goods_price;
        viewHolder.priceView.setText(price);

        // The bonus chips and bonus text appear only when ext_point parses to a number above zero;
        // null, empty, non-numeric or "0" hides them.
        if (hasPositivePoints(entity.ext_point)) {
            int sumResult = addPoints(entity.coin_point, entity.ext_point);
            // Shows coin_point plus ext_point, so "100" and "20" give "120". When the sum is 0, as
            // when coin_point is not numeric, the raw ext_point is shown instead.
            String extPoint = sumResult == 0 ? entity.ext_point : "" + sumResult;
            viewHolder.coinChip1.setVisibility(View.VISIBLE);
            viewHolder.coinChip2.setVisibility(View.VISIBLE);
            viewHolder.extCoinView.setVisibility(View.VISIBLE);
            viewHolder.extCoinView.setText(StringFormatUtils.formatNumericString(extPoint, 1));
        } else {
            viewHolder.coinChip1.setVisibility(View.GONE);
            viewHolder.coinChip2.setVisibility(View.GONE);
            viewHolder.extCoinView.setVisibility(View.GONE);
        }
        viewHolder.coinView.setText(StringFormatUtils.formatNumericString(entity.coin_point, 0));
        // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift when
        // a tag is missing.
        if (TextUtils.isEmpty(entity.ext_tag)) {
            viewHolder.tagView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tagView.setText(entity.ext_tag);
            viewHolder.tagView.setVisibility(View.VISIBLE);
        }
        // The listener captures the position at bind time, and that is the value stored as
        // selected on a tap.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, entity, position));
    }

    /**
     * Returns the integer sum, or 0 if either string is null or not a plain integer.
     */
    public final int addPoints(String coinPoint, String extPoint) {
        try {
            int pointOne = Integer.parseInt(extPoint);
            int pointTwo = Integer.parseInt(coinPoint);
            return pointOne + pointTwo;
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
        return 0;
    }

    /**
     * isEmpty guards against null and "" before parsing; any other unparseable text is caught and
     * treated as not positive.
     */
    public final boolean hasPositivePoints(String extPoint) {
        try {
            return !TextUtils.isEmpty(extPoint) && Integer.parseInt(extPoint) > 0;
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wkb_order_view, parent, false);
        return new OrderViewHolder(view);
    }


    public void setmOnItemClick(OnOrderItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Notifies the listener and highlights the row as if it were tapped. position must be within
     * the list, and an empty list or a missing listener leaves the selection unchanged.
     */
    public void selectPosition(int position) {
        if (goodsList.size() < 1) {
            //暂无商品数据，整个方法不执行
            return;
        }
        WkbOrderData.GoodsEntity itemGoods = goodsList.get(position);
        if (itemClickListener != null) {
            itemClickListener.onGoodsClick(itemGoods);
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the entries of dt into the adapter's own list, so later changes to dt do not affect
     * it; dt must not be null.
     */
    public void setData(List<WkbOrderData.GoodsEntity> dt) {
        goodsList.clear();
        goodsList.addAll(dt);
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView priceView;
        public TextView coinView;
        public TextView extCoinView;
        public View contentLayout;
        public TextView tagView;
        public TextView coinChip1;
        public TextView coinChip2;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            priceView = itemView.findViewById(R.id.item_price);
            coinView = itemView.findViewById(R.id.tv_coin);
            tagView = itemView.findViewById(R.id.iv_xs);
            coinChip1 = itemView.findViewById(R.id.tv_c1);
            coinChip2 = itemView.findViewById(R.id.tv_c2);
            extCoinView = itemView.findViewById(R.id.tv_ext_coin);
        }
    }
}
