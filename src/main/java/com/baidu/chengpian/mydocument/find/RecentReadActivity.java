/*
 * Shows a title bar over a ViewPager of four tabbed fragments, choosing the fragment set from the
 * page title in the launch extras. getExtraData reads the title and four per-tab numbers;
 * initViews then builds the fragment list, hands it to the pager adapter and wires the tab strip
 * to the pager and three listeners. Page swipes and tab clicks both come back through selectItem,
 * which records a statistics event.
 */
package com.baidu.chengpian.mydocument.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.find.fragment.buy.MyBuyDccaFragment;
import com.baidu.chengpian.mydocument.find.fragment.collec.EmptyFragment;
import com.baidu.chengpian.mydocument.find.fragment.collec.MyCollectCourseFragment;
import com.baidu.chengpian.mydocument.find.fragment.collec.MyFenreVikFragment;
import com.baidu.chengpian.mydocument.find.fragment.recent.AudioFragment;
import com.baidu.chengpian.mydocument.find.fragment.recent.CorpusFragment;
import com.baidu.chengpian.mydocument.find.fragment.recent.CourseFragment;
import com.baidu.chengpian.mydocument.find.fragment.recent.DocFragment;
import com.baidu.chengpian.mydocument.find.fragment.upload.MyUploadFragment;
import com.baidu.chengpian.mydocument.online.presenter.MyImportPresenter;
import com.baidu.chengpian.mydocument.online.presenter.MyPcDownloadPresenter;
import com.baidu.chengpian.mydocument.online.view.adapter.MyCollectPagerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的浏览
 *
 */
