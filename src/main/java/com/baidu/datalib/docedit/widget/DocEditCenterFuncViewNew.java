/*
 * Builds a tabbed function menu for the document editor: init() inflates a tab strip and
 * ViewPager, then asks a FuncMenuPresenter for the menu, and refreshTagData turns each returned
 * menu entry into one DocEditCenterFuncViewNewMenuFragment bound to the pager. All fragments share
 * one PromptItemClickHandler, which writes the chosen preset prompt or vertical area back into
 * this view through the static accessors. Visibility changes are mirrored onto the nearest
 * enclosing DocEditDragLayout, and a request to show the view is ignored while no fragments exist.
 * init() must run before getData() or setupPager(), because it finds the views and creates the
 * presenter.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFgActivity;
import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;

import app.h5.FuncMenuPresenter;

import java.util.ArrayList;
import java.util.List;

public class DocEditCenterFuncViewNew extends FrameLayout implements FuncMenuPresenter.FuncMenuView {
    /**
     * Found in init(); handed to the enclosing drag layout as its associated view on every
     * visibility change.
     */
    public WKImageView collapseButton;
    public WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea;
    /**
     * Last preset prompt parsed by PromptItemClickHandler for type 2 items; stays null until such
     * a click parses a non-null item.
     */
    public AIPresetPromptEntity.PromptItem promptItem;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public Context context;
    public FuncMenuPresenter menuPresenter;
    /**
     * Rebuilt by refreshTagData; while it is empty, setVisibility(VISIBLE) is ignored and
     * setupPager does nothing.
     */
    public ArrayList<DocEditCenterFuncViewNewMenuFragment> fragments = new ArrayList<>();
    /**
     * Created on the first non-empty setupPager and reused afterwards, with only its fragment list
     * replaced.
     */
    public DocEditCenterFuncMenuPagerAdapter pagerAdapter;
    /**
     * Null until setActivity is called; statistics then report an empty "from" value.
     */
    public WKDocEditActivity activity;
    /**
     * One handler instance shared by every menu fragment, holding a reference back to this view.
     */
    public OnMenuPromptItemClickListener mPromptItemClickListener = new PromptItemClickHandler(this);

    /**
     * This does nothing before init() creates the presenter. refreshTagData replaces the
     * fragments with the new menu list.
     */
    public void getData() {
        if (menuPresenter != null) {
            menuPresenter.requestFuncMenu();
        }
    }


    @Nullable
    public AIPresetPromptEntity.PromptItem getSelectedPresetPrompt() {
        return promptItem;
    }

    public WkSulaAppVerticalAreaConfBean.VerticalArea getVerticalArea() {
        return verticalArea;
    }

    public interface OnMenuPromptItemClickListener {
        void onPromptItemClick(DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean promptListBean);
    }

    public DocEditCenterFuncViewNew(@NonNull Context context) {
        this(context, null);
    }

    public DocEditCenterFuncViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditCenterFuncViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * These static accessors give PageScrollKeyboardListener, PageSelectStatsListener and
     * PromptItemClickHandler access to this view's state.
     */
    public static WKDocEditActivity getActivity(DocEditCenterFuncViewNew funcView) {
        return funcView.activity;
    }

    public static AIPresetPromptEntity.PromptItem getPromptItem(DocEditCenterFuncViewNew funcView) {
        return funcView.promptItem;
    }

    public static WkSulaAppVerticalAreaConfBean.VerticalArea getVerticalAreaValue(DocEditCenterFuncViewNew funcView) {
        return funcView.verticalArea;
    }

    public static DocEditCenterFuncMenuPagerAdapter getPagerAdapter(DocEditCenterFuncViewNew funcView) {
        return funcView.pagerAdapter;
    }

    public static void setPromptItem(DocEditCenterFuncViewNew funcView, AIPresetPromptEntity.PromptItem promptItem) {
        funcView.promptItem = promptItem;
    }

    public static void setVerticalAreaValue(DocEditCenterFuncViewNew funcView,
            WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea) {
        funcView.verticalArea = verticalArea;
    }

    /**
     * PromptItemClickHandler uses this to ignore type 2 and type 4 clicks when the editor activity
     * is not on top.
     */
    public static boolean checkNotInDocEdit(DocEditCenterFuncViewNew funcView) {
        return funcView.isNotInDocEdit();
    }

    /**
     * Walks up the ancestors and acts only on the first DocEditDragLayout; if there is none,
     * nothing happens.
     */
    private void setDragLayoutVisibility(int visibility) {
        try {
            // 向上查找父容器，直到找到 DocEditDragLayout
            ViewParent parent = getParent();
            while (parent != null) {
                if (parent instanceof DocEditDragLayout) {
                    DocEditDragLayout dragLayout = (DocEditDragLayout) parent;
                    dragLayout.setAssociatedView(collapseButton);
                    dragLayout.setVisibility(visibility);
                    break;
                }
                parent = parent.getParent();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Whether the hosting activity is not the document editing activity.
     */
    public final boolean isNotInDocEdit() {
        // Requires this view to be created with an Activity context, or the cast throws; the top
        // activity is matched by its fully qualified class name.
        return !ActivityUtil.isTopActivity((Activity) context, "com.baidu.datalib.docedit.WKDocEditActivity");
    }

    /**
     * 获取titles 并显示title和对应页面
     *
     */
    public final void setupPager() {

        // With no fragments the existing adapter and pager are left untouched.
        if (fragments.size() > 0) {
            if (pagerAdapter == null) {
                // The host must be a HadesBaseFgActivity, whose support fragment manager owns the
                // page fragments.
                pagerAdapter = new DocEditCenterFuncMenuPagerAdapter(((HadesBaseFgActivity) context).getSupportFragmentManager(), fragments);
            } else {
                pagerAdapter.setFragmentList(fragments);
            }

            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);

            // The limit equals the page count, so every page stays created; with 3 fragments the
            // limit is 3 and no page is destroyed on swipe.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.addOnPageChangeListener(new PageScrollKeyboardListener(this));
            // The pager starts on the first tab, so the event below reports the title of page 0,
            // with isVip sent as 1 or 0.
            viewPager.setCurrentItem(0);
            BdStatisticsService.getInstance().sendEvent(
                    "8034",
                    "act_id", "8034",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "from", activity != null ? activity.getmExtraFrom() : "",
                    "tab",pagerAdapter != null ? pagerAdapter.getPageTitle(0) : ""
            );
        }
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout directly inside this FrameLayout.
        inflater.inflate(R.layout.view_doc_edit_center_func_new, this);
        collapseButton =  findViewById(R.id.iv_collapse_btn);
        tabStrip =  findViewById(com.baidu.chengpian.h5module.R.id.page_slide_tab_strip);
        viewPager =  findViewById(com.baidu.chengpian.h5module.R.id.viewpager);
        tabStrip.setViewPagerIsSmoothScroll(false);

        //请求接口，获取模块
        menuPresenter = new FuncMenuPresenter(this);
        menuPresenter.requestFuncMenu();

        // The selection statistics listener is added here, while the keyboard-hiding listener is
        // added in setupPager.
        viewPager.addOnPageChangeListener(new PageSelectStatsListener(this));
    }


    @Override
    public void refreshTagData(List<DocEditCenterFuncMenuEntity.DataBean.MenuListBean> menuList) {
        // A null or empty list hides the view through setVisibility(GONE), which also hides the
        // drag layout, and leaves the old fragments in place.
        if (menuList != null && menuList.size() > 0) {
            // Clearing first keeps one page per entry; a list of 3 entries gives exactly 3
            // fragments.
            fragments.clear();
            for (int i = 0; i < menuList.size(); i++) {
                DocEditCenterFuncViewNewMenuFragment fragment = new DocEditCenterFuncViewNewMenuFragment();
                fragment.setMenuData(menuList.get(i));
                fragment.setOnItemClickListener(mPromptItemClickListener);
                // Fragments get the activity set at this moment; a later setActivity call does not
                // reach fragments that already exist.
                fragment.setmActivity(activity);
                fragments.add(fragment);
            }

            setupPager();
        } else {
            setVisibility(GONE);
        }
    }

    public void setActivity(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setVisibility(int visibility) {
        // 如果要显示但fragments为空，直接返回
        if (visibility == VISIBLE && (fragments == null || fragments.size() == 0)) {
            return; // 不调用super.setVisibility
        }
        // GONE and INVISIBLE always get through, so the view and its drag layout can be hidden
        // even with no fragments.
        super.setVisibility(visibility);
        // 同步设置 DocEditDragLayout 的 visibility
        setDragLayoutVisibility(visibility);
    }
}
