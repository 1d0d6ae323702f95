/*
 * Abstract base for one reader page view. It builds a layered page: an edit layer for tappable
 * overlays, three note-paint layers, a divider line and a page-number label. Subclasses bind the
 * page data. Overlay methods convert a layout rect to screen coordinates and add a positioned
 * child to `editLayout`; many also register the child at the head of `eventList`.
 * `drawResource(Hashtable)` routes note, selection and search commands to the note layers, mostly
 * only when the command's page equals this view's `state`. Image loads and resource layout are
 * posted to a main-looper handler, and touches feed a shared gesture detector.
 */
package com.baidu.chengpian.bdreader.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.bdlayout.layout.entity.resource.WKRXImageStruct;
import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.bdlayout.ui.widget.YueduText;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderHrefView;
import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;
import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderTableView;
import com.baidu.chengpian.bdreader.ui.listener.BDReaderTapListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.reader.R;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.LogUtils;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONArray;

import controller.ReaderController;
import callback.ReaderCallbackManager;
import imageloader.ImageLoader;
import note.NoteDataParser;
import pagedata.PageDataManager;
import session.ReaderSession;
import theme.ThemeManager;
import state.ReaderState;
import readertheme.BackgroundColorProvider;
import readerutils.ReaderDisplayUtils;

/**
 * Subclasses supply data binding, scale type and full-screen handling. This class owns the
 * overlays, note layers and height rules shared by every page, keyed by the inherited page index
 * `state`.
 */
public abstract class BDReaderRootView extends BDReaderNormalViewBase {

    public RelativeLayout editLayout;
    public TextView pageNumView;
    public View lineView;
    public BDReaderEditNotePaintView lineNoteView;
    public BDReaderEditNotePaintView searchNoteView;
    public View recommendView;
    public BDReaderEditNotePaintView noteView;
    public View contentView;
    /**
     * When 0, `updateRootViewContent` passes a scale of 1.0 to the adapter instead of `pageScale`.
     */
    public int pageScaleMode;
    /**
     * Reset to 1.0 by `refreshBodyView` whenever the book is in vertical transition mode.
     */
    public float pageScale = 1;
    public int verticalOffset;
    /**
     * When false, `tryToRebindData` clears and rebinds the page instead of only refreshing the
     * adapter.
     */
    public boolean isBindData = false;
    /**
     * Tappable overlays (annotations, links, cover images) are pushed to the front, so the newest
     * registered listener comes first.
     */
    public LinkedList<BDReaderTapListener> eventList = new LinkedList<>();
    public ImageView gradientView;
    public BDReaderBodyCallback pageAdapter;
    public BDReaderBodyView bodyView;
    public Context context;
    public boolean isFullView = false;
    /**
     * Holds the last flag given to `addShadowView`.
     */
    public boolean isFold = false;

    /**
     * Font size threshold: annotations with a smaller font get extra padding equal to the
     * difference, in dp.
     */
    private static final int TEXT_SIZE = 24;
    /**
     * Built from the application context, with a handler that receives this view. It is fed only
     * from `onTouchEvent`.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(),
            new GestureHandler(this));
    /**
     * Bound to the main looper, so image and layout tasks posted from any thread run on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only this constructor inflates the root layout through `initView`. The other constructors
     * hand view setup to the subclass's `initSubViews`.
     */
    public BDReaderRootView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BDReaderRootView(Context context, AttributeSet attributeSet,
                            int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initSubViews();
    }

