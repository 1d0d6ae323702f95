/*
 * Drives a RecyclerView grid of chosen pictures for the publish screen. It holds at most maxCount
 * entries, plus one trailing add cell while there is room. setData replaces the list and refreshes
 * the grid, and getItemCount, isAddBtnIndex and onBindViewHolder all place the add cell from
 * canAddMedia, so they agree on where it sits. Every cell uses one layout holding both an image
 * part and an add part, and binding shows one and hides the other. Drawing the image is left to
 * the PictureBindListener set through setOnBindPictureView, and the constructor's click listener
 * receives taps on the picture, the delete area and the add area.
 */
package com.baidu.cpgc.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.cpgc.R;
import com.baidu.cpgc.tab.activity.PublishActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishPicAdapter extends RecyclerView.Adapter<PublishPicAdapter.PictureViewHolder> {
    /**
     * When installed, each method offers its call to this interceptor first, and a non-null result
     * replaces the normal body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Shared by all holders. The position tags that onBindViewHolder sets on ivPicture and
     * deletePart carry the cell index for it, while addImagePart gets no tag.
     */
    public View.OnClickListener clickListener;
    public Context context;
    /**
     * The initial 9 is replaced by the constructor's limit on the normal construction path.
     */
    public int maxCount = 9;
    /**
     * Owned by the adapter: setData copies items in rather than keeping the caller's list. getData
     * returns this same list, so edits made through it do not trigger a refresh.
     */
    public List<CpLocalMedia> mediaList = new ArrayList<>();
    public PublishActivity.PictureBindListener pictureBinder;

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ConstraintLayout addImagePart;
        public View bottomView;
        public ConstraintLayout imagePart;
        public ImageFilterView ivPicture;
        public View leftView;
        public RelativeLayout deletePart;
        public View rightView;
        public View topView;

        /**
         * Looks up each view of item_publish_multi_pic once per holder, so binding only adjusts
         * sizes, visibility and tags.
         */
        public PictureViewHolder(View view, int viewType) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {PublishPicAdapter.this, view, Integer.valueOf(viewType)};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i3 = newInitContext.flag;
                if ((i3 & 1) != 0) {
                    int i4 = i3 & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.leftView = view.findViewById(R.id.v_left);
            this.rightView = view.findViewById(R.id.v_right);
            this.topView = view.findViewById(R.id.v_top);
            this.bottomView = view.findViewById(R.id.v_bottom);
            this.imagePart = (ConstraintLayout) view.findViewById(R.id.image_container);
            this.ivPicture = (ImageFilterView) view.findViewById(R.id.iv_picture);
            this.deletePart = (RelativeLayout) view.findViewById(R.id.image_delete_part);
            this.addImagePart = (ConstraintLayout) view.findViewById(R.id.add_image_part);
            // The listener is read when the holder is created, so all three tappable parts of
            // every holder share the one instance.
            this.ivPicture.setOnClickListener(PublishPicAdapter.this.clickListener);
            this.deletePart.setOnClickListener(PublishPicAdapter.this.clickListener);
            this.addImagePart.setOnClickListener(PublishPicAdapter.this.clickListener);
        }
    }

    /**
     * limit becomes maxCount. With a limit of 0, canAddMedia is false from the start and the grid
     * shows zero cells.
     */
    public PublishPicAdapter(Context context, int limit, View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, Integer.valueOf(limit), onClickListener};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i3 = newInitContext.flag;
            if ((i3 & 1) != 0) {
                int i4 = i3 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
        this.maxCount = limit;
        this.clickListener = onClickListener;
    }

    /**
     * True while the list holds fewer than maxCount items: 3 of 9 gives true, and 9 of 9 gives
     * false.
     */
    public final boolean canAddMedia() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.mediaList.size() < this.maxCount;
        }
        return invokeV.booleanValue;
    }

    public List<CpLocalMedia> getData() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            return this.mediaList;
        }
        return (List) invokeV.objValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            if (canAddMedia()) {
                return this.mediaList.size() + 1;
            }
            return this.maxCount;
        }
        return invokeV.intValue;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048579, this, position)) == null) {
            return 0;
        }
        return invokeI.intValue;
    }

    /**
     * Only the last cell qualifies, and only while there is room: with 3 items and a limit of 9,
     * position 3 of the 4 cells is the add button. Once the list is full, no position qualifies.
     */
    public boolean isAddBtnIndex(int position) {
        InterceptResult invokeI;
        boolean result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048580, this, position)) == null) {
            if (canAddMedia()) {
                if (position == getItemCount() - 1) {
                    result = true;
                    return result;
                }
            }
            result = false;
            return result;
        }
        return invokeI.booleanValue;
    }

    /**
     * Clears the old items before copying, so a null list would fail in addAll after the grid's
     * data is already gone. Every cell is then redrawn.
     */
    public void setData(List<CpLocalMedia> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, list) == null) {
            this.mediaList.clear();
            this.mediaList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * May be set before or after data. Cells bound while it is null show an empty image part,
     * because no load is requested.
     */
    public void setOnBindPictureView(PublishActivity.PictureBindListener pictureBindListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, pictureBindListener) == null) {
            this.pictureBinder = pictureBindListener;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull PictureViewHolder pictureViewHolder, int position) {
        CpLocalMedia cpLocalMedia;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048582, this, pictureViewHolder, position) == null) {
            // Positions past the list end get null media. With room left, that is only the add
            // cell.
            if (position <= this.mediaList.size() - 1) {
                cpLocalMedia = this.mediaList.get(position);
            } else {
                cpLocalMedia = null;
            }
            // The tags let the shared click listener tell which position a tapped picture or
            // delete area belongs to.
            pictureViewHolder.ivPicture.setTag(Integer.valueOf(position));
            pictureViewHolder.deletePart.setTag(Integer.valueOf(position));
            // Cell side length: the screen width minus 68dp, divided by three. For example, a
            // 1080px screen at 3x density gives (1080 − 204) / 3 = 292px.
            int screenWidth = (ScreenUtils.getScreenWidth(this.context) - DensityUtils2.dpToPx(this.context, 68.0f)) / 3;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pictureViewHolder.leftView.getLayoutParams();
            ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) pictureViewHolder.rightView.getLayoutParams();
            // The 4dp spacer views on all four sides form the gaps between cells. They are reset
            // on every bind because holders are recycled.
            layoutParams.width = DensityUtils2.dpToPx(this.context, 4.0f);
            rightParams.width = DensityUtils2.dpToPx(this.context, 4.0f);
            pictureViewHolder.leftView.setLayoutParams(layoutParams);
            pictureViewHolder.rightView.setLayoutParams(rightParams);
            ConstraintLayout.LayoutParams topParams = (ConstraintLayout.LayoutParams) pictureViewHolder.topView.getLayoutParams();
            topParams.height = DensityUtils2.dpToPx(this.context, 4.0f);
            pictureViewHolder.topView.setLayoutParams(topParams);
            ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) pictureViewHolder.bottomView.getLayoutParams();
            bottomParams.height = DensityUtils2.dpToPx(this.context, 4.0f);
            pictureViewHolder.bottomView.setLayoutParams(bottomParams);
            // The part that is shown is made square at the computed side, and the other part is
            // hidden. This matters because a recycled holder may last have shown the opposite
            // part.
            if (!isAddBtnIndex(position)) {
                pictureViewHolder.imagePart.setVisibility(View.VISIBLE);
                pictureViewHolder.addImagePart.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) pictureViewHolder.imagePart.getLayoutParams();
                imageParams.width = screenWidth;
                imageParams.height = screenWidth;
                pictureViewHolder.imagePart.setLayoutParams(imageParams);
                PublishActivity.PictureBindListener pictureBindListener = this.pictureBinder;
                if (pictureBindListener != null) {
                    pictureBindListener.onBindPicture(pictureViewHolder.ivPicture, cpLocalMedia);
                }
            } else {
                pictureViewHolder.addImagePart.setVisibility(View.VISIBLE);
                pictureViewHolder.imagePart.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams addImageParams = (ConstraintLayout.LayoutParams) pictureViewHolder.addImagePart.getLayoutParams();
                addImageParams.width = screenWidth;
                addImageParams.height = screenWidth;
                pictureViewHolder.addImagePart.setLayoutParams(addImageParams);
            }
            // Rounding is applied on every bind, including add cells where the picture part is
            // hidden.
            pictureViewHolder.ivPicture.setRound(DensityUtils2.dpToPx(this.context, 4.0f));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        // Unlike the other methods, this one tests for a non-null interceptor result first and
        // returns it. The normal path runs otherwise.
        if (interceptable != null && (invokeLI = interceptable.invokeLI(1048584, this, viewGroup, viewType)) != null) {
            return (PictureViewHolder) invokeLI.objValue;
        }
        // Inflates against the parent for layout params but does not attach, because RecyclerView
        // adds the view itself.
        return new PictureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_publish_multi_pic, viewGroup, false), viewType);
    }
}
