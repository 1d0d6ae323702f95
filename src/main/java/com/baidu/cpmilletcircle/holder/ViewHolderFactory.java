package com.baidu.cpmilletcircle.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.cpmilletcircle.R;

/**
 * <h1>列表 ViewHolder - 工厂类</h1>
 */
public class ViewHolderFactory {

    /**
     * 产生ViewHolder
     * 概述:生成ViewHolder。
     *
     * @param parent   父视图
     * @param viewType 类型
     * @return ViewHolder
     */
    @NonNull
    public MelviRelTabListBaseViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType, String from) {
        View view = inflateItemView(parent, viewType);
        // 2: 视频类型
        if (viewType == 2) {
            return new MelviRelTabListVideoViewHolder(view, from);
        }
        return new MelviRelTabListImageViewHolder(view, from);
    }

    /**
     * 获取布局id
     * 概述: 根据类型获取布局id
     *
     * @param viewType 类型
     * @return 布局id
     */
    public int getLayoutId(int viewType) {
        // This must stay in step with createViewHolder. The video holder casts views found by id
        // in the video layout.
        if (viewType == 2) {
            return R.layout.item_millet_circle_tab_list_video_holder;
        }
        return R.layout.item_millet_circle_tab_list_image_holder;
    }

    /**
     * 生成itemView
     * 概述:生成itemView
     *
     * @param parent   父视图
     * @param viewType 类型
     * @return 视图
     */
    @NonNull
    public final View inflateItemView(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = getLayoutId(viewType);
        return LayoutInflater
                .from(context)
                .inflate(layoutId, parent, false);
    }

}
