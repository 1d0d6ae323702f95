/*
 * Feeds a RecyclerView with a list of DocFindDownCardEntity.Members and shows each member as an
 * avatar image and a nickname. addAllData replaces the backing list, and getItemCount and getItem
 * read it. onCreateViewHolder inflates item_user_down_card into a ListViewHolder, which
 * onBindViewHolder fills through setData. Most methods first offer the call to the static $ic
 * interceptable and then to MagiRain; a non-null $ic result or a true MagiRain check replaces the
 * rest of the body. The members list stays null until the first addAllData call, and every reader
 * of it treats null as empty.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.DocFindDownCardEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

public class DownCardUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Backing list; null until addAllData first runs, and after that the same instance is refilled
     * rather than replaced.
     */
    public List<DocFindDownCardEntity.Members> members;

    public DownCardUserListAdapter() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                // Titan hotfix takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Checks only the upper bound: with 3 members, positions 0 to 2 give true and 3 gives false,
     * and a null list always gives false.
     */
    private boolean hasPosition(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the interceptable replaces the range check, and its boolean
            // becomes the answer.
            InterceptResult result = interceptable.invokeI(65537, this, position);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "isIndexOutOfBounds", "Z", "I")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        return this.members != null && this.members.size() > position;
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
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "getItemCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // A null list, as before any addAllData call, reports zero rows, so RecyclerView binds
        // nothing.
        if (this.members != null) {
            return this.members.size();
        }
        return 0;
    }

    public void addAllData(List<DocFindDownCardEntity.Members> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, list) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{list}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "addAllData", "V", "Ljava/util/List;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Clears and refills one list instance instead of keeping the argument, so later changes
        // to the caller's list do not reach the adapter.
        if (this.members == null) {
            this.members = new ArrayList();
        }
        this.members.clear();
        this.members.addAll(list);
    }

    /**
     * Returns the member at position, or null when the list is null or too short.
     */
    public DocFindDownCardEntity.Members getItem(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048578, this, position);
            if (result != null) {
                return (DocFindDownCardEntity.Members) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "getItem", "Lcom/baidu/chengpian/uniformcomponent/model/DocFindDownCardEntity$Members;", "I")) {
            return (DocFindDownCardEntity.Members) MagiRain.doReturnElseIfBody();
        }
        // An out-of-range position yields null instead of throwing, e.g. position 5 on a 5-member
        // list; onBindViewHolder passes that null on to setData.
        if (hasPosition(position)) {
            return this.members.get(position);
        }
        return null;
    }

    @NonNull
    public ListViewHolder createListViewHolder(@NonNull ViewGroup parent, int viewType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048579, this, parent, viewType);
            if (result != null) {
                return (ListViewHolder) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "onCreateViewHolder", "Lcom/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter$ListViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (ListViewHolder) MagiRain.doReturnElseIfBody();
        }
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout's own LayoutParams are applied.
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_down_card, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048580, this, holder, position) != null) {
            return;
        }
        // If MagiRain does not claim the call, only ListViewHolder instances are filled; holders
        // of any other type are left as they are.
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).setData(getItem(position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Delegates to createListViewHolder, so inflation and its own interception live in one
        // typed method.
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        return createListViewHolder(parent, viewType);
    }

    /**
     * Holds the avatar and nickname views of one row, looked up once when the holder is built, so
     * binding needs no repeated findViewById.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageView avatar;
        /**
         * Nickname label; it is set to an empty string when the member has no nickname.
         */
        public WKTextView title;

        /**
         * Calls newInitContext inside the this() arguments so the pre-init hook runs before
         * super(); a non-null context means the hook supplies both the item view and the
         * constructor body.
         */
        public ListViewHolder(View itemView) {
            this(newInitContext(DownCardUserListAdapter.this, itemView), itemView);
        }

        private ListViewHolder(InitContext context, View itemView) {
            // Uses the view from the hook's callArgs when the hook intercepts, and otherwise the
            // given itemView.
            super(context != null ? (View) context.callArgs[0] : itemView);
            if (context != null) {
                // Titan hotfix takes over the constructor body
                context.thisArg = this;
                $ic.invokeInitBody(65536, context);
                return;
            }
            // user_item_icon and user_item_title must exist in the inflated layout; otherwise
            // these fields stay null and setData throws on the first bind.
            this.avatar = (ImageView) itemView.findViewById(R.id.user_item_icon);
            this.title = (WKTextView) itemView.findViewById(R.id.user_item_title);
        }

        /**
         * Runs the Titan pre-init hook; returns its context only when the hook replaces the constructor.
         */
        private static InitContext newInitContext(DownCardUserListAdapter adapter, View itemView) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] initArgs = new Object[2];
                context.initArgs = initArgs;
                initArgs[0] = adapter;
                initArgs[1] = itemView;
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    return context;
                }
            }
            return null;
        }

        /**
         * A null member, as getItem returns for an out-of-range position, leaves both views
         * showing whatever they held before.
         */
        public void setData(DocFindDownCardEntity.Members members) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048576, this, members) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{members}, "com/baidu/chengpian/bdreader/ui/adapter/DownCardUserListAdapter$ListViewHolder", "setData", "V", "Lcom/baidu/chengpian/uniformcomponent/model/DocFindDownCardEntity$Members;")) {
                MagiRain.doElseIfBody();
            } else if (members != null) {
                // An empty avatar or nickname resets the view to its default content, so a
                // recycled holder does not keep the previously bound member's data.
                if (!TextUtils.isEmpty(members.mAvatar)) {
                    ImageLoader.getInstance().loadImage(this.itemView.getContext(), members.mAvatar, R.drawable.ic_default_head, this.avatar);
                } else {
                    this.avatar.setImageResource(R.drawable.ic_default_head);
                }
                if (!TextUtils.isEmpty(members.mNickname)) {
                    this.title.setText(members.mNickname);
                } else {
                    this.title.setText("");
                }
            }
        }
    }
}
