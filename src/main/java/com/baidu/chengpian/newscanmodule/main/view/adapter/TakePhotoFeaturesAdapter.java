/*
 * Shows camera menu groups as one flat list in which each non-empty group adds a title row (view
 * type 1) followed by its feature rows (view type 2). The flat list is built once in the
 * constructor from the groups and the preselected item, and the view type decides which holder
 * onCreateViewHolder inflates. Each bind gives a feature row a FeatureClickListener, which reads
 * the flat list through getMenuItems. That listener shares a per-id preference key with
 * FeatureViewHolder, so a feature's tag is hidden once it has been tapped.
 */
package com.baidu.chengpian.newscanmodule.main.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuItem;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;

public class TakePhotoFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CameraMenuListBean.Data.CameraMenuBean> menuBeans;
    private CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedItem;
    private List<CameraMenuItem> menuItems;
    /**
     * Public so FeatureClickListener can call it; while it is null, taps are not passed on.
     */
    public OnItemClickListener mOnItemClickListener;

    public TakePhotoFeaturesAdapter(@NonNull List<CameraMenuListBean.Data.CameraMenuBean> menuBeans,
                                    CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedItem) {
        this.menuBeans = menuBeans;
        this.selectedItem = selectedItem;
        // Built only here, so later changes to menuBeans do not show up in the rows.
        menuItems = buildMenuItems();
    }

    /**
     * Static accessor used by FeatureClickListener; it returns null when the adapter was built
     * from an empty group list.
     */
    public static List<CameraMenuItem> getMenuItems(TakePhotoFeaturesAdapter adapter) {
        return adapter.menuItems;
    }

    @Nullable
    private List<CameraMenuItem> buildMenuItems() {
        // An empty group list gives null rather than an empty list; getItemCount and
        // getItemViewType treat null as zero rows.
        if (menuBeans.isEmpty()) {
            return null;
        }
        List<CameraMenuItem> cameraList = new ArrayList<>();
        for (CameraMenuListBean.Data.CameraMenuBean menuBean : menuBeans) {
            // Groups with a null or empty itemList add no header either. For example, groups A
            // with 2 items, B with none and C with 1 give [A header, A1, A2, C header, C1], which
            // is 5 positions.
            if (menuBean.itemList != null && menuBean.itemList.size() > 0) {
                CameraMenuItem headerItem = new CameraMenuItem();
                headerItem.itemType = 1;
                headerItem.groupName = menuBean.name;
                cameraList.add(headerItem);
                for (CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item : menuBean.itemList) {
                    CameraMenuItem featuresItem = new CameraMenuItem();
                    featuresItem.itemType = 2;
                    featuresItem.groupName = menuBean.name;
                    featuresItem.data = item;
                    // Matching is by id only: a selected item with an empty id marks nothing, and
                    // every item sharing its id is marked.
                    if (selectedItem != null && !TextUtils.isEmpty(selectedItem.id) && selectedItem.id.equals(item.id)) {
                        featuresItem.isSelected = true;
                    }
                    cameraList.add(featuresItem);
                }
            }
        }
        return cameraList;
    }

    @Nullable
    public CameraMenuListBean.Data.CameraMenuBean findCameraMenuBy(String group) {
        if (menuBeans != null && menuBeans.size() > 0) {
            for (CameraMenuListBean.Data.CameraMenuBean menuBean : menuBeans) {
                // Returns the first group whose name equals group, or null when none match or the
                // list is empty.
                if (menuBean.name.equals(group)) {
                    return menuBean;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (menuItems != null && menuItems.size() > position) {
            return menuItems.get(position).itemType;
        }
        // Out-of-range positions fall back to the default type 0, which onCreateViewHolder turns
        // into a feature row because only type 1 selects a header.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeatureViewHolder) {
            FeatureViewHolder featureViewHolder = ((FeatureViewHolder) holder);
            featureViewHolder.bindData(menuItems.get(position));
            // A new listener is attached on every bind, and header rows get none.
            featureViewHolder.itemView.setOnClickListener(new FeatureClickListener(this, holder));
        } else if (holder instanceof FeatureHeaderViewHolder) {
            FeatureHeaderViewHolder headerViewHolder = ((FeatureHeaderViewHolder) holder);
            headerViewHolder.bindData(menuItems.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_take_photo_feature_header, parent, false);
            return new FeatureHeaderViewHolder(headerView);
        }
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_take_photo_feature_item, parent, false);
        return new FeatureViewHolder(rootView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class FeatureHeaderViewHolder extends RecyclerView.ViewHolder {

        WKTextView titleView;

        public FeatureHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_header_title);
        }

        public void bindData(@NonNull CameraMenuItem item, int position) {
            titleView.setText(item.groupName);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
            // The first row gets no top gap; later headers get 14dp to set them apart from the
            // previous group's features.
            float margin = position == 0 ? 0.0F : 14.0F;
            lp.topMargin = DeviceUtils2.dpToPxGlobal(margin);
        }
    }

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {

        WKImageView iconView;
        WKImageView tagView;
        WKTextView nameView;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_feature_icon);
            tagView = itemView.findViewById(R.id.iv_feature_tag);
            nameView = itemView.findViewById(R.id.tv_feature_name);
        }

        public void bindData(@NonNull CameraMenuItem item) {

            if (item.data instanceof CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean) {
                try {
                    CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean data =
                            (CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean) item.data;
                    nameView.setText(data.name);
                    ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), data.icon, R.drawable.ic_take_photo_icon_placeholder, iconView);
                    // 是否需要显示标签
                    String key = "key_take_photo_features_show_tag" + data.id;
                    // Defaults to true, so the tag shows until FeatureClickListener stores false
                    // for this id.
                    boolean showTag = PrefsStore.getInstance().getBoolean(key, true);
                    // The tag appears only when showTagType is "1" and the flag is still true. The
                    // GONE branch makes sure a recycled row does not keep an earlier row's tag.
                    if ("1".equals(data.showTagType) && showTag) {
                        tagView.setVisibility(View.VISIBLE);
                    } else {
                        tagView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Receives the flattened row, so the handler sees groupName and the item bean in data.
     */
    public interface OnItemClickListener {
        void onItemClick(CameraMenuItem item);
    }

}
