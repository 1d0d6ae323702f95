/*
 * A RecyclerView adapter for a three-column grid of local media offered for selection. Each
 * position's view type is its column, and the holder uses it to show or hide the divider lines at
 * the row edges. Binding tags each clickable part of a row with its CpLocalMedia, so the one
 * shared click listener can tell which item was tapped. Drawing beyond that goes to an outside
 * PictureBindListener, while the adapter itself adds only a duration label for video items.
 */
package com.baidu.chengpian.newscanmodule.main.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.select.MimeTypes;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.main.view.activity.SelectMultiPicActivity;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiPicAdapter extends RecyclerView.Adapter<SelectMultiPicAdapter.PictureViewHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Optional; when it is null, onBindViewHolder skips the outside binding step.
     */
    public SelectMultiPicActivity.PictureBindListener bindPictureListener;
    /**
     * Read only when a holder is built, so a later change reaches only holders created after it.
     */
    public View.OnClickListener clickListener;
    public float mPictureRound;
    /**
     * This class never reassigns the list. getData hands out this same list, so edits made through
     * it change what the adapter shows without any refresh call.
     */
    public List<CpLocalMedia> pictures = new ArrayList<>();

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageFilterView ivPicture;
        public RelativeLayout notSelectPart;
        public TextView selectCount;
        public RelativeLayout selectCountPart;
        public View grayMask;
        public RelativeLayout durationPart;
        public WKTextView tvDuration;

        public PictureViewHolder(View view, int viewType) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // a Titan patch may take over the constructor
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{SelectMultiPicAdapter.this, view, viewType};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int superFlag = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            // The two edge lines are local, and their visibility is set only here, once per
            // holder. That works because RecyclerView reuses a holder only for the same view type.
            View leftLine = view.findViewById(R.id.v_line_left);
            View rightLine = view.findViewById(R.id.v_line_right);
            this.ivPicture = (ImageFilterView) view.findViewById(R.id.iv_picture);
            this.selectCountPart = (RelativeLayout) view.findViewById(R.id.select_count_part);
            this.selectCount = (TextView) view.findViewById(R.id.select_count);
            this.notSelectPart = (RelativeLayout) view.findViewById(R.id.not_select_part);
            this.durationPart = (RelativeLayout) view.findViewById(R.id.rl_duration_container);
            this.tvDuration = (WKTextView) view.findViewById(R.id.wtv_duration);
            this.grayMask = view.findViewById(R.id.v_gray_cover);
            // the view type is the column in a row of three
            if (viewType != 0) {
                if (viewType != 1) {
                    if (viewType == 2) {
                        leftLine.setVisibility(View.VISIBLE);
                        rightLine.setVisibility(View.GONE);
                    }
                } else {
                    leftLine.setVisibility(View.VISIBLE);
                    rightLine.setVisibility(View.VISIBLE);
                }
            } else {
                leftLine.setVisibility(View.GONE);
                rightLine.setVisibility(View.VISIBLE);
            }
            // All four clickable parts share one listener, which finds the tapped item from the
            // tag set in onBindViewHolder.
            this.ivPicture.setOnClickListener(SelectMultiPicAdapter.this.clickListener);
            this.selectCountPart.setOnClickListener(SelectMultiPicAdapter.this.clickListener);
            this.notSelectPart.setOnClickListener(SelectMultiPicAdapter.this.clickListener);
            this.grayMask.setOnClickListener(SelectMultiPicAdapter.this.clickListener);
        }
    }

    public SelectMultiPicAdapter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // a Titan patch may take over the constructor
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    public List<CpLocalMedia> getData() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.pictures : (List) result.objValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) {
            List<CpLocalMedia> list = this.pictures;
            if (list == null) {
                return 0;
            }
            return list.size();
        }
        return result.intValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Cycles through 0, 1 and 2 to match the three-column grid. For example, positions 3, 4
        // and 5 give types 0, 1 and 2.
        return (interceptable == null || (result = interceptable.invokeI(1048578, this, position)) == null) ? position % 3 : result.intValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull PictureViewHolder pictureViewHolder, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048580, this, pictureViewHolder, position) == null) {
            // Tags are reset on every bind because holders are reused; a stale tag would make a
            // click act on an earlier item.
            CpLocalMedia cpLocalMedia = this.pictures.get(position);
            pictureViewHolder.ivPicture.setTag(cpLocalMedia);
            pictureViewHolder.selectCountPart.setTag(cpLocalMedia);
            pictureViewHolder.notSelectPart.setTag(cpLocalMedia);
            pictureViewHolder.grayMask.setTag(cpLocalMedia);
            // The outside listener runs after the tags are set and before the duration label, so
            // it sees a holder already tagged for this item.
            SelectMultiPicActivity.PictureBindListener pictureBindListener = this.bindPictureListener;
            if (pictureBindListener != null) {
                pictureBindListener.bindPicture(pictureViewHolder, cpLocalMedia);
            }
            // The label appears only for a non-null item whose getDateAdded value is positive and
            // whose compress path MimeTypes.isVideo reports as video. The value is cast to int and
            // divided by 1000 before formatting, so 65000 becomes 65.
            if (cpLocalMedia != null && cpLocalMedia.getDateAdded() > 0 && MimeTypes.isVideo(cpLocalMedia.getCompressPath())) {
                pictureViewHolder.durationPart.setVisibility(View.VISIBLE);
                pictureViewHolder.tvDuration.setText(TimeUtils.formatDuration(((int) cpLocalMedia.getDateAdded()) / 1000));
                // The return skips the hide below. Every other case hides the label, which clears
                // one left over on a reused holder.
                return;
            }
            pictureViewHolder.durationPart.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeLI(1048582, this, viewGroup, viewType)) == null) {
            // viewType is passed on so the holder can set its edge lines for that column.
            return new PictureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_multi_pic, viewGroup, false), viewType);
        }
        return (PictureViewHolder) result.objValue;
    }

    public void setData(List<CpLocalMedia> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, list) == null) {
            // The same list object is cleared and then refilled. Passing the list returned by
            // getData would empty it before the copy, leaving the adapter empty.
            this.pictures.clear();
            this.pictures.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect the next time each row is bound.
     */
    public void setOnBindPictureView(SelectMultiPicActivity.PictureBindListener pictureBindListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, pictureBindListener) == null) {
            this.bindPictureListener = pictureBindListener;
        }
    }

    /**
     * Holders already built keep the listener they copied, so this should be set before the
     * RecyclerView creates rows.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, onClickListener) == null) {
            this.clickListener = onClickListener;
        }
    }
}
