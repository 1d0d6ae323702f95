/*
 * Lays a text-selection overlay over the reader pages. It turns touches on the two selection
 * handles into page-relative dp coordinates and passes them to the note holder's selection calls.
 * While a handle is dragged it drives a magnifier, and once the selection settles it shows a
 * select flow bar. setCurrentLayoutPoint maps the touched handle to layoutPoint 2 (head) or 3
 * (tail), and onTouchEvent reads that value on each down, move and up to pick changeSelectHead or
 * the tail path through onTouchDown; any other value hides the overlay. Each instance method first
 * calls MagiRain.interceptMethod, and when that returns true the rest of its body does not run.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import business.ReaderBusinessManager;
import com.baidu.bdlayout.api.ui.listener.OperationInterceptListener;
import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdlayout.ui.listener.ViewPagerActionListener;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.bdreader.ui.listener.IBDReaderNotationListener;
import com.baidu.chengpian.bdreader.ui.widget.BDReaderMagnifierView;
import com.baidu.chengpian.bdreader.ui.widget.BDReaderMagnifierWrapView;
import com.baidu.chengpian.reader.R;
import com.baidu.magirain.method.MagiRain;
import controller.ReaderController;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import note.NoteDataParser;
import session.ReaderSession;

/**
 * Receives selection callbacks through IBDReaderNotationListener. The selection itself is changed
 * only through ReaderController's note holder, and only when that holder reports isAvailable;
 * otherwise the callbacks here update just the local handle and magnifier state.
 */
public class BDReaderNoteView extends RelativeLayout implements IBDReaderNotationListener {

    /**
     * Start and end handles, assigned in initView. showSelectFlowBar builds a bar only while both
     * are non-null and showing.
     */
    public BDReaderPointView upPointView;
    public BDReaderPointView downPointView;

    /**
     * Written by updateNotationRange and onRangeChanged from their point-down flag. When
     * pointDirection is non-zero, setCurrentLayoutPoint uses it to decide whether handle 0 or
     * handle 1 drives the head path.
     */
    public boolean headPointFlag = true;
    public boolean drawFinished = true;
    /**
     * Page the selection is being edited on. The handle methods set it from the touched page, and
     * scroll-mode Y conversion can move it one page on. onTouchEvent falls back to it when no
     * reader listener is registered.
     */
    public int currentPageIndex;
    /**
     * Index last passed to updateNotationRange or onRangeChanged. A value of 0 keeps the fixed
     * handle mapping in setCurrentLayoutPoint.
     */
    public int pointDirection = 0;
    /**
     * -1 means no handle is active; 2 routes touches to changeSelectHead and 3 routes them to the
     * tail path via onTouchDown.
     */
    public int layoutPoint = -1;

    // magifier
    public BDReaderMagnifierView magnifierView;
    /**
     * Image view that shows the magnifier's output at the pixel geometry read from magnifierView.
     * endMagnifier sets it to GONE.
     */
    public BDReaderMagnifierWrapView magnifierWrapView;

    // operation
    public int operationType = 0;

    /**
     * Each constructor ends in init, which inflates the layout and looks up the handle and
     * magnifier views, so those fields are set once construction returns.
     */
    public BDReaderNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BDReaderNoteView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Static bridges that let DelayedHideTask and DelayedShowSelectTask read the current flow bar
     * and reach the private showSelectFlowBar.
     */
    public static View getBusinessView(BDReaderNoteView businessView) {
        return businessView.businessView;
    }

    public static void showSelectFlowBarOf(BDReaderNoteView businessView, boolean isShow, String text, int type) {
        businessView.showSelectFlowBar(isShow, text, type);
    }

    /**
     * Flow bar added by showSelectFlowBar, or null when none is attached. resetNotation removes it
     * and sets this to null, and DelayedHideTask asks for a new bar only while this is null.
     */
    public View businessView;

    public BDReaderNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns x unchanged when not intercepted, so horizontal drawing coordinates need no
     * correction.
     */
    private float getDrawX_Fix_PX(float x) {
        if (MagiRain.interceptMethod(this, new Object[]{x},
                "com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getDrawX_Fix_PX", "F", "F")) {
            return (float) MagiRain.doReturnElseIfBody();
        }
        return x;
    }

