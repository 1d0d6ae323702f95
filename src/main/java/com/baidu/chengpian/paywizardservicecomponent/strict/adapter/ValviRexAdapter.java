/*
 * Feeds a RecyclerView with ValviRexItem rows inflated from item_extra_buy. The adapter keeps its
 * own list, filled by the constructor and replaced by refresh. Each bound row shows an image, a
 * title, a price and a struck-through original price, plus a state label chosen from isBuy and
 * goodsTpl. Row clicks go to an optional OnItemClickListener, which receives the item's fields as
 * strings and its price parsed to a float.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexInfo;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ValviRexAdapter extends RecyclerView.Adapter<ValviRexAdapter.ValviRexViewHolder> {

    public Context context;
    /**
     * Owned by the adapter; the constructor and refresh copy elements into it, so later edits to
     * the caller's list do not show until refresh.
     */
    public List<ValviRexInfo.ValviRexItem> items = new ArrayList<>();
    /**
     * May stay null; clicks then do nothing.
     */
    public OnItemClickListener itemClickListener;

    public ValviRexAdapter(Context context, List<ValviRexInfo.ValviRexItem> items) {
        this.context = context;
        // A null list leaves the adapter empty with zero rows.
        if(null != items){
            this.items.addAll(items);
        }
    }

    /**
     * Static accessor used by the inner holder to reach the adapter's context.
     */
    public static Context getContext(ValviRexAdapter adapter) {
        return adapter.context;
    }

    @Override
    public ValviRexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView =  LayoutInflater.from(context).inflate(R.layout.item_extra_buy, parent, false);
        return new ValviRexViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ValviRexViewHolder holder, int position) {
        ValviRexInfo.ValviRexItem valviRexItem = items.get(position);
        holder.bindItem(valviRexItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ValviRexViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public TextView titleView;

        public TextView priceView;

        public TextView originPriceView;

        public TextView stateView;

        public ValviRexViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_extra_url);
            titleView = itemView.findViewById(R.id.tv_extra_title);
            priceView = itemView.findViewById(R.id.tv_extra_price);
            originPriceView = itemView.findViewById(R.id.tv_extra_origin_price);
            stateView = itemView.findViewById(R.id.tv_extra_state);
        }

        public void bindItem(ValviRexInfo.ValviRexItem item) {
            // Loads the item image rounded into imageView, with the course default drawable as
            // placeholder.
            ImageLoader2.getInstance().loadRoundedWithTransform(getContext(ValviRexAdapter.this), item.imgUrl,
                    getContext(ValviRexAdapter.this).getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg),
                    imageView, 2);

            titleView.setText(item.goodsName);
            priceView.setText(item.price);
            // setFlags replaces all paint flags with strike-through plus anti-alias; it runs on
            // every bind because holders are reused.
            originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originPriceView.setText(item.originPrice);

            // isBuy 0 gives one label when goodsTpl is 1 or 5 and another otherwise; isBuy 1 gives
            // a third label. Any other isBuy value leaves the text from the holder's previous
            // bind.
            if(0 == item.isBuy){
                if(1 == item.goodsTpl || 5 == item.goodsTpl) {
                    stateView.setText("购买");
                } else {
                    stateView.setText("领取");
                }
            } else if(1 == item.isBuy){
                stateView.setText("已领取");
            }

            // A new listener is created on each bind, so a reused holder reports the item it
            // currently shows.
            itemView.setOnClickListener(new ValviRexItemClickListener(this, item));
        }

        class ValviRexItemClickListener implements View.OnClickListener {

            private final ValviRexViewHolder viewHolder;

            private final ValviRexInfo.ValviRexItem item;

            public ValviRexItemClickListener(ValviRexViewHolder viewHolder, ValviRexInfo.ValviRexItem item) {
                this.viewHolder = viewHolder;
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                try {
                    // The listener is read at click time, so setOnItemClick also applies to rows
                    // bound earlier.
                    OnItemClickListener clickListener = itemClickListener;
                    if(null != clickListener) {
                        // Numeric fields become strings through concatenation, for example goodsId
                        // 12 becomes "12". A price of "9.9" parses to 9.9f, while a null or
                        // non-numeric price throws, the catch below logs it, and no callback
                        // fires.
                        clickListener.onItemClick(item.goodsId + "", item.goodsType + "", item.goodsTpl + "",
                                item.imgUrl, Float.parseFloat(item.price), item.goodsName, item.courseId, item.jumpUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears first, so passing null empties the list; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void refresh(List<ValviRexInfo.ValviRexItem> items) {
        this.items.clear();
        if(null != items){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(String goodsId, String goodsType, String goodsTpl, String avatar, float price,
                         String name, String courseId, String jumpUrl);

    }
}
