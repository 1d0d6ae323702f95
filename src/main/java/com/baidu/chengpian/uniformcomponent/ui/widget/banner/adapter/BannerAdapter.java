package com.baidu.chengpian.uniformcomponent.ui.widget.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a banner. With more than one item and looping on, the pager holds two extra pages: a
 * copy of the last item before the first and a copy of the first after the last, so that it can
 * turn past either end.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> mDatas = new ArrayList<>();
    public OnBannerListener<T> mOnBannerListener;
    public int mIncreaseCount = 2;

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * The item at a position of the item list, or null outside it.
     */
    public T getData(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    /**
     * The position in the item list that a pager position shows.
     */
    public int getRealPosition(int position) {
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        if (mIncreaseCount != 2 || count == 1) {
            return Math.min(Math.max(position, 0), count - 1);
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    public void setIncreaseCount(boolean isInfiniteLoop) {
        mIncreaseCount = isInfiniteLoop ? 2 : 0;
    }

    public boolean isLooping() {
        return mIncreaseCount == 2 && getRealCount() > 1;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    @Override
    public int getItemCount() {
        return isLooping() ? getRealCount() + mIncreaseCount : getRealCount();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final int realPosition = getRealPosition(position);
        final T data = getData(realPosition);
        onBindView(holder, data, realPosition, getRealCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerListener != null) {
                    mOnBannerListener.onBannerClick(data, realPosition);
                }
            }
        });
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
