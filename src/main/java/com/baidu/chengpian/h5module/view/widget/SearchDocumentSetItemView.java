/*
 * Renders one document entry in a list: cover, file type icon, title, and either score and view
 * count or neither for paid documents. update stores the WenkuBook and drives the binding.
 * bindCover picks between a single cover image and a two-part PPT preview, toggling both
 * containers so a reused view shows only one. Views are looked up once in initView, which every
 * constructor calls.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.image.ImageLoader2;

public class SearchDocumentSetItemView extends RelativeLayout {

    public Context context;

    public ViewGroup contentView;
    public ImageFilterView docCover;
    public LinearLayout pptCoverLayout;
    public ImageView pptCoverTop;
    public ImageView pptCoverBottom;
    public ImageView docTypeIcon;
    public WKTextView titleView;
    public WKTextView scoreView;
    public WKTextView viewCountView;
    /**
     * Set by update, including to null; bindCover reads it and expects it to be non-null.
     */
    public WenkuBook book;

    public SearchDocumentSetItemView(Context context) {
        super(context);

        initView(context);
    }

    public SearchDocumentSetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SearchDocumentSetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(@NonNull Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.dialog_documentset_tip_item, this);

        contentView = findViewById(R.id.item_content_view);
        docCover = findViewById(R.id.doc_cover);
        pptCoverLayout = findViewById(R.id.ppt_cover_layout);
        pptCoverTop = findViewById(R.id.ppt_cover_top);
        pptCoverBottom = findViewById(R.id.ppt_cover_bottom);

        docTypeIcon = findViewById(R.id.doc_type);
        titleView = findViewById(R.id.doc_title);
        scoreView = findViewById(R.id.doc_score);
        viewCountView = findViewById(R.id.doc_view_count);
    }

    /**
     * PPT books with at least two preview URLs use only the first two: the first goes to the top
     * image with its top corners rounded by 8 dp, the second to the bottom image with its bottom
     * corners rounded, both center-cropped. A PPT with one URL or none falls back to the single
     * cover.
     */
    public final void bindCover() {
        if (book.isPPT() && book.pptUrls != null && book.pptUrls.size() >= 2) {
            docCover.setVisibility(GONE);
            pptCoverLayout.setVisibility(VISIBLE);

            Glide.with(context)
                    .load(book.pptUrls.get(0))
                    .transform(new CenterCrop(),
                            new GlideRoundedCornersTransformation(context,
                                    DeviceUtils2.dpToPxGlobal(8.0f),
                                    0, GlideRoundedCornersTransformation.CornerType.TOP))
                    .into(pptCoverTop);

            Glide.with(context)
                    .load(book.pptUrls.get(1))
                    .transform(new CenterCrop(),
                            new GlideRoundedCornersTransformation(context,
                                    DeviceUtils2.dpToPxGlobal(8.0f),
                                    0, GlideRoundedCornersTransformation.CornerType.BOTTOM))
                    .into(pptCoverBottom);
        } else {
            pptCoverLayout.setVisibility(GONE);
            docCover.setVisibility(VISIBLE);

            // An empty cover URL skips loading, so the cover keeps whatever image it already
            // shows.
            if (!TextUtils.isEmpty(book.mCoverUrl)) {
                ImageLoader2.getInstance().loadUrlWithPlaceholder(context,
                        book.mCoverUrl, -1, docCover);
            }
        }
    }

    public void update(WenkuBook book) {
        try {
            this.book = book;

            // The field is assigned before this check, so a null book clears it but leaves the
            // views showing the previous entry.
            if (book == null) {
                return;
            }

            Drawable drawable = FileIconUtils.getDatalibFileIcon(book.mExtName, context);

            docTypeIcon.setImageDrawable(drawable);

            bindCover();

            titleView.setText(this.book.mTitle);

            // Paid documents show neither score nor view count.
            if (book.isRMBDoc()) {
                scoreView.setVisibility(GONE);
                viewCountView.setVisibility(GONE);
            } else {
                // A score of 4.5, for instance, is shown with the 分 suffix appended, giving
                // "4.5分".
                scoreView.setText(String.format("%s分", this.book.mScore));
                Object[] shop = new Object[]{
                        StringFormatUtils.formatCountTrimmed(this.book.mViewCount)
                };
                // The view count is shortened by formatCountTrimmed and passed to the
                // online_book_detail_shop string resource as its single format argument.
                String viewCount = context.getResources().getString(R.string.online_book_detail_shop, shop);
                viewCountView.setText(viewCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
