/*
 * Backs a RecyclerView with a list of ExposureSpuItem entries, using each item's getPosition value
 * as its view type. ViewHolderFactory builds the holder for that type together with the from tag
 * given at construction. Binding hands the item to the holder and installs an ItemClickHandler
 * that reaches the listener set through setOnItemClickListener. addData appends with a
 * range-insert notice, while setData replaces the whole list and refreshes every row.
 */
package com.baidu.cpmilletcircle.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.holder.MelviRelTabListBaseViewHolder;
import com.baidu.cpmilletcircle.holder.ViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter
 *
 */
public class MelviRelTabListAdapter extends RecyclerView.Adapter<MelviRelTabListBaseViewHolder> {


    public static final String FROM_GOODS_TAB = "goods_tab";
    public static final String FROM_USER_CENTER = "userCenter";

    /**
     * setData and addData copy entries into this list, and getData returns this same list, so
     * changes made through getData send no change notices.
     */
    private List<ExposureSpuItem> data = new ArrayList<>();
    private final ViewHolderFactory viewHolderFactory = new ViewHolderFactory();

    /**
     * Package-visible so ItemClickHandler can read it at click time; it stays null until
     * setOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;
    private String from;

    /**
     * 创建列表
     *
     * @param from 列表类型的标记，用来区分列表单处在哪个tab
     */
    public MelviRelTabListAdapter(String from) {
        this.from = from;
    }

    @Override
    @NonNull
    public MelviRelTabListBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType, from);
    }

    @Override
    public void onBindViewHolder(@NonNull MelviRelTabListBaseViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        try {
            if (position < 0 || position > data.size()) {
                return;
            }
            holder.bindData(data.get(position));
            // A new handler is made on each bind so that it carries the position this holder now
            // shows.
            holder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        } catch (Exception ignore) {
        }
    }

    /**
     * 添加一组数据
     *
     * @param dataLists 数据列表
     */
    public void addData(List<ExposureSpuItem> dataLists) {
        if (dataLists == null || dataLists.isEmpty()) {
            return;
        }
        // The old size is the start of the inserted range; for example, 10 items plus 5 new ones
        // notifies positions 10 to 14.
        int itemCount = data.size();
        data.addAll(dataLists);
        notifyItemRangeInserted(itemCount, dataLists.size());
    }

    /**
     * 获取数据
     *
     * @return 数据列表
     */
    @NonNull
    public List<ExposureSpuItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 判断数据是否为空
     *
     * @return true：没有任何数据，false:有数据
     */
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public void onViewRecycled(@NonNull MelviRelTabListBaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < data.size()) {
            // The item's own getPosition value picks the layout, and onCreateViewHolder passes
            // that value on to the factory.
            return data.get(position).getPosition();
        }
        return super.getItemViewType(position);
    }

    /**
     * 重置数据
     *
     * @param data 数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ExposureSpuItem> data) {
        if (data == null) {
            return;
        }
        // Entries are copied into the owned list, so the caller's list stays separate; passing an
        // empty list clears the adapter.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置item点击监听器
     *
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        /**
         * item点击回调
         *
         * @param position 点击位置
         * @param data     数据
         */
        void onItemClick(int position, ExposureSpuItem data);
    }
}
