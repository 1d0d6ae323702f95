/*
 * Shows FilterMatrixBean entries in a RecyclerView as single-choice rows, where each bean's
 * itemChecked flag is the selection state and sets the row's selected look. updateData fills the
 * list and checks the first entry. bindItem tags each row with its position and attaches an
 * ItemClickListener, and a click moves the check through setItemChecked before reporting to the
 * FilterItemListener. getCurrentBean reads the selection back. Every method first calls
 * MagiRain.interceptMethod, and when that returns true it runs the MagiRain branch instead of its
 * own body.
 */
package com.baidu.chengpian.digitalfax.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.digitalfax.R;
import com.baidu.chengpian.digitalfax.model.bean.FilterMatrixBean;
import com.baidu.magirain.method.MagiRain;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, refilled in place by updateData rather than reassigned; ItemClickListener
     * reads it directly by row position.
     */
    public List<FilterMatrixBean> items = new ArrayList<>();
    /**
     * A row click changes the selection only while this is non-null, as checked in
     * ItemClickListener.
     */
    public FilterItemListener listener;


    /**
     * Checks the bean at pos, unchecks all others, then rebinds every row so the selected look
     * follows. With pos 2 in a list of 4, only index 2 ends true. A pos outside the list leaves
     * nothing checked.
     */
    void setItemChecked(int pos) {
        if(MagiRain.interceptMethod(this,new Object[]{pos},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","setItemChecked","V","I")){
            MagiRain.doElseIfBody();

        }else {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).itemChecked = i == pos;
                }
                notifyDataSetChanged();
            }

        }


    }

    @Override
    public int getItemCount() {
        if(MagiRain.interceptMethod(this,new Object[]{},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","getItemCount","I","")){
            return (int)MagiRain.doReturnElseIfBody();

        }else {


            return items.size();
        }

    }

    /**
     * Scans from the front and returns the first checked bean. It returns null when none is
     * checked, as after resetCheckedStatus or for an empty list.
     */
    public FilterMatrixBean getCurrentBean() {
        if(MagiRain.interceptMethod(this,new Object[]{},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","getCurrentBean","Lcom/baidu/chengpian/digitalfax/model/bean/FilterMatrixBean;","")){
            return (FilterMatrixBean)MagiRain.doReturnElseIfBody();

        }else {

            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).itemChecked) {
                        return items.get(i);
                    }
                }
                return null;
            } else {
                return null;
            }

        }
    }

    /**
     * Copies one bean into a row: its description becomes the text, its itemChecked flag becomes
     * the view's selected state, and its position becomes the view tag that ItemClickListener
     * later reads to find the bean.
     */
    public void bindItem(@NonNull FilterAdapter.MyViewHolder holder, int position) {
        if(MagiRain.interceptMethod(this,new Object[]{holder, position},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","onBindViewHolder","V","Lcom/baidu/chengpian/digitalfax/view/adapter/FilterAdapter$MyViewHolder;I")){
            MagiRain.doElseIfBody();

        }else {
            if (holder == null) {
                return;
            }
            FilterMatrixBean bean = items.get(position);
            holder.filterText.setText(bean.getDescription());
            holder.itemView.setTag(position);
            if (bean.itemChecked) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
            // A fresh listener is set on every bind; it holds only the adapter, since the position
            // comes from the tag.
            holder.itemView.setOnClickListener(new ItemClickListener(this));

        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(MagiRain.interceptMethod(this,new Object[]{holder, position},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","onBindViewHolder","V","Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")){
            MagiRain.doElseIfBody();

        }else {

            // The cast relies on rows being made by createItemViewHolder, which returns
            // MyViewHolder.
            bindItem((MyViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(MagiRain.interceptMethod(this,new Object[]{parent, viewType},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","onCreateViewHolder","Landroidx/recyclerview/widget/RecyclerView$ViewHolder;","Landroid/view/ViewGroup;I")){
            return (RecyclerView.ViewHolder)MagiRain.doReturnElseIfBody();

        }else {


            return createItemViewHolder( parent, viewType);
        }

    }

    public MyViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(MagiRain.interceptMethod(this,new Object[]{parent, viewType},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","onCreateViewHolder","Lcom/baidu/chengpian/digitalfax/view/adapter/FilterAdapter$MyViewHolder;","Landroid/view/ViewGroup;I")){
            return (MyViewHolder)MagiRain.doReturnElseIfBody();

        }else {

            // Passing parent with attachToRoot false gives the row its layout params while leaving
            // the attach to RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            return new MyViewHolder(v);
        }

    }

    /**
     * Unchecks every bean, so getCurrentBean returns null until setItemChecked or updateData
     * checks one.
     */
    public void resetCheckedStatus() {
        if(MagiRain.interceptMethod(this,new Object[]{},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","resetCheckedStatus","V","")){
            MagiRain.doElseIfBody();

        }else {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).itemChecked = false;
                }
                notifyDataSetChanged();
            }

        }


    }

    public void setListener(FilterItemListener listener) {
        if(MagiRain.interceptMethod(this,new Object[]{listener},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","setListener","V","Lcom/baidu/chengpian/digitalfax/view/adapter/FilterAdapter$FilterItemListener;")){
            MagiRain.doElseIfBody();

        }else {
            this.listener = listener;

        }

    }

    /**
     * Copies the given beans into items and checks the first one, so a non-empty list starts with
     * index 0 selected; the other beans keep the itemChecked value they arrived with. For three
     * beans, index 0 is set true and all three rows rebind.
     */
    public void updateData(List<FilterMatrixBean> list) {
        if(MagiRain.interceptMethod(this,new Object[]{list},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter","updateData","V","Ljava/util/List;")){
            MagiRain.doElseIfBody();

        }else {
            items.clear();
            items.addAll(list);
            if (items.size() > 0) {
                items.get(0).itemChecked = true;
            }
            notifyDataSetChanged();
        }


    }

    /**
     * Told of a row click after the adapter has moved the check to that row, with its position and
     * bean.
     */
    public interface FilterItemListener {
        void onItemClick(int pos, FilterMatrixBean bean);
    }

    /**
     * Holds the row's text view, looked up once when the row is created so each bind skips the
     * lookup.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public WKTextView filterText;


        public MyViewHolder(View view) {
            super(view);
            filterText = view.findViewById(R.id.filter_text);
        }
    }
}