    private float getDrawY_Fix_PX(float y) {
        if (MagiRain.interceptMethod(this, new Object[]{y},
                "com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getDrawY_Fix_PX", "F", "F")) {
            return (float) MagiRain.doReturnElseIfBody();
        }
        // The branch is chosen by the current layout point, and each branch shifts y by a dp2px
        // amount before it is used.
        int point = getCurrentLayoutPoint();
        switch (point) {
            case 0:
                return y + DensityUtils2.dp2px(getContext(), 0.0F);
            case 1:
                return y - DensityUtils2.dp2px(getContext(), 0.0F);
            default:
                return y - DensityUtils2.dp2px(getContext(), 0.0F);
        }
    }


    /**
     * Picks the conversion by reading mode. A non-null book status whose page transition is not
     * VERTICAL means paged mode and uses getLayoutX_DP. Otherwise, including when
     * ReaderSession.bookStatusEntity is null, the scroll-mode offset from pager child index is
     * used. Negative results are clamped to 0.
     */
    private int getLayoutXDPForCorrect(float x, int index) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(x), (int)index},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getLayoutXDPForCorrect", "I", "FI")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        BookStatusEntity bookStatusEntity = ReaderSession.bookStatusEntity;
        boolean isViewPagerMode = bookStatusEntity != null && bookStatusEntity.mPageTransState != TransformerEffect.VERTICAL;
        if (isViewPagerMode) {
            x = getLayoutX_DP(x);
        } else {
            x = getScrollViewXOffset(x, index);
        }
        return x > 0 ? (int) x : 0;
    }

    private int getLayoutX_DP(float x) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(x)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getLayoutX_DP", "I", "F")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Converts the screen x to dp and subtracts the page padding x. For example, px2dp giving
        // 110 with a padding x of 16 yields 94; anything at or below 0 becomes 0.
        int layoutX = (int) (DensityUtils2.px2dp(getContext(), getDrawX_Fix_PX(x)) + 0.5) - ReaderConsts.getPaddingOffset().x;
        return layoutX > 0 ? layoutX : 0;
    }

    /**
     * Uses the same mode choice as the X method. In scroll mode getScrollViewYOffset may also
     * advance currentPageIndex, which callers read after this returns.
     */
    private int getLayoutYDPForCorrect(float y, int index) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(y), (int)index},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getLayoutYDPForCorrect", "I", "FI")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        BookStatusEntity bookStatusEntity = ReaderSession.bookStatusEntity;
        boolean isViewPagerMode = bookStatusEntity != null && bookStatusEntity.mPageTransState != TransformerEffect.VERTICAL;
        if (isViewPagerMode) {
            y = getLayoutY_DP(y);
        } else {
            y = getScrollViewYOffset(y, index);
        }
        return y > 0 ? (int) y : 0;
    }

    private int getLayoutY_DP(float y) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getLayoutY_DP", "I", "F")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // y goes through getDrawY_Fix_PX first, so the current layout point can shift it before
        // the dp conversion and the padding y subtraction.
        int layoutY = DensityUtils2.px2dp(getContext(), getDrawY_Fix_PX(y)) - ReaderConsts.getPaddingOffset().y;
        return layoutY > 0 ? layoutY : 0;
    }

    /**
     * Returns pager child i only when the pager holder is available, has an action listener, and
     * that child is a BDReaderRootView. In every other case it returns null, and the loops below
     * skip that child.
     */
    private BDReaderRootView getReaderRootView(int i) {
        if (MagiRain.interceptMethod(this, new Object[]{(int)i},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getReaderRootView", "Lcom/baidu/chengpian/bdreader/ui/BDReaderRootView;", "I")) {
            return (BDReaderRootView) MagiRain.doReturnElseIfBody();
        }
        if (ReaderController.getInstance().getViewPagerHolder().isAvailable()) {
            ViewPagerActionListener readerPagerAction = ReaderController.getInstance().getViewPagerHolder().impl.getViewPagerActionListener();
            if (readerPagerAction != null) {
                View view = readerPagerAction.getChildAt2(i);
                if (view instanceof BDReaderRootView) {
                    return (BDReaderRootView) view;
                }
            }
        }
        return null;
    }

    /**
     * Number of pager children. It is 0 when the pager holder is unavailable or has no action
     * listener, and then the per-page loops below do nothing.
     */
    private int getReaderChildCount() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getReaderChildCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        int childCount = 0;
        if (ReaderController.getInstance().getViewPagerHolder().isAvailable()) {
            ViewPagerActionListener readerPagerAction = ReaderController.getInstance().getViewPagerHolder().impl.getViewPagerActionListener();
            if (readerPagerAction != null) {
                childCount = readerPagerAction.getAllChildCount();
            }
        }
        return childCount;
    }

    /**
     * Measures x from the on-screen left edge of pager child index, converts it to dp, undoes zoom
     * by dividing by currentScale/baseScale, then subtracts padding x. Example: a touch at 500 px
     * with the child at 100 px, px2dp giving 150, scale 1.5 gives 100, and padding 16 gives 84.
     * Returns 0 when there is no listener, no children, or no child at index.
     */
    private int getScrollViewXOffset(float x, int index) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(x), (int)index},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getScrollViewXOffset", "I", "FI")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        ViewPagerActionListener readerPagerAction = null;
        if (ReaderController.getInstance().getViewPagerHolder().isAvailable()) {
            readerPagerAction = ReaderController.getInstance().getViewPagerHolder().impl.getViewPagerActionListener();
        }
        if (readerPagerAction == null || readerPagerAction.getAllChildCount() == 0)
            return 0;
        View childView = readerPagerAction.getChildAt2(index);
        if (childView == null) return 0;
        int location[] = new int[2];
        childView.getLocationOnScreen(location);
        float scale = 1.0f;
        // Without scaling the factor stays 1, so the dp offset is used as measured.
        if (ReaderSession.scaleEnabled) scale = (ReaderSession.currentScale / ReaderSession.baseScale);
        int layoutX = (int) (DensityUtils2.px2dp(getContext(), x - location[0]) / scale) - ReaderConsts.getPaddingOffset().x;
        return layoutX > 0 ? layoutX : 0;
    }

    /**
     * Measures y from the on-screen top of pager child index and returns it in dp. Returns 0 when
     * the pager listener, its children, or that child is missing.
     */
    private int getScrollViewYOffset(float y, int index) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(y), (int)index},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getScrollViewYOffset", "I", "FI")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        ViewPagerActionListener readerPagerAction = null;
        if (ReaderController.getInstance().getViewPagerHolder().isAvailable()) {
            readerPagerAction = ReaderController.getInstance().getViewPagerHolder().impl.getViewPagerActionListener();
        }
        if (readerPagerAction == null || readerPagerAction.getAllChildCount() == 0)
            return 0;
        int location[] = new int[2];
        final View childView = readerPagerAction.getChildAt2(index);
        if (childView == null) return 0;
        childView.getLocationOnScreen(location);

        float scale = 1.0f;
        if (ReaderSession.scaleEnabled) scale = (ReaderSession.currentScale / ReaderSession.baseScale);

        int childViewHeight = childView.getHeight();
        // With scaling on, the split height between pages, passed through px2dp, is added to the
        // page height used in the boundary test below.
        if (ReaderSession.scaleEnabled) {
            childViewHeight = childViewHeight + DensityUtils2.px2dp(getContext(), getContext().getResources().getDimension(R.dimen.bdreader_xreader_split_height));
        }

        // a touch below this page belongs to the next one
        float offsetY;
        // Example with scale 1, child height 1000 and child top 100: y = 1150 gives 1050 ≥ 1000,
        // so currentPageIndex becomes index + 1 and the offset is 50. y = 600 stays on index with
        // an offset of 500. Either offset is then converted by px2dp.
        if (y - location[1] >= (int) (childViewHeight * scale)) {
            this.currentPageIndex = index + 1;
            offsetY = (y - location[1]) / scale - childViewHeight;
        } else {
            this.currentPageIndex = index;
            offsetY = (y - location[1]) / scale;
        }
        return DensityUtils2.px2dp(getContext(), offsetY);
    }

    /**
     * Asks each BDReaderRootView in the pager, last child to first, to hide its note view.
     * commitNotation runs this before it hides the overlay.
     */
    private void hideNotePaintView() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "hideNotePaintView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        int currentChildren = getReaderChildCount();
        for (int i = currentChildren - 1; i >= 0; i--) {
            BDReaderRootView currentChildView = getReaderRootView(i);
            if (currentChildView != null)
                currentChildView.hideNoteView();
        }
    }

    /**
     * initView must run before anything reads the handle or magnifier fields, since they are
     * assigned only there.
     */
    private void init(Context context) {
        if (MagiRain.interceptMethod(this, new Object[]{context},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "init", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        initView(context);
        initEventHandler();
    }

    private void initEventHandler() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "initEventHandler", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    private void initView(Context context) {
        if (MagiRain.interceptMethod(this, new Object[]{context},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "initView", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // the findViewById calls below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.bdreader_editnote_view, this);
        // set up point view
        upPointView = (BDReaderPointView) findViewById(R.id.bdreader_note_up_point);
        upPointView.setupUpPoint(context, this);
        downPointView = (BDReaderPointView) findViewById(R.id.bdreader_note_down_point);
        downPointView.setupDownPoint(context, this);
        // set up magnifier view
        magnifierView = (BDReaderMagnifierView) findViewById(R.id.bdreader_note_magnifier);
        magnifierWrapView = (BDReaderMagnifierWrapView) findViewById(R.id.bdreader_note_magnifier_imageview);
    }


    /**
     * Lets each root view refresh its state once the selection has ended. clearNotation runs this
     * as its last step.
     */
    private void refreshRootViewState() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "refreshRootViewState", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        int currentChildren = getReaderChildCount();
        for (int i = currentChildren - 1; i >= 0; i--) {
            BDReaderRootView currentChildView = getReaderRootView(i);
            if (currentChildView != null)
                currentChildView.refreshRootViewState();
        }
    }


    /**
     * Copies the magnifier's current pixel position and size into the wrap view. change is true
     * when called from onNotationDown and false from onNotationMove. Also hides the copy guide
     * when the context is a BDBookActivity.
     */
    private void showMagnifierImageView(final boolean change) {
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(change)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "showMagnifierImageView", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        int x = magnifierView.getXPX();
        int y = magnifierView.getYPX();
        int width = magnifierView.getWidthPX();
        int height = magnifierView.getHeightPX();

        magnifierWrapView.show(x, y, width, height, change);
        if (getContext() != null && getContext() instanceof BDBookActivity) {
            ((BDBookActivity) getContext()).hideCopyGuide();
        }
    }

    /**
     * With isShow false this only removes the flow bar. With isShow true it builds a bar only when
     * the note holder is available and both handles are showing. Every other path, including
     * missing line info, empty text or a null bar, ends the selection with commitNotation followed
     * by clearNotation. Exceptions are swallowed, so a failure midway leaves whatever state was
     * reached.
     */
    private void showSelectFlowBar(boolean isShow, String readingText, int type) {
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isShow), readingText, (int)type},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "showSelectFlowBar", "V", "ZLjava/lang/String;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        try {
            if (isShow) {
                if (ReaderController.getInstance().getNoteHolder().isAvailable()) {
                    if (upPointView != null && downPointView != null && upPointView.isShow() && downPointView.isShow()) {

                        String noteContent = ReaderController.getInstance().getNoteHolder().impl.getSelectedText();
                        boolean isCopy = false;
                        // A non-empty readingText replaces the holder's selected text and triggers
                        // clickCopy, which reselects from NoteDataParser.noteInfo. isCopy is then
                        // passed on to createSelectFlowBar.
                        if (!TextUtils.isEmpty(readingText)) {
                            noteContent = readingText;
                            clickCopy();
                            isCopy = true;
                        }

                        int[] upPointInfo = upPointView.getLineInfo();
                        int[] downPointInfo = downPointView.getLineInfo();

                        if (upPointInfo == null || downPointInfo == null || TextUtils.isEmpty(noteContent)) {
                            commitNotation();
                            clearNotation();
                            return;
                        }

                        int[] data = new int[3];
                        // 如果左右的y值象等，则坐标为x左右的平均值
                        if (upPointInfo[1] == downPointInfo[1]) {
                            // Example: an up handle at {120, 40} and a down handle at {300, 40}
                            // share a line, so the bar is anchored at x 210.
                            data[0] = (upPointInfo[0] + downPointInfo[0]) / 2;
                        } else {
                            // 否则，默认是第一行，选区图标的位置在x轴中间位置
                            data[0] = DensityUtils2.getScreenWidth(getContext()) / 2;
                        }

                        // The bar's vertical span runs from the top of the start handle's pointer
                        // to the bottom of the end handle's pointer.
                        data[1] = upPointView.getPointerTopPostionY();
                        data[2] = downPointView.getPointerBottomPostionY();

                        businessView = ReaderBusinessManager.getInstance().createSelectFlowBar(getContext(), data, noteContent, isCopy);

                        if (businessView == null) {
                            commitNotation();
                            clearNotation();
                        } else {
                            // The bar becomes a child of this view, so resetNotation can remove it
                            // and it is hidden along with this view. Pull-to-refresh is turned off
                            // only while this view is visible inside a BDBookActivity.
                            addView(businessView);

                            if (getVisibility() == View.VISIBLE && getContext() != null && getContext() instanceof BDBookActivity) {
                                ((BDBookActivity) getContext()).setPullRefreshEnabled(false);
                            }
                        }
                    } else {
                        commitNotation();
                        clearNotation();
                    }
                } else {
                    commitNotation();
                    clearNotation();
                }
            } else {
                resetNotation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes the overlay visible, rebuilds the magnifier bitmap cache, then starts a selection from
     * the offset, x and y stored in the first entry of NoteDataParser.noteInfo. If noteInfo is
     * null, empty or too short, the exception is caught and printed and no selection starts.
     */
    private void clickCopy() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "clickCopy", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        try {
            setVisibility(View.VISIBLE);

            clearSelection();
            // 根据data 创建笔记
            int[] data = NoteDataParser.noteInfo[0];
            startSelectWithPoint1(data[0], data[1], data[2]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the magnifier cache of every reader page.
     */
    @Override
    public void drawNotation(Canvas canvas, Rect rect, Paint paint) {
        if (MagiRain.interceptMethod(this, new Object[]{canvas, rect, paint},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "refreshManifierCache", "V", "Landroid/graphics/Canvas;Landroid/graphics/Rect;Landroid/graphics/Paint;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Walks pager children last to first and hands the same canvas, rect and paint to each
        // BDReaderRootView.
        int currentChildren = getReaderChildCount();
        for (int i = currentChildren - 1; i >= 0; i--) {
            BDReaderRootView currentChildView = getReaderRootView(i);
            if (currentChildView != null)
                currentChildView.refreshManifierCache(canvas, rect, paint);
        }
    }

    @Override
    public void onNotationDown(float x, float y) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(x), Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "changeMagnifier", "V", "FF")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Moves the magnifier to the corrected touch point and re-shows the wrap view with change
        // true. onTouchEvent calls this on each ACTION_MOVE over an active handle, after the
        // selection update.
        magnifierView.change(getDrawX_Fix_PX(x), getDrawY_Fix_PX(y));
        showMagnifierImageView(true);
    }

    @Override
    public void onNotationMove(float x, float y) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(x), Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "startMagnifier", "V", "FF")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Starts the magnifier at the corrected point and shows the wrap view with change false.
        // onTouchEvent calls this on ACTION_DOWN over an active handle, before the selection
        // update.
        magnifierView.start(getDrawX_Fix_PX(x), getDrawY_Fix_PX(y));
        showMagnifierImageView(false);
    }

    @Override
    public boolean isNotationMode() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "isShowingNote", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // True only while this view is VISIBLE; INVISIBLE and GONE both count as out of notation
        // mode.
        if (getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void clearNotation() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "endSelect", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Ends the selection in the note holder with ReaderSession.selectionEndState, reports
        // false to the operation intercept listener when one is registered, then refreshes each
        // root view. Callers in this view pair it with commitNotation, which runs first and hides
        // the overlay.
        if (ReaderController.getInstance().getNoteHolder().isAvailable()) {
            ReaderController.getInstance().getNoteHolder().impl.endSelect(ReaderSession.selectionEndState);
        }
        OperationInterceptListener onOperationInterceptListener = ReaderBusinessManager.getInstance().getOperationInterceptListener();
        if (onOperationInterceptListener != null) {
            onOperationInterceptListener.onOperationIntercepted(false);
        }

        refreshRootViewState();
    }

    /**
     * 隐藏 noteview
     */
    @Override
    public void commitNotation() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "hideNoteView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Clearing the static noteInfo means a later clickCopy has nothing to reselect until
        // noteInfo is filled again.
        NoteDataParser.noteInfo = null;
        // hide note paint below view
        hideNotePaintView();
        // set note date to null
        resetCacheNoteData();
        setVisibility(GONE);
    }

    /**
     * head point range change
     */
    @Override
    public void updateNotationRange(int offset, int x1, int y1, int x2, int y2,
                                    boolean isHeadPointDown, int index, boolean isCanChangeH) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(offset), Integer.valueOf(x1), Integer.valueOf(y1), Integer.valueOf(x2), Integer.valueOf(y2), Boolean.valueOf(isHeadPointDown), Integer.valueOf(index), Boolean.valueOf(isCanChangeH)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "onHeadPointViewChange", "V", "IIIIIZIZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The flag and index saved here decide in setCurrentLayoutPoint which handle drives the
        // head on the next drag. The up handle's setUI gets true, where onRangeChanged passes
        // false for the down handle.
        headPointFlag = isHeadPointDown ? true : false;
        pointDirection = index;
        upPointView.setUI(offset, x1, y1, x2, y2, isCanChangeH, true);
    }

    @Override
    public void setNotationEnabled(boolean isShow) {
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isShow)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "showNoteView", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Shows the overlay above its siblings with both handles hidden and any earlier flow bar
        // removed, so a new selection starts without leftovers.
        setVisibility(VISIBLE);
        bringToFront();
        if (upPointView != null) {
            upPointView.hide();
        }
        if (downPointView != null) {
            downPointView.hide();
        }
        resetNotation();
    }

    @Override
    public void resetNotation() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "removeBusinessView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Forgets the current flow bar, so the next DelayedHideTask run will ask for a new one.
        removeView(businessView);
        businessView = null;
    }

    public void resetCacheNoteData() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "resetCacheNoteData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        int currentChildren = getReaderChildCount();
        for (int i = currentChildren - 1; i >= 0; i--) {
            BDReaderRootView currentChildView = getReaderRootView(i);
            if (currentChildView != null)
                currentChildView.resetCacheNoteData();
        }
    }

    @Override
    public boolean hasNotation() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "isScrollFinish", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Reports whether the pager says a drag is in progress. Any exception on the way, such as
        // a missing impl or listener, gives false.
        boolean isScrollFinish = false;
        try {
            isScrollFinish = ReaderController.getInstance().getViewPagerHolder().impl.getViewPagerActionListener().isDragging();
        } catch (Exception e) {
        }
        return isScrollFinish;
    }

    public int getCurrentLayoutPoint() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getCurrentLayoutPoint", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return layoutPoint;
    }

    public int getCurrentTouchType() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getCurrentTouchType", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return operationType;
    }

    @Override
    public BDReaderPointView getDownPointView() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getDownPointView", "Lcom/baidu/chengpian/bdreader/ui/BDReaderPointView;", "")) {
            return (BDReaderPointView) MagiRain.doReturnElseIfBody();
        }
        return downPointView;
    }

    @Override
    public BDReaderPointView getUpPointView() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "getUpPointView", "Lcom/baidu/chengpian/bdreader/ui/BDReaderPointView;", "")) {
            return (BDReaderPointView) MagiRain.doReturnElseIfBody();
        }
        return upPointView;
    }

    public void resetCurrentLayoutPoint() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "resetCurrentLayoutPoint", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // With -1, onTouchEvent treats later touches as outside both handles until
        // setCurrentLayoutPoint runs again.
        layoutPoint = -1;
    }

    /**
     * change start point
     */
    public void changeSelectHead(int index, float x, float y) {
        if (MagiRain.interceptMethod(this, new Object[]{(int)index, Float.valueOf(x), Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "changeSelectHead", "V", "IFF")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Its return value is ignored; only the selection conversion below affects the result.
        checkScreenEdge(x, y);
        currentPageIndex = index;
        float scale = 1;
        if (ReaderSession.scaleEnabled) {
            scale = ReaderSession.baseScale;
        }

        // x is converted against the touched page, then y against currentPageIndex. In scroll mode
        // the y step may move currentPageIndex to the next page, and that updated index is what
        // the note holder receives. Both values are divided by baseScale when scaling is on; for
        // example, 240 dp at base scale 2 becomes 120.
        int xDP = (int) (getLayoutXDPForCorrect(x, index) * 1.0f / scale);
        int yDP = (int) (getLayoutYDPForCorrect(y, currentPageIndex) * 1.0f / scale);
        if (ReaderController.getInstance().getNoteHolder().isAvailable()) {
            ReaderController.getInstance().getNoteHolder().impl.changeSelectHead(currentPageIndex, xDP, yDP);
        }
    }

    @Override
    public void onTouchDown(int index, float x, float y) {
        if (MagiRain.interceptMethod(this, new Object[]{(int)index, Float.valueOf(x), Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "changeSelectTail", "V", "IFF")) {
            MagiRain.doElseIfBody();
            return;
        }
        // 禁止刷新
        if (getContext() != null && getContext() instanceof BDBookActivity) {
            ((BDBookActivity) getContext()).setPullRefreshEnabled(false);
        }
        // Tail-handle counterpart of changeSelectHead, with the same conversion and page handling.
        // Pull-to-refresh is disabled above, and ACTION_UP in onTouchEvent turns it back on.
        checkScreenEdge(x, y);
        currentPageIndex = index;
        float scale = 1;
        if (ReaderSession.scaleEnabled) {
            scale = ReaderSession.baseScale;
        }

        int xDP = (int) (getLayoutXDPForCorrect(x, index) * 1.0f / scale);
        int yDP = (int) (getLayoutYDPForCorrect(y, currentPageIndex) * 1.0f / scale);
        if (ReaderController.getInstance().getNoteHolder().isAvailable()) {
            ReaderController.getInstance().getNoteHolder().impl.changeSelectTail(currentPageIndex, xDP, yDP);
        }
    }

    @Override
    public void onRangeChanged(int offset, int x1, int y1, int x2, int y2,
                               boolean isTailPointDown, int index, boolean isCanChangeH) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(offset), Integer.valueOf(x1), Integer.valueOf(y1), Integer.valueOf(x2), Integer.valueOf(y2), Boolean.valueOf(isTailPointDown), Integer.valueOf(index), Boolean.valueOf(isCanChangeH)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "onTailPointViewChange", "V", "IIIIIZIZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Stores the tail's point-down flag in the shared headPointFlag, so whichever range
        // callback ran last decides the handle mapping.
        headPointFlag = isTailPointDown ? true : false;
        pointDirection = index;
        downPointView.setUI(offset, x1, y1, x2, y2, isCanChangeH, false);
    }

    /**
     * start select text with a point
     */
    public void startSelectWithPoint1(int offset, int x, int y) {
        if (MagiRain.interceptMethod(this, new Object[]{(int)offset, (int)x, (int)y},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "startSelectWithPoint1", "V", "III")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The operation type becomes 1 even when no note holder is available. The coordinates are
        // already layout values and are only divided by baseScale with truncation; for example,
        // 301 at scale 2 becomes 150.
        setCurrentOprationType(1);
        if (ReaderController.getInstance().getNoteHolder().isAvailable()) {
            if (ReaderSession.scaleEnabled) {
                float scale = ReaderSession.baseScale;
                x = (int) (x / scale);
                y = (int) (y / scale);
            }
            ReaderController.getInstance().getNoteHolder().impl.startSelectWithPoint(offset, x, y);
        }
    }

    @Override
    public void onTouchUp(int pageIndex, float x, float y) {
        if (MagiRain.interceptMethod(this, new Object[]{(int)pageIndex, Float.valueOf(x), Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "startSelectWithPoint", "V", "IFF")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Starts a selection from a raw touch. x and y are converted for pageIndex like the handle
        // paths, and the given pageIndex is what startSelectWithPoint receives.
        setCurrentOprationType(1);
        if (ReaderController.getInstance().getNoteHolder().isAvailable()) {
            float scale = 1;
            if (ReaderSession.scaleEnabled) {
                scale = ReaderSession.baseScale;
            }

            int xDP = (int) (getLayoutXDPForCorrect(x, pageIndex) * 1.0f / scale);
            int yDP = (int) (getLayoutYDPForCorrect(y, pageIndex) * 1.0f / scale);
            ReaderController.getInstance().getNoteHolder().impl.startSelectWithPoint(pageIndex, xDP, yDP);
        }
    }

    public int checkScreenEdge(float x, float y) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(x), Float.valueOf(y)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "checkScreenEdge", "I", "FF")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "onDetachedFromWindow", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The note caches are static on NoteDataParser, so clearing them here empties them for
        // every reader of those caches, not just this view.
        super.onDetachedFromWindow();
        NoteDataParser.noteCache.clear();
        NoteDataParser.pageNoteCache.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MagiRain.interceptMethod(this, new Object[]{event},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "onTouchEvent", "Z", "Landroid/view/MotionEvent;")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        float x = event.getX();
        float y = event.getY();
        // Resolves the touched page first. With a reader listener set, the pager reports the page
        // and -1 becomes 0; without a listener, currentPageIndex is kept. Every event that reaches
        // the switch is consumed.
        int pageIndex = currentPageIndex;
        if (ReaderBusinessManager.getInstance().getReaderListener() != null) {
            if (ReaderController.getInstance().getViewPagerHolder() != null
                    && ReaderController.getInstance().getViewPagerHolder().impl != null) {
                ViewPagerActionListener readerPagerAction = ReaderController.getInstance().getViewPagerHolder().impl.getViewPagerActionListener();
                if (readerPagerAction != null) {
                    pageIndex = readerPagerAction.getTouchedChildIndex(x, y);
                }
            }
            if (pageIndex == -1) {
                pageIndex = 0;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 手柄移动操作
                int pointInfo = getCurrentLayoutPoint();
                switch (pointInfo) {
                    case 3:
                        onTouchDown(pageIndex, x, y);
                        break;
                    case 2:
                        changeSelectHead(pageIndex, x, y);
                        break;
                    default:
                        commitNotation();
                        clearNotation();
                        break;
                }
                if (getContext() != null && getContext() instanceof BDBookActivity) {
                    ((BDBookActivity) getContext()).setPullRefreshEnabled(true);
                }
                return true;

            case MotionEvent.ACTION_DOWN:
                // Any existing flow bar is removed before the press is handled. A press on the
                // tail (3) or head (2) starts the magnifier and updates the selection; otherwise
                // control falls through to commitNotation below.
                pointInfo = getCurrentLayoutPoint();
                // 防止下一次绘制的时候，先将业务层隐藏

                showSelectFlowBar(false, "", 0);

                switch (pointInfo) {
                    case 3:
                        onNotationMove(x, y);
                        onTouchDown(pageIndex, x, y);
                        return true;
                    case 2:
                        onNotationMove(x, y);
                        changeSelectHead(pageIndex, x, y);
                        return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging updates the selection first and then moves the magnifier to follow the
                // finger.
                pointInfo = getCurrentLayoutPoint();
                switch (pointInfo) {
                    case 3:
                        onTouchDown(pageIndex, x, y);
                        onNotationDown(x, y);
                        return true;
                    case 2:
                        changeSelectHead(pageIndex, x, y);
                        onNotationDown(x, y);
                        return true;
                }
                break;
            // Other actions, such as ACTION_CANCEL, are consumed without changing the selection or
            // visibility.
            default:
                return true;
        }
        // Reached only when DOWN or MOVE found no active handle. This hides the overlay without
        // calling clearNotation.
        commitNotation();
        return true;
    }

    /**
     * set current layout select point
     */
    public void setCurrentLayoutPoint(int layoutPoint) {
        if (MagiRain.interceptMethod(this, new Object[]{layoutPoint},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "setCurrentLayoutPoint", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // With pointDirection 0 the mapping is fixed: handle 0 maps to 2 (head) and 1 maps to 3
        // (tail). Otherwise a false headPointFlag swaps them, so handle 0 maps to 3 and 1 maps to
        // 2. Any input other than 0 or 1 clears the point to -1.
        if (pointDirection == 0) {
            switch (layoutPoint) {
                case 0:
                    this.layoutPoint = 2;
                    break;
                case 1:
                    this.layoutPoint = 3;
                    break;
                default:
                    this.layoutPoint = -1;
                    break;
            }
            return;
        }
        switch (layoutPoint) {
            case 0:
                if (headPointFlag) {
                    this.layoutPoint = 2;
                } else {
                    this.layoutPoint = 3;
                }
                break;
            case 1:
                if (headPointFlag) {
                    this.layoutPoint = 3;
                } else {
                    this.layoutPoint = 2;
                }
                break;
            default:
                this.layoutPoint = -1;
                break;
        }

    }

    public void setCurrentOprationType(int type) {

        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(type)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "setCurrentOprationType", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Returned by getCurrentTouchType; both start-selection methods set it to 1.
        operationType = type;
    }

    public void setDrawFinish(boolean isFinish) {
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isFinish)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "setDrawFinish", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.drawFinished = isFinish;
    }

    @Override
    public void onTextSelected(String text, int type) {
        if (MagiRain.interceptMethod(this, new Object[]{text, Integer.valueOf(type)},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "postShowSelectFlowBar", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Defers the flow bar to a task posted with zero delay, so it runs on a later turn of the
        // UI thread's queue rather than inside the caller. The task then stops the magnifier and
        // clears the active handle.
        postDelayed(new DelayedShowSelectTask(this, text, type), 0L);
    }

    @Override
    public void onMotionEvent(MotionEvent event) {
        if (MagiRain.interceptMethod(this, new Object[]{event},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "postShowSelectFlowBar", "V", "Landroid/view/MotionEvent;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Posts a DelayedHideTask, which asks for a flow bar only when none is attached, then
        // stops the magnifier and resets the active handle.
        postDelayed(new DelayedHideTask(BDReaderNoteView.this), 0);
    }

    @Override
    public void clearSelection() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "buildBitmapCache", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Rebuilds the magnifier's bitmap cache; clickCopy calls this before it reselects.
        magnifierView.buildBitmapCache();
    }

    @Override
    public void setPointGrid(int shapeId, int pageWidth, int[][] rectangles) {
        if (MagiRain.interceptMethod(this, new Object[]{(int)shapeId, (int)pageWidth, rectangles},"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "showNoteFlowBar", "V", "II[[I")) {
            MagiRain.doElseIfBody();
        }
    }

    public void endMagnifier() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView", "endMagnifier", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Stops the magnifier and hides its image. Both delayed tasks call this after their flow
        // bar step.
        magnifierView.end();
        magnifierWrapView.setVisibility(GONE);
    }

}
