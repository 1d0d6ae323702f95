/*
 * Maps an integer view type to a layout and a matching holder class for the main tab list.
 * createViewHolder first inflates the layout chosen by getLayoutResId, then wraps it in the holder
 * for the same type. The two switches must therefore list the same cases, currently 0 to 3 and 101
 * to 105. Any other value falls back to the default layout and default holder in both.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.cpcommunity.R;

/**
 * ViewHolder工厂类，根据视图类型创建对应的ViewHolder
 */
public class MainTabListViewHolderFactory {

    public MainTabListViewHolderFactory() {
    }

    /**
     * 根据ViewType创建对应的ViewHolder
     * @param parent 父容器
     * @param viewType 视图类型
     * @param from 来源
     * @return 对应类型的ViewHolder
     */
    @NonNull
    public MainTabListBaseViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType, String from) {
        // Inflation happens before the switch, so an unknown type still gets the default layout
        // rather than failing.
        View itemView = inflateItemView(parent, viewType);

        // Each holder receives from unchanged. For example, viewType 105 pairs
        // view_main_tab_list_hot_topic with MainTabListHotTopicViewHolder.
        switch (viewType) {
            case 0:
                return new MainTabListTextViewHolder(itemView, from);
            case 1:
                return new MainTabListImageViewHolder(itemView, from);
            case 2:
                return new MainTabListVideoViewHolder(itemView, from);
            case 3:
                return new MainTabListPromotionalViewHolder(itemView, from);
            case 101:
                return new MainTabListBannerViewHolder(itemView, from);
            case 102:
                return new MainTabListFollowRecommendViewHolder(itemView, from);
            case 103:
                return new MainTabListFollowTopicsViewHolder(itemView, from);
            case 104:
                return new MainTabListCpTagRankViewHolder(itemView, from);
            case 105:
                return new MainTabListHotTopicViewHolder(itemView, from);
            default:
                return new MainTabListDefaultViewHolder(itemView, from);
        }
    }

    /**
     * 根据类型获取布局ID
     * @param viewType 视图类型
     * @return 布局资源ID
     */
    public int getLayoutResId(int viewType) {
        // Types 102 to 105 take layouts from the com.baidu.cp R class; the others take them from
        // com.baidu.cpcommunity.
        switch (viewType) {
            case 0:
                return R.layout.fragment_community_list_text_holder;
            case 1:
                return R.layout.item_main_tab_list_image_holder;
            case 2:
                return R.layout.item_main_tab_list_video_holder;
            case 3:
                return R.layout.item_main_tab_list_promotional_holder;
            case 101:
                return R.layout.fragment_community_list_banner_holder_home;
            case 102:
                return com.baidu.cp.R.layout.view_main_tab_list_follow_recommend_users;
            case 103:
                return com.baidu.cp.R.layout.view_main_tab_list_follow_topics;
            case 104:
                return com.baidu.cp.R.layout.view_main_tab_list_cp_tag_rank;
            case 105:
                return com.baidu.cp.R.layout.view_main_tab_list_hot_topic;
            default:
                return R.layout.fragment_community_list_default_holder;
        }
    }

    @NonNull
    public final View inflateItemView(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, but adding the view to the
        // parent is left to the caller.
        return LayoutInflater.from(parent.getContext())
            .inflate(
                getLayoutResId(viewType),
                parent,
                false
            );
    }
}
