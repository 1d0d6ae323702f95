/*
 * Binds a list of work items to video cards in a RecyclerView and keeps each card's look in step
 * with its work's status. onBindViewHolder reads the item's ListEntity and starts a rounded cover
 * load whose CoverLoadCallback later hides the loading view or shows the error view. The status
 * drives the mask, the new tag and a rotating icon owned by VideoViewHolder, and onViewRecycled
 * stops that animation. Taps and long presses go to OnItemClickListener. A long-press guide
 * appears on the first card once, tracked by a PrefsStore flag, and hides after 8 seconds or on a
 * long press.
 */
package com.baidu.cpnewworks.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpworks.R;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.util5.PrefsStore;

public class MyVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list being shown; getItemCount and isEmpty treat null as empty.
     */
    public List<WorksItemHolder> items;
    public OnItemClickListener onItemClickListener;
    public NewMyWorksTagEntity.TagChildEntity tagChildEntity;
    public Context context;

    public MyVideoListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagChildEntity) {
        items = new ArrayList<>();
        this.context = context;
        this.tagChildEntity = tagChildEntity;
    }

    /**
     * The empty ArrayList is replaced by the passed list, so the adapter holds the caller's own
     * list and later addData, setData and removeItem change it in place.
     */
    public MyVideoListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagChildEntity, List<WorksItemHolder> items) {
        this.items = new ArrayList<>();
        this.context = context;
        this.tagChildEntity = tagChildEntity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates this same layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception here ends the bind silently, leaving the card with whatever state it had
        // reached.
        try {
            if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
                return;
            }
            WorksItemHolder item = items.get(position);
            if (item == null || !(item.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                return;
            }
            WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) item.getWorksEntity();
            if (!(holder instanceof VideoViewHolder)) {
                return;
            }
            VideoViewHolder videoHolder = (VideoViewHolder) holder;

            // The loading view is shown before the cover load, and the callback or the branches
            // below switch it off or to the error view.
            showLoading(videoHolder.loadingView, true);

            if (context != null && entity != null && !TextUtils.isEmpty(entity.coverUrlResize) && videoHolder.coverImage != null) {
                //图片设置圆角
                int radius = 8;
                ImageLoaderProtocol imageLoader = ProtocolManager.getInstance().getImageLoader();
                // The callback is given the entity so that onError can choose between the error
                // view and simply hiding the loading view, using the entity's status.
                imageLoader.loadRoundedImage(videoHolder.coverImage, entity.coverUrlResize, radius,
                        ImageLoaderProtocol.CornerType.ALL, new CoverLoadCallback(this, videoHolder, entity));
            } else if (entity != null && entity.status == 1) {
                // A work with status 1 but no cover URL shows the error view; any other status
                // only hides the loading view.
                showError(videoHolder.loadingView);
            } else {
                showLoading(videoHolder.loadingView, false);
            }

            if (videoHolder.playIcon != null) {
                videoHolder.playIcon.setVisibility(View.VISIBLE);
            }

            //新标签显示
            if (entity != null && entity.status == 1 && entity.isModify == 0) {
                if (videoHolder.newTag != null) {
                    videoHolder.newTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (videoHolder.newTag != null) {
                    videoHolder.newTag.setVisibility(View.GONE);
                }
            }
            //适配作品状态显示，先确认控件存在
            if (entity != null && videoHolder.statusMask != null && videoHolder.statusIcon != null
                    && videoHolder.statusMessage != null) {
                // Status 1 hides the mask and stops any rotation left from an earlier bind of this
                // recycled holder, so a holder that last showed a status 0 item gets its animator
                // cancelled and its icon reset to 0 degrees.
                if (entity.status == 1) {//作品已生成
                    videoHolder.statusMask.setVisibility(View.GONE);
                    videoHolder.stopRotation();
                } else {//作品未生成
                    // The mask appears first and the play icon and new tag are hidden, overriding
                    // the VISIBLE set above.
                    videoHolder.statusMask.setVisibility(View.VISIBLE);
                    if (videoHolder.playIcon != null) {
                        videoHolder.playIcon.setVisibility(View.GONE);
                    }
                    if (videoHolder.newTag != null) {
                        videoHolder.newTag.setVisibility(View.GONE);
                    }
                    // Status 0 shows the spinning loading icon; the animator keeps running until a
                    // later bind, a recycle or stopRotation.
                    if (entity.status == 0) {//待生成
                        showLoading(videoHolder.loadingView, false);
                        videoHolder.statusIcon.setImageResource(R.drawable.ic_item_status_loading_icon);
                        videoHolder.statusMessage.setText(R.string.work_item_status_message);

                        videoHolder.startRotation();
                    } else if (entity.status == 2) {//生成失败
                        showLoading(videoHolder.loadingView, false);
                        videoHolder.statusIcon.setImageResource(R.drawable.ic_item_status_fail_icon);
                        videoHolder.statusMessage.setText(R.string.work_item_status_message_fail);

                        videoHolder.stopRotation();

                    } else {//其他状态视为作品已存在
                        videoHolder.statusMask.setVisibility(View.GONE);
                        videoHolder.stopRotation();
                    }
                }
            }

            if (videoHolder.itemView != null) {
                // The listeners are set again on every bind, and the lambdas keep the position
                // from this bind; removeItem rebinds the following rows so that these values stay
                // current.
                videoHolder.itemView.setOnClickListener(v -> handleClick(entity, position, videoHolder, v));
                videoHolder.itemView.setOnLongClickListener(v -> handleLongClick(videoHolder, entity, position, v));
            }

            // 长按提示
            if (position == 0) {
                if (videoHolder.guideView != null) {
                    if (PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                        videoHolder.guideView.setVisibility(View.VISIBLE);
                        PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);
                        videoHolder.guideView.postDelayed(() -> hideGuideView(videoHolder), 8 * 1000);
                    }
                }
            } else {
                // Other positions hide the guide so a holder recycled from position 0 does not
                // carry it.
                if (videoHolder.guideView != null) {
                    videoHolder.guideView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).onViewRecycled();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's getIndex value; onCreateViewHolder ignores it and inflates
        // the same layout.
        if (position >= 0 && position < items.size()) {
            return items.get(position).getIndex();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addData(List<WorksItemHolder> list) {
        if (list != null && !list.isEmpty()) {
            // The new rows start at the old size: with 10 items, adding 5 notifies an insertion at
            // 10 with count 5, covering positions 10 to 14.
            int insertPos = items.size();
            items.addAll(list);
            notifyItemRangeInserted(insertPos, list.size());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WorksItemHolder> list) {
        // A null list leaves the data as it is; otherwise the contents are replaced and every row
        // is redrawn.
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // With 5 items, removing position 1 notifies that removal and then a change of 3 rows from
        // position 1 (4 − 1), so rows 1 to 3 rebind and their click lambdas get their new
        // positions.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @NonNull
    public List<WorksItemHolder> getData() {
        // Returns the adapter's own list rather than a copy, so changes to it bypass the notify
        // calls.
        return items;
    }

    public boolean isEmpty() {
        if (items == null) {
            return true;
        }
        return items.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(WorksListEntity.ListEntity entity, int position);

        void onItemLongClick(WorksListEntity.ListEntity entity, int position);
    }

    /**
     * The loading view's visibility follows show, and its error view is always switched off.
     */
    private void showLoading(ManTabCoverLoadingView loadingView, boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
            loadingView.showErrorView(false);
            loadingView.showLoadingView(show);
        }
    }

    /**
     * Shows the container with the error view only, with the spinner off.
     */
    private void showError(ManTabCoverLoadingView loadingView) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    private void handleClick(WorksListEntity.ListEntity entity, int position, VideoViewHolder videoHolder, View view) {
        // The new tag is cleared on tap only when a listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entity, position);
            if (videoHolder.newTag != null && videoHolder.newTag.getVisibility() == View.VISIBLE) {
                videoHolder.newTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides a visible guide, passes the long press on, and returns true so the press is consumed
     * and no click follows.
     */
    public boolean handleLongClick(VideoViewHolder holder, WorksListEntity.ListEntity entity, int position, View view) {
        if (holder.guideView != null && holder.guideView.getVisibility() == View.VISIBLE) {
            holder.guideView.setVisibility(View.GONE);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemLongClick(entity, position);
        }
        return true;
    }

    /**
     * Static and null-safe so that the delayed runnable from onBindViewHolder can call it with
     * only the holder.
     */
    public static void hideGuideView(VideoViewHolder holder) {
        if (holder != null && holder.guideView != null) {
            holder.guideView.setVisibility(View.GONE);
        }
    }

    // 封面加载结果：成功隐藏加载态，失败时已生成作品显示错误态
    static class CoverLoadCallback extends ResultCallback {
        /**
         * The adapter reference gives the static callback access to the private showLoading and
         * showError.
         */
        private final MyVideoListAdapter adapter;
        private final MyVideoListAdapter.VideoViewHolder holder;
        private final WorksListEntity.ListEntity entity;

        CoverLoadCallback(MyVideoListAdapter adapter, MyVideoListAdapter.VideoViewHolder holder, WorksListEntity.ListEntity entity) {
            this.adapter = adapter;
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void onSuccess(int statusCode, Object object) {
            // statusCode and object are ignored; success only hides the loading view.
            if (holder == null) {
                return;
            }
            adapter.showLoading(holder.loadingView, false);
        }

        @Override
        public void onError(int statusCode, Object object) {
            if (holder == null) {
                return;
            }
            // A failed cover load shows the error view only for a generated work (status 1); for
            // other statuses it only hides the loading view.
            if (entity != null && entity.status == 1) {
                adapter.showError(holder.loadingView);
            } else {
                adapter.showLoading(holder.loadingView, false);
            }
        }
    }

    /**
     * Looks up the views once in the constructor, and any of them is null when its id is missing
     * from the layout, which is why the bind checks each before use.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public WKImageFilterView coverImage;
        public ImageView playIcon;
        public TextView newTag;
        public ManTabCoverLoadingView loadingView;

        public LongClickGuideView guideView;

        //作品状态相关
        public ConstraintLayout statusMask;
        public ImageView statusIcon;
        public TextView statusMessage;

        //作品状态加载动画
        public ValueAnimator rotateAnimator;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_item_cover);
            playIcon = itemView.findViewById(R.id.iv_play_icon);
            newTag = itemView.findViewById(R.id.tv_new);
            loadingView = itemView.findViewById(R.id.v_common_loading);

            statusMask = itemView.findViewById(R.id.cl_status_mask);
            statusIcon = itemView.findViewById(R.id.iv_status_icon);
            statusMessage = itemView.findViewById(R.id.tv_status_message);

            guideView = itemView.findViewById(R.id.cl_guide_view);
        }

        /**
         * The animated value is a float from 0 to 360, applied directly as degrees.
         */
        public void rotateStatusIcon(ValueAnimator animation) {
            float degrees = (float) animation.getAnimatedValue();
            if (statusIcon != null) {
                statusIcon.setRotation(degrees);
            }
        }

        /**
         * A running animator is kept, so rebinding a pending item does not restart the spin from
         * 0.
         */
        private void startRotation() {
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                return;
            }
            stopRotation();
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            // One linear turn per 1000 ms, repeating from 0 without end until it is cancelled.
            rotateAnimator.setDuration(1000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.addUpdateListener(animation -> rotateStatusIcon(animation));
            rotateAnimator.start();
        }

        /**
         * The animator is cleared so that the next startRotation builds a new one, and the icon is
         * reset upright for the holder's next item.
         */
        private void stopRotation() {
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
            if (statusIcon != null) {
                statusIcon.setRotation(0f);
            }
        }

        /**
         * Called from the adapter's onViewRecycled so that an endless animator does not keep
         * running for a card that is off screen.
         */
        public void onViewRecycled() {
            stopRotation();
        }
    }
}
