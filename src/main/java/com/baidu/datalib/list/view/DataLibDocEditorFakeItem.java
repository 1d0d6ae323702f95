/*
 * Shows one document row in a fixed edit-mode look. Each constructor calls initView, which
 * inflates the layout, caches its children in public fields, shows the doc flag and ticks the
 * checkbox. setData fills those views from a DocItemEntity, handing the cover to setCover and the
 * tag chips to setUpEditDocTag, so initView must have run first. setMarginTop sizes the spacer
 * view.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.image.ImageLoader2;

/**
 * <p>
 * 资料列表编辑页面的假条目
 */
public class DataLibDocEditorFakeItem extends FrameLayout {
    /**
     * Single cover image, used for non-PPT items and for PPT items with fewer than two page
     * images.
     */
    public WKImageFilterView thumbView;
    public WKImageView coverPptTop;
    public WKImageView coverPptBottom;
    /**
     * Holds coverPptTop and coverPptBottom, a two-page stack shown instead of thumbView when a PPT
     * item has at least two page URLs.
     */
    public LinearLayout coverPptLayout;
    public ImageView spaceView;
    public WKImageView docFlagView;
    public WKCheckBox editCheckBox;
    public LinearLayout tagLayout;
    public ConstraintLayout itemLayout;
    public WKTextView editTagOne;
    public WKTextView editTagTwo;
    public WKTextView editTagThree;
    public WKTextView titleView;
    public WKTextView sourceView;
    public WKTextView timeView;
    public Context context;
    public WKTextView todayView;
    public WKImageView typeIconView;

    public DataLibDocEditorFakeItem(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DataLibDocEditorFakeItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataLibDocEditorFakeItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DataLibDocEditorFakeItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this as root attaches the inflated layout to this view, so the findViewById
        // calls below search its children.
        View.inflate(context, R.layout.layout_data_lib_doc_edit_fake_item, this);
        thumbView = findViewById(R.id.img_thumb);
        spaceView = findViewById(R.id.space_view);
        tagLayout = findViewById(R.id.tag_layout);
        itemLayout = findViewById(R.id.item_layout);
        // Both the tag header and the item row contain the id tv_title; scoping the lookup to
        // tagLayout here and to itemLayout below picks the right one.
        todayView = tagLayout.findViewById(R.id.tv_title);
        // setData never touches this header, so it keeps this fixed text.
        todayView.setText("今天");
        docFlagView = itemLayout.findViewById(R.id.file_doc_flag);
        titleView = itemLayout.findViewById(R.id.tv_title);
        sourceView = itemLayout.findViewById(R.id.tv_source);
        timeView = itemLayout.findViewById(R.id.tv_time);
        editCheckBox = itemLayout.findViewById(R.id.cb_edit);
        docFlagView = itemLayout.findViewById(R.id.file_doc_flag);
        typeIconView = itemLayout.findViewById(R.id.type_icon);
        editTagOne = itemLayout.findViewById(R.id.edit_tag_one);
        editTagTwo = itemLayout.findViewById(R.id.edit_tag_two);
        editTagThree = itemLayout.findViewById(R.id.edit_tag_three);
        coverPptLayout = itemLayout.findViewById(R.id.cover_ppt_layout);
        coverPptTop = itemLayout.findViewById(R.id.cover_ppt_top);
        coverPptBottom = itemLayout.findViewById(R.id.cover_ppt_bottom);
        // The flag and the ticked checkbox are set once here, so the row always looks selected;
        // setData only changes the flag's image and selected state.
        docFlagView.setVisibility(View.VISIBLE);
        editCheckBox.setChecked(true);
    }


