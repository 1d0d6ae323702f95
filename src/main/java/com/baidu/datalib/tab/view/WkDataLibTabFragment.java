/*
 * Hosts a two-page data library screen: a header with user name, avatar and a cloud-space usage
 * bar, a search entry, a TabLayout bound to a TabViewPager whose pages come from
 * OutsidePagerAdapter, an edit-mode bottom bar, a dimming mask and two rename menus. The real
 * layout sits in a ViewStub that onLazyInitView inflates, so most view fields stay null until then
 * and many methods check them first. Event handlers and the login listener are added in initViews
 * and removed in onDestroyView. FolderManager is built with this fragment as its listener, and the
 * DataLibListener callbacks such as onCloudSpaceUpdate and folderAdded update the header and the
 * lists. Static flags loaded from PrefsStore decide which outer tab shows a red dot, and static
 * accessors at the end expose fields and private methods to other classes in the package.
 */
package com.baidu.datalib.tab.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.BDReaderRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKDocRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.view.DataLibDocEditorFakeItem;
import com.baidu.datalib.list.view.DataLibFloatLoginView;
import com.baidu.datalib.tab.adapter.OutsidePagerAdapter;
import com.baidu.datalib.tab.widget.WkDataLibFixedHeaderView;
import com.baidu.datalib.tab.widget.WkDataLibToolsContainerView;
import com.google.android.material.tabs.TabLayout;

import component.toolkit.helper.SkinHp;
import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;

import app.account.ServiceRegistry;

import app.util5.PrefsStore;

import folder.FolderManager;

import datalib.DataLibListener;

import java.lang.reflect.Field;
import java.util.List;

import stats2.ProtocolManager;

/**
 * The fragment is the click listener for the header views, the DataLibListener handed to
 * FolderManager, and a login listener that initViews registers with the shelf manager.
 */
