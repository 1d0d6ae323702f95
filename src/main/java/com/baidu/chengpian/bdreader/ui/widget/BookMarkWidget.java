/*
 * A sliding-menu panel with two checkable tabs that switch one RecyclerView between the reader's
 * bookmarks and its table of contents. Both lists come from the catalog listener and go into one
 * shared DocSideAdapter. Bookmarks arrive synchronously, while the catalog arrives later through
 * CatalogLoadCallback. Tab clicks reach changeView through TabClickListener, and row clicks and
 * deletes go to DocSideItemListener. The empty message can appear only after onOpen has set
 * opened, and the two theme methods swap the tab colors and day or night backgrounds.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckedTextView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.menu.SlidingMenu;
import com.baidu.chengpian.bdreader.ui.adapter.DocSideAdapter;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;

import java.util.List;

/**
 * 书签目录
 */
public class BookMarkWidget extends RelativeLayout implements SlidingMenu.OnSlideListener {

    /**
     * Left tab of the pair; its checked state decides which list is loaded and which empty message
     * is shown.
     */
    public WKCheckedTextView bookmarkTab;
    public WKCheckedTextView catalogTab;

    /**
     * Supplies bookmarks and the catalog and receives selections; until setBookMarkCatalogListener
     * is called it is null and both load methods do nothing.
     */
    public BDReaderMenuInterface.IBookMarkCatalogListener catalogListener;

    public WKTextView emptyView;
    public RecyclerView listView;
    /**
     * One adapter serves both tabs; the helper listener classes reach it through getAdapter.
     */
    public DocSideAdapter adapter;
    public Context context;
    /**
     * Set true by onOpen and never reset in this class; while false, toggleEmptyView always hides
     * the empty message.
     */
    public boolean opened = false;

    // 选中颜色
    public int selectedColor;

    // 未选中颜色
    public int unselectedColor;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initView attaches them.
     */
    public View.OnClickListener tabClickListener = new TabClickListener(this);
    public DocSideAdapter.IDocSideListener docSideListener = new DocSideItemListener(this);

    /**
     * Every constructor ends in initView, which also stores the context.
     */
    public BookMarkWidget(Context context) {
        super(context);
        initView(context);
    }

    public BookMarkWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookMarkWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * These static accessors let the separate listener and callback classes reach the widget's
     * fields and private methods.
     */
    public static WKCheckedTextView getBookmarkTab(BookMarkWidget widget) {
        return widget.bookmarkTab;
    }

    public static void toggleTab(BookMarkWidget widget) {
        widget.changeView();
    }

    public static WKCheckedTextView getCatalogTab(BookMarkWidget widget) {
        return widget.catalogTab;
    }

    public static BDReaderMenuInterface.IBookMarkCatalogListener getCatalogListener(BookMarkWidget widget) {
        return widget.catalogListener;
    }

    public static DocSideAdapter getAdapter(BookMarkWidget widget) {
        return widget.adapter;
    }

    public static void updateEmptyView(BookMarkWidget widget, boolean show) {
        widget.toggleEmptyView(show);
    }

    /**
     * Flips both tabs so exactly one stays checked, loads the list for the newly checked tab and
     * restyles them; e.g. bookmark checked becomes catalog checked and loadCatalog runs.
     */
    private void changeView() {
        if (bookmarkTab.isChecked()) {
            bookmarkTab.setChecked(false);
            catalogTab.setChecked(true);
            // 显示目录
            loadCatalog();
        } else {
            bookmarkTab.setChecked(true);
            catalogTab.setChecked(false);
            loadBookmark();
        }
        setBookmarkStatus();
    }

    /**
     * Read by setBookmarkStatus to choose day or night tab backgrounds.
     */
    public boolean nightMode = false;

