/*
 * Renders a document cover card with one of three layouts, chosen from the bound DocInfo: a titled
 * document cover, a two-image slide preview, or a single default cover. Binding through setDocInfo
 * or a supplier runs updateCoverLayout. That method toggles the container visibilities, starts the
 * matching corner-rounded image loads and sets the small type icon. Each load first shows the
 * shared placeholder, and the on...Loaded handlers hide it again. initView runs in the constructor
 * before any binding, because every other method uses the views it looks up.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.DocInfo;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import stats2.ProtocolManager;

public class DocCoverView extends FrameLayout {
    /**
     * Stays null until setDocInfo is called; updateCoverLayout and the load methods dereference
     * it, so calling them before binding throws a NullPointerException.
     */
    public DocInfo docInfo;

    public ConstraintLayout docCoverContainer;
    public WKTextView title;
    public ImageView docCover;

    public ConstraintLayout pptCoverContainer;
    public ImageView pptCoverTop;
    public ImageView pptCoverBottom;

    public ImageView docTypeIcon;
    public ImageView coverPlaceholder;
    public ImageView defaultCover;

    public DocCoverView(@NonNull Context context) {
        this(context, null);
    }

    public DocCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DocCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    // Entry points for the image load listeners.
    public static void notifyDefaultCoverLoaded(DocCoverView view) {
        view.onDefaultCoverLoaded();
    }

    public static void notifyDocCoverLoaded(DocCoverView view) {
        view.onDocCoverLoaded();
    }

    public static void notifyPptTopLoaded(DocCoverView view) {
        view.onPptTopLoaded();
    }

    public static void notifyPptBottomLoaded(DocCoverView view) {
        view.onPptBottomLoaded();
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly to the frame
     * and the lookups below can find them by id.
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_doc_cover, this);
        docCoverContainer = findViewById(R.id.cl_doc_cover_container);
        title = findViewById(R.id.tv_doc_cover_title);
        docCover = findViewById(R.id.iv_doc_cover);

        pptCoverContainer = findViewById(R.id.cl_ppt_cover_container);
        pptCoverTop = findViewById(R.id.iv_ppt_cover_top);
        pptCoverBottom = findViewById(R.id.iv_ppt_cover_bottom);
        docTypeIcon = findViewById(R.id.iv_doc_type);

        coverPlaceholder = findViewById(R.id.iv_cover_placeholder);
        defaultCover = findViewById(R.id.iv_default_cover);
    }

    /**
     * All four load handlers hide the same placeholder, so in the slide layout the first of the
     * two images to finish hides it while the other may still be loading.
     */
    public final void onDefaultCoverLoaded() {
        coverPlaceholder.setVisibility(GONE);
    }

    public final void onDocCoverLoaded() {
        coverPlaceholder.setVisibility(GONE);
    }

    public final void onPptTopLoaded() {
        coverPlaceholder.setVisibility(GONE);
    }

    public final void onPptBottomLoaded() {
        coverPlaceholder.setVisibility(GONE);
    }

    public final void loadDefaultCover() {
        coverPlaceholder.setVisibility(View.VISIBLE);
        // The default cover reuses coverUrl with all four corners rounded at radius 8.
        ProtocolManager.getInstance().getImageLoader().loadCornerImage(defaultCover, docInfo.coverUrl, 8, ImageLoaderProtocol.CornerType.ALL, new DefaultCoverLoadListener(this));
    }

    public final void loadDocCover() {
        coverPlaceholder.setVisibility(View.VISIBLE);
        title.setText(docInfo.docTitle);
        // Only the bottom corners are rounded here, since the title sits above the image inside
        // the same container.
        ProtocolManager.getInstance().getImageLoader().loadCornerImage(docCover, docInfo.coverUrl, 8, ImageLoaderProtocol.CornerType.BOTTOM, new DocCoverLoadListener(this));
    }

    public final void loadPptCovers() {
        // Repeats the check in updateCoverLayout, so a direct call with fewer than two URLs does
        // nothing and leaves the placeholder untouched. Only the first two URLs are used: with
        // five slides, indices 0 and 1 fill the top and bottom images.
        if (docInfo.pptUrls == null || docInfo.pptUrls.size() <= 1) {
            return;
        }

        coverPlaceholder.setVisibility(View.VISIBLE);

        String topUrl = docInfo.pptUrls.get(0);
        ProtocolManager.getInstance().getImageLoader().loadCornerImage(pptCoverTop, topUrl, 8, ImageLoaderProtocol.CornerType.TOP, new PptTopCoverLoadListener(this));

        String bottomUrl = docInfo.pptUrls.get(1);
        ProtocolManager.getInstance().getImageLoader().loadCornerImage(pptCoverBottom, bottomUrl, 8, ImageLoaderProtocol.CornerType.BOTTOM, new PptBottomCoverLoadListener(this));
    }

    public final void updateCoverLayout() {
        if (FileTypeUtils.isPpt(String.valueOf(docInfo.docType))) {
            docCoverContainer.setVisibility(GONE);
            // A slide document with one URL or none falls back to the default cover instead of
            // showing a half-empty preview.
            if (docInfo.pptUrls != null && docInfo.pptUrls.size() > 1) {
                defaultCover.setVisibility(GONE);
                pptCoverContainer.setVisibility(View.VISIBLE);
                loadPptCovers();
            } else {
                pptCoverContainer.setVisibility(GONE);
                defaultCover.setVisibility(View.VISIBLE);
                loadDefaultCover();
            }
        } else {
            defaultCover.setVisibility(GONE);
            pptCoverContainer.setVisibility(GONE);
            docCoverContainer.setVisibility(View.VISIBLE);
            loadDocCover();
        }
        // The type icon is set after either branch, so every layout shows it.
        docTypeIcon.setImageResource(FileTypeUtils.getDatalibSmallIconRes(String.valueOf(docInfo.docType)));
    }

    public void setDocInfo(@NonNull DocInfo docInfo) {
        this.docInfo = docInfo;
        updateCoverLayout();
    }

    /**
     * A null result from the supplier is ignored, so the previous info and layout stay on screen.
     */
    public void setDocTransformer(@NonNull DocInfoSupplier supplier) {
        DocInfo docInfo = supplier.getDocInfo();
        if (docInfo != null) {
            setDocInfo(docInfo);
        }
    }

    public interface DocInfoSupplier {
        DocInfo getDocInfo();
    }
}
