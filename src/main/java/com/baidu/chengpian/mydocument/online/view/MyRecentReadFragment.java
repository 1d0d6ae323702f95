/*
 * Hosts a four-tab recently-viewed screen whose pages are driven through the CorpusView interface,
 * and switches between a normal mode and an edit mode for batch delete and collect. The top-right
 * layout enters edit mode, which swaps the back button for a select-all checkbox and pops up a
 * bottom menu. Clicking that layout again, or changing page, calls resetViewState to return to
 * normal mode. Page-level calls go through getCurrentView, so they act on whichever page the
 * ViewPager shows at call time. The two listener classes reach this fragment's state through the
 * static accessors, and the progress dialog for delete or collect is kept in a field so it can be
 * dismissed later.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.fragment.recent.CourseFragment;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.view.adapter.MyCollectPagerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览等
 */
public class MyRecentReadFragment extends BaseFragment implements View.OnClickListener {

    public WKImageView backButton;

    public WKTextView titleView;

    /**
     * 标题右边的检查框
     */
    public WKCheckBox titleCheckBox;

    /**
     * 标题右边的layout,包括checkbox 和全选的文字
     */
    public RelativeLayout titleCheckLayout;

    public WKTextView rightTitleView;

    public FrameLayout rightViewLayout;

    public RelativeLayout rootLayout;

    /**
     * 最底部的留白
     */
    public View footerPaddingView;

    /**
     * Set by the collect action in MenuClickListener or by DeleteConfirmListener, and dismissed by
     * disProgressDialog and resetViewState. It is null until the first batch action.
     */
    public ProgressDialog progressDialog;

    /**
     * 当前的模式,普通模式:0,编辑模式:1
     */
    public int model = 0;

    /**
     * Holds only the most recently shown popup; each show*Menu call overwrites it, so dissMissMenu
     * reaches just the newest one.
     */
    public PopupWindow popupWindow;

    public View menuView;

    /**
     * 编辑模式下,底部显示的删除和收藏
     */
    public WKTextView deleteText;

    public RelativeLayout deleteLayout;

    public RelativeLayout collectLayout;

    /**
     * showDelMenu does not reassign this field, and it is null before any showDelCollectMenu call,
     * which is why updateCollectText checks for null.
     */
    public WKTextView collectText;

    public ViewPager viewPager;

    public SimpleViewPagerIndicator pageIndicator;

    public MyCollectPagerAdapter pagerAdapter;

    /**
     * The list order fixes the page positions: 0 documents, 1 course, 2 audio, 3 corpus, matching
     * the titles array in initViews.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public MenuClickListener menuClickListener;

    /**
     * Mirrors titleCheckBox. A click on title_check_root flips it, and changeTitleAllCheckBox lets
     * pages set it directly.
     */
    public boolean allChecked = false;

    /**
     * 供页面切换监听器读取指示器
     */
    public static SimpleViewPagerIndicator getPageIndicator(MyRecentReadFragment fragment) {
        return fragment.pageIndicator;
    }

    /**
     * 供页面切换监听器读取右上角的layout
     */
    public static FrameLayout getRightViewLayout(MyRecentReadFragment fragment) {
        return fragment.rightViewLayout;
    }

    /**
     * 供删除确认框的监听设置进度框
     */
    public static ProgressDialog setProgressDialog(MyRecentReadFragment fragment, ProgressDialog progressDialog) {
        fragment.progressDialog = progressDialog;
        return progressDialog;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.md_recent_read_layout;
    }

