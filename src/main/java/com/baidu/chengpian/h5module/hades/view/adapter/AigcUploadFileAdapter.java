/*
 * Shows a list of upload entries in a RecyclerView, using an image row when the entry's extension
 * counts as an image and a file row otherwise. getItemViewType picks the row type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the entry to that
 * holder's setData. Each setData turns the entry's status string into visibility, background and
 * text, and wires the close button to report analytics and cancel that upload. The adapter's
 * setData replaces the list together with the location and skill id that go into each bind report,
 * then redraws every row. Taps on a row go through ItemClickHandler, which forwards the entry to
 * the listener set with setOnItemClickListener.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import java.util.List;

public class AigcUploadFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_FILE = 1;
    public static final int VIEW_TYPE_IMG = 2;
    /**
     * Backing list read by the count, view type and bind methods; null is treated as an empty list
     * by getItemCount.
     */
    public List<UploadFileEntity> files;
    public AigcUploadFileAdapter.OnItemClickListener itemClickListener;
    /**
     * Used only as a value in the report sent on each bind, together with skillId.
     */
    public String location;
    public int skillId;

    public AigcUploadFileAdapter(List<UploadFileEntity> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks for a view type or a bind.
        return files == null ? 0 : files.size();
    }

    @Override
    public int getItemViewType(int position) {
        UploadFileEntity item = files.get(position);
        // A null entry falls through to the file row, whose setData then returns without touching
        // the views.
        if (item != null && FileTypeUtils.isImage(item.mFileExt)) {
            return VIEW_TYPE_IMG;
        }
        return VIEW_TYPE_FILE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (files != null) {
            if (holder instanceof UploadFileViewHolder) {
                ((UploadFileViewHolder) holder).setData(files.get(position));
            } else if (holder instanceof UploadImgViewHolder) {
                ((UploadImgViewHolder) holder).setData(files.get(position));
            }
            // This report runs on every bind, so a row that scrolls out and back into view reports
            // again.
            BdStatisticsService.getInstance().reportEvent("10080", "act_id", "10080", "location", location, "skillID", skillId);
            UploadFileEntity entity = files.get(position);
            // Holders are recycled across positions, so the listener is replaced on each bind; it
            // captures the entry bound now, so a tap always refers to the row's current entry.
            holder.itemView.setOnClickListener(new AigcUploadFileAdapter.ItemClickHandler(this, entity));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the image type, including unexpected values, gets the file
        // layout.
        if (viewType == VIEW_TYPE_IMG) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_upload_img, parent, false);
            return new UploadImgViewHolder(root);
        }
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_upload_file, parent, false);
        return new UploadFileViewHolder(root);
    }

    public void setData(List<UploadFileEntity> files, String location, int skillId) {
        this.files = files;
        this.location = location;
        this.skillId = skillId;
        // Rebinding every visible row means the new location and skillId appear in the very next
        // bind reports.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class UploadImgViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;

        public WKImageFilterView imageView;
        public WKImageFilterView uploadedBgView;
        public WKImageView closeButton;
        public ProgressBar progressBar;
        public ImageView maskView;
        public ImageView failView;

        public UploadImgViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cons_container);
            imageView = itemView.findViewById(R.id.iv_upload_file_img);
            closeButton = itemView.findViewById(R.id.iv_upload_file_close);
            progressBar = itemView.findViewById(R.id.iv_upload_file_progress);
            maskView = itemView.findViewById(R.id.iv_upload_file_mask);
            failView = itemView.findViewById(R.id.iv_upload_file_fail);
            uploadedBgView = itemView.findViewById(R.id.bg_uploaded_img);
        }

        /**
         * A null entry returns early, leaving the recycled views showing whatever the previous
         * entry set.
         */
        public void setData(UploadFileEntity entity) {
            if (entity == null) {
                return;
            }

            // The image is loaded whatever the status, even in the failure states that hide it.
            ImageLoader2.getInstance().loadAny(itemView.getContext(), entity.mUri, imageView);
            // Status: "1" uploading, "2" uploaded, "3" parse failed, "4" file too large
            String docStatus = entity.mDocStatus;
            if ("1".equals(docStatus)) {
                imageView.setVisibility(View.VISIBLE);
                uploadedBgView.setVisibility(View.GONE);
                maskView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.shape_rect_ffffff_5_border);
            } else if ("2".equals(docStatus)) {
                imageView.setVisibility(View.VISIBLE);
                uploadedBgView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.shape_rect_ffffff_5_border);
                failView.setVisibility(View.GONE);
            } else if ("3".equals(docStatus)) {
                // INVISIBLE hides the image but keeps its space, so the cell keeps its size while
                // the fail icon shows.
                imageView.setVisibility(View.INVISIBLE);
                uploadedBgView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.bg_aigc_upload_file_fail);
                failView.setVisibility(View.VISIBLE);
            } else if ("4".equals(docStatus)) {
                imageView.setVisibility(View.INVISIBLE);
                uploadedBgView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.bg_aigc_upload_file_fail);
                failView.setVisibility(View.VISIBLE);
            }
            // The close action captures this entry, so cancelling targets the upload bound at the
            // time of the last setData. A status outside the four handled values changes no view,
            // but this listener is still replaced.
            closeButton.setOnClickListener(v -> {
                BdStatisticsService.getInstance().reportEvent("8729", "act_id", "8729", "docId", entity.mFileId,
                        "name", entity.mFilename, "size", entity.mFileSize, "ext", entity.mFileExt);
                BdStatisticsService.getInstance().trackAction("10084");
                UploadManager.getInstance().cancelUpload(entity);
            });
        }
    }

    public static class UploadFileViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public WKTextView titleView;
        public WKTextView statusView;
        public WKImageView closeButton;
        public WKImageView typeIcon;
        public ProgressBar progressBar;

        public UploadFileViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cons_container);
            titleView = itemView.findViewById(R.id.tv_upload_file_title);
            statusView = itemView.findViewById(R.id.tv_upload_file_status);
            closeButton = itemView.findViewById(R.id.iv_upload_file_close);
            typeIcon = itemView.findViewById(R.id.iv_upload_file_type);
            progressBar = itemView.findViewById(R.id.iv_upload_file_progress);
        }

        public void setData(UploadFileEntity entity) {
            if (entity == null) {
                return;
            }
            titleView.setText(entity.mFilename);
            // Status: "1" uploading, "2" uploaded, "3" parse failed, "4" file too large
            String docStatus = entity.mDocStatus;
            if ("1".equals(docStatus)) {
                statusView.setText("上传中...");
                progressBar.setVisibility(View.VISIBLE);
                typeIcon.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.shape_rect_ffffff_5_border);
            } else if ("2".equals(docStatus)) {
                // toLong turns a missing or non-numeric size into 0, so formatFileSize always gets
                // a number.
                String fileSize = StringFormatUtils.formatFileSize(AigcUploadFileAdapter.toLong(entity.mFileSize));
                StringBuilder sb = new StringBuilder();
                // With extension "pdf" the text reads "PDF,  " followed by the formatted size;
                // with no extension only the size is shown.
                if (!TextUtils.isEmpty(entity.mFileExt)) {
                    sb.append(entity.mFileExt.toUpperCase());
                    sb.append(",  ");
                }
                sb.append(fileSize);
                statusView.setText(sb);

                progressBar.setVisibility(View.GONE);
                typeIcon.setVisibility(View.VISIBLE);
                container.setBackgroundResource(R.drawable.shape_rect_ffffff_5_border);
                // The icon is chosen from the extension, and the same view switches to the fail
                // icon in the two failure states.
                typeIcon.setImageResource(FileIconUtils.getFileIcon(entity.mFileExt));
            } else if ("3".equals(docStatus)) {
                statusView.setText("解析失败");
                progressBar.setVisibility(View.GONE);
                typeIcon.setVisibility(View.VISIBLE);
                container.setBackgroundResource(R.drawable.bg_aigc_upload_file_fail);
                typeIcon.setImageResource(R.drawable.ic_aigc_upload_file_fail);
            } else if ("4".equals(docStatus)) {
                statusView.setText("文件过大");
                progressBar.setVisibility(View.GONE);
                typeIcon.setVisibility(View.VISIBLE);
                container.setBackgroundResource(R.drawable.bg_aigc_upload_file_fail);
                typeIcon.setImageResource(R.drawable.ic_aigc_upload_file_fail);
            }
            closeButton.setOnClickListener(v -> {
                BdStatisticsService.getInstance().reportEvent("8729", "act_id", "8729", "docId", entity.mFileId,
                        "name", entity.mFilename, "size", entity.mFileSize, "ext", entity.mFileExt);
                BdStatisticsService.getInstance().trackAction("10084");
                UploadManager.getInstance().cancelUpload(entity);
            });
        }
    }

    /**
     * Parses a decimal string to a long; any exception, including from null, gives 0. Example:
     * "2048" gives 2048, "2kb" gives 0.
     */
    public static long toLong(String value) {
        long result = 0;
        try {
            result = Long.parseLong(value);
        } catch (Exception e) {
            // unparsable values count as 0
        }
        return result;
    }

    /**
     * Holds the adapter rather than the listener itself, so a listener set after binding is still
     * used when the row is tapped.
     */
    public static class ItemClickHandler implements View.OnClickListener {

        public final AigcUploadFileAdapter adapter;
        public final UploadFileEntity entity;

        public ItemClickHandler(AigcUploadFileAdapter adapter, UploadFileEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // When the throttle reports a rapid repeat tap, the click is dropped before any
            // analytics or callback.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // The tap is only tracked when a listener is present, so with no listener nothing is
            // reported.
            if (adapter.itemClickListener != null) {
                BdStatisticsService.getInstance().trackAction("10083");
                adapter.itemClickListener.onItemClick(entity);
            }
        }
    }

    /**
     * Receives the entry of the tapped row, the same object the row was bound with.
     */
    public interface OnItemClickListener {

        void onItemClick(UploadFileEntity value);
    }
}
