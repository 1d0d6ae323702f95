/*
 * Shows a list of local media folders, one row per folder with its name and media count, and hands
 * each row's thumbnail view to an optional bind listener to load. The owner fills mMediaFolderList
 * and sets the listeners; the row click listener is captured when a holder is created, while the
 * bind listener is read on each bind. Each row's root view carries its folder as a tag, so one
 * shared click listener can tell which folder was tapped.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.media.LocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    public List<LocalMediaFolder> mMediaFolderList = new ArrayList<>();

    /**
     * Copied into each row when its holder is built, so it must be set before the list first lays
     * out; later changes only reach holders created afterwards.
     */
    public View.OnClickListener mOnClickListener;
    public SelectPictureView.OnBindPictureViewListener mOnBindPictureView;


    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        LocalMediaFolder album = mMediaFolderList.get(position);
        holder.mTvName.setText(album.getFolderName());
        // A folder with a null media list shows 0, the same as an empty one.
        holder.mTvNumber.setText(album.getMedias() == null ? 0 + "张" : album.getMedias().size() + "张");

        // 存入相册对象
        AlbumViewHolder.getRootView(holder).setTag(album);
        if (mOnBindPictureView != null) {
            mOnBindPictureView.onBindFolder(holder.mIvAlbum, album);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaFolderList.size();
    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAlbum;
        public TextView mTvName;
        public TextView mTvNumber;
        public View rootView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            itemView.setOnClickListener(mOnClickListener);

            mIvAlbum = itemView.findViewById(R.id.iv_album);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvNumber = itemView.findViewById(R.id.tv_number);
        }

        public static View getRootView(AlbumAdapter.AlbumViewHolder holder) {
            return holder.rootView;
        }
    }
}
