package app.communitylist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.cpcommunity.tab.community.holder.CommunityListBaseViewHolder;

/**
 * ViewHolder 工厂类，用于创建不同类型的 ViewHolder
 */
public interface CommunityListViewHolderFactory {
    /**
     * 创建 ViewHolder
     * @param parent 父 ViewGroup
     * @param viewType item类型
     * @return ViewHolder 实例
     */
    @NonNull
    CommunityListBaseViewHolder createViewHolder(
        @NonNull ViewGroup parent,
        int viewType
    );
}
