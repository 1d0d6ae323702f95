/*
 * A RecyclerView adapter that shows camera menu items, each as an icon and a name, dimmed when not
 * selected. setData replaces the whole list and redraws every row. onCreateViewHolder inflates one
 * row layout into a MenuItemViewHolder, and onBindViewHolder fills it from the item at that
 * position and attaches a fresh MenuItemAdapter$MenuItemClickListener. Clicks leave the adapter
 * through the single OnItemClickListener set with setOnItemClickListener; the click listener reads
 * it through the static getter when the click happens.
 */
package com.baidu.chengpian.newscanmodule.main.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This class never reassigns the list. setData copies entries into it, so later changes to the
     * caller's list do not show here.
     */
    public List<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> items = new ArrayList<>();
    /**
     * Stays null until it is set, and clicks are ignored while it is null.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * MenuItemAdapter$MenuItemClickListener never passes -1 here.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WKImageView iconView;
        public WKTextView nameView;

        public MenuItemViewHolder(@NonNull View view) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // a Titan patch may take over the constructor
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{view};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int superFlag = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            // The views are looked up once here and reused on every bind.
            this.iconView = (WKImageView) view.findViewById(R.id.iv_menu_icon);
            this.nameView = (WKTextView) view.findViewById(R.id.tv_menu_name);
        }

        public void bindData(@NonNull CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean cameraMenuItemBean) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, cameraMenuItemBean) == null) {
                // Any exception while setting the text or loading the icon is swallowed, so one
                // bad item can leave its row partly filled instead of failing the whole list.
                try {
                    this.nameView.setText(cameraMenuItemBean.name);
                    ImageLoader2.getInstance().loadUrlWithPlaceholder(this.itemView.getContext(), cameraMenuItemBean.icon, R.drawable.ic_take_photo_icon_placeholder, this.iconView);
                    // Selected items draw fully opaque and all others at 0.6 alpha. For example,
                    // four items with one selected show three dimmed rows.
                    if (cameraMenuItemBean.isSelected) {
                        this.itemView.setAlpha(1.0f);
                    } else {
                        this.itemView.setAlpha(0.6f);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    public MenuItemAdapter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // a Titan patch may take over the constructor
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * A static accessor used by the click listener; it reads the field directly and does not go
     * through the hook.
     */
    public static OnItemClickListener getOnItemClickListener(MenuItemAdapter menuItemAdapter) {
        return menuItemAdapter.onItemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Counts the held list, so an adapter with no data reports 0.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.items.size() : result.intValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048577, this, viewHolder, position) == null) {
            // Only MenuItemViewHolder rows are filled; any other holder type is left as it is.
            if (viewHolder instanceof MenuItemViewHolder) {
                ((MenuItemViewHolder) viewHolder).bindData(this.items.get(position));
                // Each bind creates a new listener and replaces the old one on the reused view.
                // The listener keeps the holder rather than the position, so it reports the
                // position that is valid at click time.
                viewHolder.itemView.setOnClickListener(new MenuItemAdapter$MenuItemClickListener(this, viewHolder));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeLI(1048578, this, viewGroup, viewType)) == null) {
            // viewType is ignored, so every row uses the same layout. attachToRoot is false
            // because RecyclerView adds the view itself.
            return new MenuItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_take_photo_menu_item, viewGroup, false));
        }
        return (RecyclerView.ViewHolder) result.objValue;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(List<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, list) == null) {
            this.items.clear();
            // A null or empty list just empties the adapter; in every case all rows are redrawn.
            if (list != null && list.size() > 0) {
                this.items.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, onItemClickListener) == null) {
            this.onItemClickListener = onItemClickListener;
        }
    }
}
