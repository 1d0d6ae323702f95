/*
 * Shows a list of FocusMediumItemEntity rows, each with author name, article title, avatar and a
 * delete view, in a RecyclerView. Callers fill or extend the list with setUpdateListData, drop one
 * entry with removeAuthor, and register an OnItemStateChangeListener; each bind attaches an
 * ItemClickListener and a DeleteClickListener that forward row clicks and delete clicks to that
 * listener. The items list is shared by every method and changed in place, and each change is
 * followed by the matching RecyclerView notify call. Every method first offers itself to the Titan
 * interceptor and then to MagiRain.
 */
package com.baidu.chengpian.usercenter.focus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.focus.listener.OnItemStateChangeListener;
import com.baidu.chengpian.usercenter.focus.model.FocusMediumItemEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FocusResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Context context;

    public OnItemStateChangeListener listener;

    public List<FocusMediumItemEntity> items;

    public FocusResultAdapter(Context context) {
        // Set before the hook check, so items is non-null even when a patch takes over
        // construction.
        items = new ArrayList<>();
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Only the normal path stores the context, which onCreateViewHolder uses to inflate rows
        // and onBindViewHolder passes to Glide.
        this.context = context;
    }

    /**
     * Static accessor used by the two click listeners; it returns null until
     * setOnItemStateChangeListener is called, so callers check it.
     */
    public static OnItemStateChangeListener getListener(FocusResultAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "getItemCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Returns the live list, not a copy; changes made through it are not followed by any notify
     * call.
     */
    public List<FocusMediumItemEntity> getFocusItems() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "getFocusItems", "Ljava/util/List;", "")) {
            return (List) MagiRain.doReturnElseIfBody();
        }
        return items;
    }

    public void removeAuthor(FocusMediumItemEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, entity) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{entity}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "removeAuthor", "V", "Lcom/baidu/chengpian/usercenter/focus/model/FocusMediumItemEntity;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (items != null) {
            // The index is taken before removing, since it cannot be found afterwards; for items
            // [A, B, C] and entity B, position is 1, the list becomes [A, C] and row 1 is
            // announced as removed. remove uses equals and drops only the first match.
            int position = items.indexOf(entity);
            items.remove(entity);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048582, this, parent, viewType);
            if (result != null) {
                return (RecyclerView.ViewHolder) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // attachToRoot is false so RecyclerView attaches the row itself; viewType is not used, and
        // every row uses this one layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.focus_result_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener<FocusMediumItemEntity> listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, listener) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{listener}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "setOnItemStateChangeListener", "V", "Lcom/baidu/chengpian/usercenter/focus/listener/OnItemStateChangeListener;")) {
            MagiRain.doElseIfBody();
        } else {
            this.listener = listener;
        }
    }

    /**
     * Replaces the list when clearAllData is true and appends otherwise.
     */
    public void setUpdateListData(List<FocusMediumItemEntity> list, boolean clearAllData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(1048580, this, list, clearAllData) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{list, Boolean.valueOf(clearAllData)}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "setUpdateListData", "V", "Ljava/util/List;Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (list != null) {
            try {
                // Clearing first lets the same addAll serve both modes.
                if (clearAllData) {
                    items.clear();
                }
                // For 10 current items and 5 new ones in append mode, temp is 10 and rows 10 to 14
                // are announced as inserted.
                int temp = items.size();
                items.addAll(list);
                if (clearAllData) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(temp, list.size());
                }
            } catch (Exception e) {
                // Any exception is printed and dropped, so the caller gets no error.
                e.printStackTrace();
            }
        }
        // Runs even for a null list, logging the unchanged counts.
        Logger.log("现在的数据量" + getItemCount(), "现在的集合量" + items.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048581, this, holder, position) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // instanceof is already false for null, and only ItemViewHolder rows are bound.
        if (holder != null && holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final FocusMediumItemEntity entity = items.get(position);
            // For a null entry the row's views and click listeners stay as an earlier bind left
            // them.
            if (entity != null) {
                itemViewHolder.nameView.setText(entity.getAuthorName());
                itemViewHolder.introView.setText(entity.getArticleTitle());
                Glide.with(context).load(entity.getAuthorIcon()).into(itemViewHolder.avatarView);
                // New listeners are made on each bind and replace earlier ones, so each click sees
                // the entity bound most recently.
                itemViewHolder.itemView.setOnClickListener(
                        new ItemClickListener(this, itemViewHolder, entity));
                itemViewHolder.deleteView.setOnClickListener(
                        new DeleteClickListener(this, holder, entity));
            }
        }
    }

    /**
     * Looks up the row's four views once per holder; binds then reuse them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public WKTextView nameView;
        public WKTextView introView;
        public CircleImageView avatarView;
        public WKTextView deleteView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{itemView};
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            nameView = itemView.findViewById(R.id.focus_item_name);
            introView = itemView.findViewById(R.id.focus_item_introduce);
            avatarView = itemView.findViewById(R.id.focus_item_head_portrait);
            deleteView = itemView.findViewById(R.id.focus_item_delete);
        }

    }
}
