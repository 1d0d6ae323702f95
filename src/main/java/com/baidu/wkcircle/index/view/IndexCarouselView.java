/*
 * Shows a paged image carousel that fills a ViewPager from a list of banner items, advances it on
 * a timer, and reports selection, clicks and image loading to a ViewConfigListener. With more than
 * one item it runs in cycle mode: bannerItems gets a copy of the last item in front and a copy of
 * the first at the end, and onPageSelected with onPageScrolled moves the pager from a padded copy
 * to the matching real page without animation. autoScrollHandler reposts its own tick while items
 * exist, and skips the advance while page-state changes keep userScrolling set. The paging
 * animation uses a FastScroller held in a static field, which holds the one most recently set by
 * setViewPagerSpeed. An empty-state card takes the pager's place when setBannerVisible(false) is
 * called.
 */
package com.baidu.wkcircle.index.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.ui.widget.FastScroller;
import com.baidu.chengpian.uniformcomponent.ui.widget.RectScrollBar;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.wkcircle.R;

import component.toolkit.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class IndexCarouselView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * viewPager
     */
    public ViewPager viewPager;

    /**
     * adapter
     */
    public BannerPagerAdapter adapter;

    /**
     * 滚动位置
     */
    public int currentPosition = 0;

    /**
     * 循环
     */
    public boolean cycleEnabled = false;

    /**
     * 延时时间
     */
    public int delayTime;

    /**
     * 用户拖拽滚动
     */
    public boolean userScrolling = false;

    /**
     * 数据集
     */
    public List<CarouselModel.BannerItem> bannerItems = new ArrayList<>();

    /**
     * 是否保留卡片背景，为 false 时背景透明
     */
    public boolean cardBackgroundEnabled = false;

    /**
     * 当前需要定位到的卡片 key
     */
    public String currentItemKey;

    /**
     * 控制滚动速度
     */
    public static FastScroller scroller;

    /**
     * Screen width less both horizontal paddings, set in initView.
     */
    public int cardWidth;

    /**
     * vp左右padding
     */
    public int horizontalPadding;

    /**
     * May be null; each callback site checks it before use.
     */
    public ViewConfigListener viewConfigListener;

    /**
     * 空白的默认卡片
     */
    public View defaultCardView;
    /**
     * 滚动条
     */
    public RectScrollBar scrollBar;

    /**
     * 当前轮播卡片总数量
     */
    public int itemCount;

    /**
     * Context given to the constructor, used for inflation and dp conversion.
     */
    public Context context;

    /**
     * Each constructor stores the context before initView, which reads it.
     */
    public IndexCarouselView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public IndexCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public IndexCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Card width is the screen width minus 10 dp on each side; a 1080 px screen at 3x density
        // gives 1080 - 2*30 = 1020 px.
        cardWidth = ScreenUtils.getScreenWidth();
        horizontalPadding = DensityUtils2.dp2px(context, 10.0f);
        cardWidth = cardWidth - horizontalPadding * 2;
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById on this view also finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.find_doc_banner_view, this);
        viewPager = (ViewPager) view.findViewById(R.id.carousel_viewpager);
        // Replaces the pager's scroller with a FastScroller set to 1500 ms before the adapter is
        // attached.
        setViewPagerSpeed(context, viewPager, 1500);
        // 空白卡片
        defaultCardView = findViewById(R.id.banner_card_view_default);
        defaultCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewConfigListener != null) {
                    viewConfigListener.onDefaultCardClick();
                }
            }
        });

        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        // Lets pages draw outside their own bounds.
        viewPager.setClipChildren(false);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch turns fast mode off on the shared scroller; returning false leaves the
                // event to the ViewPager's own handling.
                if (scroller != null) {
                    scroller.setFastMode(false);
                }
                return false;
            }
        });

        // Must run before startAutoScroll can be called, since it posts to autoScrollHandler;
        // onAttachedToWindow and setBannerItems both call it.
        initHandler();
        scrollBar = (RectScrollBar) view.findViewById(R.id.view_rect_scroll_bar);
        scrollBar.setThumbColor(getResources().getColor(R.color.color_20a884))
                .setTrackColor(getResources().getColor(R.color.color_1A1f1f1f))
                .setThumbWidth(DensityUtils2.dpToPx(8f))
                .applyChange();
    }


    /**
     * 通过反射来修改ViewPager的Field
     */
    public static void setViewPagerSpeed(Context context, ViewPager viewPager, int duration) {
        // Reflection replaces ViewPager's private mScroller field, and the new scroller is also
        // kept in the static field shared by every instance. Any failure is only printed, and the
        // pager keeps its default scroller.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FastScroller(context);
            scroller.setDuration(duration);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param visible true 有图， false 无图
     */
    public void setBannerVisible(boolean visible) {
        // The pager is made visible before startAutoScroll, which returns early unless the pager
        // is VISIBLE. INVISIBLE rather than GONE keeps the pager's space in the layout while the
        // default card shows.
        if (visible) {
            viewPager.setVisibility(View.VISIBLE);
            defaultCardView.setVisibility(View.GONE);
            startAutoScroll();
        } else {
            viewPager.setVisibility(View.INVISIBLE);
            defaultCardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as scrolling, so the handler skips its step until the
        // pager is idle; settling also covers animations started by setCurrentItem.
        if (state == ViewPager.SCROLL_STATE_DRAGGING
                || state == ViewPager.SCROLL_STATE_SETTLING) {
            userScrolling = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            userScrolling = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of 0 means a page has fully settled. In cycle mode onPageSelected has already
        // changed currentPosition from a padded copy to its real page (1 or itemCount), and this
        // jump without animation moves there; with A,B,C the list is C,A,B,C,A, and settling on
        // index 4 jumps to index 1.
        if (positionOffset == 0) {
            try {
                // 切换到真实的卡片
                if (viewPager != null && cycleEnabled) {
                    if (currentPosition == 1 || currentPosition == itemCount) {
                        viewPager.setCurrentItem(currentPosition, false);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (bannerItems == null || bannerItems.size() == 0) {
            return;
        }
        // In cycle mode bannerItems holds itemCount + 2 entries, so this is the index of the
        // trailing copy of the first item.
        int realLastPosition = bannerItems.size() - 1;
        currentPosition = position;
        // A padded copy maps to the real page holding the same item: index 0 to itemCount, the
        // last index to 1. With list C,A,B,C,A, position 0 maps to 3 and position 4 to 1.
        if (cycleEnabled) {
            if (position == 0) {
                currentPosition = realLastPosition - 1;
            } else if (position == realLastPosition) {
                currentPosition = 1;
            }
        }

        // A padded copy returns here without notifying; the jump in onPageScrolled then selects
        // the real page, which comes back through this method and notifies once.
        if (position != currentPosition) {
            return;
        }
        if (viewConfigListener != null && bannerItems.get(currentPosition) != null) {
            viewConfigListener.onItemSelected(bannerItems.get(currentPosition).mItemKey,
                    bannerItems.get(currentPosition));
        }

        // itemCount > 1 only in cycle mode, where real pages are 1..itemCount, so progress runs
        // from 0 to 1; with 3 items, pages 1, 2, 3 give 0, 0.5, 1.
        if (itemCount > 1) {
            float progress = (currentPosition - 1) * 1.0f / (itemCount - 1);
            scrollBar.setProgress(progress);
        }
    }


    /**
     * 自动滚动
     */
    public void startAutoScroll() {
        // Returns early when the pager is hidden or has at most one entry. Removing pending
        // messages first keeps a single timer loop; the first tick always waits 5000 ms, and later
        // ticks use delayTime.
        if (viewPager.getVisibility() != VISIBLE) {
            return;
        }
        if (bannerItems == null || bannerItems.size() <= 1) {
            return;
        }
        Logger.d("轮询banner", "---------------------startAuto");
        autoScrollHandler.removeMessages(1);
        autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the pending tick stops the self-reposting loop while detached;
        // onAttachedToWindow restarts it.
        autoScrollHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Returns -1 for an empty list; the adapter's count equals bannerItems.size(), so positions
     * are always below the size and map to themselves.
     */
    private int toRealPosition(int position) {
        if (bannerItems == null || bannerItems.size() == 0) {
            return -1;
        }
        return position % bannerItems.size();
    }

    /**
     * 设置数据，并可以刷新到指定位置
     *
     * @param currentItemKey 要定位到的卡片 key
     * @param refreshCurrent 为 true 时从第一张卡片开始
     */
    public void setBannerItems(List<CarouselModel.BannerItem> list, String currentItemKey, boolean
            refreshCurrent) {
        // A null or empty list only resets itemCount; the previous bannerItems and pages stay in
        // place.
        if (list == null || list.size() == 0) {
            itemCount = 0;
            return;
        }
        itemCount = list.size();
        // bannerItems is the adapter's backing list, so it is refilled in place rather than
        // replaced.
        bannerItems.clear();
        bannerItems.addAll(list);
        this.currentItemKey = currentItemKey;
        int currentItemIndex = 0;
        // The key is searched unless refreshCurrent is set or the key is empty; null entries are
        // skipped, the first match wins, and no match keeps index 0.
        if (!refreshCurrent && !TextUtils.isEmpty(currentItemKey)) {
            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i) != null && this.currentItemKey.equals(list.get(i).mItemKey)) {
                    currentItemIndex = i;
                    break;
                }
            }
        }

        // Cycle mode is on exactly when there are two or more items.
        setCycle(list.size() > 1);

        /*
         *  循环播放时，开头补上最后一张、结尾补上第一张作为假数据，
         *  中间为真实数据
         */
        scroller.setFastMode(true);
        // Padding shifts the real items by one, so the target index gets + 1; a key found at index
        // 2 selects pager item 3. Setting the adapter again rebuilds all pages for the new list.
        if (cycleEnabled) {
            bannerItems.add(0, list.get(list.size() - 1));
            bannerItems.add(list.get(0));
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentItemIndex + 1);
        } else {
            // A single item stays at position 0, where onPageSelected may not fire, so the
            // listener is told about the first item directly.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentItemIndex);
            if (viewConfigListener != null) {
                CarouselModel.BannerItem bannerItem;
                bannerItem = bannerItems.get(0);
                viewConfigListener.onItemSelected(bannerItem.mItemKey, bannerItem);
            }
        }

        // A limit of list.size() on each side covers all list.size() + 2 pages from any real page,
        // so every page stays instantiated.
        viewPager.setOffscreenPageLimit(list.size());
        if (itemCount > 1) {
            scrollBar.setVisibility(VISIBLE);
        } else {
            scrollBar.setVisibility(GONE);
        }

        //发延时消息
        autoScrollHandler.removeMessages(1);
        // startAutoScroll also clears pending ticks; with one item it returns early and no timer
        // runs.
        startAutoScroll();
    }

    /**
     * ViewPager滑动位置处理
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that builds this view, so
        // ticks run on that thread; what 1 is the only message code used.
        autoScrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The loop reposts itself only inside this branch, so it stops once bannerItems is
                // empty or the pending message is removed.
                if (msg.what == 1 && bannerItems != null && bannerItems.size() != 0) {
                    if (!userScrolling) {
                        // The next index wraps modulo bannerItems.size(); with list C,A,B,C,A,
                        // currentPosition 3 goes to 4, the trailing copy of A, which
                        // onPageSelected and onPageScrolled then move to real page 1. Fast mode is
                        // switched on for each programmatic move.
                        int realLength = bannerItems.size() + 1;
                        int NextPosition = (currentPosition + 1) % bannerItems.size();
                        if (NextPosition == realLength) {
                            scroller.setFastMode(true);
                            viewPager.setCurrentItem(1, false);
                        } else {
                            scroller.setFastMode(true);
                            viewPager.setCurrentItem(NextPosition, true);
                        }
                    }
                    // The next tick is scheduled even while the user scrolls, so the timer keeps
                    // running and only the step is skipped; a delayTime of zero or less falls back
                    // to 5000 ms.
                    autoScrollHandler.sendEmptyMessageDelayed(1, delayTime > 0 ? delayTime : 5000L);
                }
            }
        };
    }

    /**
     * @param recycle true 循环
     */
    public void setCycle(boolean recycle) {
        cycleEnabled = recycle;
    }


    /**
     * 设置卡片自动轮播时间间隔
     */
    public void setDelayTime(int delayTime) {
        // Takes effect from the second tick on, because startAutoScroll always waits 5000 ms for
        // the first.
        this.delayTime = delayTime;
    }

    public void setOnViewConfigListener(ViewConfigListener listener) {
        viewConfigListener = listener;
    }

    /**
     * Pages are built from bannerItems, padded copies included; getItemPosition returns
     * POSITION_NONE, so notifyDataSetChanged recreates every page.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @SuppressLint("InflateParams")
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Returns null when there are no items; otherwise pos equals position.
            int pos = toRealPosition(position);
            if (pos == -1) {
                return null;
            }
            CarouselModel.BannerItem bannerItem = bannerItems.get(pos);

            View view = View.inflate(context, R.layout.view_index_banner_item_layout, null);
            View cardView = view.findViewById(R.id.banner_card_view);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            // The card keeps its layout background only when cardBackgroundEnabled is true.
            if (!cardBackgroundEnabled) {
                cardView.setBackgroundColor(view.getResources().getColor(R.color.transparent));
            }
            if (bannerItem != null && viewConfigListener != null) {
                viewConfigListener.loadImage(imageView, bannerItem.mImgUrl);
            }

            // The listener is read when the page is built, so pages made before
            // setOnViewConfigListener get no click handler until they are recreated. A click
            // reports the entry of bannerItems at currentPosition at click time.
            if (viewConfigListener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewConfigListener.onItemClick(bannerItems.get(currentPosition));
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && container != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return bannerItems == null ? 0 : bannerItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 卡片缩放动画
     */
    public class CardTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Position is clamped to -1..1, so pages further away share the edge scale. scaleY is
            // 1.0 at the centre and 0.892857135 one page away; at 0.5 it is about 0.946. Only the
            // vertical scale changes.
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }

            float scale = position < 0 ? position + 1f : 1f - position;
            float scaleY = 0.892857135f + scale * 0.107142866f;
            page.setScaleY(scaleY);

        }
    }

    /**
     * onItemSelected fires from onPageSelected for real pages and from setBannerItems for a single
     * item; loadImage runs for each built page with a non-null item; onItemClick comes from page
     * image clicks, and onDefaultCardClick from the empty-state card.
     */
    public interface ViewConfigListener {
        /**
         * 卡片选中
         */
        void onItemSelected(String itemKey, CarouselModel.BannerItem item);

        /**
         * 卡片点击事件
         */
        void onItemClick(CarouselModel.BannerItem item);

        /**
         * 默认（空白）卡片点击事件
         */
        void onDefaultCardClick();


        /**
         * 加载图片
         */
        void loadImage(ImageView imageView, String imageUrl);
    }

    /**
     * Null until initHandler runs during construction.
     */
    public Handler autoScrollHandler;
}
