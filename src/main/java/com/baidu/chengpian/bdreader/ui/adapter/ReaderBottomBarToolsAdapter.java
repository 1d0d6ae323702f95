/*
 * Shows the reader's bottom-bar tools as a RecyclerView of icon-and-label rows and reports taps on
 * them. The items list and itemClickListener are public fields set from outside. getItemCount
 * reads the list, and onCreateViewHolder inflates reader_bottombar_tools_item into a
 * ToolViewHolder. onBindViewHolder copies an IconList's icon resource and title into that holder
 * and attaches a BottomBarClickListener, which later calls itemClickListener. Each of the three
 * adapter overrides first offers the call to the static $ic interceptable and then to MagiRain;
 * either one can replace the rest of the body.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ReaderBottomBarToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * IconList entries, shown in order; null means no rows, and a null entry leaves its row
     * unbound.
     */
    public List<IconList> items;
    /**
     * Receives the tapped view, its bound position and the IconList at that position; when null,
     * taps do nothing.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomBarToolsAdapter", "getItemCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * The SuppressLint covers RecyclerView lint's warning about keeping position beyond this call,
     * which happens here because BottomBarClickListener stores it.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048577, this, holder, position) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomBarToolsAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A null list or a null entry returns early, so a recycled holder keeps the icon, label
        // and click listener from its previous bind.
        if (this.items == null) {
            return;
        }
        IconList bottomBarItem = this.items.get(position);
        if (bottomBarItem == null) {
            return;
        }
        if (holder instanceof ToolViewHolder) {
            ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
            toolViewHolder.icon.setImageResource(bottomBarItem.mIconID);
            toolViewHolder.label.setText(bottomBarItem.mIconTitle);
            // A fresh listener on each bind replaces the one from the holder's earlier position,
            // e.g. a view rebound from position 4 to position 1 then reports position 1.
            toolViewHolder.itemView.setOnClickListener(new BottomBarClickListener(this, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048578, this, parent, viewType);
            if (result != null) {
                return (RecyclerView.ViewHolder) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomBarToolsAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // Every viewType gets the same row layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new ToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_bottombar_tools_item, parent, false));
    }

    /**
     * Caches the icon and name views of one row; rootView is the same view as itemView.
     */
    static class ToolViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageView icon;
        public TextView label;
        public View rootView;

        public ToolViewHolder(View view) {
            // The hook runs inside the this() arguments, so it happens before the superclass
            // constructor.
            this(newInitContext(view), view);
        }

        private ToolViewHolder(InitContext context, View view) {
            super(context != null ? (View) context.callArgs[0] : view);
            if (context != null) {
                // Titan hotfix takes over the constructor body
                context.thisArg = this;
                $ic.invokeInitBody(65536, context);
                return;
            }
            this.rootView = view;
            // item_icon and item_name must be present in the inflated layout, or onBindViewHolder
            // fails on a null view.
            this.icon = (ImageView) view.findViewById(R.id.item_icon);
            this.label = (TextView) view.findViewById(R.id.item_name);
        }

        /**
         * Runs the Titan pre-init hook; returns its context only when the hook replaces the constructor.
         */
        private static InitContext newInitContext(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{view};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    return context;
                }
            }
            return null;
        }
    }
}
