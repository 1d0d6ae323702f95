/*
 * Hosts a tabbed category screen in three modes chosen by the page_type extra: classify pages
 * built from a passed-in or loaded category list, plate pages built from tags, and course pages
 * built from a course category. getExtraData reads the mode and ids and creates the presenter.
 * initViews then binds views and listeners and either shows the passed data or asks the presenter
 * to load. The presenter's view callbacks (updateData, loadPlateData, loadCourseData, loadError)
 * build one fragment per tab or show the empty view. Static accessors let the listener classes in
 * this package read the fields they report on, and PageChangeListener writes the selected page
 * back into currentIndex.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.CourseCategoryItem;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.h5module.model.bean.ClassifyPlateBean;
import com.baidu.chengpian.h5module.view.activity.fragment.ClassifyItemFragment;
import com.baidu.chengpian.h5module.view.adapter.ClassifyPagerAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.share5.ShareManager;
import app.h5.CategoryListPresenter;
import app.classify.view.ClassifyView;
import app.config3.PageTracker;

import java.util.ArrayList;
import java.util.List;

public class ClassifyH5Activity extends BaseFragmentActivity implements
        View.OnClickListener, ClassifyView {

    /**
     * CATEGORY_ITEM names a CharSequence list extra whose first element is itself the item list;
     * CATEGORY_POSITION is the index of the tapped item in that inner list.
     */
    public static final String CATEGORY_ITEM = "categoryItem";
    public static final String CATEGORY_POSITION = "position";

    /**
     * PAGE_TYPE carries CLASSIFY_PAGE, PLATE_PAGE or PAGE_COURSE; with any other value initViews
     * starts no load at all.
     */
    public static final String PAGE_TYPE = "page_type";

    public static final String IS_CONTAIN_LABEL = "hasTab";
    public static final String CLASSIFY_PAGE = "classify_page";
    public static final String PLATE_PAGE = "plate_page";

    public static final String PLATE_CID = "cid";
    public static final String PLATE_SCID = "scid";
    public static final String PLATE_PAGE_TYPE = "plateType";

    public static final String COURSE_PARENT_ID = "parent_id";

    public static final String PAGE_DISPLAY_TYPE = "displayType";

    public static final String PAGE_COURSE = "page_course";

    public static final String mUrlPath = "h5Path";

    public View backBtn;
    public WKTextView titleView;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Items handed over by the launching intent; when non-empty, initViews shows them directly
     * instead of loading from the presenter.
     */
    public List<WenkuItem> wenkuItems;
    public String parentId;
    public String categoryId;
    public String plateCid;
    public String plateType;
    /**
     * Tab source lists, one per mode; element i of the active list backs tab i and fragment i,
     * which TabTitleClickListener relies on when it maps a tapped position to an entry.
     */
    public ArrayList<WenkuCategoryItem> categoryItems;
    public List<ClassifyPlateBean.PlateItem> plateTags;
    public List<CourseCategoryItem.CourseDataEntity> courseEntities;
    public View emptyView;
    public View leftShadow;
    public View rightShadow;
    public CategoryListPresenter presenter;
    public String pageType;
    /**
     * Tab that updateData selects; updateData sets it to the position of categoryId, and
     * PageChangeListener overwrites it on every page selection.
     */
    public int currentIndex;
    /**
     * Index into wenkuItems of the item tapped on the launching screen, read from
     * CATEGORY_POSITION with a default of 0.
     */
    public int selectedPosition;
    /**
     * Defaults to 101 and is passed to every fragment; only classify pages let the intent override
     * it.
     */
    public int headerType = 101;


    public ClassifyPagerAdapter pagerAdapter;


    // 空白页点击监听，用于重新加载数据
    public View.OnClickListener emptyViewClickListener = new EmptyViewClickListener(this);

    /**
     * Static accessors used by the listener classes; they return the live fields, so callers see
     * whatever the latest load left, or null before any load.
     */
    public static ArrayList<WenkuCategoryItem> getCategoryItems(ClassifyH5Activity activity) {
        return activity.categoryItems;
    }

    public static List<CourseCategoryItem.CourseDataEntity> getCourseEntities(ClassifyH5Activity activity) {
        return activity.courseEntities;
    }

    public static View getLeftShadow(ClassifyH5Activity activity) {
        return activity.leftShadow;
    }

    public static String getPageType(ClassifyH5Activity activity) {
        return activity.pageType;
    }

    public static String getParentId(ClassifyH5Activity activity) {
        return activity.parentId;
    }

    public static String getPlateCid(ClassifyH5Activity activity) {
        return activity.plateCid;
    }

    public static List<ClassifyPlateBean.PlateItem> getPlateTags(ClassifyH5Activity activity) {
        return activity.plateTags;
    }

    public static String getPlateType(ClassifyH5Activity activity) {
        return activity.plateType;
    }

    public static CategoryListPresenter getPresenter(ClassifyH5Activity activity) {
        return activity.presenter;
    }

    public static View getRightShadow(ClassifyH5Activity activity) {
        return activity.rightShadow;
    }

    /**
     * Only stores the value; it does not move the pager.
     */
    public static void setCurrentIndex(ClassifyH5Activity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
    }

    /**
     * Requires getExtraData to have run first, since it reads pageType, parentId and the plate ids
     * and calls the presenter created there.
     */
    @Override
    public void initViews() {
        super.initViews();

        backBtn = findViewById(R.id.back_btn);
        titleView = (WKTextView) findViewById(R.id.title);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.page_slide_tab_strip);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        leftShadow = findViewById(R.id.sliding_left_shape);
        rightShadow = findViewById(R.id.sliding_right_shape);

        // The right shadow starts visible because the tab strip starts at its left edge;
        // TabScrollListener toggles both shadows from then on.
        rightShadow.setVisibility(View.VISIBLE);

        backBtn.setOnClickListener(this);
        emptyView.setOnClickListener(emptyViewClickListener);
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        tabStrip.setOnPagerTitleItemClickListener(new TabTitleClickListener(this));
        tabStrip.setScrollViewListener(new TabScrollListener(this));

        // Classify pages request categories for parentId only when no items came with the intent.
        // Plate and course pages check the network first and show the empty view when offline; its
        // click listener can retry classify and plate loads.
        if (CLASSIFY_PAGE.equals(pageType)) {
            if (wenkuItems == null || wenkuItems.isEmpty()) {
                presenter.loadCategories(null, parentId);
            } else {
                // 说明是二级分类页面跳过来，显示二级分类数据
                updateData(wenkuItems);
            }
            LogUtils2.d("分类聚合", "--------------------二级分类--------3");
        } else if (PLATE_PAGE.equals(pageType)) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                showEmptyView();
            } else {
                presenter.loadPlate(plateCid, plateType);
            }
            LogUtils2.d("分类聚合", "--------------------聚合模板-------3");
        } else if (PAGE_COURSE.equals(pageType)) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                showEmptyView();
            } else {
                presenter.loadCourseCategory(parentId);
            }
        }
    }

    /**
     * The presenter is created before the intent is checked, so it exists even when intent is
     * null; the ids read afterwards depend on the page type.
     */
    @Override
    public void getExtraData(Intent intent) {
        presenter = new CategoryListPresenter(this);
        if (intent != null) {
            pageType = intent.getStringExtra(PAGE_TYPE);
            // 判断是一级分类还是聚合模板
            if (CLASSIFY_PAGE.equals(pageType)) {
                LogUtils2.d("分类聚合", "--------------------二级分类--------1");
                categoryId = intent.getStringExtra("categoryId");
                parentId = intent.getStringExtra("pid");
                headerType = intent.getIntExtra("headerType", headerType);
                // The first element of the list extra is cast to the item list. When it is
                // non-empty, the item at CATEGORY_POSITION overrides categoryId and parentId, so
                // the "categoryId" and "pid" extras only act as fallbacks. Example: position 2
                // takes mCId and mCParentId from wenkuItems.get(2).
                ArrayList<CharSequence> categories = intent.getCharSequenceArrayListExtra(CATEGORY_ITEM);
                if (categories != null && !categories.isEmpty()) {
                    // 二级分类包含若干一级分类
                    wenkuItems = (List) categories.get(0);
                    if (wenkuItems != null && wenkuItems.size() > 0) {
                        // 获取点击的一级分类图标在返回的二级分类中的position, 同时定位到所点击的二级分类的图标
                        selectedPosition = intent.getIntExtra(CATEGORY_POSITION, 0);
                        WenkuCategoryItem category = (WenkuCategoryItem) wenkuItems.get(selectedPosition);
                        categoryId = category.mCId;
                        parentId = category.mCParentId;
                    }
                }
            } else if (PLATE_PAGE.equals(pageType)) {
                LogUtils2.d("分类聚合", "--------------------聚合模板--------1");
                plateCid = intent.getStringExtra(PLATE_CID);
                plateType = intent.getStringExtra(PLATE_PAGE_TYPE);
            } else if (PAGE_COURSE.equals(pageType)) {
                categoryId = intent.getStringExtra("categoryId");
                parentId = intent.getStringExtra("pid");
            }
        }
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_classify_h5;
    }

    /**
     * Any Throwable raised by the base back handling is caught and dropped rather than crashing
     * the app.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Throwable e) {
            // 忽略返回时抛出的异常
        }
    }

    /**
     * On every resume this reports a page event with parentId, categoryId and pageType, an extra
     * event on course pages, and a special-show event through trackSpecialShow.
     */
    @Override
    public void onResume() {
        super.onResume();

        BdStatisticsService.getInstance().sendEvent("classify_h5_tab_page", "act_id", 5748,
                "type", parentId, "type1", categoryId, "type2", pageType);

        if (PAGE_COURSE.equals(pageType)) {
            BdStatisticsService.getInstance().sendEvent("6385", "act_id", 6385);
        }

        trackSpecialShow("special_show_core", 6335, "speical");
    }

    /**
     * Increments the shared PageTracker step counter, then reports the current upper page and its
     * params as the referrer. Only after sending does it make type the upper page, so the next
     * tracked page names this one as its referrer; setting it first would report this page as its
     * own referrer.
     */
    public final void trackSpecialShow(String action, int actId, String type) {
        PageTracker.stepLength++;
        PageTracker.logPageInfo(actId + "专题2");
        BdStatisticsService.getInstance().sendEvent(action,
                "act_id", actId,
                "na_url", type,
                "na_url_param", "",
                "na_refer", PageTracker.upperPage,
                "na_refer_param", PageTracker.upperParams,
                "step", PageTracker.stepLength,
                "action", "show",
                "visit_id", PageTracker.visitId);

        PageTracker.setUpperPage(type, "");
    }

    /**
     * Null data shows the empty view. Otherwise the title comes from the category, each child
     * entry's parent id is replaced by the category's cid as a string, and a "全部" tab is inserted
     * at index 0. So n entries give n+1 tabs, with the first selected.
     */
    @Override
    public void loadCourseData(CourseCategoryItem.DataEntity dataEntity) {
        if (dataEntity != null) {

            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }

            titleView.setText(dataEntity.mName);

            // Builds a new list, so inserting the "全部" entry leaves dataEntity.mList unchanged,
            // although the entries themselves are shared and get their parent id rewritten.
            courseEntities = new ArrayList<>();
            courseEntities.addAll(dataEntity.mList);
            for (CourseCategoryItem.CourseDataEntity entity : courseEntities) {
                entity.mParentId = "" + dataEntity.mCid;
            }

            // 这里的第一个固定为"全部"
            courseEntities.add(0, createAllCourseEntity());

            tabStrip.setVisibility(View.VISIBLE);

            pagerAdapter = new ClassifyPagerAdapter(
                    getSupportFragmentManager(), createFragments(courseEntities));
            // Keeps two pages on each side of the current one alive, so nearby fragments aren't
            // recreated on every swipe.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            viewPager.setCurrentItem(0);

        } else {
            showEmptyView();
        }
    }


    /**
     * Builds the synthetic first course tab with id "0"; its parent id falls back to "1" when no
     * pid was given, so parentId null gives mParentId "1".
     */
    public final CourseCategoryItem.CourseDataEntity createAllCourseEntity() {
        CourseCategoryItem.CourseDataEntity itemAll = new CourseCategoryItem.CourseDataEntity();
        itemAll.mId = "0";
        itemAll.mTitle = "全部";
        itemAll.mParentId = parentId == null ? "1" : parentId;
        return itemAll;
    }

    /**
     * The title is set whenever the bean is non-null, but tabs are built only when it has at least
     * one tag. A null bean, or a null or empty tag list, shows the empty view. plateTags is still
     * assigned in the empty case, so click handling relies on its size check.
     */
    @Override
    public void loadPlateData(ClassifyPlateBean.PlateBean plateBean) {
        if (plateBean != null) {

            titleView.setText(plateBean.mTitle);

            plateTags = plateBean.mTags;

            if (plateTags != null && plateTags.size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                tabStrip.setVisibility(View.VISIBLE);
                pagerAdapter = new ClassifyPagerAdapter(
                        getSupportFragmentManager(), createFragments(plateTags));
                viewPager.setOffscreenPageLimit(2); // 额外保留两个Fragment对象
                viewPager.setAdapter(pagerAdapter);
                tabStrip.setViewPager(viewPager);
                viewPager.setCurrentItem(0);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Clears ShareManager's handler before finishing. The transition override follows
     * super.finish(), so the screen slides out to the right with no enter animation.
     */
    @Override
    public void finish() {
        ShareManager.getInstance().clearHandler();
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
    }

    /**
     * Rebuilds categoryItems from scratch: a "全部" entry at index 0, then only WenkuCategoryItems
     * whose parent id equals parentId and whose cid is non-null, kept in input order. Example:
     * parentId "5", categoryId "12" and items (cid 10, parent 5), (12, 5), (20, 7) give [全部, 10,
     * 12], currentIndex 2, and the third tab selected. With a null parentId, only "全部" remains.
     */
    @Override
    public void updateData(List<WenkuItem> wenkuItems) {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        categoryItems = new ArrayList<>();
        WenkuCategoryItem allItem = createAllWenkuCategory();
        categoryItems.add(allItem);

        for (WenkuItem item : wenkuItems) {
            if (item instanceof WenkuCategoryItem) {
                WenkuCategoryItem categoryItem = (WenkuCategoryItem) item;
                // 判断一级分类标签的父级Id是否为所查询的父级Id，界面展示的只有此父级下的一级分类标签
                if (parentId != null && parentId.equals(categoryItem.mCParentId)) {
                    String cId = categoryItem.mCId;
                    if (cId != null) {
                        // 看点击的一级分类的cId是否是所点击的二级分类标签的cId
                        if (categoryId != null && categoryId.equals(cId)) {
                            // Read before the add, so it equals the index the item is about to
                            // take.
                            currentIndex = categoryItems.size();
                        }
                        categoryItems.add(categoryItem);
                    }
                }
            }
        }

        // 从单一一个对象遍历的Item中获取对应的父级名称
        if (categoryItems.size() > 1) {
            // Index 0 is the synthetic entry with an empty parent name, so the title comes from
            // the first real item and stays unchanged when nothing matched.
            titleView.setText(categoryItems.get(1).mCParentName);
        }

        tabStrip.setVisibility(View.VISIBLE);
        pagerAdapter = new ClassifyPagerAdapter(
                getSupportFragmentManager(), createFragments(categoryItems));
        viewPager.setOffscreenPageLimit(2); // 额外保留两个Fragment对象
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // currentIndex can be left over from an earlier list or page selection; an out-of-range
        // value falls back to the first tab.
        if (currentIndex < categoryItems.size()) {
            viewPager.setCurrentItem(currentIndex);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * cid "0" marks the all-categories entry; the parent id falls back to "1" as in the course
     * version.
     */
    public final WenkuCategoryItem createAllWenkuCategory() {
        WenkuCategoryItem allItem = new WenkuCategoryItem();
        allItem.mCId = "0";
        allItem.mCName = "全部";
        allItem.mCParentId = parentId == null ? "1" : parentId;
        allItem.mCParentName = "";

        return allItem;
    }


    /**
     * Creates one fragment per element in list order, each given the same plateType, headerType
     * and pageType, so fragment i always corresponds to element i.
     */
    public final <T> List<ClassifyItemFragment> createFragments(List<T> objects) {
        List<ClassifyItemFragment> fragments = new ArrayList<>();
        for (T objectItem : objects) {
            fragments.add(ClassifyItemFragment.newInstance(objectItem,
                    plateType, headerType, pageType));
        }
        return fragments;
    }

    @Override
    public void loadError() {
        // Load failures end in the same empty view as an offline start, and tapping it goes
        // through emptyViewClickListener.
        showEmptyView();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 标签栏未拦截事件且ViewPager位于第一页时返回true
     */
    @Override
    public boolean isExecuteDispatch() {
        return !(tabStrip != null && tabStrip.isExecuteDispatch())
                && viewPager != null && viewPager.getCurrentItem() == 0;
    }
}
