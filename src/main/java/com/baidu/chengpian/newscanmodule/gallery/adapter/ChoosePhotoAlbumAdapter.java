/*
 * Shows local media folders as a list of album rows, each with a cover image, a name and a count
 * of the folder's media. setMediaFolders copies the given list into the adapter's own list and
 * redraws every row. onBindViewHolder then sets each row's margins by its position and fills its
 * views from the shared UiModeConfig. It also attaches a fresh AlbumClickListener, which reads the
 * adapter's listener only at click time, so a listener set after binding still receives clicks.
 */
package com.baidu.chengpian.newscanmodule.gallery.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.media.select.MimeTypes;

import app.util2.DeviceScreenUtil;

public class ChoosePhotoAlbumAdapter extends RecyclerView.Adapter<ChoosePhotoAlbumAdapter.ChoosePhotoAlbumHolder> {
    public interface OnItemClickListener {
        void onItemClick(@NonNull final CpLocalMediaFolder folder);
    }

    public static class ChoosePhotoAlbumHolder extends RecyclerView.ViewHolder {

        private ImageView cover;

        private TextView nameText;

        private TextView countText;

        public ChoosePhotoAlbumHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_album);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.tv_number);
        }

        @SuppressLint("DefaultLocale")
        public void bindData(@NonNull UiModeConfig uiModeConfig, @NonNull CpLocalMediaFolder folder) {
            nameText.setTextColor(uiModeConfig.getToolbarTextColor());
            countText.setTextColor(uiModeConfig.getMaskColor());
            nameText.setText(folder.getName());
            // The count is the size of the folder's media list, so a folder with 12 items shows
            // "12 张".
            countText.setText(String.format("%d 张", folder.getMedias().size()));
            String coverPath = folder.getCoverPath();
            // Content-scheme paths are parsed to a Uri so the loader resolves them through the
            // content system; other paths are passed on as plain strings.
            Object image = MimeTypes.isContentUri(coverPath) ? Uri.parse(coverPath) : coverPath;
            ImageLoader2.getInstance().loadAny(itemView.getContext(), image, cover);
        }

        /**
         * Gives the first row a 3 dp top margin and the last row a 17 dp bottom margin, with 9 dp
         * everywhere else. When count is 1, the single row gets both 3 dp on top and 17 dp below.
         */
        public void setPosition(int pos, int count) {
            // Rows are inflated against the RecyclerView parent, which gives them RecyclerView
            // layout params, so this cast holds for rows made by onCreateViewHolder.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int edgeTop = (int) DeviceScreenUtil.dpToPx(itemView.getContext(), 3.0f);
            int innerTop = (int) DeviceScreenUtil.dpToPx(itemView.getContext(), 9.0f);
            int edgeBottom = (int) DeviceScreenUtil.dpToPx(itemView.getContext(), 17.0f);
            int innerBottom = (int) DeviceScreenUtil.dpToPx(itemView.getContext(), 9.0f);
            params.topMargin = pos == 0 ? edgeTop : innerTop;
            params.bottomMargin = pos == count - 1 ? edgeBottom : innerBottom;
            itemView.setLayoutParams(params);
        }
    }

    private List<CpLocalMediaFolder> folders = new ArrayList<>();

    private UiModeConfig uiModeConfig;

    private OnItemClickListener itemClickListener;

    public ChoosePhotoAlbumAdapter(@NonNull UiModeConfig uiModeConfig) {
        this.uiModeConfig = uiModeConfig;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMediaFolders(List<CpLocalMediaFolder> folders) {
        // A null list leaves the current rows untouched. The elements are copied into the
        // adapter's own list, so later changes to the caller's list don't alter what is shown.
        if (folders != null) {
            // 更换了数据源要及时更新
            this.folders.clear();
            this.folders.addAll(folders);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ChoosePhotoAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_photo_album, parent, false);
        return new ChoosePhotoAlbumHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoosePhotoAlbumHolder holder, int position) {
        CpLocalMediaFolder folder = folders.get(position);
        holder.setPosition(position, folders.size());
        holder.bindData(uiModeConfig, folder);
        holder.itemView.setOnClickListener(new AlbumClickListener(this, folder));
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }
}
