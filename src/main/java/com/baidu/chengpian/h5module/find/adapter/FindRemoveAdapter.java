/*
 * Backs a RecyclerView list of document tags that can grow and shrink. The constructor keeps the
 * caller's tag list, a label map and a LayoutInflater; RecyclerView then calls onCreateViewHolder
 * and onBindViewHolder, which hand off to createItemViewHolder and bindViewHolder. addData and
 * removeData change the shared list in place and announce the one changed position, so only that
 * row animates. Binding styles the first row apart from the rest, and for tags whose type has a
 * label it writes a per-account preference flag keyed by the tag name. Each method first lets a
 * set $ic Interceptable, then MagiRain, answer the call before its own body runs.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

import java.util.List;
import java.util.Map;

import account.AccountManager;

public class FindRemoveAdapter extends RecyclerView.Adapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so addData and removeData edit the list the caller passed in;
     * it may be null, which each method below that reads it checks for or catches.
     */
    public List<FindDocLabelBean.ItemTag> tags;
    /**
     * Maps a tag's type to label text; isHasTag treats a missing or empty value as no label.
     */
    public Map<String, String> typeLabels;

    /**
     * Caches the three child views of one row so binding does not look them up again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public View contentLayout;
        public ImageView imageView;
        public WKTextView titleView;

        public ViewHolder(View view) {
            super(view);
            // Hotfix hook: a patch may take over the constructor body
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{FindRemoveAdapter.this, view};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // These ids must exist in find_drag_remove_item_layout, which createItemViewHolder
            // inflates; a missing id leaves the field null.
            this.titleView = (WKTextView) view.findViewById(R.id.tv_title);
            this.imageView = (ImageView) view.findViewById(R.id.img);
            this.contentLayout = view.findViewById(R.id.ll_item);
        }
    }

    public FindRemoveAdapter(Context context, List<FindDocLabelBean.ItemTag> list, Map<String, String> map) {
        // Hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, list, map};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.tags = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.typeLabels = map;
    }

    @Override
    public int getItemCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from a set $ic replaces the body below; the same pattern guards
            // the other methods, each with its own number.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // When MagiRain claims the call, the value from doReturnElseIfBody is unboxed and returned
        // instead of the count.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "getItemCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // A null list reads as empty, so RecyclerView shows no rows.
        return this.tags != null ? this.tags.size() : 0;
    }

    public void addData(FindDocLabelBean.ItemTag itemTag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, itemTag) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{itemTag}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "addData", "V", "Lcom/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag;")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (this.tags != null) {
                this.tags.add(itemTag);
                // The new item sits at the last index: a list of 3 grows to 4 and position 3 is
                // announced. With a null list nothing is added or announced.
                notifyItemInserted(this.tags.size() - 1);
            }
        }
    }

    public boolean contentItem(FindDocLabelBean.ItemTag itemTag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, itemTag);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{itemTag}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "contentItem", "Z", "Lcom/baidu/chengpian/h5module/find/bean/FindDocLabelBean$ItemTag;")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        if (this.tags == null) {
            return true;
        }
        // Goes by List.contains, which compares items with ItemTag's equals.
        return this.tags.contains(itemTag);
    }

    public boolean isHasTag(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048579, this, i);
            if (invokeI != null) {
                return invokeI.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i)}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "isHasTag", "Z", "I")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Any failure on the way, such as a null map or list, a position outside the list or a
        // null item, lands in the catch and counts as no tag.
        try {
            // E.g. a tag of type t, with typeLabels mapping t to a non-empty string, gives true;
            // no entry, a null value or an empty string gives false.
            if (TextUtils.isEmpty(this.typeLabels.get(this.tags.get(i).type))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void bindViewHolder(ViewHolder viewHolder, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048580, this, viewHolder, i) == null) {
            // The MagiRain key here is onBindViewHolder with this class's ViewHolder in the
            // descriptor, so it differs from the key checked in the overriding onBindViewHolder
            // below.
            if (MagiRain.interceptMethod(this, new Object[]{viewHolder, Integer.valueOf(i)}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "onBindViewHolder", "V", "Lcom/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter$ViewHolder;I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Out-of-range positions and null items leave the recycled row showing whatever it
            // last held.
            if (this.tags != null && this.tags.size() > i && this.tags.get(i) != null) {
                viewHolder.titleView.setText(this.tags.get(i).name);
                viewHolder.titleView.setTextSize(13.0f);
                // Row 0 is styled apart, with no image and color_999999 text; rows 1 and up show
                // the image with color_222222 text.
                if (i >= 1) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.color_222222));
                } else {
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.color_999999));
                }
                if (isHasTag(i)) {
                    // The preference store is picked by the current account's uid and the key
                    // appends the tag name, so two tags with the same name share one flag; false
                    // is written each time such a row is bound.
                    PreferenceHelper.getInstance(AccountManager.getInstance().getCurrentAccount().getUid()).putBoolean("KEY_FIND_DOC_ITEM_LABEL_SHOW" + this.tags.get(i).name, false);
                }
            }
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(1048581, this, viewGroup, i);
            if (invokeLI != null) {
                return (ViewHolder) invokeLI.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{viewGroup, Integer.valueOf(i)}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "onCreateViewHolder", "Lcom/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // Passing the parent with attachToRoot false gives the view layout params from the parent
        // without attaching it, which RecyclerView does itself.
        return new ViewHolder(this.inflater.inflate(R.layout.find_drag_remove_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (MagiRain.interceptMethod(this, new Object[]{viewHolder, Integer.valueOf(i)}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // createItemViewHolder builds this adapter's ViewHolder, which is what makes this cast
        // hold.
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (MagiRain.interceptMethod(this, new Object[]{viewGroup, Integer.valueOf(i)}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        return createItemViewHolder(viewGroup, i);
    }

    public void removeData(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048584, this, i) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i)}, "com/baidu/chengpian/h5module/find/adapter/FindRemoveAdapter", "removeData", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Only an index below the size is removed: with 4 items, removeData(1) drops the
            // second and announces position 1, while removeData(4) does nothing.
            if (this.tags != null && this.tags.size() > i) {
                this.tags.remove(i);
                notifyItemRemoved(i);
            }
        }
    }
}
