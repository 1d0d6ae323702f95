/*
 * A picture picker view that inflates a layout with a collapsing app bar and a three-column
 * picture grid, then shows the media of one local folder at a time. Folder data flows from
 * loadPicture to PictureLoader, back through loadFolders, which posts setFolders; setFolders picks
 * the first folder, and updateTitleAndPictures pushes its name and media into the grid adapter.
 * The view is the click listener for its own buttons and for both adapters, and onClick dispatches
 * by view id. onMeasure sizes the collapsing toolbar and the grid from the measured height, and
 * dispatchTouchEvent drops touches above the grid while the grid is near its minimum height.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.media.LocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.AlbumAdapter;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.PictureAdapter;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.media.select.PictureLoader;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 选择图片View
 */
public class SelectPictureView extends RelativeLayout implements View.OnClickListener {

    public PictureAdapter pictureAdapter;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;
    public RelativeLayout titleLayout;
    public TextView titleText;
    public ImageView arrowView;
    public RecyclerView pictureList;
    public PopupWindow albumPopup;
    public AlbumAdapter albumAdapter;
    public OnClickListener itemClickListener;
    public OnBindPictureViewListener bindPictureListener;
    public OnTitleAlphaChangeListener titleAlphaListener;

    /**
     * Read from XML in init. When false, close() hides the view instead of expanding the app bar.
     */
    public boolean canScrollAppBarLayout = true;
    /**
     * init runs inside the constructor, so it applies this default. Values set later only take
     * effect through setPictureListBackgroundId.
     */
    public int pictureListBackgroundId = R.color.color_ffffff;
    public boolean expandAppBarLayout = true;
    public int pictureListHorizontalPadding;
    //上次测量的高度
    public int lastMeasuredHeight;

    public float pictureRound;


    /**
     * setFolders can replace this list with null, which is why onClick checks for null before
     * opening the album popup.
     */
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public LocalMediaFolder currentFolder;

    /**
     * init is not called here, so no layout is inflated and every view field and the picture
     * adapter stay null.
     */
    public SelectPictureView(@NonNull Context context) {
        super(context);
    }

    public SelectPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Minimum visible grid height is 84% of the screen width, truncated. For example, a width of
     * 1080 px gives 907.2, which becomes 907.
     */
    public static int getRecycleViewShowMinHeight() {
        return (int) (ScreenUtils.getScreenWidth() * 0.84F);
    }

    /**
     * Dismisses the album popup only if it is showing. It then either animates the app bar open
     * or, for a non-scrolling bar, makes the whole view invisible.
     */
    public void close() {
        if (albumPopup != null && albumPopup.isShowing()) {
            dismissAlbum();
        }

        if (canScrollAppBarLayout) {
            //滑动Layout时，展开
            appBarLayout.setExpanded(true, true);
        } else {
            setVisibility(INVISIBLE);
        }
    }