    public BDReaderRootView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initSubViews();
    }

    /**
     * `state` is assigned before `initSubViews` runs, so the subclass already sees the page index
     * during setup.
     */
    public BDReaderRootView(Context context, int state) {
        super(context);
        this.context = context;
        this.state = state;
        initSubViews();
    }

    /**
     * Inflates the root layout into this view, then looks up the edit layer and the three note
     * layers. The line layer is registered with the main note layer. In list mode the divider is
     * shown, 10dp tall on large screens and 1dp otherwise. The page number is shown only if the
     * controller enables it. In page mode both are hidden.
     */
    private void initView() {
        setSoundEffectsEnabled(false);
        setHapticFeedbackEnabled(false);
        setClickable(true);
        contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.bdreader_root_view, this);
        // Gives the view a height of at least one pixel before any page data is bound.
        setMinimumHeight(1);
        editLayout = (RelativeLayout) contentView
                .findViewById(R.id.bdreader_edit_view);
        pageNumView = contentView.findViewById(R.id.tv_page_num);

        noteView = (BDReaderEditNotePaintView) contentView
                .findViewById(R.id.bdreader_note_view);
        this.lineNoteView = (BDReaderEditNotePaintView) contentView
                .findViewById(R.id.bdreader_note_view_line);
        this.searchNoteView = (BDReaderEditNotePaintView) contentView
                .findViewById(R.id.bdreader_note_view_search_hl);
        lineNoteView.registerView(noteView);
        lineView = contentView.findViewById(R.id.line_view);
        if (ReaderState.isListMode) {
            lineView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = lineView.getLayoutParams();
            lp.height = DensityUtils2.dp2px(WKConfig.getInstance().isLargeScreen() ? 10.0F : 1.0F);
            lineView.setLayoutParams(lp);
            pageNumView.setVisibility(ReaderController.getInstance().showPageNumber ? View.VISIBLE : View.GONE);
        } else {
            lineView.setVisibility(View.GONE);
            pageNumView.setVisibility(View.GONE);
        }
    }

    /**
     * 子类实现
     */
    public abstract void bindImageView(BDReaderImageView imageView, final int position);

    public abstract void clearPageData();

    public abstract void initSubViews();

    public abstract boolean bindPageData(int page, boolean refresh);

    public abstract void refreshContent();

    public abstract ImageView.ScaleType getScaleType(boolean fullView);

    public abstract void handleMotionEvent(MotionEvent event);

    public abstract void setFullScreenMode(boolean fullScreen);

    /**
     * Does nothing until book status exists. In vertical transition mode it stores this page's
     * offset and forces the scale back to 1.0. In other modes it queries the offset with `false`
     * and does not store the result.
     */
    public void refreshBodyView() {
        if (ReaderState.bookStatus == null) {
            return;
        }
        if (ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            verticalOffset = PageDataManager.getInstance().getPageOffset(state, true);
            pageScale = 1.0F;
        } else {
            PageDataManager.getInstance().getPageOffset(state, false);
        }
    }

    /**
     * Only the view whose `state` matches the page refreshes, using the current page style.
     */
    public void refreshBodyView(int page) {
        if (page == state && pageAdapter != null) {
            pageAdapter.refresh(BackgroundColorProvider.getPageStyle());
        }
    }

    public void refreshRootViewState() {
    }

    /**
     * The incoming height is applied only in list mode or vertical transition mode; otherwise the
     * existing layout height is kept. When the fold gradient is showing and folding is enabled
     * with fold type 1 or 2, or fold-at-last-page, the page is cut to three fifths of the height
     * (1000 gives 600) and the page number is hidden.
     */
    public void refreshViewHeight(int height) {
        if (ReaderState.bookStatus == null) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if ((ReaderState.isListMode) || (ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL)) {
            lp.height = height;
        }

        // A height of 0 becomes MATCH_PARENT, so the page never collapses to nothing.
        if (lp.height == 0) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        boolean isShadowViewLoc = false;
        if (lp instanceof RecyclerView.LayoutParams) {
            // `isShadowViewLoc` becomes true only for the first page (`state == 0`) in page mode.
            // That gates the one-off list scroll below.
            if (!ReaderState.isListMode && state == 0) {
                ((RecyclerView.LayoutParams) lp).setMargins(0, 0, 0, 0);
                isShadowViewLoc = true;
            } else {
                ((RecyclerView.LayoutParams) lp).setMargins(0, 0, 0, 0);
            }
        }
        if (gradientView != null && gradientView.getParent() != null && gradientView.getVisibility() == View.VISIBLE
                && ReaderSession.getInstance().isFoldEnabled()
                && (ReaderSession.getInstance().getFoldType() == 1 || ReaderSession.getInstance().getFoldType() == 2
                || ReaderSession.getInstance().isFoldAtLastPage())) {
            lp.height = height * 3 / 5;

            if (pageNumView != null) {
                pageNumView.setVisibility(View.GONE);
            }
            LogUtils.d("--------333------showGradientView----isOnePageDoc()"
                    + ReaderSession.getInstance().getFoldType() + "--mIsFold:" + isFold);
        } else if (ReaderState.isListMode && ReaderController.getInstance().showPageNumber) {
            if (pageNumView != null) {
                pageNumView.setVisibility(View.VISIBLE);
            }
        }
        setLayoutParams(lp);
        // Scrolls the list back by 50 pixels once. The pending flag is cleared only when a nonzero
        // height arrives, so a zero-height call leaves the scroll pending.
        if (ReaderSession.getInstance().needScrollOffset && isShadowViewLoc) {
            if (ReaderController.getInstance().getViewHolder().readerView != null
                    && ReaderController.getInstance().getViewHolder().readerView.getListView() != null) {
                ReaderController.getInstance().getViewHolder().readerView.getListView().scrollByOffset(-50);
            }
        }
        if (height != 0) {
            ReaderSession.getInstance().needScrollOffset = false;
        }
    }

    public void resetCacheNoteData() {
        if (noteView != null) {
            noteView.resetCacheNoteData();
        }

    }

    /**
     * Chooses the night or light bottom gradient drawable from the current theme flag.
     */
    public void setGradientViewMode() {
        if (gradientView != null) {
            gradientView
                    .setBackground(ReaderThemeConfig.isNightMode ? getResources().getDrawable(R.drawable.reader_bottom_night_bg) :
                            getResources().getDrawable(R.drawable.reader_bottom_light_bg));
        }
    }

    /**
     * Removes any previous gradient first, so at most one is attached. The gradient is added to
     * this root view, not to `editLayout`, so `clearResourceView` does not remove it.
     */
    public void showGradientView() {
        if (gradientView != null) {
            removeView(gradientView);
        }
        gradientView = new ImageView(context);
        setGradientViewMode();
        gradientView.setClickable(false);
        // The gradient is 95dp tall, full width and aligned to the bottom. On large screens with
        // side padding it is inset by the reader's left and right padding.
        int gradientHeight = ReaderDisplayUtils.dp2pxInt(context.getApplicationContext(), 95.0F);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, gradientHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (WKConfig.getInstance().isLargeScreen() && ReaderController.getInstance().hasSidePadding) {
            lp.rightMargin = lp.leftMargin = ReaderConsts.L_R_PADDING;
        }
        gradientView.setLayoutParams(lp);
        addView(gradientView);
    }

    /**
     * Places a tappable annotation icon over the given layout rect. For a font of 18, the offset
     * is 24 - 18 = 6dp, converted to pixels as `padding`. The image grows by twice that padding
     * and moves up-left by it, so the icon stays centred on the original rect while its touch area
     * grows.
     */
    public void addAnnotationView(Rect rect, int fontSize, String text,
                                  String imageUrl) {
        int offset = 0;
        if (fontSize < TEXT_SIZE) {
            offset = TEXT_SIZE - fontSize;
        }
        int padding = (int) ReaderDisplayUtils.dp2px(getContext(), offset);

        Rect screenRect = ReaderDisplayUtils.toScreenRect(context.getApplicationContext(), rect,
                ReaderConsts.getPaddingOffset());
        BDReaderImageView imageView = new BDReaderImageView(context);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScreenIndex(state);

        // Registered at the head of the tap listeners, so it takes precedence over listeners added
        // earlier.
        addCustomEventListener(imageView, 0);

        imageView.setImageSize(screenRect.width() + padding * 2, screenRect.height() + padding * 2);
        imageView.setPosition(screenRect.left - padding, screenRect.top - padding);

        imageView.setOnClickListener(new ImageFixClickListener(this, imageView,
                text, fontSize, imageUrl));
        if (ReaderThemeConfig.isNightMode) {
            imageView.loadResid(R.drawable.bdreader_annotation_night);
        } else {
            imageView.loadResid(R.drawable.bdreader_annotation_day);
        }
        editLayout.addView(imageView);
    }

    public void addButtonView(Rect paramRect, String content) {

    }

    /**
     * Without bound data or an adapter, the page is cleared and bound again without a forced
     * refresh. Otherwise only the adapter is restyled.
     */
    public void tryToRebindData(int page) {
        if (!isBindData || pageAdapter == null) {
            clearPageData();
            bindPageData(page, false);
        } else {
            pageAdapter.refresh(BackgroundColorProvider.getPageStyle());
        }

    }

    /**
     * 显示代码区域
     */
    public void addCodeButtonView(final int curPage, final Rect rect, final Rect rect1, final int type, final String content) {
        Rect screenRect = ReaderDisplayUtils.toScreenRect(context.getApplicationContext(), rect,
                ReaderConsts.getPaddingOffset());
        View codeView = LayoutInflater.from(context).inflate(R.layout.bdreader_widget_code_button, null);
        codeView.setBackgroundColor(BackgroundColorProvider.getBackgroundColor());

        ImageButton ibtnOpen = codeView.findViewById(R.id.ib_open);
        ibtnOpen.setImageResource(ReaderThemeConfig.isNightMode ? R.drawable.bdreader_ic_code_enlarge_night : R.drawable.bdreader_ic_code_enlarge);
        ibtnOpen.setOnClickListener(new ReaderActionClickListener(this, curPage, rect1, type, content));

        BDReaderImageView ivTransparentH = codeView.findViewById(R.id.iv_transparent_horizontal);
        ivTransparentH.setImageResource(BackgroundColorProvider.getHorizontalMaskRes());
        ivTransparentH.setScaleType(ImageView.ScaleType.FIT_XY);

        BDReaderImageView ivTransparentV = codeView.findViewById(R.id.iv_transparent_vertical);
        ivTransparentV.setImageResource(BackgroundColorProvider.getVerticalMaskRes());
        ivTransparentV.setScaleType(ImageView.ScaleType.FIT_XY);

        // 竖间距
        int verticalMargin = 0;

        Drawable drawable = ReaderThemeConfig.isNightMode ? getResources().getDrawable(R.drawable.bdreader_ic_code_enlarge_night) :
                getResources().getDrawable(R.drawable.bdreader_ic_code_enlarge);
        int enlargeHeight = drawable.getIntrinsicHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenRect.width(), screenRect.height());
        lp.setMargins(screenRect.left, screenRect.top, 0, 0);

        // If the enlarge icon is taller than the block, the block is scaled up to the icon height
        // with its aspect ratio kept and centred vertically. For example, a 200x40 block with a
        // 60px icon gets `verticalMargin` 10, becomes 300x60, and moves up by 10. The button then
        // drops its bottom margin.
        if (enlargeHeight > screenRect.height()) {
            verticalMargin = (enlargeHeight - screenRect.height()) / 2;

            lp.width = enlargeHeight * lp.width / lp.height;
            lp.height = enlargeHeight;

            lp.topMargin = screenRect.top - verticalMargin;
            FrameLayout.LayoutParams enlargeLp = (FrameLayout.LayoutParams) ibtnOpen.getLayoutParams();

            enlargeLp.bottomMargin = 0;
            enlargeLp.rightMargin = 10;
            ibtnOpen.setLayoutParams(enlargeLp);
        } else {
            FrameLayout.LayoutParams enlargeLp = (FrameLayout.LayoutParams) ibtnOpen.getLayoutParams();
            enlargeLp.bottomMargin = 10;
            enlargeLp.rightMargin = 10;
            ibtnOpen.setLayoutParams(enlargeLp);
        }

        codeView.setLayoutParams(lp);

        codeView.setOnClickListener(new ReaderSecondaryClickListener(this, curPage, rect1, type, content));

        editLayout.addView(codeView);
    }

    /**
     * 添加自定义的事件监听
     *
     * @param event 监听
     * @param index 插入位置，0 为队首，-1 为队尾
     */
    public void addCustomEventListener(BDReaderTapListener event, int index) {
        if (eventList == null) {
            return;
        }
        if (index == 0) {
            eventList.addFirst(event);
        } else if (index == -1) {
            eventList.addLast(event);
        } else {
            eventList.add(index, event);
        }
    }

    public LinkedList<BDReaderTapListener> getEventList() {
        return eventList;
    }

    public boolean getIsBindData() {
        return isBindData;
    }

    /**
     * 图集
     */
    public void addGalleryView(Rect rect, int page, String content) {

        String fcontent = "";
        String[] contentS = parseData(page, content);
        fcontent += contentS[1];

        int rwidth = rect.right - rect.left;
        int rheight = rect.bottom - rect.top;
        Rect screenRect = ReaderDisplayUtils.toScreenRect(context.getApplicationContext(), rect,
                ReaderConsts.getPaddingOffset());

        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.bdreader_widget_album_thumbnail, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                screenRect.width(), screenRect.height());
        lp.setMargins(screenRect.left, screenRect.top, 0, 0);
        view.setLayoutParams(lp);
        if (ReaderThemeConfig.isNightMode && !ReaderState.isListMode) {
            view.setBackgroundColor(ThemeManager.getInstance().getNightBackgroundColor());
        }

        BDReaderImageView imageView = (BDReaderImageView) view.findViewById(R.id.bdreader_album_thumbnail_imageview);
        imageView.setScreenIndex(state);

        imageView.setImageSize(-1, -1);

        YueduText textView = ((YueduText) view.findViewById(R.id.bdreader_album_thumbnail_textview));
        textView.setText(fcontent);

        loadGallery(contentS[0], imageView, rwidth, rheight);
        editLayout.addView(view);

    }

    /**
     * Loads the bitmap through a plain target that puts it into `imageView`.
     */
    private void loadGallery(final String imageUrl, final BDReaderImageView imageView, int width, int height) {
        ImageLoader.getInstance().loadBitmap(context, imageUrl, new PlainBitmapTarget(this, imageView, imageView));
    }

    /**
     * 超链接
     */
    public void addHrefView(final int type, final Rect rect, int txtSize,
                            int margin, int lineSpace, int disY, final String content) {

        Rect screenRect = ReaderDisplayUtils.toScreenRect(context.getApplicationContext(), rect,
                ReaderConsts.getPaddingOffset());
        int disX = (int) ReaderDisplayUtils.dp2px(context.getApplicationContext(), lineSpace);
        disY = (int) ReaderDisplayUtils.dp2px(context.getApplicationContext(), disY);

        BDReaderHrefView textView = new BDReaderHrefView(context);
        textView.setScreenIndex(state);

        addCustomEventListener(textView, 0);

        textView.setAlpha(0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                screenRect.width() + disX * 2, screenRect.height() + disY * 2);
        lp.setMargins(screenRect.left - disX, screenRect.top
                - disY, 0, 0);
        textView.setLayoutParams(lp);
        textView.setOnClickListener(new BDReaderRootView$CommandClickListener(this, content));

        editLayout.addView(textView);
    }

    /**
     * A registered reader listener may rewrite the image path first. Type-4 rects are adjusted in
     * place, so the caller's Rect changes. An empty path reports a statistics event with the
     * document id and draws nothing. GIF paths are detected case-insensitively, and the image task
     * is posted to the main thread.
     */
    public void addImageView(final int page, int type, Rect rect, int scale,
                             String path, int ux, int uy, int top) {
        if (ReaderCallbackManager.getInstance().getCallbacks() != null
                && ReaderCallbackManager.getInstance().getCallbacks().readerListener != null) {
            path = ReaderCallbackManager.getInstance().getCallbacks().readerListener.getImageUrl(path, page, type, rect,
                    scale, uy, top);
        }
        // For type 4, `h` holds the rect width. A rect narrower than one sixth of the usable
        // width, with a larger `scale`, is widened evenly. With a usable width of 960, `w` is 160;
        // a 100-wide rect gets `scale2` 30 on each side, reaching 160. `scale2` is capped at
        // `rect.left`, so `left` stays at 0 or above. Every type-4 rect then grows by 4 on each
        // side.
        if (type == 4) {
            if (scale > 0) {
                int h = rect.right - rect.left;
                // 可用宽度的六分之一
                int w = (ReaderDisplayUtils.getScreenWidth(context.getApplicationContext())
                        - ReaderConsts.getPaddingLeft()
                        - ReaderConsts.getPaddingRight())
                        / 6;
                if (h < w && scale > w) {
                    int scale2 = (w - h) / 2;
                    if (scale2 > rect.left) {
                        scale2 = rect.left;
                    }
                    rect.left -= scale2;
                    rect.right += scale2;
                    type = 4;
                }
            }
            rect.left -= 4;
            rect.top -= 4;
            rect.right += 4;
            rect.bottom += 4;
        }

        if (TextUtils.isEmpty(path)) {
            String docId = "";
            if (ReaderState.book != null) {
                docId = ReaderState.book.mDocID;
            }
            BdStatisticsService.getInstance().reportEvent(
                    "7521",
                    "act_id", "7521",
                    "docId", docId, "casekey", "A3", "readerType", "rtcs");
            return;
        }

        boolean isPic = false;
        String filePath = path.toLowerCase(Locale.getDefault());
        if (filePath.contains(".gif")) {
            isPic = true;
        }
        mainHandler.post(new PageImageTask(this, rect, type, path, page, isPic, scale));
    }

    /**
     * 显示阴影区域
     *
     * @param isShadow 是否需要显示渐变
     */
    public void addShadowView(boolean isShadow) {

        isFold = isShadow;
        int page = ReaderSession.getInstance().getPageCount();

        if (isShadow && state == page - 1) {

            showGradientView();
        } else {
            if (gradientView != null) {
                removeView(gradientView);
            }
        }
        if (!isShadow && ReaderSession.getInstance().isFoldEnabled() && ReaderSession.getInstance().isShadowEnabled()) {
            if (ReaderSession.getInstance().getFoldType() == 1) {

                showGradientView();
            }
            if (state == page - 1 && ReaderSession.getInstance().getFoldType() == 2) {

                showGradientView();
            }
            if (state == page - 1 && ReaderSession.getInstance().isFoldAtLastPage()) {
                showGradientView();
            }

        }

    }

    /**
     * 显示表格区域
     */
    public void addTableButtonView(final int type, final Rect rect, final String content) {
        Rect screenRect = ReaderDisplayUtils.toScreenRect(context.getApplicationContext(), rect,
                ReaderConsts.getPaddingOffset());
        View view = new BDReaderTableView(context, content, ReaderState.tableFontSize, ReaderState.tableFontColor,
                ReaderState.tableLineColor, type);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenRect.width(), screenRect.height());
        lp.setMargins(screenRect.left, screenRect.top, 0, 0);
        view.setLayoutParams(lp);
        editLayout.addView(view);
    }

    public void beginXReaderImageRender() {
    }

    /**
     * Removes the recommendation view, resets cached note data and empties the main and search
     * note layers. It nulls `recommendView` so a later call can create it again, then empties the
     * edit layer. The line note layer, the gradient and `eventList` are left untouched.
     */
    public void clearResourceView() {

        if (recommendView != null && editLayout != null) {
            editLayout.removeView(recommendView);
        }
        resetCacheNoteData();
        if (noteView != null) {
            noteView.removeAllViews();
        }
        if (searchNoteView != null) {
            searchNoteView.removeAllViews();
        }
        recommendView = null;
        if (editLayout != null) {
            editLayout.removeAllViews();
        }
        invalidate();
    }

    /**
     * Clears only the note data and the main and search note layers; edit-layer overlays stay in
     * place.
     */
    public void clearRetrievalView() {
        resetCacheNoteData();
        if (noteView != null) {
            noteView.removeAllViews();
        }
        if (searchNoteView != null) {
            searchNoteView.removeAllViews();
        }
    }

    public void cleanEventList() {
        if (eventList != null) {
            eventList.clear();
        }
    }

    /**
     * Defers resource layout to the main thread through a task that holds this view.
     */
    public void drawResource() {
        mainHandler.post(new ResourceLayoutTask(this));
    }

    /**
     * Shows the page as "current/total", for example "3/120". Nothing is set before a book is
     * loaded.
     */
    public void setPageNum(int pageNum) {
        if (ReaderState.book != null) {
            pageNumView.setText(String.format("%d/%d", pageNum, ReaderState.book.mRealPageNums));
        }
    }

    /**
     * The command type and page are read from fixed integer keys, defaulting to "" and 0. A
     * command for another page is dropped unless it is a selection, which every page accepts. Only
     * notation edits, selections and retrieval are acted on. The other note commands accepted by
     * `isNoteCommend` fall through with no effect.
     */
    public void drawResource(Hashtable<Object, Object> table) {
        String type;
        if (table.containsKey(Integer.valueOf(10170))) {
            type = (String) table.get(Integer.valueOf(10170));
        } else {
            type = "";
        }
        int page = 0;
        if (table.containsKey(Integer.valueOf(10020))) {
            page = ((Integer) table.get(Integer.valueOf(10020))).intValue();
        }
        if ((this.state != page) && (!type.equals("edit_selection"))) {
            return;
        }
        if (isNoteCommend(type)) {
            boolean showNotice = true;
            if (type.equals("edit_notation")) {
                Object areaData = null;
                // The area data is required; without it the command is ignored. The notice flag
                // defaults to true and the note type to 0 when their keys are absent.
                if (table.containsKey(Integer.valueOf(10152))) {
                    areaData = table.get(Integer.valueOf(10152));
                }
                if (areaData == null) {
                    return;
                }
                if (table.containsKey(Integer.valueOf(10153))) {
                    showNotice = ((Boolean) table.get(Integer.valueOf(10153))).booleanValue();
                }
                int noteType = 0;
                if (table.containsKey(Integer.valueOf(10154))) {
                    noteType = ((Integer) table.get(Integer.valueOf(10154))).intValue();
                }
                onEditNotetion(page, areaData, showNotice, noteType);

            } else if (type.equals("edit_selection")) {
                System.out.println("\u7ed8\u5236\u9ad8\u4eae--\u590d\u5236\u590d\u5236\u590d\u5236\u590d\u5236\u590d\u5236\u590d\u5236\u590d\u5236\u590d\u5236\u590d\u5236-drawResource-TYPE_EDIT_SELECTION----type2: "
                        + type);
                Object areaData = null;
                if (table.containsKey(Integer.valueOf(10152))) {
                    areaData = table.get(Integer.valueOf(10152));
                }
                if (areaData == null) {
                    return;
                }
                if (table.containsKey(Integer.valueOf(10153))) {
                    showNotice = ((Boolean) table.get(Integer.valueOf(10153))).booleanValue();
                }
                int noteType = 0;
                if (table.containsKey(Integer.valueOf(10154))) {
                    noteType = ((Integer) table.get(Integer.valueOf(10154))).intValue();
                }
                onEditSelection(page, areaData, showNotice, noteType);
            } else if (type.equals("bind_retrieval")) {
                Object areaData = null;
                if (table.containsKey(Integer.valueOf(10152))) {
                    areaData = table.get(Integer.valueOf(10152));
                }
                if (areaData == null) {
                    return;
                }
                LogUtils.d("绘制高亮--drawResource-------高亮选中-----TYPE_BIND_RETRIEVAL_VIEW----type2: " + type + "  LCAPI.$().core().isStartSearch:" + ReaderController.getInstance().core().isStartSearch);
                // Read without a presence check, so retrieval commands carry this flag. When no
                // search has started, the area goes to the main note layer. During a search it
                // goes to the line or search layer, with highlighting turned off on the last page.
                boolean isLastPage = (Boolean) table.get(Integer.valueOf(10800));
                if (!(ReaderController.getInstance().core().isStartSearch)) {
                    onBindRetrieval(areaData);
                } else {
                    onBindRetrieval(areaData, !isLastPage);
                }

            }
        }
    }

    public void finishXReaderImageRender() {
    }

    public void hideNoteView() {
        if (noteView != null) {
            noteView.hideNoteView();
        }
    }

    /**
     * Loads only when the path, image name and view are all present. The cache key is
     * `path#imageName` and the image is centre-cropped.
     */
    private void loadEpubImage(String path, String imageName, BDReaderImageView imageView, int width, int height) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(imageName) && imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(context, path + "#" + imageName, 3, imageView);
        }
    }

    /**
     * Skips loading unless both dimensions are at least 1. The target receives `h` before `w`.
     */
    @SuppressLint("NewApi")
    private void loadImage(final String imageUrl, final BDReaderImageView imageView, final int screenIndex, int w, int h, int type) {
        if (w >= 1 && h >= 1) {
            ImageLoader.getInstance().loadBitmap(context, imageUrl,
                    new PageBitmapTarget(this, imageView, imageView, screenIndex, h, w));
        }
    }

    // 供图片回调类调用私有的加载方法
    public static void callLoadEpubImage(BDReaderRootView rootView, String path, String imageName,
                                         BDReaderImageView imageView, int width, int height) {
        rootView.loadEpubImage(path, imageName, imageView, width, height);
    }

    public static void callLoadImage(BDReaderRootView rootView, String imageUrl, BDReaderImageView imageView,
                                     int screenIndex, int w, int h, int type) {
        rootView.loadImage(imageUrl, imageView, screenIndex, w, h, type);
    }

    /**
     * 是否是笔记操作命令
     */
    private boolean isNoteCommend(String type) {

        if (type.equals("edit_notation") || type.equals("edit_selection")
                || type.equals("bind_notation")
                || type.equals("bind_linemark_point")
                || type.equals("save_notation")
                || type.equals("bind_retrieval")) {
            return true;
        }
        return false;
    }


    /**
     * Adds a full-size cover image registered at the head of the tap listeners. The URL comes from
     * the reader listener when one is registered; otherwise the loader is given an empty URL.
     */
    public void onBindCoverPage(boolean fullView, int pageIndex, String coverUrl) {
        isFullView = fullView;
        BDReaderImageView imageView = new BDReaderImageView(getContext());
        imageView.setScreenIndex(state);
        imageView.setImageSize(-1, -1);
        addCustomEventListener(imageView, 0);
        String imgUrl = "";

        if (ReaderCallbackManager.getInstance().getCallbacks() != null
                && ReaderCallbackManager.getInstance().getCallbacks().readerListener != null) {
            imgUrl = ReaderCallbackManager.getInstance().getCallbacks().readerListener.getImageUrl(coverUrl, pageIndex, 0, null, 0, 0, 0);
        }
        ImageLoader.getInstance().loadBitmap(context, imgUrl, new BitmapLoadTarget(this, imageView, imageView));
        editLayout.addView(imageView);
    }


    public void onBindFullViewState(boolean fullView) {
        isFullView = fullView;
    }


    public void onBindLinemarkPoint(Object rectData, int type, int lineWidth,
                                    int lineStyle, boolean lineColor, String lineStyle2) {

    }

    /**
     * 显示划线
     */
    public void onBindNotationViews(Object noteEntity, int page, String noteId, boolean showNotation) {

        int[][] area = NoteDataParser.parseNoteAreas(noteEntity);
        if (area == null) {
            return;
        }
        int p = -1;
        // Each row is [group, left, top, width, height, type]. For example, [0,10,20,100,30,1]
        // gives Rect(10,20,110,50). Every row is visited, and rows not exactly six long are
        // skipped.
        for (int i = 0; i < area.length; i++) {
            if (area[i] == null || area[i].length != 6) {
                continue;
            }
            Rect rect = new Rect(area[i][1], area[i][2], area[i][1]
                    + area[i][3], area[i][2] + area[i][4]);
            // The group of the first valid row is kept in `p`. The method returns at the first row
            // from another group, so only the leading run of the first group is drawn.
            if (p == -1) {
                p = area[i][0];
            }
            if (p != area[i][0]) {
                return;
            }
            onBindNotationView(rect, area[i][5], page, noteId, area,
                    showNotation);
        }
    }

    /**
     * 显示划线
     */
    private void onBindNotationView(Rect rect, int type, int page,
                                    String noteId, int[][] area, boolean showNotation) {
        BDReaderNoteRectButton textView = new BDReaderNoteRectButton(context);
        textView.bindData(page, rect, type);
        textView.setOnClickListener(new BDReaderRootView$NoteButtonClickListener(this, textView, area));
        editLayout.addView(textView);
    }

    public void onBindPageTypeState(int pageType, int page) {
        // 页面类型为 5 时添加推荐内容
        if (pageType == 5) {
            onGoToLastPageRecommendBook();
        }
    }

    /**
     * 显示笔记
     */
    public void onEditNotetion(int curPage, Object noteId, boolean x, int y) {
        if (noteView != null) {
            noteView.onEditNotetion(noteId, x, y);
        }
        if (searchNoteView != null) {
            searchNoteView.onEditNotetion(noteId, x, y);
        }

    }

    /**
     * 高亮选中区域
     */
    public void onEditSelection(int curPage, Object noteId, boolean x, int y) {
        if (noteView != null) {
            noteView.onEditSelection(noteId, x, y);
        }

    }

    /**
     * 跳转推荐书籍
     */
    public void onGoToLastPageRecommendBook() {
        if (context != null && recommendView == null) {
            recommendView = ReaderSession.getInstance().createRecommendView(context);
            if (recommendView == null) {
                return;
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            recommendView.setLayoutParams(lp);
            editLayout.addView(recommendView);
        }

    }

    public void onItemViewAttachedToWindow() {
    }

    public void onItemViewDetachedFromWindow() {
    }

    /**
     * 搜索高亮
     */
    public void onBindRetrieval(Object data, boolean isHighLight) {
        if (!ReaderState.useSearchHighlight) {
            if (lineNoteView == null) {
                return;
            }
            lineNoteView.onBindRetrieval(data, isHighLight);
        } else {
            if (searchNoteView == null) {
                return;
            }
            searchNoteView.onBindRetrieval(data, isHighLight);
        }
    }

    public void onBindRetrieval(Object data) {
        if (noteView != null) {
            noteView.onBindRetrieval(data);
        }

    }

    /**
     * Requires an adapter. It passes the page index and the effective scale, tags this view with
     * the page index, then lets the subclass refresh its content.
     */
    public void updateRootViewContent() {
        if (pageAdapter == null) {
            return;
        }

        pageAdapter.setPageInfo(state, pageScaleMode == 0 ? 1.0F : pageScale);
        setTag(state);
        refreshContent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Every event goes to the gesture detector first; the result returned is the default view
     * handling, not the detector's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Parses `content` as a JSON array. The image source comes from element `index`, its "c" array
     * and that array's first object's "src". The caption is the album text resource formatted with
     * the array length. For a 5-entry array and index 2, it takes entry 2's first child and
     * formats with "5". Any parse failure leaves both entries null.
     */
    public String[] parseData(int index, String content) {
        String[] strS = new String[2];
        try {
            JSONArray jsonArr = new JSONArray(content);
            String imgPath = jsonArr.getJSONObject(index).getJSONArray("c")
                    .getJSONObject(0).getString("src");
            strS[0] = imgPath;
            String text = String.format(getResources().getString(R.string.bdreader_album_text) , jsonArr.length() + "");
            strS[1] = text;
        } catch (Exception e) {

        }
        return strS;
    }

    public void receiveXReaderImageMessage(WKRXImageStruct rximage, int page, int imageToken) {
    }

    /**
     * Redraws the magnifier cache from both the main note layer and the search layer onto the
     * given canvas.
     */
    public void refreshManifierCache(Canvas canvas, Rect rect, Paint paint) {
        if (noteView != null) {
            noteView.refreshManifierCache(canvas, rect, paint);
        }
        if (searchNoteView != null) {
            searchNoteView.refreshManifierCache(canvas, rect, paint);
        }
    }
}