    /**
     * Looks up the views in mContainer, builds the pager from its four pages and wires the click
     * handlers. It must run before anything that uses viewPager or pagerAdapter, such as
     * getCurrentView.
     */
    @Override
    public void initViews() {
        super.initViews();
        rootLayout = (RelativeLayout) mContainer.findViewById(R.id.root);
        backButton = (WKImageView) mContainer.findViewById(R.id.backbutton);

        titleCheckBox = (WKCheckBox) mContainer.findViewById(R.id.title_checkbox);
        titleCheckLayout = (RelativeLayout) mContainer.findViewById(R.id.title_check_root);

        rightTitleView = (WKTextView) mContainer.findViewById(R.id.title_right_view);
        titleView = (WKTextView) mContainer.findViewById(R.id.title);
        footerPaddingView = mContainer.findViewById(R.id.view_footer_padding);
        pageIndicator = (SimpleViewPagerIndicator) mContainer.findViewById(R.id.page_strip);
        viewPager = (ViewPager) mContainer.findViewById(R.id.viewpager);
        rightViewLayout = (FrameLayout) mContainer.findViewById(R.id.layout_right_view);
        fragments.add(new RecentReadFragment());
        fragments.add(new CourseFragment());
        fragments.add(new RecentAudioFragment());
        fragments.add(new RecentCorpusFragment());
        pagerAdapter = new MyCollectPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        menuClickListener = new MenuClickListener();
        pageIndicator.setViewPager(viewPager);
        String[] titles = {"文档", "课程", "音频", "文集"};
        pageIndicator.setTitles(titles);
        // With four pages, a limit of 3 keeps all pages created from any current position, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        // These views route to onClick below, which branches on the view id.
        mContainer.findViewById(R.id.backbutton).setOnClickListener(this);
        mContainer.findViewById(R.id.layout_right_view).setOnClickListener(this);
        mContainer.findViewById(R.id.layout_right_btn).setOnClickListener(this);
        mContainer.findViewById(R.id.title_check_root).setOnClickListener(this);

        titleView.setText("最近浏览");

        // Passes this fragment so the listener can update the indicator and reset edit mode on
        // each page change.
        viewPager.addOnPageChangeListener(new MyRecentReadFragment$PageChangeListener(MyRecentReadFragment.this));
    }

    private void notifydataChange() {
        getCurrentView().notifyDataChange();
    }

    /**
     * Marks every item on the current page as selected or unselected, then refreshes its list so
     * the checkboxes redraw.
     */
    private void selectAll(boolean select) {
        CorpusView corpusView = getCurrentView();
        corpusView.batChoiceState(select);
        corpusView.notifyDataChange();
    }

    /**
     * 显示选择状态界面中的titleCheckBox属性
     */
    private void setSelectListState(boolean isChecked) {
        // Switches the title bar to its selection layout: the checkbox area is shown, the back
        // button is hidden, and the right view's manage icon is replaced by a cancel label.
        titleCheckLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        rightTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightTitleView.setText(getActivity().getString(R.string.cancel));

        // Example: select-all on a page with 5 items formats R.string.del with 5 and colors it as
        // non-empty. The collect text changes only on page 0, the one page onClickRight gives a
        // collect button.
        if (isChecked) {
            allChecked = true;
            titleCheckBox.setChecked(true);
            selectAll(true);
            final CorpusView corpusView = getCurrentView();
            updateDelText(getActivity().getString(R.string.del, corpusView.getDataSize()),
                          corpusView.getDataSize());
            if (getCurrentPosition() == 0) {
                updateCollectText(getActivity().getString(R.string.collect, corpusView.getDataSize()));
            }
        } else {
            allChecked = false;
            titleCheckBox.setChecked(false);
            selectAll(false);
            // Clearing passes num 0, so the delete label shows its no-count string in grey.
            updateDelText(getActivity().getString(R.string.del_with_no_num), 0);
            if (getCurrentPosition() == 0) {
                updateDelText(getActivity().getString(R.string.del_with_no_num), 0);
            }
        }
    }

    /**
     * Tells the current page that edit mode started, then shows the bottom menu: page 0 gets
     * delete and collect, other pages get delete only.
     */
    private void onClickRight() {
        final CorpusView corpusView = getCurrentView();
        corpusView.onClickRight();
        if (getCurrentPosition() == 0) {
            showDelCollectMenu();
        } else {
            showDelMenu();
        }
        corpusView.notifyDataChange();
    }

    /**
     * 切换当前的模式
     */
    private void changeModel(int model) {
        // Only the page current at call time receives the new mode.
        this.model = model;
        getCurrentView().setModel(this.model);
    }

