/*
 * Hosts a three-page collection screen whose title bar switches between a normal mode (0) and a
 * batch edit mode (1) for deleting selected items. Each page is used as a CourseView: the host
 * reads its data size, selected count and whether it has data, and pushes mode, selection, refresh
 * and redraw calls into it. Tapping the right title area enters edit mode, clears the selection,
 * turns off refresh and opens a bottom delete menu in a PopupWindow. Tapping it again, or
 * switching pages, runs resetViewState to undo all of that. Deleting goes from the menu to a
 * confirmation dialog, then to a progress dialog and the page's batch delete, and
 * disProgressDialog closes that dialog afterwards.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.ProgressDialog;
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
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.mydocument.online.view.adapter.MyCollectPagerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseFragment implements View.OnClickListener {
    // 0：普通模式，1：批量编辑模式
    public int currentModel = 0;
    /**
     * Page order fixes tab positions: position 0 is the only page that can enter batch edit (see
     * changeModel and changeTitleModel), and position 1 fires the course tab statistics event.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private WKImageView backButton;

    private FrameLayout rightViewLayout;
    private WKCheckBox titleCheckBox;
    private RelativeLayout titleCheckRoot;
    private WKTextView rightTitleView;
    private WKTextView titleView;
    private RelativeLayout rootLayout;

    private PagerSlidingTabStrip pageStrip;
    private ViewPager viewPager;
    private MyCollectPagerAdapter pagerAdapter;
    private View footerPadding;

    /**
     * Mirrors the title check box; it is flipped by tapping the title check area and set from a
     * page through changeTitleAllCheckBox.
     */
    private boolean allSelected = false;
    /**
     * A new window is created on every showDelMenu call, and dissMissMenu only closes the one held
     * here.
     */
    private PopupWindow delMenu;
    private View delMenuView;
    private MenuClickListener menuClickListener;
    private RelativeLayout deleteBtnLayout;
    private WKTextView delTextView;

    /**
     * Assigned only when a deletion is confirmed.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutResourceId() {
        return R.layout.md_mycollect_layout;
    }

    /**
     * Pushes the selection into the current page before asking it to redraw, so the list shows the
     * new check state.
     */
    private void selectAll(boolean isSelect) {
        CourseView realView = getCurrentView();
        realView.batChoiceState(isSelect);
        realView.notifyDataChange();

    }

    /**
     * Puts the title bar into its edit layout: the check area replaces the back button, and the
     * right text becomes cancel with no icon. Selecting all labels the delete button with the
     * page's full data size, so 12 items gives R.string.del formatted with 12 and the highlight
     * color. Clearing uses the numberless text and the grey color because num is 0.
     */
    private void setSelectListState(boolean isSelect) {
        titleCheckRoot.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        rightTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightTitleView.setText(getActivity().getString(R.string.cancel));
        if (isSelect) {
            allSelected = true;
            titleCheckBox.setChecked(true);
            selectAll(true);

            CourseView realView = getCurrentView();
            updateDelText(getActivity().getString(R.string.del, realView.getDataSize()),
                    realView.getDataSize());
        } else {
            allSelected = false;
            titleCheckBox.setChecked(false);
            selectAll(false);
            updateDelText(getActivity().getString(R.string.del_with_no_num), 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        rootLayout = (RelativeLayout)mContainer.findViewById(R.id.root);
        backButton = (WKImageView)mContainer.findViewById(R.id.backbutton);
        titleCheckBox = (WKCheckBox)mContainer.findViewById(R.id.title_checkbox);
        titleCheckRoot = (RelativeLayout)mContainer.findViewById(R.id.title_check_root);
        rightTitleView = (WKTextView)mContainer.findViewById(R.id.title_right_view);
        titleView = (WKTextView)mContainer.findViewById(R.id.title);
        footerPadding = mContainer.findViewById(R.id.view_footer_padding);
        pageStrip = (PagerSlidingTabStrip)mContainer.findViewById(R.id.page_strip);
        viewPager = (ViewPager)mContainer.findViewById(R.id.viewpager);
        rightViewLayout = (FrameLayout)mContainer.findViewById(R.id.layout_right_view);

        fragments.add(new FenreVikFragment());
        fragments.add(new CollectCourseFragment());
        fragments.add(new CollectCirCleDynamicDelegateFragment());

        pagerAdapter = new MyCollectPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        menuClickListener = new MenuClickListener();

        pageStrip.setViewPager(viewPager);
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not tear
        // down a page's view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // All four targets share onClick, which branches on the view id.
        mContainer.findViewById(R.id.backbutton).setOnClickListener(this);
        mContainer.findViewById(R.id.layout_right_view).setOnClickListener(this);
        mContainer.findViewById(R.id.layout_right_btn).setOnClickListener(this);
        mContainer.findViewById(R.id.title_check_root).setOnClickListener(this);

        titleView.setText("我的收藏");

        // Added after setCurrentItem(0), so that initial selection does not run resetViewState.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private final MyCollectFragment fragment;

        public PageChangeListener(MyCollectFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any page change leaves edit mode and rebuilds the title bar for the new page, whose
            // right area only shows on tab 0 when that page has data.
            pageStrip.updateSelectedTab(position);
            fragment.resetViewState();
            // Position 1 is the second entry of fragments.
            if(position == 1){
                // 课程收藏Tab点击统计
                BdStatisticsService.getInstance().
                        logEvent("course_collect_tab_click", "act_id", 6411);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    public void disProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void resetViewState() {
        changeModel(0);
        dissMissMenu();
        changeTitleModel();
        // Returns early when initViews has not bound the title and footer views; the steps above
        // still run.
        if (titleCheckRoot == null || backButton == null || footerPadding == null) {
            return;
        }
        titleCheckRoot.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        notifydataChange();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        footerPadding.setVisibility(View.GONE);
        // Turns back on the refresh and load more that entering edit mode switched off.
        resetRefreshLoadMoreState(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backbutton) {
            // In edit mode the back button does nothing here; the right area's cancel is the way
            // out.
            if (currentModel == 0) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.layout_right_view) {
            if (currentModel == 0) {
                // Enters edit mode with nothing selected and turns off refresh while editing. The
                // page then handles the tap, and the delete menu opens.
                changeModel(1);
                setSelectListState(false);
                resetRefreshLoadMoreState(false);
                onClickRight();
            } else if (currentModel == 1) {
                resetViewState();
            }

        } else if (id == R.id.layout_right_btn) {
            // 无操作
        } else if (id == R.id.title_check_root) {
            // Toggles between select all and select none; a page's own checks update allSelected
            // through changeTitleAllCheckBox.
            setSelectListState(!allSelected);
            this.notifydataChange();
        }
    }

    /**
     * Mode changes apply while the first tab is shown. On the other tabs, only leaving batch edit
     * applies, and it returns the first tab to normal mode, so batch editing is only entered from
     * tab 0.
     */
    private void changeModel(int model) {
        if (getCurrentPosition() == 0) {
            currentModel = model;
            getCurrentView().setModel(currentModel);
        } else if (model == 0 && currentModel == 1) {
            currentModel = model;
            CourseView firstView = (CourseView)pagerAdapter.getItem(0);
            firstView.setModel(currentModel);
            firstView.resetRefreshLoadMoreState(true);
            firstView.notifyDataChange();
        }
    }

    /**
     * Every page in fragments must implement CourseView, or this cast throws.
     */
    private CourseView getCurrentView() {
        int position = viewPager.getCurrentItem();
        return (CourseView)pagerAdapter.getItem(position);
    }

    private void onClickRight() {
        // The page handles the tap first, then the bottom menu opens and the list redraws with its
        // edit controls.
        CourseView realView = getCurrentView();
        realView.onClickRight();
        showDelMenu();
        realView.notifyDataChange();
    }

    private void changeTitleModel() {
        if (rightTitleView == null || rightViewLayout == null || getActivity() == null) {
            return;
        }
        // The manage icon shows only on tab 0 while its page has data, and every other case hides
        // the whole right area, so edit mode cannot start from another tab.
        if (getCurrentView().hasData() && getCurrentPosition() == 0) {
            rightTitleView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.md_ic_manager), null, null, null);
            rightTitleView.setText("");
            rightViewLayout.setVisibility(View.VISIBLE);
        } else {
            rightViewLayout.setVisibility(View.GONE);
        }

    }

    public void updateDelText(String text, int num) {
        if (delTextView != null) {
            delTextView.setText(text);
            // num picks the color: above 0 gives the highlight color, and 0 or less gives the grey
            // one.
            delTextView.setTextColor(num > 0 ? mContext.getResources().getColor(R.color.text_color_fail) : mContext.getResources().getColor(R.color.color_777777));
        }
    }

    public void changeTitleAllCheckBox(boolean isAllChecked) {
        allSelected = isAllChecked;
        titleCheckBox.setChecked(isAllChecked);
    }

    public void checkDelete() {
        CourseView realView = getCurrentView();
        // Does nothing when nothing is selected. Otherwise it asks for confirmation with the
        // selected count, so 3 selected formats R.string.delete_confirm with 3.
        if (realView.getSelectNum() <= 0) {
            return;
        }
        MessageDialog dialog = new MessageDialog(mContext, R.style.md_TransparentDialog);
        dialog.setMessageText(this.getString(R.string.delete_confirm, realView.getSelectNum()));
        // The listener keeps the page captured now, so the delete targets this page even if the
        // tab changes while the dialog is open.
        dialog.setListener(new DeleteConfirmListener(this, realView));
        dialog.show();
    }

    private class DeleteConfirmListener implements MessageDialog.MessageDialogCallBack {
        private final MyCollectFragment fragment;
        private final CourseView courseView;

        public DeleteConfirmListener(MyCollectFragment fragment, CourseView realView) {
            this.fragment = fragment;
            this.courseView = realView;
        }

        @Override
        public void onPositiveClick() {
            // Shown before the batch delete starts, and it stays open until disProgressDialog or
            // resetViewState dismisses it.
            fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null, "正在处理中...", false);
            if(courseView != null){
                courseView.onClickBatDel();
            }
        }
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public void showDelMenu() {
        // A new view and window are built on each call, so these fields point at the latest menu.
        // Only the delete button is wired; the move and collect buttons are hidden.
        delMenuView = LayoutInflater.from(mContext).inflate(R.layout.md_common_del_collect_menu, null, false);
        delMenu = new PopupWindow(delMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        delTextView = (WKTextView)delMenuView.findViewById(R.id.tv_del);
        deleteBtnLayout = (RelativeLayout)delMenuView.findViewById(R.id.offline_manage_btn_delete);
        deleteBtnLayout.setOnClickListener(menuClickListener);
        RelativeLayout downloadBtnLayout = (RelativeLayout)delMenuView.findViewById(R.id.offline_manage_btn_move);
        downloadBtnLayout.setVisibility(View.GONE);
        RelativeLayout collectBtnLayout = (RelativeLayout)delMenuView.findViewById(R.id.offline_manage_btn_collect);
        collectBtnLayout.setVisibility(View.GONE);

        delMenu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the root layout at the bottom, centred, full width.
        delMenu.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The footer padding keeps the end of the list clear of the menu, and resetViewState hides
        // it again.
        footerPadding.setVisibility(View.VISIBLE);
    }

    private void dissMissMenu() {
        if (delMenu != null) {
            delMenu.dismiss();
        }
    }

    public void hideRightTitleLayout(boolean isHide) {
        if (rightViewLayout == null) {
            return;
        }
        // true shows and enables the right area, then reapplies changeTitleModel, which still
        // hides it unless tab 0 has data. false makes it invisible and disabled while keeping its
        // space in the layout.
        if (isHide) {
            rightViewLayout.setVisibility(View.VISIBLE);
            rightViewLayout.setEnabled(true);
            changeTitleModel();
        } else {
            rightViewLayout.setVisibility(View.INVISIBLE);
            rightViewLayout.setEnabled(false);
        }
    }

    private void resetRefreshLoadMoreState(boolean isEnable) {
        // Applies only to the page now selected; changeModel handles the first page separately
        // when leaving edit mode from another tab.
        getCurrentView().resetRefreshLoadMoreState(isEnable);
    }

    private void notifydataChange() {
        getCurrentView().notifyDataChange();
    }

    private class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.offline_manage_btn_delete) {
                // The menu's delete button is the only target handled; it goes through
                // checkDelete's empty-selection check and confirmation.
                checkDelete();
            }
        }
    }

    public boolean isExecuteDispatch() {
        // True only on the first tab, and false when the pager is not bound yet.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            return true;
        }
        return false;
    }

}