    private void hideListView(View list) {
        if (list != null) {
            list.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter and item listener are attached, and both colors are read, before
     * onBookmarkChecked styles the tabs; otherwise setTextColor would get the default 0.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // 加载界面
        View view = inflater.inflate(R.layout.bdreader_widget_bookmark, this, true);
        bookmarkTab = (WKCheckedTextView) view.findViewById(R.id.bdreader_bookmarkselview);
        catalogTab = (WKCheckedTextView) view.findViewById(R.id.bdreader_catalog_text);
        bookmarkTab.setOnClickListener(tabClickListener);
        catalogTab.setOnClickListener(tabClickListener);
        // 空视图
        emptyView = (WKTextView) view.findViewById(R.id.emptylist_first_line);
        emptyView.setVisibility(GONE);
        // 列表
        listView = (RecyclerView) view.findViewById(R.id.bookmark_listview);
        adapter = new DocSideAdapter(context);
        adapter.setItemListener(docSideListener);
        LinearLayoutManager llm = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        listView.setLayoutManager(llm);
        listView.setAdapter(adapter);
        selectedColor = getResources().getColor(R.color.bdreader_catalogandbookmark_tab_selected);
        unselectedColor = getResources().getColor(R.color.bdreader_catalogandbookmark_tab_unselected);
        // The opened field is still false here, so this call hides the message.
        toggleEmptyView(false);
        // No catalog listener is set during construction, so this only styles the tabs; the first
        // real load happens in onOpen.
        onBookmarkChecked();
    }

    /**
     * A null list leaves the adapter and empty message untouched, while an empty list shows the
     * empty message once the menu is open.
     */
    private void loadBookmark() {
        // 加载书签到列表中
        List<BookMark> list = null;
        if (catalogListener != null) {
            list = catalogListener.updateBookMark();
        }
        if (list == null) {
            return;
        }
        if (adapter != null) {
            adapter.addBookmarks(list);
            toggleEmptyView(!(adapter.getItemCount() > 0));
        }
    }

    /**
     * Asynchronous; the chapters come back through CatalogLoadCallback.catalogReturn, which fills
     * the adapter.
     */
    private void loadCatalog() {
        if (catalogListener != null) {
            catalogListener.updateCatalog(new CatalogLoadCallback(this));
        }
    }

    /**
     * Reloads whichever tab is checked; it runs at construction and on every onOpen, so each
     * opening refreshes the list.
     */
    private void onBookmarkChecked() {
        hideListView(listView);
        // 控制tab按钮样式
        setBookmarkStatus();
        showListView(listView);
        if (bookmarkTab == null) {
            return;
        }
        if (bookmarkTab.isChecked()) {
            loadBookmark();
        } else {
            loadCatalog();
        }
    }

    /**
     * Text color follows each tab's checked state, and the background follows nightMode; both tabs
     * are null-checked.
     */
    private void setBookmarkStatus() {
        if (bookmarkTab != null) {
            // 书签标题文本颜色
            bookmarkTab.setTextColor(bookmarkTab.isChecked() ? selectedColor : unselectedColor);
            // 左侧按钮的背景
            if (nightMode) {
                bookmarkTab.setBackgroundResource(R.drawable.bdreader_checked_btn_left_night);
            } else {
                bookmarkTab.setBackgroundResource(R.drawable.bdreader_checked_btn_left_day);
            }
        }
        if (catalogTab != null) {
            // 目录标题文本颜色
            catalogTab.setTextColor(catalogTab.isChecked() ? selectedColor : unselectedColor);
            // 右侧按钮的背景
            if (nightMode) {
                catalogTab.setBackgroundResource(R.drawable.bdreader_checked_btn_right_night);
            } else {
                catalogTab.setBackgroundResource(R.drawable.bdreader_checked_btn_right_day);
            }
        }
    }

    private void showListView(View list) {
        if (list != null) {
            list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Message text follows the checked tab; e.g. bookmark tab checked with no rows gives the
     * bookmark empty message.
     */
    private void toggleEmptyView(boolean show) {
        if (show && opened) {
            emptyView.setText(bookmarkTab.isChecked() ? R.string.bdreader_bookmark_empty_msg : R.string.bdreader_catalog_empty_msg);
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
        }
    }

    @Override
    public void onSlide(float percent) {
        // do nothing contains
    }

    @Override
    public void onOpen() {
        // The opened field must be set before the reload so an empty result can show its message.
        opened = true;
        onBookmarkChecked();
    }

    @Override
    public void onClose() {
        // do nothing contains
    }

    /**
     * 置入catalog的监听器
     *
     * @param listener
     */
    public void setBookMarkCatalogListener(BDReaderMenuInterface.IBookMarkCatalogListener listener) {
        // Setting the listener triggers no load; the next onOpen or tab switch uses it.
        this.catalogListener = listener;
    }

    /**
     * 设置为白天模式
     */
    public void setUpDayTheme() {
        // Only onBookmarkChecked makes the list visible again, so after this the list stays hidden
        // until the next onOpen.
        adapter.setNightMode(false);
        nightMode = false;
        selectedColor = getResources().getColor(R.color.bdreader_catalogandbookmark_tab_selected);
        unselectedColor = getResources().getColor(R.color.bdreader_catalogandbookmark_tab_unselected);
        hideListView(listView);
        setBookmarkStatus();
    }

    /**
     * 设置为夜间模式
     */
    public void setUpNightTheme() {
        // Mirrors setUpDayTheme with night colors and backgrounds, and also leaves the list hidden
        // until the next onOpen.
        adapter.setNightMode(true);
        nightMode = true;
        selectedColor = getResources().getColor(R.color.bdreader_catalogandbookmark_tab_selected_night);
        unselectedColor = getResources().getColor(R.color.bdreader_catalogandbookmark_tab_unselected_night);
        hideListView(listView);
        setBookmarkStatus();
    }

}
