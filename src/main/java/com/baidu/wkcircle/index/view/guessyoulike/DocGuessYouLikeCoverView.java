/*
 * Shows a document cover card in one of three layouts chosen from a DocInfo: a two-image stack for
 * PPT documents with at least two picture URLs, a single default cover for other PPT documents,
 * and a titled cover for every other type. setDocInfo, or setDocTransformer, which reads the
 * DocInfo from a DocProvider, stores the info, and bindCover switches the three containers'
 * visibility before starting image loads through the account's image loader. Each load first shows
 * placeholderView; the hide methods make it gone again, and the static callHidePlaceholder helpers
 * let code outside the class reach those private methods.
 */
package com.baidu.wkcircle.index.view.guessyoulike;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import bt.MediaBinder;
import bt.MediaServiceCallback;
import bt.MultiPlayer;
import bt.NotificationHelper;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocInfo;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.wkcircle.R;

import account.AccountManager;

public class DocGuessYouLikeCoverView extends FrameLayout {
    public ConstraintLayout docCoverContainer;
    public WKTextView titleView;
    public ImageView docCoverView;
    public ConstraintLayout pptCoverContainer;
    public ImageView pptTopCover;
    public ImageView pptBottomCover;
    public ImageView docTypeIcon;
    public ImageView placeholderView;
    public ImageView defaultCoverView;

    public DocInfo docInfo;

    public DocGuessYouLikeCoverView(@NonNull Context context) {
        this(context,null);
    }

    public DocGuessYouLikeCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocGuessYouLikeCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DocGuessYouLikeCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates the layout into this FrameLayout and caches the child views; runs from the
     * four-argument constructor, which every shorter constructor delegates to.
     */
    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_guess_you_like_doc_cover, this);
        docCoverContainer = findViewById(R.id.cl_doc_cover_container);
        titleView = findViewById(R.id.tv_doc_cover_title);
        docCoverView = findViewById(R.id.iv_doc_cover);
        pptCoverContainer = findViewById(R.id.cl_ppt_cover_container);
        pptTopCover = findViewById(R.id.iv_ppt_cover_top);
        pptBottomCover = findViewById(R.id.iv_ppt_cover_bottom);
        docTypeIcon = findViewById(R.id.iv_doc_type);
        placeholderView = findViewById(R.id.iv_cover_placeholder);
        defaultCoverView = findViewById(R.id.iv_default_cover);
        // A failure to load the font is swallowed, leaving the title in its default typeface.
        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.fzjunhjw_cu_0);
            titleView.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        }catch (Exception ignored) {
        }
    }

    public void setDocInfo(@NonNull DocInfo docInfo) {
        this.docInfo = docInfo;
        bindCover();
    }

    private void bindCover() {
        // docType is an int, so it is turned into a string for the FileIconUtils checks.
        if (FileIconUtils.isPptType(String.valueOf(docInfo.docType))) {
            //ppt format
            docCoverContainer.setVisibility(GONE);
            // Two URLs are needed to fill both halves; with 0 or 1 URL the single default cover
            // loads coverUrl instead.
            if (docInfo.pptUrls != null && docInfo.pptUrls.size() > 1) {
                defaultCoverView.setVisibility(GONE);
                pptCoverContainer.setVisibility(VISIBLE);
                loadPptCovers();
            }else {
                pptCoverContainer.setVisibility(GONE);
                defaultCoverView.setVisibility(VISIBLE);
                loadDefaultCover();
            }
        }else {
            //other doc formats
            defaultCoverView.setVisibility(GONE);
            pptCoverContainer.setVisibility(GONE);
            docCoverContainer.setVisibility(VISIBLE);
            loadDocCover();
        }
        // The type icon is set after the container choice in every branch.
        docTypeIcon.setImageResource(FileIconUtils.getDocTypeIconRes(String.valueOf(docInfo.docType)));
    }

    private void loadPptCovers() {
        // The list is checked again here. The first URL goes to the top image with CornerType.TOP,
        // and the second goes to the bottom image with CornerType.BOTTOM only when it is
        // non-empty. Example: [a, b] loads a on top and b below, while [a, ""] loads only a.
        if (docInfo.pptUrls != null && docInfo.pptUrls.size() > 0) {
            placeholderView.setVisibility(VISIBLE);
            String url = docInfo.pptUrls.get(0);
            AccountManager.getInstance().getImageLoader().
                    loadImage(pptTopCover, url, 9, ImageLoaderProtocol.CornerType.TOP,
                            new MediaBinder(this));
            if (docInfo.pptUrls.size() > 1 && !TextUtils.isEmpty(docInfo.pptUrls.get(1)) && pptBottomCover != null) {
                url = docInfo.pptUrls.get(1);
                AccountManager.getInstance().getImageLoader().
                        loadImage(pptBottomCover, url, 9, ImageLoaderProtocol.CornerType.BOTTOM,
                                new MultiPlayer(this));
            }
        }
    }

    private void hidePlaceholderOnPpt() {
        if (placeholderView != null) {
            placeholderView.setVisibility(GONE);
        }
    }

    private void loadDocCover() {
        // Shows the placeholder and sets the title before the image request; when coverUrl is
        // empty no request is made, so the placeholder stays until a hide method runs.
        placeholderView.setVisibility(VISIBLE);
        titleView.setText(docInfo.docTitle);
        if (docInfo != null && !TextUtils.isEmpty(docInfo.coverUrl) && docCoverView != null) {
            AccountManager.getInstance().getImageLoader().
                    loadImage(docCoverView, docInfo.coverUrl,8, ImageLoaderProtocol.CornerType.BOTTOM,
                            new MediaServiceCallback(this));
        }
    }

    private void hidePlaceholderOnDoc() {
        if (placeholderView != null) {
            placeholderView.setVisibility(GONE);
        }
    }

    private void loadDefaultCover() {
        placeholderView.setVisibility(VISIBLE);
        // Rounds the single cover with CornerType.ALL; an empty coverUrl skips loading and keeps
        // the placeholder visible.
        if (docInfo != null && !TextUtils.isEmpty(docInfo.coverUrl) && defaultCoverView != null) {
            AccountManager.getInstance().getImageLoader().
                    loadImage(defaultCoverView, docInfo.coverUrl,8, ImageLoaderProtocol.CornerType.ALL,
                            new NotificationHelper(this));
        }
    }

    private void hidePlaceholderOnDefault() {
        placeholderView.setVisibility(GONE);
    }

    private void hidePlaceholder() {
        if (placeholderView != null) {
            placeholderView.setVisibility(GONE);
        }
    }

    /**
     * A null DocInfo from the provider is ignored, leaving the previous binding on screen.
     */
    public void setDocTransformer(@NonNull DocProvider provider) {
        DocInfo docInfo = provider.getDocInfo();
        if (docInfo != null) {
            setDocInfo(docInfo);
        }
    }

    /**
     * Static entry points give code outside the class access to the private placeholder hides;
     * each needs a non-null view.
     */
    public static void callHidePlaceholder(DocGuessYouLikeCoverView view) {
        view.hidePlaceholder();
    }

    public static void callHidePlaceholderOnPpt(DocGuessYouLikeCoverView view) {
        view.hidePlaceholderOnPpt();
    }

    public static void callHidePlaceholderOnDoc(DocGuessYouLikeCoverView view) {
        view.hidePlaceholderOnDoc();
    }

    public static void callHidePlaceholderOnDefault(DocGuessYouLikeCoverView view) {
        view.hidePlaceholderOnDefault();
    }

    public interface DocProvider {
        DocInfo getDocInfo();
    }
}