    private void changeTitleModel() {
        // Returns early when called before initViews or without an attached activity, when these
        // are missing.
        if (rightTitleView == null || rightViewLayout == null || getActivity() == null) {
            return;
        }
        // A page with data gets the manage icon and empty text. An empty page hides the whole
        // right layout, so edit mode can't be entered from it.
        if (getCurrentView().hasData()) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.md_ic_manager);
            rightTitleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            rightTitleView.setText("");
            rightViewLayout.setVisibility(View.VISIBLE);
        } else {
            rightViewLayout.setVisibility(View.GONE);
        }
    }

    private void dissMissMenu() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    /**
     * 编辑状态下,底部显示删除和收藏
     */
    public void showDelCollectMenu() {
        // Each call inflates a fresh menu and PopupWindow and overwrites the view fields that
        // updateDelText and updateCollectText write to.
        menuView = LayoutInflater.from(mContext).inflate(R.layout.md_common_del_collect_menu, null, false);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                                      ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteText = (WKTextView) menuView.findViewById(R.id.tv_del);
        deleteLayout = (RelativeLayout) menuView.findViewById(R.id.offline_manage_btn_delete);
        deleteLayout.setOnClickListener(menuClickListener);

        collectText = (WKTextView) menuView.findViewById(R.id.tv_collect);
        collectLayout = (RelativeLayout) menuView.findViewById(R.id.offline_manage_btn_collect);
        collectLayout.setOnClickListener(menuClickListener);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup sits full-width at the bottom of rootLayout and covers the end of the list,
        // which footerPaddingView makes up for.
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 设置listview最底部的Padding，填充被pop挡住的部分
        footerPaddingView.setVisibility(View.VISIBLE);
    }

    /**
     * 编辑状态下,底部显示删除
     */
    public void showDelMenu() {
        // Uses the same layout as showDelCollectMenu but hides the move and collect buttons,
        // leaving only delete.
        menuView = LayoutInflater.from(mContext).inflate(R.layout.md_common_del_collect_menu, null, false);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                                      ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteText = (WKTextView) menuView.findViewById(R.id.tv_del);
        deleteLayout = (RelativeLayout) menuView.findViewById(R.id.offline_manage_btn_delete);
        deleteLayout.setOnClickListener(menuClickListener);

        RelativeLayout moveLayout = (RelativeLayout) menuView.findViewById(R.id.offline_manage_btn_move);
        moveLayout.setVisibility(View.GONE);

        RelativeLayout collect_layout = (RelativeLayout) menuView.findViewById(R.id.offline_manage_btn_collect);
        collect_layout.setVisibility(View.GONE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 设置listview最底部的Padding，填充被pop挡住的部分
        footerPaddingView.setVisibility(View.VISIBLE);
    }

    public void updateCollectText(String txt) {
        if (collectText != null) {
            collectText.setText(txt);
        }
    }

    /**
     * Called with false when entering edit mode and true when leaving it; what each value does is
     * up to the page.
     */
    private void resetRefreshLoadMoreState(boolean isNeedReload) {
        getCurrentView().resetRefreshLoadMoreState(isNeedReload);
    }

    /**
     * Casts the adapter's page at the current ViewPager position to CorpusView. It needs initViews
     * to have run, since it dereferences viewPager and pagerAdapter.
     */
    private CorpusView getCurrentView() {
        int position = viewPager.getCurrentItem();
        return (CorpusView) pagerAdapter.getItem(position);
    }

    /**
     * 判断处于当前页面中
     */
    public boolean isExecuteDispatch() {
        // Returns true only when the ViewPager exists and shows position 0, the documents tab.
        return viewPager != null && viewPager.getCurrentItem() == 0;
    }

    public void disProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The back button acts only in normal mode, so edit mode has to be left through the right
     * layout first.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backbutton) {
            if (model == 0) {
                getActivity().onBackPressed();
            }
        } else if (viewId == R.id.layout_right_view) {
            // Entering edit mode sets mode 1, starts with nothing selected, resets
            // pull-to-refresh, then opens the bottom menu through onClickRight.
            if (model == 0) {
                changeModel(1);
                setSelectListState(false);
                //进入编辑模式（还原下拉刷新状态）
                resetRefreshLoadMoreState(false);
                onClickRight();
            } else if (model == 1) {
                resetViewState();
            }
        } else if (viewId == R.id.title_check_root) {
            // Toggles the selection: while allChecked is false this selects all, and while it is
            // true it clears all.
            setSelectListState(!allChecked);
            notifydataChange();
        }
    }

    /**
     * 更新删除的文字
     *
     * @param text 展示的文字
     * @param num  是否变色
     */
    public void updateDelText(String text, int num) {
        if (deleteText != null) {
            deleteText.setText(text);
            // Any positive count uses text_color_fail and zero or less uses grey. For example, num
            // 3 gets the fail color and num 0 gets grey.
            deleteText.setTextColor(num > 0 ? mContext.getResources().getColor(R.color.text_color_fail)
                                            : mContext.getResources().getColor(R.color.color_777777));
        }
    }

    /**
     * 改变选择框的状态
     */
    public void changeTitleAllCheckBox(boolean checked) {
        // Lets a page sync the header checkbox with its own selection without calling selectAll.
        allChecked = checked;
        titleCheckBox.setChecked(checked);
    }

    /**
     * 显示确认框,删除
     */
    public void checkDelete() {
        final CorpusView corpusView = getCurrentView();
        // With nothing selected, no dialog is shown.
        if (corpusView.getSelectNum() <= 0) {
            return;
        }
        final MessageDialog messageDialog = new MessageDialog(mContext, R.style.md_TransparentDialog);
        int position = getCurrentPosition();
        // Position 1 uses the corpus string, position 0 the document string, and any other
        // position the audio string. Each is formatted with the selected count, e.g. 2.
        String spring = position == 1 ? getString(R.string.delete_confirm_corpus, corpusView.getSelectNum())
                        : position == 0 ? getString(R.string.delete_confirm, corpusView.getSelectNum())
                          : getString(R.string.delete_confirm_audio, corpusView.getSelectNum());
        messageDialog.setMessageText(spring);
        // The listener keeps this corpusView, so the delete goes to the page that was current when
        // the dialog was built.
        messageDialog.setListener(new MyRecentReadFragment$DeleteConfirmListener(MyRecentReadFragment.this, corpusView));
        messageDialog.show();
    }

    /**
     * 批量删除和收藏的监听
     */
    private class MenuClickListener implements View.OnClickListener {

        /**
         * Delete asks for confirmation first. Collect starts at once, behind a non-cancelable
         * progress dialog stored in progressDialog.
         */
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.offline_manage_btn_delete) {
                checkDelete();
            } else if (id == R.id.offline_manage_btn_collect) {
                progressDialog = ProgressDialog.show(getActivity(), null, "正在处理中...", false);
                final CorpusView presenter = getCurrentView();
                if (presenter != null) {
                    presenter.onClickBatCollect();
                }
            }
        }
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * isShow true shows and enables the layout, then re-runs changeTitleModel, which hides it
     * again if the page has no data. isShow false makes it invisible and disabled while it keeps
     * its space.
     */
    public void hideRightTitleLayout(boolean isShow) {
        if (rightViewLayout == null) {
            return;
        }
        if (isShow) {
            rightViewLayout.setVisibility(View.VISIBLE);
            rightViewLayout.setEnabled(true);
            changeTitleModel();
        } else {
            rightViewLayout.setVisibility(View.INVISIBLE);
            rightViewLayout.setEnabled(false);
        }
    }

    public void resetViewState() {
        // These three steps run even when the views checked below are missing. The rest runs only
        // once initViews has set those views.
        changeModel(0);
        dissMissMenu();
        changeTitleModel();
        if (titleCheckLayout == null || backButton == null || footerPaddingView == null) {
            return;
        }
        titleCheckLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        // 清除选中状态
        notifydataChange();
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // 取消listview最底部的Padding
        footerPaddingView.setVisibility(View.GONE);
        // true asks the current page to restore its refresh and load-more state now that edit mode
        // is over.
        resetRefreshLoadMoreState(true);
    }
}