public class WkDataLibTabFragment extends BaseFragment implements
        View.OnClickListener, DataLibListener, ILoginListener {

    /**
     * Compared with the fromPage argument of setDefaultIndex; a match sets fromMainPopup.
     */
    public static final String FROM_PAGE_MAIN_POPUP_8070 = "main_popup_8070";

    /**
     * The same two values are compared with an inner fragment's getCurrentItemIndex in
     * reportTabStats and with the outer tab index in updateHeaderText.
     */
    public static final int TAB_INDEX_DOC = 0;

    public static final int TAB_INDEX_MEDIA = 1;

    /**
     * These flags are static, so every instance shares them. showDataLibDot reloads them from
     * PrefsStore, and showTabDot reads them to choose which outer tab gets a red dot.
     */
    public static boolean isDataLibDocBrowsed;
    public static boolean isDataLibDocCollected;
    public static boolean isDataLibDocDownloaded;
    public static boolean isDataLibDocFolderUpdated;
    public static boolean isDataLibEditDocUpdated;
    public static boolean isDataLibMediaBrowsed;
    public static boolean isDataLibMediaCollected;

    /**
     * Set to true in onVisiable and to false in onHidden. showPopupAt does nothing while it is
     * false, and onVisiable recomputes the tab dots only when it changes from false to true.
     */
    public static boolean isDataLibShown;

    public static String sConvPptText;

    /**
     * Computed once, when the class is initialized, from the app context held by ProtocolManager,
     * so the host provider must be ready before this class is first loaded. The value is the
     * screen width minus 30 dp.
     */
    public static float availableWidth = DeviceUtils2.getScreenWidth(ProtocolManager.getInstance()
            .getHostProvider().getAppContext()) - DeviceUtils2.dpToPxGlobal(30.0f);
    /**
     * Together with availableWidth these give progressRatio in onLazyInitView: the number of 46 dp
     * steps that fit into the width left after a 90 dp minimum. For example, 330 dp of available
     * width gives (330 − 90) / 46 ≈ 5.2.
     */
    public static float minWidthPx = DeviceUtils2.dpToPxGlobal(90.0f);
    public static float stepWidthPx = DeviceUtils2.dpToPxGlobal(46.0f);

    /**
     * Created lazily by initSlideAnimation. Until it exists, setBottomBarVisible(true) does
     * nothing.
     */
    public TranslateAnimation slideAnimation;
    public BDReaderRenameInputMenu folderRenameMenu;
    public View maskView;
    public ConstraintLayout cloudSpaceLayout;
    public WKImageView cloudSpaceProgressBar;
    /**
     * Pixel width of the full progress bar, set by initCloudSpace. computeProgressWidth returns 0
     * while this is not positive.
     */
    public int contentWidth;
    public WKTextView cloudSpaceAccountText;
    public ValueAnimator maskAnimator;
    /**
     * Only stored by handleSelectedPair and returned by getPair.
     */
    public Pair<String, String> pair;
    public WenkuBook currentBook;
    public WKDocRenameInputMenu docRenameMenu;
    public WKImageView topBackView;
    /**
     * Set from the "from_page" bundle entry in getExtraData. It shows the back arrow, switches the
     * stats codes, hides the topic option in the add-folder dialog and makes onDestroyView stop
     * early.
     */
    public boolean independentPage;
    public boolean editSaveIndependentPage;
    public ObjectAnimator progressAnimator;
    /**
     * Latest usage data, set from onCloudSpaceUpdate or setCloudSpace. While it is null,
     * computeProgressWidth returns 0 and the header shows placeholder text.
     */
    public DefaultFolderInfoResponse.CloudSpace cloudSpace;
    public boolean fromMainPopup;
    public DocEditSendCarryEntity sendCarryEntity;
    public DataLibDocEditorFakeItem fakeItemView;
    public float progressRatio;
    public int defaultIndex;
    /**
     * Hot search words. getSearchWord uses the first entry when no searchKeyword is set.
     */
    public List<SearchHotRecommendWordEntity.WordEntity> hotWords;
    public FolderManager presenter;
    public boolean newUserBrowse;
    /**
     * True between onResume and onPause; other classes read it through isResumed.
     */
    public boolean resumed;
    public String searchKeyword;
    public ViewStub viewStub;
    public LinearLayout searchLayout;
    public ViewGroup.MarginLayoutParams searchLayoutParams;
    public WKTextView searchText;
    public TextView spaceDescText;
    public TextView nameText;
    public CircleImageView avatarView;
    public ImageView avatarBadge;
    public TabLayout tabLayout;
    public TabViewPager viewPager;
    public WkDataLibFixedHeaderView fixedHeaderView;
    public OutsidePagerAdapter pagerAdapter;
    public ImageView topDocImage;
    public ImageView topAvImage;
    public DataLibFloatLoginView floatLoginView;
    public WkDataLibEditBottomView editBottomView;

    /**
     * True while the lists are in edit mode. isEditing and setEditing read and write it, while
     * applyEditStatus applies the matching UI changes without touching this field.
     */
    public boolean editing = false;

    /**
     * One title per outer page. The array length also sets the pager's offscreen page limit and
     * the number of custom tab views, so a new page needs a new entry here.
     */
    public String[] tabTitles = new String[]{
            " 文档",
            "音视频"
    };

    /**
     * Set at the very start of onLazyInitView, before inflation, so it is already true even if
     * inflation later throws.
     */
    public boolean lazyInitDone = false;

    /**
     * The same handler instance goes to both registerEvents and unregisterEvents, so each removal
     * matches its registration.
     */
    public EventHandler eventHandler = new FragmentEventHandler(this);

    public WkDataLibTabFragment() {
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new PageSwitchListener(this));
    }

    /**
     * Runs on every frame of maskAnimator. The animated value is an ARGB int produced by the
     * ArgbEvaluator set up in showMask.
     */
    private void applyMaskColor(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        maskView.setBackgroundColor(color);
    }

    /**
     * Worked through with contentWidth 1000: usedPercent 0.05 gives 0.05 / 0.1 × 300 = 150;
     * usedPercent 0.55 gives 300 + 0.45 / 0.9 × 700 = 650; usedPercent 1 gives about the full
     * 1000. Each part is truncated to int on its own, so the sum can come out a pixel short.
     */
    public final int computeProgressWidth() {
        int minWidth = 0;
        // Returns 0 before initCloudSpace has measured the bar or before any usage data has
        // arrived.
        if (contentWidth <= 0 || cloudSpace == null) {
            return minWidth;
        }
        // The first 10% of usage fills 30% of the bar, the remaining 90% fills the other 70%.
        float fixedWidth = contentWidth * 0.3f;
        // Clamping means a negative usedPercent draws an empty bar and a value above 1 draws a
        // full one.
        float usagePercent = Math.min(Math.max(0f, cloudSpace.usedPercent), 1f);
        float width = usagePercent - 0.1f;
        if (width > 0) {
            minWidth = (int) (minWidth + fixedWidth);
            float variableWidth = contentWidth * 0.7f;
            int extraWidth = (int) (width / 0.9f * variableWidth);
            minWidth = minWidth + extraWidth;
        } else {
            minWidth = (int) (usagePercent / 0.1f * fixedWidth);
        }
        return minWidth;
    }

    /**
     * Must run after onLazyInitView has found the cloud-space views. It sets the bar width,
     * placeholder account text and the header text for tab 0 before real data arrives.
     * contentWidth is the screen width minus 15 dp on each side and 3 dp more; the 3 dp equals the
     * two 1.5 dp margins that setupCloudSpaceProgress puts on the bar.
     */
    public final void initCloudSpace() {
        contentWidth = DeviceUtils2.getScreenWidth(getContext())
                - DeviceUtils2.dpToPxGlobal(15.0f) * 2
                - DeviceUtils2.dpToPxGlobal(3.0f);
        updateCloudSpaceLayout();
        updateHeaderText(0);
        cloudSpaceAccountText.setText(getString(R.string.cloud_space_account, "---", "---G"));
        setupCloudSpaceProgress();
    }

    /**
     * The top images for both tabs load from skin URLs only when cloud space is turned off. User
     * info is filled in only when the user is already logged in.
     */
    private void initData() {
        if (!WKConfig.getInstance().cloudSpaceEnabled) {
            ImageLoader2.getInstance().loadUrlSimple(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    SkinHp.get().getDocBg(), topDocImage);

            ImageLoader2.getInstance().loadUrlSimple(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    SkinHp.get().getAvBg(), topAvImage);
        }

        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            updateUserInfo();
        }
    }

    /**
     * Slides the view from one full own height below its place up to its final position over 300
     * ms. It is created once and reused on every show.
     */
    private void initSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            slideAnimation.setDuration(300);
        }
    }

    /**
     * Saves that the data library tab has been entered.
     */
    public final void markDataLibEntered() {
        PrefsStore.getInstance().saveBoolean("key_has_entered_data_lib_tab", true);
    }

    public void onDataLibTabClicked() {
    }

    /**
     * Inflated with no parent. The title comes from tabTitles at the same index, so index must be
     * below the array length.
     */
    public final View createTabView(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_outside, null);
        TextView title = view.findViewById(R.id.tab_title);
        title.setText(tabTitles[index]);
        return view;
    }

    /**
     * Logged-in users go straight to search with the hint from getSearchWord; the search does not
     * start if the fragment has no activity. Logged-out users are sent to login with request code
     * 276, which onLoginSuccess answers with DataLoadCallback.
     */
    public final void openSearch(boolean isLayout) {
        BdStatisticsService.getInstance().trackAction("7013");

        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (getActivity() != null) {
                ServiceRegistry.getInstance().getActionHandler().startSearch(getActivity(), "", getSearchWord());
            }
        } else {
            ServiceRegistry.getInstance().getShelfManager().login(getActivity(), 276);
        }
    }

    /**
     * Checks searchKeyword first, then the first hot word, and falls back to an empty string.
     */
    public final String getSearchWord() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            return searchKeyword;
        }

        if (hotWords != null && hotWords.size() > 0) {
            return hotWords.get(0).mWord;
        }

        return "";
    }

    /**
     * position picks the outer tab whose events are sent, but the inner page index is read from
     * the fragment at the pager's current item. The method returns early before setupTabs has
     * created pagerAdapter. Example: position 1 with the inner doc page active sends 7015, then
     * 7019 with type "1" when logged in.
     */
    public final void reportTabStats(int position) {
        if (pagerAdapter == null) {
            return;
        }

        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        // This cast requires every page that pagerAdapter returns to be a
        // WkDataLibTabItemFragment; any other type throws ClassCastException.
        WkDataLibTabItemFragment currentFragment = (WkDataLibTabItemFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        if (position == 0) {
            BdStatisticsService.getInstance().trackAction("7014");
            if (currentFragment.getCurrentItemIndex() == TAB_INDEX_DOC) {
                BdStatisticsService.getInstance().sendEvent("7016",
                        "act_id", "7016",
                        "type", isLogin ? "1" : "0");
            } else if (currentFragment.getCurrentItemIndex() == TAB_INDEX_MEDIA) {
                BdStatisticsService.getInstance().trackAction("7115");
            }
        } else if (position == 1) {
            BdStatisticsService.getInstance().trackAction("7015");
            if (currentFragment.getCurrentItemIndex() == TAB_INDEX_DOC) {
                BdStatisticsService.getInstance().sendEvent("7019",
                        "act_id", "7019",
                        "type", isLogin ? "1" : "0");
            } else if (currentFragment.getCurrentItemIndex() == TAB_INDEX_MEDIA) {
                BdStatisticsService.getInstance().sendEvent("7020",
                        "act_id", "7020",
                        "type", isLogin ? "1" : "0");
            }
        }
    }

    /**
     * These 18 event codes must stay identical to the list in unregisterEvents. Otherwise a
     * handler stays registered with the dispatcher after the view is destroyed.
     */
    private void registerEvents() {
        EventDispatcher.getInstance().addEventHandler(139, eventHandler);
        EventDispatcher.getInstance().addEventHandler(141, eventHandler);
        EventDispatcher.getInstance().addEventHandler(144, eventHandler);
        EventDispatcher.getInstance().addEventHandler(146, eventHandler);
        EventDispatcher.getInstance().addEventHandler(151, eventHandler);
        EventDispatcher.getInstance().addEventHandler(152, eventHandler);
        EventDispatcher.getInstance().addEventHandler(155, eventHandler);
        EventDispatcher.getInstance().addEventHandler(162, eventHandler);
        EventDispatcher.getInstance().addEventHandler(168, eventHandler);
        EventDispatcher.getInstance().addEventHandler(169, eventHandler);
        EventDispatcher.getInstance().addEventHandler(185, eventHandler);
        EventDispatcher.getInstance().addEventHandler(228, eventHandler);
        EventDispatcher.getInstance().addEventHandler(237, eventHandler);
        EventDispatcher.getInstance().addEventHandler(238, eventHandler);
        EventDispatcher.getInstance().addEventHandler(248, eventHandler);
        EventDispatcher.getInstance().addEventHandler(249, eventHandler);
        EventDispatcher.getInstance().addEventHandler(252, eventHandler);
        EventDispatcher.getInstance().addEventHandler(253, eventHandler);
    }

    /**
     * Showing needs both slideAnimation and editBottomView, while hiding works even before the
     * animation exists. Both branches pass the selected tab's inner page type and tab type from
     * pagerAdapter to setVisibility. Cancelling before start restarts a slide that is still
     * running.
     */
    public final void setBottomBarVisible(boolean visible) {
        if (visible) {
            if (slideAnimation != null && editBottomView != null) {
                int currentTabIndex = tabLayout.getSelectedTabPosition();

                editBottomView.setVisibility(View.VISIBLE,
                        pagerAdapter.getCurrentInsidePageType(currentTabIndex),
                        pagerAdapter.getCurrentInsideTabType(currentTabIndex));
                slideAnimation.cancel();
                editBottomView.startAnimation(slideAnimation);
            }
        } else {
            if (slideAnimation != null) {
                slideAnimation.cancel();
            }
            if (editBottomView != null) {
                int currentTabIndex = tabLayout.getSelectedTabPosition();
                editBottomView.setVisibility(View.GONE,
                        pagerAdapter.getCurrentInsidePageType(currentTabIndex),
                        pagerAdapter.getCurrentInsideTabType(currentTabIndex));
            }
        }
    }

    /**
     * Entering edit mode locks the outer tabs and pager swiping, so the selected page cannot
     * change during an edit. It also hides the floating login view, slides the bottom bar in and
     * tells the adapter about the current page. Leaving edit mode reverses all of this except the
     * login view.
     */
    private void setEditStatus(boolean editing) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null && tabLayout.getTabAt(i).view != null) {
                tabLayout.getTabAt(i).view.setClickable(!editing);
            }
        }
        if (viewPager != null) {
            viewPager.setScrollable(!editing);
            if (editing) {
                floatLoginView.setVisibility(View.GONE);
            }

            setBottomBarVisible(editing);
            pagerAdapter.setInsideEditStatus(editing, viewPager.getCurrentItem());
        }
    }

    /**
     * initSlideAnimation is posted to the bar's message queue, so a show request that arrives
     * before that message runs finds slideAnimation null and does nothing.
     */
    public final void setupBottomBar() {
        editBottomView.post(this::initSlideAnimation);

        editBottomView.setEditBottomViewClickListener(new EditBottomClickHandler(this));
    }

    /**
     * The bar is laid out at full contentWidth, with its pivot at the left edge, and is scaled on
     * X from 0 to 1 over 300 ms, so the fill grows from the left. updateCloudSpaceProgressWidth
     * later replaces these layout params with the real width.
     */
    public final void setupCloudSpaceProgress() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                contentWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);

        params.setMargins(
                DeviceUtils2.dpToPxGlobal(1.5f),
                DeviceUtils2.dpToPxGlobal(1.5f),
                DeviceUtils2.dpToPxGlobal(1.5f),
                DeviceUtils2.dpToPxGlobal(1.5f)
        );
        cloudSpaceProgressBar.setLayoutParams(params);

        cloudSpaceProgressBar.setPivotX(0f);
        progressAnimator = ObjectAnimator.ofFloat(cloudSpaceProgressBar, "scaleX", 0f, 1f);
        progressAnimator.setDuration(300);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * The page limit equals the tab count, so both pages stay alive when switching. Custom tab
     * views are set after setupWithViewPager, because that call creates the tabs from the adapter.
     * The 7014 sent here matches what reportTabStats sends for position 0.
     */
    private void setupTabs() {
        viewPager.setOffscreenPageLimit(tabTitles.length);
        pagerAdapter = new OutsidePagerAdapter(getChildFragmentManager(),
                1,
                tabTitles,
                independentPage,
                editSaveIndependentPage,
                sendCarryEntity);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager, false);

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        BdStatisticsService.getInstance().trackAction("7014");

        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    }

    /**
     * In the independent page the dialog hides the topic option. FolderRenameCallback receives the
     * result.
     */
    private void showAddFolderDialog() {
        boolean showDirShareStatus = !independentPage;
        showAddOrRenameFolderDialog("", getString(R.string.doc_add_text), true, showDirShareStatus, new FolderRenameCallback(this));
    }

    /**
     * Clears the red dot only for the inner page that is active within the current outer page.
     */
    public final void clearRedDotFlag() {
        int currentTabIndex = viewPager.getCurrentItem();
        WkDataLibTabItemFragment currentFragment = (WkDataLibTabItemFragment) pagerAdapter.getItem(currentTabIndex);
        currentFragment.clearRedDotFlag(currentFragment.getCurrentItemIndex());
    }

    /**
     * onHidden passes null as the anchor.
     */
    public final void showPopupAt(View anchor) {
        FragmentActivity activity = getActivity();
        if (activity == null || !isDataLibShown) {
            return;
        }

        ServiceRegistry.getInstance().getShelfManager().attachView(activity, anchor);
    }

    /**
     * Runs from onCreate, before any view exists, so child fragments restored from saved state are
     * gone before setupTabs builds a new adapter. commitAllowingStateLoss does not throw after
     * state has been saved, and any other failure is ignored.
     */
    private void removeChildFragments() {
        try {
            FragmentManager manager = getChildFragmentManager();
            List<Fragment> fragments = manager.getFragments();
            if (fragments.size() > 0) {
                FragmentTransaction transaction = manager.beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Collapses the bar to zero width and asks the presenter to reload the default folder.
     * onCloudSpaceUpdate sets the real width again.
     */
    public final void resetProgress() {
        updateCloudSpaceProgressWidth(0);

        if (presenter != null) {
            presenter.loadDefaultFolder();
        }
    }

    /**
     * Looks for the dot inside the custom view from createTabView, so it does nothing before
     * setupTabs. A stats event is sent only when a dot is shown, with type "doc" for 0, "video"
     * for 1 and empty for any other index.
     */
    public final void setTabDot(int index, boolean show) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null && tab.getCustomView() != null) {
            WKImageView dot = tab.getCustomView().findViewById(R.id.tab_dot);
            dot.setVisibility(show ? View.VISIBLE : View.GONE);

            if (show) {
                String type = "";
                if (index == 0) {
                    type = "doc";
                } else if (index == 1) {
                    type = "video";
                }
                BdStatisticsService.getInstance().sendEvent("7065",
                        "act_id", "7065",
                        "type", type);
            }
        }
    }

    /**
     * This method only turns dots on, never on the tab that is already selected. The doc tab
     * reacts to three flags and the media tab to two.
     */
    private void showTabDot() {
        if (tabLayout == null) {
            return;
        }

        int selectedTabPosition = tabLayout.getSelectedTabPosition();

        if ((isDataLibDocBrowsed || isDataLibDocFolderUpdated || isDataLibEditDocUpdated) && selectedTabPosition != 0) {
            setTabDot(0, true);
        }

        if ((isDataLibMediaBrowsed || isDataLibMediaCollected) && selectedTabPosition != 1) {
            setTabDot(1, true);
        }

        if (pagerAdapter != null) {
            pagerAdapter.setDataLibTabDotVisibility();
        }
    }

    /**
     * Builds a new tools view on each call; its FolderMakerListener holds this fragment.
     */
    private void showToolsMenu() {
        WkDataLibToolsContainerView toolsView = new WkDataLibToolsContainerView(getActivity(), true, new FolderMakerListener(this));
        toolsView.show();
    }

    private static void noOp() {
    }

    /**
     * Skips a restart while the 300 ms scale is still running, so quick repeated updates do not
     * jump back to zero scale.
     */
    public final void startProgressAnimation() {
        if (progressAnimator != null && !progressAnimator.isRunning()) {
            progressAnimator.start();
        }
    }

    /**
     * Mirror of registerEvents, called from onDestroyView.
     */
    private void unregisterEvents() {
        EventDispatcher.getInstance().removeEventHandler(139, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(141, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(144, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(146, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(151, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(152, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(155, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(162, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(168, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(169, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(185, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(228, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(237, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(238, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(248, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(249, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(252, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(253, eventHandler);
    }

    /**
     * The section is visible only when cloud space is enabled and the user is logged in. In that
     * case the bar width drops to 0 until onCloudSpaceUpdate sets the real value.
     */
    public final void updateCloudSpaceLayout() {

        if (cloudSpaceLayout == null)
            return;

        // The header params are built but never applied.
        CoordinatorLayout.LayoutParams headerParams;
        if (WKConfig.getInstance().cloudSpaceEnabled && ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            cloudSpaceLayout.setVisibility(View.VISIBLE);
            headerParams = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtils2.dpToPxGlobal(180.0f));
            updateCloudSpaceProgressWidth(0);
        } else {
            headerParams = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtils2.dpToPxGlobal(142.0f));
            cloudSpaceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the layout params rather than editing them, keeping the same 1.5 dp margins as
     * setupCloudSpaceProgress; a width of 0 shows no fill. Does nothing before lazy init has found
     * the bar.
     */
    public final void updateCloudSpaceProgressWidth(int width) {
        if (cloudSpaceProgressBar == null) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        params.setMargins(
                DeviceUtils2.dpToPxGlobal(1.5f),
                DeviceUtils2.dpToPxGlobal(1.5f),
                DeviceUtils2.dpToPxGlobal(1.5f),
                DeviceUtils2.dpToPxGlobal(1.5f)
        );
        cloudSpaceProgressBar.setLayoutParams(params);
    }

    /**
     * With cloud space enabled: logged-in VIP users see the used-days count, other logged-in users
     * see the per-tab text, and logged-out users see signSpace, or "--" when there is no data. A
     * usedDays above 10000 shows a fixed text, and a null usedDays shows "0". A tabIndex other
     * than 0 or 1 leaves the text as it was.
     */
    private void updateHeaderText(int tabIndex) {
        if (WKConfig.getInstance().cloudSpaceEnabled) {
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                if (WKConfig.getInstance().isVip()) {
                    String usedDays = "0";
                    if (cloudSpace != null && cloudSpace.usedDays != null) {
                        if (cloudSpace.usedDays > 10000) {
                            usedDays = "超过1万";
                        } else
                            usedDays = String.valueOf(cloudSpace.usedDays);
                    }
                    spaceDescText.setText(getString(R.string.cloud_space_used_days, usedDays));
                } else {
                    if (tabIndex == TAB_INDEX_DOC) {
                        spaceDescText.setText(R.string.header_doc_text);
                    } else if (tabIndex == TAB_INDEX_MEDIA) {
                        spaceDescText.setText(R.string.header_av_text);
                    }
                }
            } else {
                spaceDescText.setText(getString(R.string.cloud_sign_space, cloudSpace != null ? cloudSpace.signSpace : "--"));
            }
        } else {
            if (tabIndex == TAB_INDEX_DOC) {
                spaceDescText.setText(R.string.header_doc_text);
            } else if (tabIndex == TAB_INDEX_MEDIA) {
                spaceDescText.setText(R.string.header_av_text);
            }
        }
    }

    /**
     * Names longer than 8 characters are cut: "abcdefghij" becomes "Hi, abcdefgh...". A null name
     * uses the default name resource. The badge loads only when timeoutEnabled is set and urlText
     * is not empty; otherwise the badge is hidden and the avatar gets a circle background.
     */
    public final void updateUserInfo() {
        StringBuilder sb = new StringBuilder();
        if (WKConfig.getInstance().userName != null) {
            sb.append("Hi, ");
            String user = WKConfig.getInstance().userName;
            if (WKConfig.getInstance().userName.length() > 8) {
                sb.append(user.substring(0, 8));
                sb.append("...");
            } else {
                sb.append(user);
            }
        } else {
            sb.append(getString(R.string.data_lib_default_user_name));
        }
        nameText.setText(sb);

        ImageLoader2.getInstance().loadResized(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                WKConfig.getInstance().avatarUrl,
                R.drawable.ic_data_lib_default_avatar,
                R.drawable.ic_data_lib_default_avatar,
                avatarView,
                com.baidu.chengpian.uniformcomponent.R.anim.fade_in);

        if (WKConfig.getInstance().timeoutEnabled && !TextUtils.isEmpty(WKConfig.getInstance().urlText)) {
            ImageLoader2.getInstance().loadUrlWithListener(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    WKConfig.getInstance().urlText,
                    avatarBadge,
                    new LoadSuccessCallback(this));

            BdStatisticsService.getInstance().sendEvent("8686",
                    "act_id", "8686",
                    "url", WKConfig.getInstance().urlText);
        } else {
            avatarBadge.setVisibility(View.GONE);
            avatarView.setBackground(getResources().getDrawable(R.drawable.shape_circle_80white));
        }
    }

    /**
     * The selected count is read from the bottom bar's tag; no tag or a count of 0 shows no
     * dialog. Confirming deletes on the current outer page through the adapter.
     */
    public final void showDeleteDialog() {
        int selectedNum = 0;
        if (editBottomView.getTag() != null) {
            selectedNum = (int) editBottomView.getTag();
        }

        if (selectedNum > 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setMessage(getString(R.string.delete_dialog_message, selectedNum));
            dialog.setPositiveButton("确定", this::deleteCurrentItem);
            dialog.setNegativeButton("取消", null);
            dialog.show();
        }
    }

    private void deleteCurrentItem(DialogInterface dialog, int which) {
        pagerAdapter.delete(viewPager.getCurrentItem());
    }

    /**
     * Returns the stub layout; onLazyInitView inflates the real content from its ViewStub.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_layout_stub;
    }

    /**
     * Removes the login listener and event handlers added in initViews and releases the presenter.
     * For the independent page it stops there. Otherwise it clears Fragment's private
     * mChildFragmentManager by reflection, ignoring any failure, and hides the fake item view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        unregisterEvents();

        if (presenter != null) {
            presenter.release();
        }

        if (independentPage)
            return;

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Throwable e) {

        }

        if (fakeItemView != null) {
            fakeItemView.setVisibility(View.GONE);
        }
    }

    /**
     * showPopupAt runs before isDataLibShown turns false, because it returns early once the flag
     * is false.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        showPopupAt(null);
        isDataLibShown = false;
        if (pagerAdapter != null) {
            pagerAdapter.setDataLibTabIsVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, which restores saved child fragments, so those fragments
        // already exist and can be removed here.
        removeChildFragments();
    }

    /**
     * A "from_page" value of "independentPage" marks the independent page, and an
     * "editSaveIndependentPage" value of "1" sets that flag. Only the independent page loads
     * cached hot words, reloads the dot flags and takes the carried edit entity. setupTabs and
     * getSearchWord later read these values.
     */
    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);

        if (bundle != null) {
            String pageFrom = bundle.getString("from_page");
            if ("independentPage".equals(pageFrom)) {
                independentPage = true;
            }

            pageFrom = bundle.getString("editSaveIndependentPage");
            if (!TextUtils.isEmpty(pageFrom)) {
                if ("1".equals(pageFrom)) {
                    editSaveIndependentPage = true;
                }
            }

            if (independentPage) {
                hotWords = PrefsStore.getInstance(ProtocolManager.getInstance()
                        .getHostProvider().getAppContext()).getObject("key_datalib_independentpage_search_hinttext", List.class);
                setVfText(hotWords);
                showDataLibDot();
                sendCarryEntity = (DocEditSendCarryEntity) bundle
                        .getSerializable("docEditDataLibShareDocId");
            }
        }
    }

    /**
     * mIsVisiable comes from BaseFragment. When the tab is visible, the header layout, progress
     * and page stats refresh; the independent page does the same with its own stats code. Both
     * blocks can run in a single call, and the tab dots are recomputed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (mIsVisiable) {
            BdStatisticsService.getInstance().trackAction("7011");

            updateCloudSpaceLayout();

            resetProgress();

            if (viewPager != null) {
                reportTabStats(viewPager.getCurrentItem());
            }
        }

        if (independentPage) {
            BdStatisticsService.getInstance().trackAction("7244");
            updateCloudSpaceLayout();

            resetProgress();
        }

        showTabDot();
    }

    /**
     * Tells the host provider that the library is shown, and recomputes the dots only on the
     * change from hidden to shown. The page stats are posted to the pager's queue so they run
     * after the current message. resetProgress starts a folder reload every time the tab becomes
     * visible.
     */
    @Override
    public void onVisiable() {
        super.onVisiable();

        ProtocolManager.getInstance().getHostProvider().notifyDataLibShown();

        if (!isDataLibShown) {
            showTabDot();
        }

        isDataLibShown = true;

        if (pagerAdapter != null) {
            pagerAdapter.refreshPage(false, viewPager.getCurrentItem());
            pagerAdapter.setDataLibTabIsVisible(true);
        }

        if (viewPager != null) {
            viewPager.post(() -> reportTabStats(viewPager.getCurrentItem()));
        }

        if (independentPage) {
            BdStatisticsService.getInstance().trackAction("7244");
        } else {
            BdStatisticsService.getInstance().trackAction("7011");
        }

        resetProgress();
    }

    /**
     * Only page 0 is asked; on any other page this returns false. It needs viewPager and
     * pagerAdapter, so it must not be called before onLazyInitView.
     */
    public boolean isExecuteDispatch() {
        if (viewPager.getCurrentItem() == 0) {
            WkDataLibTabItemFragment currentFragment = (WkDataLibTabItemFragment) pagerAdapter.getItem(0);
            if (null != currentFragment) {
                return currentFragment.isExecuteDispatch();
            }
        }
        return false;
    }

    /**
     * Registers the handlers and the login listener, finds the stub and creates the presenter; the
     * view setup is left to lazyInit. onDestroyView undoes the registrations.
     */
    @TargetApi(19)
    @Override
    public void initViews() {
        super.initViews();
        registerEvents();
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        viewStub = (ViewStub) mContainer.findViewById(R.id.wk_data_lib_layout_stub);

        presenter = new FolderManager(this);

        presenter.checkAigcTab();

        lazyInit();
    }

    /**
     * Order matters here: all views are found first, setupBottomBar and setupTabs need
     * editBottomView, viewPager and tabLayout, and initCloudSpace needs the cloud-space views. Any
     * exception is printed and skips the remaining steps, leaving later fields null; several
     * methods null-check these fields.
     */
    @Override
    public void onLazyInitView() {
        try {
            lazyInitDone = true;
            viewStub.inflate();
            searchLayout = mContainer.findViewById(R.id.constraint_search);

            searchText = mContainer.findViewById(R.id.tv_search);
            spaceDescText = mContainer.findViewById(R.id.tv_des);
            nameText = mContainer.findViewById(R.id.tv_name);
            avatarView = mContainer.findViewById(R.id.iv_avatar);
            avatarBadge = mContainer.findViewById(R.id.iv_avatar_badge);

            tabLayout = mContainer.findViewById(R.id.tab_layout);
            viewPager = mContainer.findViewById(R.id.view_pager);
            fixedHeaderView = mContainer.findViewById(R.id.v_fixed_header);

            topDocImage = mContainer.findViewById(R.id.iv_top_doc);
            topAvImage = mContainer.findViewById(R.id.iv_top_av);
            topBackView = mContainer.findViewById(R.id.iv_top_back);
            topBackView.setVisibility(independentPage ? View.VISIBLE : View.GONE);

            cloudSpaceLayout = mContainer.findViewById(R.id.cloud_space_layout);
            cloudSpaceProgressBar = mContainer.findViewById(R.id.cloud_space_progressbar);
            cloudSpaceAccountText = mContainer.findViewById(R.id.cloud_space_account);

            floatLoginView =  mContainer.findViewById(R.id.float_login_view);
            floatLoginView.initView(this,
                    WkDataLibTabFragment::noOp);

            editBottomView = mContainer.findViewById(R.id.edit_bottom_bar);

            folderRenameMenu = mContainer.findViewById(R.id.add_folder_view);
            maskView = mContainer.findViewById(R.id.add_folder_mask);

            docRenameMenu = mContainer.findViewById(R.id.doc_rename_view);

            topBackView.setOnClickListener(this);
            searchText.setOnClickListener(this);
            searchLayout.setOnClickListener(this);
            maskView.setOnClickListener(this);
            avatarView.setOnClickListener(this);
            nameText.setOnClickListener(this);
            spaceDescText.setOnClickListener(this);
            avatarBadge.setOnClickListener(this);

            fakeItemView = mContainer.findViewById(R.id.fake_item_view);

            searchLayoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();

            // Uses the static widths from class initialization.
            progressRatio = (availableWidth - minWidthPx) / stepWidthPx;

            setupBottomBar();
            setupTabs();

            addPageListener();

            initData();
            setVfText(hotWords);
            showTabDot();

            markDataLibEntered();

            initCloudSpace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap that comes too quickly after the previous one is dropped before its id is checked.
     * Taps on the avatar, name, description or badge start login with code 121, but only when the
     * user is logged out.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (id == R.id.tv_search) {
            openSearch(false);
        } else if (id == R.id.delete_btn) {
            showDeleteDialog();
        } else if (id == R.id.constraint_search) {
            openSearch(true);
        } else if (id == R.id.add_btn) {
            showToolsMenu();

            BdStatisticsService.getInstance().trackAction("7137");

            BdStatisticsService.getInstance().trackAction("7153");
        } else if (id == R.id.add_folder_mask) {
            hideAddOrRenameFolderDialog();
            hideDocRenameInputMenu();
        } else if (id == R.id.iv_top_back) {
            if (independentPage) {
                getActivity().onBackPressed();
                BdStatisticsService.getInstance().sendEvent("7245",
                        "act_id", "7245");
            }
        } else if (id == R.id.iv_avatar || id == R.id.tv_name || id == R.id.tv_des || id == R.id.iv_avatar_badge) {
            try {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().login(getActivity(), 121);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Ignores null data. The stored usage first updates the header, then updateCloudSpaceLayout
     * resets the bar to 0. Only when the user is logged in are the account text, background and
     * real width set and the scale animation replayed. The full-bar background is used only when
     * usedPercent is exactly 1.0f.
     */
    @Override
    public void onCloudSpaceUpdate(DefaultFolderInfoResponse.DataEntity data) {
        if (data == null || data.cloudSpace == null) {
            return;
        }

        this.cloudSpace = data.cloudSpace;
        updateHeaderText(viewPager.getCurrentItem());
        updateCloudSpaceLayout();


        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }

        cloudSpaceAccountText.setText(getString(R.string.cloud_space_account, this.cloudSpace.usedSpace, this.cloudSpace.totalSpace));

        if (this.cloudSpace.usedPercent == 1.0f) {
            cloudSpaceProgressBar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.progressbar_cloud_space_100_new));
        } else {
            cloudSpaceProgressBar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.progressbar_cloud_space_new));
        }
        updateCloudSpaceProgressWidth(computeProgressWidth());
        startProgressAnimation();

        if (WKConfig.getInstance().cloudSpaceEnabled && ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            BdStatisticsService.getInstance().trackAction("7262");
        }
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Each request code picks the callback for the user-info request; 276 is the code openSearch
     * uses. Any other code is ignored.
     */
    @Override
    public void onLoginSuccess(int requestCode) {
        if (requestCode == 265) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(new NewDocCallback(this));
        } else if (requestCode == 276) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(new DataLoadCallback(this));
        } else if (requestCode == 277) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(new NoOpDataCallback(this));
        }
    }

    @Override
    public void onLogoutSuccess() {
    }


    /**
     * Refreshes the folder list, closes the dialog with its mask and opens the new folder.
     */
    @Override
    public void folderAdded(String folderId, String folderName) {
        if (pagerAdapter != null) {
            pagerAdapter.refreshFolderListTab();
        }
        hideAddOrRenameFolderDialog();
        ServiceRegistry.getInstance().getActionHandler().openFolder(mContext, folderName, folderId);
        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "新建成功");
    }

    /**
     * isAdd chooses between the add and rename messages, and code 10003 has its own add message.
     */
    @Override
    public void folderOperateFailed(int code, boolean isAdd) {
        if (isAdd) {
            if (code == 10003) {
                WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "文件夹数量已达上限");
            } else {
                WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "添加文件夹失败");
            }
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "重命名文件夹失败");
        }
    }

    /**
     * After the refresh and closing the dialog, event 157 is sent with needModifyFolder as its
     * payload.
     */
    @Override
    public void folderRenamed(String oldName, String newFolderName, boolean needModifyFolder) {
        if (pagerAdapter != null) {
            pagerAdapter.refreshFolderListTab();
        }
        hideAddOrRenameFolderDialog();


        EventDispatcher.getInstance().sendEvent(new Event(157, needModifyFolder));
    }

    /**
     * Closes the menu, sends event 229 with isFolder and refreshes the current outer page.
     */
    @Override
    public void docRenamed(String bookId, String newTitle, boolean isFolder) {
        hideDocRenameInputMenu();
        EventDispatcher.getInstance().sendEvent(new Event(229, isFolder));

        if (pagerAdapter != null)
            pagerAdapter.refreshPage(false, viewPager.getCurrentItem());

    }

    /**
     * Ignored before onLazyInitView sets viewPager, and in that case defaultIndex is not stored.
     * Values 3 and 4 select page 1 and every other value selects page 0, so 2 goes to page 0.
     * fromMainPopup is only ever set to true here.
     */
    public void setDefaultIndex(int defaultIndex, String fromPage) {
        if (viewPager == null) {
            return;
        }
        this.defaultIndex = defaultIndex;
        if (FROM_PAGE_MAIN_POPUP_8070.equals(fromPage)) {
            fromMainPopup = true;
        }

        if (this.defaultIndex == 3 || this.defaultIndex == 4) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        if (pagerAdapter != null) {
            pagerAdapter.setDefaultIndex(defaultIndex);
        }
    }

    /**
     * Stores the hot words that getSearchWord reads.
     */
    public void setVfText(List<SearchHotRecommendWordEntity.WordEntity> hotWords) {
        this.hotWords = hotWords;
        if (!getIsLoad()) {
            return;
        }
    }

    /**
     * Does nothing before lazy init has found the menu. The mask fades in together with the menu.
     */
    public void showAddOrRenameFolderDialog(String folderId, String folderName, boolean isNewFolder, boolean isShowTopic, FolderRenameListener listener) {
        if (folderRenameMenu != null) {
            folderRenameMenu.setFrom("dataLib");
            folderRenameMenu.show(folderId, folderName, isNewFolder, isShowTopic, listener);
            showMask(true);
        }
    }

    public void hideAddOrRenameFolderDialog() {
        if (folderRenameMenu != null) {
            folderRenameMenu.hide();
            showMask(false);
        }
    }

    /**
     * Each call builds a new animator that runs from fully transparent to 0x99 alpha black, or
     * back, over 350 ms. maskView must already exist.
     */
    public void showMask(boolean show) {
        if (show) {
            maskView.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#00000000"), Color.parseColor("#99000000"));
        } else {
            maskView.setVisibility(View.GONE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#99000000"), Color.parseColor("#00000000"));
        }
        maskAnimator.cancel();
        maskAnimator.setDuration(350);
        maskAnimator.removeAllListeners();
        maskAnimator.addUpdateListener(this::applyMaskColor);
        maskAnimator.start();
    }

    /**
     * A missing key reads as false.
     */
    public void showDataLibDot() {
        isDataLibDocBrowsed = PrefsStore.getInstance().getBoolean(
                "key_data_lib_doc_browsed", false);
        isDataLibDocCollected = PrefsStore.getInstance().getBoolean(
                "key_data_lib_doc_collected", false);
        isDataLibDocDownloaded = PrefsStore.getInstance().getBoolean(
                "key_data_lib_doc_downloaded", false);
        isDataLibDocFolderUpdated = PrefsStore.getInstance().getBoolean(
                "key_data_lib_doc_folder_updated", false);
        isDataLibEditDocUpdated = PrefsStore.getInstance().getBoolean(
                "key_data_lib_edit_doc_updated", false);
        isDataLibMediaBrowsed = PrefsStore.getInstance().getBoolean(
                "key_data_lib_media_browsed", false);
        isDataLibMediaCollected = PrefsStore.getInstance().getBoolean(
                "key_data_lib_media_collected", false);
    }

    /**
     * The menu opens only for a non-null book once it has been found, but the 7780 stats event is
     * sent on every call.
     */
    public void showDocRenameInputMenu(WenkuBook book, @NonNull DocRenameListener listener) {
        if (docRenameMenu != null && book != null) {
            showMask(true);
            docRenameMenu.show(
                    book.mWkId,
                    book.mTitle,
                    false,
                    FileTypeUtils.isPpt(book.docType),
                    FileTypeUtils.isPdf(book.docType),
                    FileTypeUtils.isMindMap(book.docType),
                    book.docType,
                    listener
            );
        }
        BdStatisticsService.getInstance().trackAction("7780");
    }

    public void hideDocRenameInputMenu() {
        if (docRenameMenu != null) {
            docRenameMenu.hide();
            showMask(false);
        }
    }

    /**
     * Builds an item for the adapter with the current time in milliseconds as a string, a fixed
     * source text and the newUserBrowse flag stored by setNewUserBrowse.
     */
    @Override
    public void showContinueReadTip(SimpleDocInfoEntity.DataBean body) {
        if (null != pagerAdapter && null != body) {
            DocItemEntity itemEntity = new DocItemEntity();
            itemEntity.docId = body.docId;
            itemEntity.docType = String.valueOf(body.type);
            itemEntity.title = body.title;
            itemEntity.thumbUrl = body.img;
            itemEntity.time = String.valueOf(System.currentTimeMillis());
            itemEntity.sourceStr = "其他App浏览";
            itemEntity.isNewUserBrowse = newUserBrowse;

            pagerAdapter.setNewUserBrowseData(itemEntity);
        }
    }

    /**
     * The static accessors from here on read or write this fragment's fields and call its private
     * methods for other classes in the package.
     */
    static boolean isEditing(WkDataLibTabFragment owner) {
        return owner.editing;
    }

    static void setEditing(WkDataLibTabFragment owner, boolean value) {
        owner.editing = value;
    }

    static boolean isLazyInitDone(WkDataLibTabFragment owner) {
        return owner.lazyInitDone;
    }

    static OutsidePagerAdapter getPagerAdapter(WkDataLibTabFragment owner) {
        return owner.pagerAdapter;
    }

    static TabViewPager getViewPager(WkDataLibTabFragment owner) {
        return owner.viewPager;
    }

    static WkDataLibEditBottomView getEditBottomView(WkDataLibTabFragment owner) {
        return owner.editBottomView;
    }

    static TabLayout getTabLayout(WkDataLibTabFragment owner) {
        return owner.tabLayout;
    }

    static TextView getNameText(WkDataLibTabFragment owner) {
        return owner.nameText;
    }

    static CircleImageView getAvatarView(WkDataLibTabFragment owner) {
        return owner.avatarView;
    }

    static ImageView getAvatarBadge(WkDataLibTabFragment owner) {
        return owner.avatarBadge;
    }

    static void setCloudSpace(WkDataLibTabFragment owner, DefaultFolderInfoResponse.CloudSpace value) {
        owner.cloudSpace = value;
    }

    static DataLibDocEditorFakeItem getFakeItemView(WkDataLibTabFragment owner) {
        return owner.fakeItemView;
    }

    static void setSearchKeyword(WkDataLibTabFragment owner, String value) {
        owner.searchKeyword = value;
    }

    static DataLibFloatLoginView getFloatLoginView(WkDataLibTabFragment owner) {
        return owner.floatLoginView;
    }

    static void setCurrentBook(WkDataLibTabFragment owner, WenkuBook value) {
        owner.currentBook = value;
    }

    static void setNewUserBrowse(WkDataLibTabFragment owner, boolean value) {
        owner.newUserBrowse = value;
    }

    static FolderManager getPresenter(WkDataLibTabFragment owner) {
        return owner.presenter;
    }

    static boolean isNewUserBrowse(WkDataLibTabFragment owner) {
        return owner.newUserBrowse;
    }

    static Pair<String, String> getPair(WkDataLibTabFragment owner) {
        return owner.pair;
    }

    static WenkuBook getCurrentBook(WkDataLibTabFragment owner) {
        return owner.currentBook;
    }

    static ImageView getTopDocImage(WkDataLibTabFragment owner) {
        return owner.topDocImage;
    }

    static ImageView getTopAvImage(WkDataLibTabFragment owner) {
        return owner.topAvImage;
    }

    static WkDataLibFixedHeaderView getFixedHeaderView(WkDataLibTabFragment owner) {
        return owner.fixedHeaderView;
    }

    /**
     * Only closes the add or rename menu and its mask.
     */
    static void handleAddFolderNotLoggedIn(WkDataLibTabFragment owner) {
        owner.hideAddOrRenameFolderDialog();
    }

    /**
     * Returns null while the fragment is not attached, as does getHostActivityRef.
     */
    static Activity getHostActivity(WkDataLibTabFragment owner) {
        return owner.getActivity();
    }

    static Activity getHostActivityRef(WkDataLibTabFragment owner) {
        return owner.getActivity();
    }

    /**
     * Applies the edit-mode UI through the private setEditStatus; it does not change the editing
     * field.
     */
    static void applyEditStatus(WkDataLibTabFragment owner, boolean editing) {
        owner.setEditStatus(editing);
    }

    static void showLoggedInHeader(WkDataLibTabFragment owner) {
        owner.updateUserInfo();
    }

    /**
     * Zeroes the bar and reloads the default folder, as resetProgress does.
     */
    static void resetProgressOf(WkDataLibTabFragment owner) {
        owner.resetProgress();
    }

    /**
     * Runs updateCloudSpaceLayout, which shows or hides the cloud-space section.
     */
    static void updateTabInfoOf(WkDataLibTabFragment owner) {
        owner.updateCloudSpaceLayout();
    }

    static void refreshHeaderText(WkDataLibTabFragment owner, int tabIndex) {
        owner.updateHeaderText(tabIndex);
    }

    static boolean isResumed(WkDataLibTabFragment owner) {
        return owner.resumed;
    }

    static void triggerAddFolder(WkDataLibTabFragment owner) {
        owner.showAddFolderDialog();
    }

    static void handleSelectedPair(WkDataLibTabFragment owner, Pair<String, String> pair) {
        owner.pair = pair;
    }

    static void openSearchOf(WkDataLibTabFragment owner, boolean isLayout) {
        owner.openSearch(isLayout);
    }

    static void triggerDelete(WkDataLibTabFragment owner) {
        owner.showDeleteDialog();
    }

    static void reportTabStatsOf(WkDataLibTabFragment owner, int position) {
        owner.reportTabStats(position);
    }

    static void setTabDotVisible(WkDataLibTabFragment owner, int index, boolean show) {
        owner.setTabDot(index, show);
    }

    static void clearRedDotOf(WkDataLibTabFragment owner) {
        owner.clearRedDotFlag();
    }
}
