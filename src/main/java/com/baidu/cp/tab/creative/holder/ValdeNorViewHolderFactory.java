/*
 * Builds list item holders by view type. Each type maps both to a layout and to a holder class,
 * and createViewHolder inflates the layout before wrapping it in the matching holder.
 */
package com.baidu.cp.tab.creative.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.cp.R;

public class ValdeNorViewHolderFactory implements ViewHolderCreator {

    @Override
    @NonNull
    public ValdeNorBaseViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflateItemView(parent, viewType);

        // Types 0 and 1 give image and video holders. Any other value falls back to the default
        // holder, matching the fallback in getLayoutId.
        switch (viewType) {
            case 0:
                return new ValdeNorImageViewHolder(view);
            case 1:
                return new ValdeNorVideoViewHolder(view);
            default:
                return new ValdeNorDefaultViewHolder(view);
        }
    }

    @NonNull
    public final View inflateItemView(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = getLayoutId(viewType);
        // Passing attachToRoot as false applies the parent's layout params without adding the
        // view, so the caller attaches it.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.fragment_creative_work_shop_list_item_image;
            case 1:
                return R.layout.fragment_creative_work_shop_list_item_video;
            default:
                return R.layout.fragment_creative_work_shop_list_item_default;
        }
    }
}
