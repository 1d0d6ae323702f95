/*
 * Binds a list of function entries to grid rows, each showing a title, an icon and, for the
 * share-invitation entry only, a "new" tag. The owning view passes in a list through setData,
 * which copies it and redraws every row. FunctionViewHolder.setData fills each recycled row and
 * forwards its click to whatever listener the adapter holds when the click happens. The tag's
 * visibility is read from a preference flag on every bind and is not kept in the adapter.
 */
package com.baidu.chengpian.usercenter.main.view.widget.functionview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;

import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;

public class UserCenterFunctionAdapter extends RecyclerView.Adapter<UserCenterFunctionAdapter.FunctionViewHolder> {
    /**
     * This is the copy made by setData. It is null until the first setData call, and getItemCount
     * reports zero rows in that case.
     */
    public List<UserCenterFunctionEntity> items;
    public OnFunctionItemClickListener listener;

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_function,
                parent, false);
        return new FunctionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, int position) {
        // A position beyond the current list leaves the recycled row showing its previous content.
        if (items != null && items.size() > position) {
            holder.setData(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The list is copied, so later changes to the caller's list appear only after another setData
     * call. The entity objects are shared, so in-place title edits show on that redraw. A null
     * argument makes addAll throw.
     */
    public void setData(List<UserCenterFunctionEntity> items) {
        this.items = new ArrayList<UserCenterFunctionEntity>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(OnFunctionItemClickListener listener) {
        this.listener = listener;
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public WKImageView iconView;
        public WKImageView newTagView;
        public FunctionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon);
            newTagView = itemView.findViewById(R.id.iv_new_tag);
        }

        /** The click on a bound row, as a listener object hands it on. */
        public static void onClickEvent(FunctionViewHolder holder, UserCenterFunctionEntity entity, int position, View v) {
            holder.notifyItemClick(entity, position, v);
        }

        /**
         * Holders are recycled, so each bind overwrites the title, icon, tag visibility and click
         * listener. The lambda captures this bind's entity and position. Any exception is printed
         * and not rethrown, which can leave the row partly filled.
         */
        public void setData(final UserCenterFunctionEntity entity, final int position) {
            try {
                if (entity != null) {
                    if (titleView != null) {
                        titleView.setText(entity.title);
                    }
                    if (iconView != null) {
                        iconView.setImageResource(entity.icon);
                    }
                    if (newTagView != null ) {
                        if (entity.id == UserCenterFunctionView.ID_FUNCTION_SHAREINVITATION) {
                            // The "new" tag stays until the invitation entry has been clicked once
                            boolean isClick = PrefsStore.getInstance().getBoolean("key_user_tab_invitation_friend_clicked", false);
                            // A false or missing preference shows the tag, and true hides it.
                            newTagView.setVisibility(isClick ? View.GONE : View.VISIBLE);
                        } else  {
                            newTagView.setVisibility(View.GONE);
                        }
                    }
                    if (this.itemView != null) {
                        this.itemView.setOnClickListener(v -> notifyItemClick(entity, position, v));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * The listener is looked up at click time, so one set after the rows were bound still
         * receives clicks. With no listener set, the click is dropped.
         */
        public final void notifyItemClick(UserCenterFunctionEntity entity, int position, View v) {
            if (listener != null) {
                listener.onFunctionItemClick(entity, position);
            }
        }
    }


    public interface OnFunctionItemClickListener {
        void onFunctionItemClick(UserCenterFunctionEntity entity, int position);
    }
}
