/*
 * Lists AI functions in a RecyclerView with two row kinds: entries with isHistory set use the
 * history layout with a delete button, all others use the function layout with icon, title,
 * subtitle and an arrow when they have children. setData stores the mode, replaces the list and
 * sets the TorteTroListener. addData only appends once setData has run. Row and delete taps go
 * through the three click listener classes, which read mode, items and listener back through the
 * getters. Both holders show a divider on even positions only, with extra margins at the first and
 * last rows.
 */
package com.baidu.datalib.docedit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.tortetro.listener.TorteTroListener;
import app.image.ImageLoader2;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;

import java.util.ArrayList;
import java.util.List;

public class DocEditAiFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_TYPE_FUNCTION = 1;

    public static final int ITEM_VIEW_TYPE_HISTORY = 2;

    /**
     * Null until setData; getItemCount then reports 0.
     */
    private List<WkSulaAigc8220Bean.TorteTroFunction> items;

    /**
     * Read when a function holder is created (icon visibility) and on each bind (title
     * constraint); the code checks the values 1, 2 and 4.
     */
    private int mode;

    private TorteTroListener listener;

    public int getMode() {
        return mode;
    }

    public List<WkSulaAigc8220Bean.TorteTroFunction> getItems() {
        return items;
    }

    public TorteTroListener getListener() {
        return listener;
    }

    /**
     * Builds a new list on each call, so a list fetched earlier through getItems is no longer the
     * adapter's; data must be non-null.
     */
    public void setData(int mode, List<WkSulaAigc8220Bean.TorteTroFunction> data, TorteTroListener listener) {
        this.mode = mode;

        items = new ArrayList<>();
        items.addAll(data);
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Does nothing before setData, because items is still null.
     */
    public void addData(List<WkSulaAigc8220Bean.TorteTroFunction> data) {
        if (items != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除第0个元素
     */
    public void remove() {
        // Throws IndexOutOfBoundsException on an empty list and NullPointerException before
        // setData.
        items.remove(0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 历史条目类型
        if (items != null) {
            // A null entry falls through to the function type, whose holder ignores null data.
            WkSulaAigc8220Bean.TorteTroFunction item = items.get(position);
            if (item != null && item.isHistory) {
                return ITEM_VIEW_TYPE_HISTORY;
            }
        }
        return ITEM_VIEW_TYPE_FUNCTION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AiFunctionViewHolder) {
            WkSulaAigc8220Bean.TorteTroFunction item = items.get(position);
            if (item != null) {
                // The item records the adapter index it was last bound at.
                item.position = position;
            }
            ((AiFunctionViewHolder) holder).setData(item, position);
        } else if (holder instanceof AiHistoryViewHolder) {
            // No null check is needed here: getItemViewType returns the history type only for a
            // non-null item.
            WkSulaAigc8220Bean.TorteTroFunction item = items.get(position);
            item.position = position;
            ((AiHistoryViewHolder) holder).setData(item, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than history, including unknown ones, gets the function layout.
        if (viewType == ITEM_VIEW_TYPE_HISTORY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_edit_ai_function_history_list,
                    parent,
                    false);
            return new AiHistoryViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_edit_ai_function_list,
                    parent,
                    false);
            return new AiFunctionViewHolder(itemView);
        }

    }

    public class AiFunctionViewHolder extends RecyclerView.ViewHolder {

        private WkSulaAigc8220Bean.TorteTroFunction function;
        private ImageView iconView;
        private TextView titleView;
        private TextView subtitleView;
        private View divider;
        private ConstraintLayout rootView;

        public AiFunctionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            // Mode is read once per holder, so holders created under an earlier mode keep that
            // icon visibility; modes other than 1, 2 and 4 leave the layout's default.
            if (mode == 2) {
                iconView.setVisibility(View.GONE);
            } else if (mode == 1 || mode == 4) {
                iconView.setVisibility(View.VISIBLE);
            }
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            divider = itemView.findViewById(R.id.divider);
            rootView = itemView.findViewById(R.id.root_view);

            // Attached once per holder; the listener calls getFunction at click time, so it sees
            // the latest bound item.
            itemView.setOnClickListener(new AiFunctionItemClickListener(this, DocEditAiFunctionAdapter.this));
        }

        public WkSulaAigc8220Bean.TorteTroFunction getFunction() {
            return function;
        }

        public void setData(WkSulaAigc8220Bean.TorteTroFunction data, int position) {
            // A null item returns early and the recycled row keeps its previous content.
            if (data == null) {
                return;
            }

            this.function = data;

            // icon url
            ImageLoader2.getInstance().loadUrlWithFade(itemView.getContext(), data.iconUrl, iconView, false);

            // title
            if (!TextUtils.isEmpty(data.title)) {
                titleView.setText(data.title);
                titleView.setVisibility(View.VISIBLE);
                // The constraints are cloned from the current layout and reapplied; mode 2 only
                // adds the right-edge connection and nothing removes it, so a holder bound in mode
                // 2 keeps it after a mode change.
                ConstraintSet set = new ConstraintSet();
                set.clone(rootView);
                if (mode == 2) {
                    set.connect(titleView.getId(), ConstraintSet.RIGHT, rootView.getId(), ConstraintSet.RIGHT);
                }
                set.applyTo(rootView);
                // The arrow is cleared explicitly in the other branch because recycled rows may
                // still carry it.
                if (data.children != null && data.children.size() > 0) {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0,
                            0,
                            com.baidu.chengpian.uniformcomponent.R.drawable.ic_arrow_right,
                            0);
                } else {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0,
                            0,
                            0,
                            0);
                }
            } else {
                titleView.setVisibility(View.GONE);
            }

            // subtitle
            if (!TextUtils.isEmpty(data.subtitle)) {
                subtitleView.setText(data.subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }

            // divider
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    divider.getLayoutParams();
            // Example with 5 items: position 0 shows the divider with a 13dp top margin; position
            // 4 equals size-1 and gets a 5dp bottom margin; odd positions hide it. With 6 items,
            // position 4 matches size-2 and also gets 5dp.
            if (position % 2 == 0) {
                divider.setVisibility(View.VISIBLE);
                if (position == 0) {
                    params.topMargin = DeviceUtils2.dpToPxGlobal(13f);
                } else {
                    // Margins are reset to 0 rather than left alone because holders are reused at
                    // other positions.
                    params.topMargin = 0;
                }
                if (position == items.size() - 1 || position == items.size() - 2) {
                    params.bottomMargin = DeviceUtils2.dpToPxGlobal(5f);
                } else {
                    params.bottomMargin = 0;
                }
                divider.setLayoutParams(params);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

    }

    public class AiHistoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private ImageView deleteButton;
        private View divider;
        private WkSulaAigc8220Bean.TorteTroFunction function;

        /**
         * The whole row and the delete button get separate listeners, one reporting a selection
         * and one removing the entry.
         */
        public AiHistoryViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            deleteButton = itemView.findViewById(R.id.delete_btn);
            divider = itemView.findViewById(R.id.divider);

            itemView.setOnClickListener(new AiHistoryItemClickListener(this, DocEditAiFunctionAdapter.this));
            deleteButton.setOnClickListener(new AiHistoryDeleteClickListener(this, DocEditAiFunctionAdapter.this));
        }

        public WkSulaAigc8220Bean.TorteTroFunction getFunction() {
            return this.function;
        }

        public void setData(WkSulaAigc8220Bean.TorteTroFunction data, int position) {
            // A null item returns early and the recycled row keeps its previous content.
            if (data ==  null) {
                return;
            }

            this.function = data;

            // icon
            iconView.setImageResource(R.drawable.ic_doc_edit_ai_history);

            // title
            titleView.setText(data.input);
            deleteButton.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    divider.getLayoutParams();
            // Same divider rule as function rows: visible on even positions, 13dp top at position
            // 0, 5dp bottom on the last two positions.
            if (position % 2 == 0) {
                divider.setVisibility(View.VISIBLE);
                if (position == 0) {
                    params.topMargin = DeviceUtils2.dpToPxGlobal(13f);
                } else {
                    params.topMargin = 0;
                }
                if (position == DocEditAiFunctionAdapter.this.items.size() - 1 || position == DocEditAiFunctionAdapter.this.items.size() - 2) {
                    params.bottomMargin = DeviceUtils2.dpToPxGlobal(5f);
                } else {
                    params.bottomMargin = 0;
                }
                divider.setLayoutParams(params);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

    }

}
