/*
 * Feeds a RecyclerView with center function entries that all use a single text row, whose title
 * gets its text, color and left icon either from the entry's promptItem or from its own funcName
 * and image resource. onCreateViewHolder inflates that one layout, and onBindViewHolder fills it
 * and attaches a CenterFuncClickListener built with this adapter and the entry. The static
 * handleItemClick forwards an entry to dispatchItemClick, which hands it to the listener
 * registered through setOnItemClickListener, if there is one. setData copies the incoming entries
 * into the adapter's own list and ignores an empty list. Apart from those two dispatch methods,
 * each method first offers the call to the static $ic interceptor.
 */
package com.baidu.datalib.docedit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.CenterFuncItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import docedit.click.CenterFuncClickListener;

import java.util.ArrayList;
import java.util.List;

public class DocEditCenterFuncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    /**
     * Null until the two-argument constructor supplies a list or setData first gets a non-empty
     * one; getItemCount treats null as zero rows.
     */
    public List<CenterFuncItemEntity> items;
    /**
     * Null until setOnItemClickListener is called; until then, dispatched clicks are dropped.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Single holder type; it looks up the title once, from the inflated view.
     */
    public static class FuncViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WKTextView title;

        public FuncViewHolder(@NonNull View view) {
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
            this.title = (WKTextView) view.findViewById(R.id.tv_func);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull CenterFuncItemEntity centerFuncItemEntity);
    }

    /**
     * Keeps the caller's list by reference, so a later setData clears and refills that same list.
     */
    public DocEditCenterFuncAdapter(Context context, List<CenterFuncItemEntity> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, list};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.context = context;
        this.items = list;
    }

    /**
     * Leaves items null, so nothing shows until setData receives a non-empty list.
     */
    public DocEditCenterFuncAdapter(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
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
    }

    // Entry point used by the item click listener
    public static void handleItemClick(DocEditCenterFuncAdapter adapter, CenterFuncItemEntity centerFuncItemEntity, View view) {
        adapter.dispatchItemClick(centerFuncItemEntity, view);
    }

    /**
     * Skips the interceptor check and does nothing when no listener is registered.
     */
    public final void dispatchItemClick(CenterFuncItemEntity centerFuncItemEntity, View view) {
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(centerFuncItemEntity);
        }
    }

    @NonNull
    public List<CenterFuncItemEntity> getData() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the live list rather than a copy, so edits made through it show on the next
        // redraw.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.items : (List) invokeV.objValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        InterceptResult invokeV;
        List<CenterFuncItemEntity> list;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return (this.items == null || (list = this.items) == null) ? 0 : list.size();
        }
        return invokeV.intValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048579, this, viewHolder, position) == null) {
            if (viewHolder instanceof FuncViewHolder) {
                FuncViewHolder funcViewHolder = (FuncViewHolder) viewHolder;
                // A null entry gets no text and no new listener, so a recycled view keeps whatever
                // it showed last.
                final CenterFuncItemEntity centerFuncItemEntity = this.items.get(position);
                if (centerFuncItemEntity != null) {
                    // When promptItem is present, it takes priority over funcName and
                    // funcImgResId; its icon is loaded by Glide at a 16dp override and applied by
                    // FuncIconTarget after this method returns.
                    if (centerFuncItemEntity.promptItem != null) {
                        funcViewHolder.title.setText(centerFuncItemEntity.promptItem.text);
                        // An empty color keeps the current text color; Color.parseColor throws
                        // IllegalArgumentException for a string it cannot parse.
                        if (!TextUtils.isEmpty(centerFuncItemEntity.promptItem.color)) {
                            funcViewHolder.title.setTextColor(Color.parseColor(centerFuncItemEntity.promptItem.color));
                        }
                        ((RequestBuilder) Glide.with(funcViewHolder.itemView).asDrawable().load(centerFuncItemEntity.promptItem.icon).override(DeviceUtils2.dpToPxGlobal(16.0f))).into(new FuncIconTarget(this, funcViewHolder));
                        // The "more" entry sends statistics event "8072" with isVip set to 1 or 0
                        // on every bind, so scrolling it back into view sends the event again.
                        if ("more".equals(centerFuncItemEntity.promptItem.instruct)) {
                            BdStatisticsService.getInstance().sendEvent("8072", "act_id", "8072", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
                        }
                    } else {
                        // The resource goes to the left of the title, and an id of 0 leaves no
                        // left drawable.
                        funcViewHolder.title.setText(centerFuncItemEntity.funcName);
                        funcViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(centerFuncItemEntity.funcImgResId, 0, 0, 0);
                    }
                    // A new listener is made on each bind, so a recycled row reports its current
                    // entry.
                    funcViewHolder.itemView.setOnClickListener(new CenterFuncClickListener(this, centerFuncItemEntity));
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        // The view type is ignored, and every row uses the same layout.
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048580, this, viewGroup, viewType)) == null) ? new FuncViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_doc_edit_center_func_view, viewGroup, false)) : (RecyclerView.ViewHolder) invokeLI.objValue;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(@NonNull List<CenterFuncItemEntity> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, list) == null) {
            // An empty list is ignored, so old rows stay and no redraw happens. Copying first
            // matters when the caller passes this adapter's own list, because clear() would
            // otherwise empty that list before addAll reads from it.
            if (list.size() > 0) {
                if (this.items == null) {
                    // Created lazily for the case where the one-argument constructor left items
                    // null.
                    this.items = new ArrayList();
                }
                List<CenterFuncItemEntity> copy = new ArrayList<>(list);
                this.items.clear();
                this.items.addAll(copy);
                notifyDataSetChanged();
            }
        }
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, onItemClickListener) == null) {
            // Replaces any earlier listener, so only one is kept.
            this.itemClickListener = onItemClickListener;
        }
    }
}
