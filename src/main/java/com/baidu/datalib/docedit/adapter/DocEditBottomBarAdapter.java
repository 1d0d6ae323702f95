/*
 * Feeds a RecyclerView with bottom-bar function entries and splits them into two row kinds: an
 * entry whose funcType is "fixed" shows as an icon row, and any other entry shows as a text label
 * row. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row and attaches a click listener that carries the entry. The adapter
 * holds the caller's list by reference, and shouldShowCreateChart edits that list in place, so the
 * list must be mutable. Each method and constructor first offers the call to the static $ic
 * interceptor and runs its own body only when no interceptor is set or it does not take the call.
 */
package com.baidu.datalib.docedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.BottomBarFuncItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class DocEditBottomBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static hook checked at the start of each method and constructor; while it is null the plain
     * code always runs.
     */
    public static Interceptable $ic;
    /**
     * Returned by getItemViewType for entries whose funcType is "fixed"; onCreateViewHolder maps
     * it to the icon layout.
     */
    public static final int VIEW_TYPE_FIXED = 0;
    /**
     * Returned for every other entry, including one with a null funcType; it maps to the text
     * label layout.
     */
    public static final int VIEW_TYPE_UNFIXED = 1;
    public transient FieldHolder $fh;
    public Context context;
    /**
     * Kept by reference, not copied, so the "createChart" insertions and removals also change the
     * caller's own list.
     */
    public List<BottomBarFuncItemEntity> items;
    /**
     * Holds the last value passed to shouldShowCreateChart and defaults to false; isShowChart
     * reads it back.
     */
    public boolean showChart;

    /**
     * Holder for icon rows; it looks up the icon once, from the inflated fixed-item view.
     */
    public static class FixedItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WKImageView icon;

        public FixedItemViewHolder(@NonNull View view) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{view};
                // When the interceptor sets flag bit 1, it runs the constructor body itself and
                // the lookup below is skipped, which leaves icon null.
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int flagBit = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.icon = (WKImageView) view.findViewById(R.id.iv_function);
        }
    }

    /**
     * Holder for text label rows; it looks up the label once, from the inflated unfixed-item view.
     */
    public static class UnfixedItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WKTextView label;

        public UnfixedItemViewHolder(@NonNull View view) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{view};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int flagBit = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.label = (WKTextView) view.findViewById(R.id.tv_function);
        }
    }

    /**
     * Stores the list without copying it; a null list is accepted and counts as zero rows.
     */
    public DocEditBottomBarAdapter(Context context, List<BottomBarFuncItemEntity> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, list};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        InterceptResult invokeV;
        List<BottomBarFuncItemEntity> list;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            // A null list gives zero rows instead of throwing.
            return (this.items == null || (list = this.items) == null) ? 0 : list.size();
        }
        return invokeV.intValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        InterceptResult invokeI;
        List<BottomBarFuncItemEntity> list;
        Interceptable interceptable = $ic;
        // Returns 0 only when the entry's funcType equals "fixed"; any other value, or a null
        // items field, gives 1. For example, funcType "unfixed" gives 1 and inflates the label
        // layout.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, position)) == null) ? (this.items == null || (list = this.items) == null || !"fixed".equals(list.get(position).funcType)) ? 1 : 0 : invokeI.intValue;
    }

    public boolean isShowChart() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Reports only the recorded flag; it does not check whether the list really holds a
        // "createChart" entry.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.showChart : invokeV.booleanValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048579, this, viewHolder, position) == null) {
            // The branch is chosen by the holder's class, not by the entry, so it depends on
            // getItemViewType and onCreateViewHolder having matched the entry's funcType.
            BottomBarFuncItemEntity bottomBarFuncItemEntity = this.items.get(position);
            if (viewHolder instanceof FixedItemViewHolder) {
                FixedItemViewHolder fixedItemViewHolder = (FixedItemViewHolder) viewHolder;
                fixedItemViewHolder.icon.setImageResource(bottomBarFuncItemEntity.funcImgResId);
                // A new listener is made on each bind, so a recycled row reports the entry it
                // shows now, not an earlier one.
                fixedItemViewHolder.itemView.setOnClickListener(new FixedItemClickListener(this, bottomBarFuncItemEntity));
            } else if (viewHolder instanceof UnfixedItemViewHolder) {
                UnfixedItemViewHolder unfixedItemViewHolder = (UnfixedItemViewHolder) viewHolder;
                unfixedItemViewHolder.label.setText(bottomBarFuncItemEntity.funcName);
                unfixedItemViewHolder.itemView.setOnClickListener(new UnfixedItemClickListener(this, bottomBarFuncItemEntity));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        // View type 0 inflates the fixed layout, and any other value, not only 1, inflates the
        // unfixed layout; attachToRoot false leaves adding the view to the RecyclerView while
        // keeping the parent's layout params.
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048580, this, viewGroup, viewType)) == null) ? viewType == 0 ? new FixedItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_doc_edit_bottom_bar_fixed, viewGroup, false)) : new UnfixedItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_doc_edit_bottom_bar_unfixed, viewGroup, false)) : (RecyclerView.ViewHolder) invokeLI.objValue;
    }

    /**
     * Replaces the list reference and redraws every row; a null list is accepted and shows
     * nothing.
     */
    public void setData(List<BottomBarFuncItemEntity> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, list) == null) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Records the flag and then brings the list in line with it, so that true ensures one
     * "createChart" entry and false removes one; with a null list only the flag changes and no
     * redraw is asked for.
     */
    public void shouldShowCreateChart(boolean show) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048582, this, show) == null) {
            this.showChart = show;
            if (this.items == null) {
                return;
            }
            int i = 0;
            // With show true, the scan keeps the index of the last "voice" entry and stops at once
            // if a "createChart" entry is already present, so repeated calls never add a second
            // one. Example: [a, voice, b] gives voiceIndex 1 and the new entry lands at index 2.
            // With no "voice" entry voiceIndex stays -1, so it lands at index 0.
            if (show) {
                // The chart entry goes right after the voice entry, unless it is already there
                int voiceIndex = -1;
                while (i < this.items.size()) {
                    BottomBarFuncItemEntity bottomBarFuncItemEntity = this.items.get(i);
                    if (bottomBarFuncItemEntity != null) {
                        if ("voice".equals(bottomBarFuncItemEntity.funcId)) {
                            voiceIndex = i;
                        } else if ("createChart".equals(bottomBarFuncItemEntity.funcId)) {
                            notifyDataSetChanged();
                            return;
                        }
                    }
                    i++;
                }
                // The new entry's type is "unfixed", so it appears as a text label row; its image
                // resource id is 0.
                this.items.add(voiceIndex + 1, new BottomBarFuncItemEntity("createChart", "图表生成", 0, "", "unfixed"));
            } else {
                // When show is false, the scan keeps the index of the last "createChart" entry and
                // removes only that one; for example, [voice, createChart, b] gives chartIndex 1
                // and leaves [voice, b], and with no match the list stays as it was but is still
                // redrawn.
                int chartIndex = -1;
                while (i < this.items.size()) {
                    BottomBarFuncItemEntity funcItem = this.items.get(i);
                    if (funcItem != null && "createChart".equals(funcItem.funcId)) {
                        chartIndex = i;
                    }
                    i++;
                }
                if (chartIndex > -1) {
                    this.items.remove(chartIndex);
                }
            }
            notifyDataSetChanged();
        }
    }
}
