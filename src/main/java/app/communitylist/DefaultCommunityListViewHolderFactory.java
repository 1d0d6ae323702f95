/*
 * Turns an item type code into a list row. The code picks a layout to inflate, then a holder class
 * that wraps the inflated view. getLayoutId and createViewHolder switch on the same codes (0, 1,
 * 2, 3, 101), and both send any other code to their default case, so a new type needs a case added
 * in both switches.
 */
package app.communitylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.tab.community.holder.CommunityListBannerViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListBaseViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListDefaultViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListImageViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListPromotionalViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListTextViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListVideoViewHolder;

/**
 * 默认的 ViewHolder 工厂实现
 */
public class DefaultCommunityListViewHolderFactory implements CommunityListViewHolderFactory {
    @Override
    @NonNull
    public CommunityListBaseViewHolder createViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // Inflation runs before the holder switch, so every holder, the default one included,
        // wraps a view built from getLayoutId for the same viewType.
        View itemView = inflateItemView(parent, viewType);

        switch (viewType) {
            case 0:
                return new CommunityListTextViewHolder(itemView);
            case 1:
                return new CommunityListImageViewHolder(itemView);
            case 2:
                return new CommunityListVideoViewHolder(itemView);
            case 3:
                return new CommunityListPromotionalViewHolder(itemView);
            case 101:
                return new CommunityListBannerViewHolder(itemView);
            // An unlisted code such as 7 does not fail; it gets the default holder wrapped around
            // the default layout.
            default:
                return new CommunityListDefaultViewHolder(itemView);
        }
    }

    /**
     * 根据 item类型获取对应的布局ID
     * @param viewType item类型
     * @return 布局ID
     */
    public int getLayoutId(int viewType) {
        // The cases are not in numeric order, but each code still pairs with the matching holder
        // above, e.g. 2 gives the video layout and the video holder.
        switch (viewType) {
            case 0:
                return R.layout.fragment_community_list_text_holder;
            case 1:
                return R.layout.fragment_community_list_image_holder;
            case 3:
                return R.layout.fragment_community_list_promotional_holder;
            case 101:
                return R.layout.fragment_community_list_banner_holder;
            case 2:
                return R.layout.fragment_community_list_video_holder;
            default:
                return R.layout.fragment_community_list_default_holder;
        }
    }

    /**
     * 加载item布局视图
     * @param parent 父viewgroup对象
     * @param viewType item类型
     * @return 加载好listitem的view视图容器
     */
    @NonNull
    public final View inflateItemView(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = getLayoutId(viewType);

        // With attachToRoot false, parent only supplies layout params for the row's root; the view
        // is returned unattached, for the list to add later.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
