/*
 * Shows a list of folders, one row per folder with its name, and reports a tapped row's folder to
 * a registered listener. setData swaps in the list and redraws everything. Each bind stores the
 * row's folder in the row view's tag and attaches a single shared click handler, which reads that
 * tag back and forwards the folder to the listener. Taps that arrive before setListener is called
 * are ignored.
 */
package com.baidu.chengpian.mydocument.wenkumove.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

import java.util.ArrayList;

public class WenkuMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnMoveItemClickListener listener;

    public interface OnMoveItemClickListener {
        void onFolderClick(WenkuFolder folder);
    }

    /**
     * The adapter keeps whatever list setData hands it, so this starting empty list only matters
     * until the first setData call.
     */
    public ArrayList<WenkuFolder> folders = new ArrayList<>();
    /**
     * One handler instance serves every row. It finds the folder through the view tag rather than
     * a captured position, so a recycled row reports whichever folder it was last bound to.
     */
    public View.OnClickListener clickListener = new ItemClickListener(this);


    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * The caller's list becomes the backing list itself. Passing null makes the next getItemCount
     * call throw a NullPointerException.
     */
    public void setData(ArrayList<WenkuFolder> entities) {
        folders = entities;
        notifyDataSetChanged();
    }

    public void setListener(OnMoveItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WenkuFolder entity = folders.get(position);
        // The cast holds because onCreateViewHolder only ever builds FolderViewHolder, since
        // getItemViewType is not overridden.
        FolderViewHolder folderHolder = (FolderViewHolder) holder;

        folderHolder.titleView.setText(entity.name);
        // the clicked item's folder is read back from the view's tag
        folderHolder.rootView.setTag(entity);
        folderHolder.rootView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.md_move_list_item, parent, false);
        return new FolderViewHolder(view);
    }

    private static class FolderViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WKTextView titleView;

        public FolderViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // The cast requires the title view in md_move_list_item to be a WKTextView.
            titleView = (WKTextView) rootView.findViewById(R.id.move_list_item_title);
        }

    }

    private static class ItemClickListener implements View.OnClickListener {

        private final WenkuMoveAdapter adapter;

        public ItemClickListener(WenkuMoveAdapter adapter) {

            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, the tap is dropped without reading the tag.
            if (adapter.listener != null) {
                WenkuFolder folder = (WenkuFolder) v.getTag();
                adapter.listener.onFolderClick(folder);
            }
        }

    }

}
