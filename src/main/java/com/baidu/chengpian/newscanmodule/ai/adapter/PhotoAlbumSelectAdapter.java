package com.baidu.chengpian.newscanmodule.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoImageEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The list of albums to choose from: cover, name and picture count of each.
 */
public class PhotoAlbumSelectAdapter extends RecyclerView.Adapter<PhotoAlbumSelectAdapter.AlbumHolder> {

    public interface OnItemClickListener {
        void onItemClick(PhotoAlbumEntity albumEntity);
    }

    private final Context context;
    private final List<PhotoAlbumEntity> albums;
    private OnItemClickListener onItemClickListener;

    public PhotoAlbumSelectAdapter(Context context, List<PhotoAlbumEntity> albums) {
        this.context = context;
        this.albums = albums;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_album_select, parent, false);
        return new AlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        PhotoAlbumEntity album = albums.get(position);
        holder.nameView.setText(album.bucketName);
        holder.countView.setText(String.valueOf(album.count));
        PhotoImageEntity cover = firstPicture(album);
        if (cover != null) {
            Glide.with(context).load(cover.imageUri != null ? cover.imageUri : cover.imagePath).centerCrop().into(holder.coverView);
        } else {
            Glide.with(context).clear(holder.coverView);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(album);
            }
        });
    }

    private static PhotoImageEntity firstPicture(PhotoAlbumEntity album) {
        if (album.imageList != null) {
            for (PhotoImageEntity image : album.imageList) {
                if (image.type != 1) {
                    return image;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;
        public final TextView nameView;
        public final TextView countView;

        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_album);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_num);
        }
    }
}