    public void setData(DocItemEntity entity) {
        setCover(entity);

        // An empty title leaves the view's current text, as an empty statusStr does for source
        // below, while an empty time is cleared to blank.
        if (!TextUtils.isEmpty(entity.title)) {
            titleView.setText(entity.title);
        }

        if (!TextUtils.isEmpty(entity.time)) {
            timeView.setText(TimeUtils.formatDotDateTime(entity.time));
        } else {
            timeView.setText("");
        }

        if (!TextUtils.isEmpty(entity.statusStr)) {
            sourceView.setText(entity.statusStr);
        }

        // 按照type和docType显示icon
        if (!TextUtils.isEmpty(entity.type)) {
            typeIconView.setVisibility(View.VISIBLE);
            // type takes precedence: docType is read only when type is empty, and the icon is
            // hidden when both are empty.
            typeIconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(entity.type));
        } else if (!TextUtils.isEmpty(entity.docType)) {
            typeIconView.setVisibility(View.VISIBLE);
            typeIconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(entity.docType));
        } else {
            typeIconView.setVisibility(View.GONE);
        }

        // mIsMarked is a nullable Boolean; null counts as unmarked and is never unboxed.
        boolean isMarked = entity.mIsMarked == null ? false : entity.mIsMarked;
        docFlagView.setImageResource(isMarked
                ? com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected
                : com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
        docFlagView.setSelected(isMarked);

        setUpEditDocTag(entity);
    }

    /**
     * Hides all three tag chips whatever the entity holds; the entity is not read.
     */
    private void setUpEditDocTag(DocItemEntity entity) {
        editTagOne.setVisibility(View.GONE);
        editTagTwo.setVisibility(View.GONE);
        editTagThree.setVisibility(View.GONE);
    }

    /**
     * An item counts as PPT if either type or docType says so. For a PPT item whose pageUrls has
     * size 3, pages 0 and 1 go to the top and bottom images and page 2 is not shown.
     */
    private void setCover(DocItemEntity entity) {
        // PPT 类型
        if (FileTypeUtils.isPpt(entity.type) || FileTypeUtils.isPpt(entity.docType)) {
            // Null, empty and single-entry lists fall back to the thumbnail, which ensures get(1)
            // below only runs with at least two entries.
            if (entity.pageUrls == null || entity.pageUrls.size() <= 1) {
                thumbView.setVisibility(View.VISIBLE);
                coverPptLayout.setVisibility(View.GONE);
                // Loads thumbUrl with a corner value of 8 and the default course background as
                // placeholder.
                ImageLoader2.getInstance()
                        .loadRoundedWithTransform(thumbView.getContext(), entity.thumbUrl, ContextCompat.getDrawable(thumbView.getContext(), com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg), thumbView, 8);
            } else {
                thumbView.setVisibility(View.GONE);
                coverPptLayout.setVisibility(View.VISIBLE);
                // Only the top corners of the first page and the bottom corners of the second are
                // rounded, so the two images read as one card with 8dp corners.
                Glide.with(context)
                        .load(entity.pageUrls.get(0))
                        .transform(
                                new CenterCrop(),
                                new GlideRoundedCornersTransformation(
                                        context, DeviceUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.TOP)
                        )
                        .into(coverPptTop);

                Glide.with(context)
                        .load(entity.pageUrls.get(1))
                        .transform(new CenterCrop(),
                                new GlideRoundedCornersTransformation(
                                        context, DeviceUtils2.dpToPxGlobal(8.0F), 0, GlideRoundedCornersTransformation.CornerType.BOTTOM)
                        )
                        .into(coverPptBottom);
            }
        } else {
            thumbView.setVisibility(View.VISIBLE);
            coverPptLayout.setVisibility(View.GONE);
            ImageLoader2.getInstance()
                    .loadUrlWithPlaceholder(thumbView.getContext(), entity.thumbUrl, com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg, thumbView);
        }
    }

    /**
     * This sets the spacer's height rather than a margin: the spacer gets full width and a height
     * of marginTop pixels.
     */
    public void setMarginTop(int marginTop) {
        ConstraintLayout.LayoutParams pms = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, marginTop);
        spaceView.setLayoutParams(pms);
    }
}