public class RecentReadActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Chooses the fragment set in configFragments, is shown as the title and is sent with the
     * statistics event, so it must be set before initViews runs.
     */
    public String pageTitle;
    /**
     * Numbers read from the extras, 0 when absent, passed through setNum to the documents,
     * courses, audio and fourth tabs.
     */
    public int docId;
    public int courseId;
    public int audioId;
    public int fenvoDorId;

    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    /**
     * Ordered pager pages; the adapter is given this same list, and selectAct indexes it by the
     * selected position.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The bundle should carry page_title and may carry the doc, course, audio and fenvodor numbers
     * read in getExtraData.
     */
    public static void start(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, RecentReadActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.my_doc_content_layout;
    }

    @Override
    public void initViews() {
        super.initViews();

        WKImageView backBtn = findViewById(R.id.back_btn);
        WKTextView title = findViewById(R.id.title);
        tabStrip = findViewById(R.id.page_slide_tab_strip);
        viewPager = findViewById(R.id.viewpager);

        // Must run before the adapter is created, because the adapter is given the list this call
        // fills; an unmatched title leaves it empty.
        configFragments();

        MyCollectPagerAdapter pageAdapter = new MyCollectPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        tabStrip.setViewPager(viewPager);
        // With four pages, from the first tab this keeps pages one and two created instead of
        // rebuilding them on swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        backBtn.setOnClickListener(this);
        title.setText(pageTitle);

        // Swipes and tab clicks both route to selectItem, so either path records the same
        // statistics event.
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        tabStrip.setOnPagerTitleItemClickListener(new TabItemClickListener(this));
        tabStrip.setScrollViewListener(new ScrollListener(this));
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void getExtraData(Intent intent) {
        // Without an intent or extras, pageTitle stays null and every number stays 0, so
        // configFragments matches no set.
        if (null != intent && null != intent.getExtras()) {

            Bundle bundle = intent.getExtras();

            pageTitle = bundle.getString("page_title");

            docId = bundle.getInt("doc", 0);
            courseId = bundle.getInt("course", 0);
            audioId = bundle.getInt("audio", 0);
            fenvoDorId = bundle.getInt("fenvodor", 0);

        }
    }

    /**
     * 配置显示的Fragment
     */
    private void configFragments() {
        // The constant is the receiver, so a null pageTitle falls through; a title matching none
        // of the five branches adds no fragments.
        if ("我的浏览".equals(pageTitle)) {
            recentFragments();
        } else if ("我的收藏".equals(pageTitle)) {
            collecFragments();
        } else if ("已购内容".equals(pageTitle)) {
            buyFragments();
        } else if ("我的上传".equals(pageTitle)) {
            uploadFragments();
        } else if ("我的下载".equals(pageTitle)) {
            downloadFragments();
        }

    }

    /**
     * 置入浏览Fragments
     */
    private void recentFragments() {
        // Clearing first keeps exactly four entries if the set is built again; order is documents,
        // courses, audio, then the fourth tab.
        fragments.clear();
        BaseDocFragment docFragment = new DocFragment();
        docFragment.setNum(docId);
        fragments.add(docFragment);

        BaseDocFragment courseFragment = new CourseFragment();
        courseFragment.setNum(courseId);
        fragments.add(courseFragment);

        BaseDocFragment audioFragment = new AudioFragment();
        audioFragment.setNum(audioId);
        fragments.add(audioFragment);

        BaseDocFragment corpusFragment = new CorpusFragment();
        corpusFragment.setNum(fenvoDorId);
        fragments.add(corpusFragment);
    }

    /**
     * 置入收藏Fragments
     */
    private void collecFragments() {
        fragments.clear();
        // Favorites have real fragments only for documents and courses; the audio and collection
        // tabs are placeholders.
        BaseDocFragment docFragment = new MyFenreVikFragment();
        docFragment.setNum(docId);
        fragments.add(docFragment);

        BaseDocFragment courseFragment = new MyCollectCourseFragment();
        courseFragment.setNum(courseId);
        fragments.add(courseFragment);

        createEmptyFragment("音频");

        createEmptyFragment("文集");
    }

    /**
     * Appends a placeholder tab with the given title and number 0, ignoring the extras.
     */
    private void createEmptyFragment(String title) {
        BaseDocFragment fragment = new EmptyFragment();
        fragment.setNum(0);
        fragment.setTitle(title);
        fragments.add(fragment);
    }

    /**
     * 置入购买Fragments
     */
    private void buyFragments() {
        fragments.clear();
        BaseFragment docFragment = createBuyFragmet(docId, "文档");
        fragments.add(docFragment);

        BaseFragment courseFragment = createBuyFragmet(courseId, "课程");

        fragments.add(courseFragment);

        BaseFragment audioFragment = createBuyFragmet(audioId, "音频");

        fragments.add(audioFragment);

        BaseFragment corpusFragment = createBuyFragmet(fenvoDorId, "文集");
        fragments.add(corpusFragment);
    }

    /**
     * For example, audioId 3 with title audio yields a MyBuyDccaFragment titled audio with number
     * 3.
     */
    private BaseFragment createBuyFragmet(int num, String title) {
        BaseDocFragment fragment = new MyBuyDccaFragment();
        fragment.setNum(num);
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * 置入上传Fragments
     */
    private void uploadFragments() {
        fragments.clear();
        MyUploadFragment uploadFragment = new MyUploadFragment();
        // Uploads and downloads share MyUploadFragment and differ only in this presenter, which
        // takes the fragment in its constructor.
        uploadFragment.setPresenter(new MyImportPresenter(uploadFragment));
        uploadFragment.setTitle("文档");
        uploadFragment.setNum(docId);
        fragments.add(uploadFragment);

        createEmptyFragment("课程");

        createEmptyFragment("音频");

        createEmptyFragment("文集");
    }

    /**
     * 置入下载Fragments
     */
    private void downloadFragments() {
        fragments.clear();
        MyUploadFragment uploadFragment = new MyUploadFragment();
        uploadFragment.setPresenter(new MyPcDownloadPresenter(uploadFragment));
        uploadFragment.setTitle("文档");
        uploadFragment.setNum(docId);
        fragments.add(uploadFragment);

        createEmptyFragment("课程");

        createEmptyFragment("音频");

        createEmptyFragment("文集");
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this listener; clicking it closes the screen.
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        // False while the strip is scrolling; otherwise true only when the pager shows its first
        // page, and false before the views exist.
        if (tabStrip != null && tabStrip.isScrolling()) {
            return false;
        }
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 选择了tab的Item
     *
     * @param position
     */
    private void selectAct(int position) {
        // position must be a valid index into fragments; the event carries the screen title and
        // the selected fragment's title.
        BdStatisticsService.getInstance().addAct("6573", "act_id", "6573",
                "pTitle", pageTitle, "cTitle", fragments.get(position).getPageTitle());

    }

    /**
     * Lets the page-change and tab-click listeners reach the private selectAct.
     */
    public static void selectItem(RecentReadActivity activity, int position) {
        activity.selectAct(position);
    }

}