    /***
     * 根据当前相册更新标题和图片列表
     */
    public final void updateTitleAndPictures() {
        // With no current folder, the title falls back to the default label and the grid gets an
        // empty list rather than keeping old data.
        if (currentFolder != null) {
            if (titleText != null) {
                titleText.setText(currentFolder.getFolderName());
            }
            pictureAdapter.setData(currentFolder.getMedias());
        } else {
            if (titleText != null) {
                titleText.setText("最近项目");
            }
            pictureAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 点击图片区域上方空白区域时，无效。
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN && pictureList != null) {
            // The grid's visible rectangle is measured on each ACTION_DOWN, because it changes as
            // the app bar collapses or expands.
            final Rect rect = new Rect();
            pictureList.getGlobalVisibleRect(rect);
            final int height = rect.bottom - rect.top;
            // The filter only applies when the visible grid is at most 9 px taller than the
            // minimum, or shorter than it. For example, with a minimum of 907, a visible height of
            // 912 gives 5 and filters, while 1500 gives 593 and passes.
            if (height - getRecycleViewShowMinHeight() < 10) {
                /*
                 * 该区域高度和规定高度的误差小于10时,判断点击点是否在该区域内,不在区域内则不分发事件.
                 */
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // Returning false for ACTION_DOWN means neither this view nor its children
                    // receive the rest of that gesture.
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /***
     * 关闭相册
     */
    public final void dismissAlbum() {
        // Does nothing before the popup has been built by the first album click. Otherwise it
        // restores the down arrow before dismissing.
        if (albumPopup != null) {
            //更换往下箭头
            arrowView.setBackgroundResource(R.drawable.icon_select_picture_arrow_down);
            albumPopup.dismiss();
        }
    }

    /**
     * 用于设置title的显示隐藏
     */
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha rises from 0 when fully expanded (offset 0) to 1 when fully collapsed (offset
        // equals minus the scroll range). For example, a range of 600 and an offset of -300 give
        // 0.5.
        final float alpha = verticalOffset * -1.0F / this.appBarLayout.getTotalScrollRange();
        titleLayout.setAlpha(alpha);
        if (titleAlphaListener != null) {
            titleAlphaListener.onTitleAlphaChanged(alpha);
        }
    }

    /**
     * A null or empty list leaves currentFolder unchanged, and a non-empty list always resets it
     * to the first folder. An album adapter created earlier keeps the list reference it was given
     * at creation.
     */
    public final void setFolders(List<LocalMediaFolder> folders) {
        this.folders = folders;

        if (folders != null && !folders.isEmpty()) {
            currentFolder = this.folders.get(0);
        }
        updateTitleAndPictures();
    }

    /**
     * 通过执行器设置加载到的相册数据
     */
    public final void loadFolders(List<LocalMediaFolder> layoutData) {
        // This is the callback handed to PictureLoader by loadPicture. It defers applying the
        // folders through TaskExecutor2.post instead of calling setFolders directly.
        TaskExecutor2.post(() -> setFolders(layoutData));
    }

    /***
     * 初始化
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public void init(Context context, AttributeSet attrs) {
        // Inflates with this view as the parent and attaches the result, so the returned view is
        // this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_picture, this);
        appBarLayout = view.findViewById(R.id.abl_top);
        collapsingToolbar = view.findViewById(R.id.ctl_top);
        toolbar = view.findViewById(R.id.toolbar);
        titleLayout = view.findViewById(R.id.rl_title);
        titleText = view.findViewById(R.id.tv_title);
        arrowView = view.findViewById(R.id.iv_arrow);
        pictureList = view.findViewById(R.id.rv_picture);
        pictureList.setLayoutManager(new GridLayoutManager(context, 3));
        // At construction the padding field is still 0, so this sets no horizontal padding until
        // setPictureListHorizontalPadding is called.
        pictureList.setPadding(pictureListHorizontalPadding, 0, pictureListHorizontalPadding, 0);
        pictureList.setBackgroundResource(pictureListBackgroundId);
        view.findViewById(R.id.ll_select_album).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        pictureAdapter = new PictureAdapter();
        // bindPictureListener is still null during construction, so image binding depends on a
        // later setOnBindPictureView call.
        pictureAdapter.mOnBindPictureView = bindPictureListener;
        pictureAdapter.mOnClickListener = this;
        pictureAdapter.mPictureRound = pictureRound;
        pictureList.setAdapter(pictureAdapter);
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        //读取XML属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectPictureView);
        //设置AppBarLayout展开或收起的属性
        expandAppBarLayout = typedArray.getBoolean(R.styleable.SelectPictureView_isExpandAppBarLayout, true);
        // Applies the XML expanded state without animation, so the view starts in that state.
        appBarLayout.setExpanded(expandAppBarLayout, false);
        //设置AppBarLayout是否可以滚动
        canScrollAppBarLayout = typedArray.getBoolean(R.styleable.SelectPictureView_isCanScrollAppBarLayout, true);
        // A non-scrolling bar is pinned in one of two ways. If expanded, its scroll flags are
        // cleared; if collapsed, it shrinks to wrap its content and gets the scrim colour as its
        // background.
        if (!canScrollAppBarLayout) {
            AppBarLayout.LayoutParams appBarLayoutParams = ((AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams());
            if (expandAppBarLayout) {
                appBarLayoutParams.setScrollFlags(0);
            } else {
                appBarLayoutParams.height = LayoutParams.WRAP_CONTENT;
                collapsingToolbar.setBackgroundResource(R.color.color_select_picture_view_contentScrim);
            }
            collapsingToolbar.setLayoutParams(appBarLayoutParams);
        }
        typedArray.recycle();

        // No folder exists yet, so this shows the default title and an empty grid.
        updateTitleAndPictures();
    }

    /**
     * 加载本地相册
     */
    public void loadPicture() {
        PictureLoader.getInstance().loadMediaFolders(this::loadFolders);
    }


    @Override
    public void onClick(View v) {

        // Every click, including those forwarded by both adapters, is dropped when
        // ClickUtils3.isWithinIntervalA(500L) returns true.
        if (ClickUtils3.isWithinIntervalA(500L))
            return;

        int viewId = v.getId();
        if (viewId == R.id.iv_picture) {
            if (itemClickListener != null) {
                // A picture item without a LocalMedia tag is reported as a plain picture click. A
                // tagged item is cast and reported as a selection.
                if (v.getTag() == null) {
                    itemClickListener.onPictureClick(v);
                } else {
                    LocalMedia picture = (LocalMedia) v.getTag();

                    itemClickListener.onPictureSelected(v, picture);
                }

            }
        } else if (viewId == R.id.ll_select_album) {
            //点击相册按钮
            if (folders == null || folders.isEmpty()) {
                WenkuToast.show("没有其他相册");
            } else {
                // The popup is built lazily on the first album click and then reused. Its height
                // runs from the grid's top to this view's bottom, so it covers only the grid area.
                if (albumPopup == null) {
                    View albumContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_select_album, null);
                    int height = getHeight() - pictureList.getTop();
                    albumPopup = new PopupWindow(albumContentView, LayoutParams.MATCH_PARENT, height);
                    ConstraintLayout albumRootView = albumContentView.findViewById(R.id.cl_select_album_root);
                    // Clicking the popup's background arrives as cl_select_album_root and only
                    // dismisses the popup.
                    albumRootView.setOnClickListener(this);
                    RecyclerView albumList = albumContentView.findViewById(R.id.rv_album);
                    albumList.setLayoutManager(new LinearLayoutManager(getContext()));
                    albumAdapter = new AlbumAdapter();
                    albumAdapter.mOnClickListener = this;
                    albumAdapter.mOnBindPictureView = bindPictureListener;
                    // The adapter shares the current folders list by reference.
                    albumAdapter.mMediaFolderList = folders;
                    albumList.setAdapter(albumAdapter);
                }

                // A second album click while the popup is open closes it, so the button acts as a
                // toggle.
                if (albumPopup.isShowing()) {
                    dismissAlbum();
                } else {
                    //更换往上箭头
                    arrowView.setBackgroundResource(R.drawable.icon_select_picture_arrow_up);
                    int[] location = new int[2];
                    pictureList.getLocationOnScreen(location);
                    // The popup is anchored at x 0 and at the grid's current on-screen y, so it
                    // opens over the grid wherever the app bar has scrolled.
                    albumPopup.showAtLocation(this, Gravity.NO_GRAVITY, 0, location[1]);
                }
            }

            // The listener is told of the album click even when the no-albums toast was shown
            // instead of the popup.
            if (itemClickListener != null) {
                itemClickListener.onAlbumClick(v);
            }

        } else if (viewId == R.id.iv_close) {
            close();

            if (itemClickListener != null) {
                itemClickListener.onCloseClick(v);
            }

        } else if (viewId == R.id.cl_select_album_root) {
            dismissAlbum();
        } else if (viewId == R.id.cl_album_root) {
            // Each album row carries its LocalMediaFolder as its tag, and that folder becomes the
            // current one whose media the grid shows.
            dismissAlbum();
            currentFolder = (LocalMediaFolder) v.getTag();
            updateTitleAndPictures();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //仅在高度变化时重新设置子View高度
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Children are resized only when the height changes, and before super.onMeasure, so the
        // new sizes are measured in the same pass. For example, a height of 2000 and a minimum of
        // 907 make the collapsing toolbar 1093. A toolbar height of 150 then makes the grid 1850.
        if (lastMeasuredHeight != measuredHeight) {
            lastMeasuredHeight = measuredHeight;
            if (canScrollAppBarLayout || expandAppBarLayout) {
                ViewGroup.LayoutParams params = collapsingToolbar.getLayoutParams();
                params.height = lastMeasuredHeight - SelectPictureView.getRecycleViewShowMinHeight();
                collapsingToolbar.setLayoutParams(params);
            }
            ViewGroup.LayoutParams params2 = pictureList.getLayoutParams();
            params2.height = lastMeasuredHeight - toolbar.getLayoutParams().height;
            pictureList.setLayoutParams(params2);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 外部设置图片
     */
    public void setOnBindPictureView(OnBindPictureViewListener onBindPictureViewListener) {
        // Stores the listener for adapters created later and updates any adapter that already
        // exists.
        this.bindPictureListener = onBindPictureViewListener;
        if (pictureAdapter != null) {
            pictureAdapter.mOnBindPictureView = onBindPictureViewListener;
        }
        if (albumAdapter != null) {
            albumAdapter.mOnBindPictureView = onBindPictureViewListener;
        }
    }

    public void setOnItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnTitleAlphaChangeListener(OnTitleAlphaChangeListener onTitleAlphaChangeListener) {
        this.titleAlphaListener = onTitleAlphaChangeListener;
    }

    public void setPictureListBackgroundId(int pictureListBackgroundId) {
        this.pictureListBackgroundId = pictureListBackgroundId;
        if (pictureList != null) {
            pictureList.setBackgroundResource(pictureListBackgroundId);
        }
    }

    /**
     * 图片列表的水平内边距设置
     *
     * @param pictureListHorizontalPadding 单位px
     */
    public void setPictureListHorizontalPadding(int pictureListHorizontalPadding) {
        this.pictureListHorizontalPadding = pictureListHorizontalPadding;
        if (pictureList != null) {
            pictureList.setPadding(pictureListHorizontalPadding, 0, pictureListHorizontalPadding, 0);
        }
    }

    /**
     * 设置图片圆角效果
     */
    public void setPictureRound(float pictureRound) {
        // notifyDataSetChanged makes the visible items rebind with the new corner radius.
        this.pictureRound = pictureRound;
        if (pictureAdapter != null) {
            pictureAdapter.mPictureRound = pictureRound;
            pictureAdapter.notifyDataSetChanged();
        }
    }

    public interface OnTitleAlphaChangeListener {
        void onTitleAlphaChanged(float alpha);
    }

    /**
     * SelectPictureView的监听事件
     */
    public interface OnClickListener {
        /**
         * 关闭键点击事件
         */
        void onCloseClick(View view);

        /**
         * 相册点击事件
         */
        void onAlbumClick(View view);

        /**
         * 未关联图片的图片项点击事件
         */
        void onPictureClick(View view);

        /**
         * 相册中图片的点击事件
         *
         * @param picture 图片信息对象
         */
        void onPictureSelected(View view, LocalMedia picture);
    }

    /**
     * 设置显示图片或者相册所在图片的接口
     */
    public interface OnBindPictureViewListener {
        /**
         * 相册中的图片显示
         *
         * @param image   ImageView
         * @param picture 图片信息
         */
        void onBindPicture(ImageView image, LocalMedia picture);

        /**
         * 文件夹中的单张图片显示
         *
         * @param image  ImageView
         * @param folder 文件夹
         */
        void onBindFolder(ImageView image, LocalMediaFolder folder);
    }
}
