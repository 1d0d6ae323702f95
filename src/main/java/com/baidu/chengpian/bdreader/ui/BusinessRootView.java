/*
 * Hosts the reader's business overlay. It inflates a layout holding a brightness view and a
 * BDReaderMenu, then picks the menu's source mode from the current session book. Most public
 * methods forward to that menu after a null check. While the view is alive it is registered as a
 * brightness observer and as the handler for event type 50, and both registrations stay until
 * release() is called. Scroll callbacks report far scrolling to the reader service once per
 * instance, and type 50 events start a user-info request whose VipStatusCallback later sets the
 * menu's visibility.
 */
package com.baidu.chengpian.bdreader.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.bdreader.brightness.BDReaderBrightnessView;
import com.baidu.chengpian.bdreader.menu.BDReaderMenu;
import com.baidu.chengpian.bdreader.menu.MenuManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.model.DocFindDownCardEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderTorteTroToolEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.ScreenUtils;

import action.ReaderActionManager;

import book.BookManager;

import brightness.BrightnessManager;

import callback.MenuPositionCallback;

import java.util.List;

import account.LoginResult;

import services.ServiceLocator;

import session.ReaderSession;

/**
 * Several methods cast getContext() to Activity (openForActivity, onScrollDistanceChanged,
 * onReaderScroll), so the view must be built with an Activity context or those calls throw
 * ClassCastException.
 */
public class BusinessRootView extends RelativeLayout implements EventHandler {

    /**
     * Latches after the first far-scroll report, so onScrollDistanceChanged sends no further
     * report while it stays true.
     */
    public boolean hasJumped = false;
    /**
     * Becomes true once initView has inflated the layout, which every constructor does.
     */
    public boolean initialized;

    /**
     * Looked up in the inflated layout. The public methods check it for null and fall back to a
     * no-op or a default answer instead of failing.
     */
    public BDReaderMenu menu;

    public BDReaderBrightnessView brightnessView;

    /**
     * Each constructor calls initView right after super, so the menu and brightness view exist as
     * soon as construction returns.
     */
    public BusinessRootView(Context context) {
        super(context);
        initView(context);
    }

    public BusinessRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusinessRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Order matters: the layout must be inflated into this view before findViewById can resolve
     * the brightness view and the menu. MenuManager.rootView is a single static slot, so the most
     * recently built root view replaces any earlier one.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_business_root, this);
        initialized = true;
        MenuManager.rootView = this;

        //定位到阅读器里的特殊layout
        brightnessView = findViewById(R.id.bdreader_business_brightness_view);

        // Keeps the brightness view subscribed to BrightnessManager until release() removes it.
        BrightnessManager.getInstance().addObserver(brightnessView);

        // Registers for event type 50, which onEvent handles; release() removes this same
        // registration.
        EventDispatcher.getInstance().addEventHandler(50, this);

        menu = findViewById(R.id.bdreader_business_menu);

        // With no session book, setFrom is not called here and the menu keeps its own default. For
        // example, a book with mImportType 1 gets setFrom(3) even if it is a PPT, because the
        // import check comes first. A non-imported PPT gets setFrom(2) and its progress menu
        // hidden.
        WKBook book = ReaderSession.wkBook;
        if (book != null) {
            // Independent of the setFrom chain below: mFromType 8 also sets from-type 5.
            if (book.mFromType == 8) {
                menu.setFromType(5);
            }
            if (book.mImportType != 0) {
                menu.setFrom(3);
            } else if (book.isPPT()) {
                menu.setFrom(2);
                setProgressMenuVisibility(View.GONE);
            } else {
                // The AI-entrance flag is consumed here. It is cleared before setFrom(4), so only
                // this menu gets mode 4 and the next root view falls back to 0.
                if (ReaderActionManager.fromAiEntrance) {
                    ReaderActionManager.fromAiEntrance = false;
                    menu.setFrom(4);
                } else {
                    menu.setFrom(0);
                }
            }
        }

        // setNight with theme
        boolean night = ReaderThemeConfig.isNight;
        // The night flag is read once at construction; later changes reach the menu only through
        // setNight.
        menu.setNight(night);
    }

    /**
     * Undoes the two registrations made in initView. It leaves MenuManager.rootView and menu as
     * they are.
     */
    public void release() {
        BrightnessManager.getInstance().deleteObserver(brightnessView);
        EventDispatcher.getInstance().removeEventHandler(50, this);
    }

    public void refreshOpSkinView() {
        if (menu != null) {
            menu.refreshOpSkinView();
        }
    }

    public boolean isMenuOpen() {
        // Reports whether the menu is shown: visible, with header and footer not slid away.
        return menu != null && menu.getVisibility() == View.VISIBLE && menu.menuVisible;
    }

    public void setSideMenuVisible(boolean successed) {
        if (menu != null) {
            menu.setSideMenuVisible(successed);
        }
    }

    public void onSettingPageStart() {
        if (menu != null) {
            menu.onSettingPageStart();
        }
    }

    public void onSettingPageEnd() {
        if (menu != null) {
            menu.onSettingPageEnd();
        }
    }

    /**
     * Gives {0, 0} when there is no menu; otherwise returns the menu's own array.
     */
    public int[] getFooterMenuWidthAndHeight() {
        int[] size = {0, 0};
        if (menu == null) {
            return size;
        } else {
            return menu.getFooterMenuWidthAndHeight();
        }
    }

    /**
     * Reports GONE when the menu is missing, so callers treat an absent menu as hidden.
     */
    public int getMenuVisibility() {
        if (menu != null) {
            return menu.getVisibility();
        }

        return GONE;
    }

    public void onSettingFontChanged() {
        if (menu != null) {
            menu.onSettingFontChanged();
        }
    }

    public void onSettingThemeChanged() {
        if (menu != null) {
            menu.onSettingThemeChanged();
        }
    }

    public void hideMenu(boolean immediately) {
        if (menu != null) {
            menu.hideMenu(immediately);
        }
    }

    public void hideRenameInput() {
        if (menu != null) {
            menu.hideRenameInput();
        }
    }

    public void updateFooterLayout() {
        if (menu != null) {
            menu.updateFooterLayout();
        }
    }

    public boolean isFooterVisible() {
        return menu != null && menu.isMoreMenuShowing();
    }

    public boolean isProgressVisible() {
        return menu != null && menu.isScreenShotVisible();
    }

    /**
     * Treats a missing menu as dismissed, unlike the other boolean queries here, which answer
     * false without a menu.
     */
    public boolean isMenuDismissed() {
        return menu == null
                || menu.isSideMenuClosed();
    }

    public boolean onTouchMenu(MotionEvent motionEvent) {
        return menu != null && menu.isMotionOnMenu(motionEvent);
    }

    /**
     * The menu is only checked for presence; the open itself goes through ReaderActionManager with
     * true and this view's context.
     */
    public void openFromMenu() {
        if (menu != null) {
            ReaderActionManager.getInstance().openFromMenu(true, getContext());
        }
    }

    public void setBookmark(boolean bookmark) {
        if (menu != null) {
            menu.setBookmark(bookmark);
        }
    }

    public void setCachingButton(boolean isCaching) {
        if (menu != null) {
            menu.setCachingButton(isCaching);
        }
    }

    public void setFooterMenuProgressText(String text) {
        if (menu != null) {
            menu.setFooterMenuProgressText(text);
        }
    }

    public void setFooterMenuVisibility(int visibility) {
        if (menu != null) {
            menu.setFooterMenuVisibility(visibility);
        }
    }

    public void setFrom(int menuFromLocalBook) {
        if (menu != null) {
            menu.setFrom(menuFromLocalBook);
        }
    }

    public void setHaveCollectedButton(boolean haveCollectedButton) {
        if (menu != null) {
            menu.setHaveCollectedButton(haveCollectedButton);
        }
    }

    public void setLandscapeGuideShowStatus(boolean isAlreadyShow) {
        if (menu != null) {
            menu.setLandscapeGuideShowStatus(isAlreadyShow);
        }
    }

    public void setMenuClickable(boolean clickable) {
        if (menu != null) {
            menu.setMenuClickable(clickable);
        }
    }

    public void setNight(boolean night) {
        if (menu != null) {
            menu.setNight(night);
        }
    }

    public void setProgressMenuVisibility(int visibility) {
        if (menu != null) {
            menu.setProgressMenuVisibility(visibility);
        }
    }

    public void setReadHintNameText(String name) {
        if (menu != null) {
            menu.setReadHintNameText(name);
        }
    }

    public void setReadHintProgessText(String progressText) {
        if (menu != null) {
            menu.setReadHintProgessText(progressText);
        }
    }

    /**
     * Uses false for syncTTS.
     */
    public void setReadProgress(float readProgress) {
        setReadProgress(readProgress, false);
    }

    public void setReadProgress(float readProgress, boolean syncTTS) {
        if (menu != null) {
            menu.setReadProgress(readProgress, syncTTS);
        }
    }

    public void setReadProgressText(String progressText) {
        if (menu != null) {
            menu.setReadProgressText(progressText);
        }
    }

    public void setTaskProgressData(VipTaskEntity vipTaskEntity,
                                    VipTaskEntity readingTimeEntity) {
        if (menu != null) {
            menu.setTaskProgressData(vipTaskEntity, readingTimeEntity);
        }
    }

    /**
     * Reads the current book's mFromViewPosition, or uses an empty string when no book is loaded.
     * It then dims the background and asks ReaderActionManager to open from that position.
     */
    public void openWithFromPosition() {
        if (menu != null) {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            String fromViewPosition = "";
            if (book != null) {
                fromViewPosition = book.mFromViewPosition;
            }
            animateBackgroundDim(true);
            ReaderActionManager.getInstance().openWithFromPosition(getContext(), fromViewPosition);
        }
    }

    /**
     * Dims the background first, then hands the context, cast to Activity, to ReaderActionManager.
     */
    public void openForActivity() {
        if (menu != null) {
            animateBackgroundDim(true);
            ReaderActionManager.getInstance().openForActivity((Activity) getContext());
        }
    }

    public void showProgressAndFooter() {
        if (menu != null) {
            menu.showProgressAndFooter();
        }
    }

    public void hideProgressAndFooter() {
        if (menu != null) {
            menu.hideProgressAndFooter();
        }
    }

    public void onResumeMenus() {
        if (menu != null) {
            menu.onResumeMenus();
        }
    }

    /**
     * The header style follows every distance update, even after the one-time report below has
     * fired. The early return guards only the report. On a 1920-pixel-tall screen the threshold is
     * 1920 / 3 = 640, so a distance of 641 triggers the report and 640 does not.
     */
    public void onScrollDistanceChanged(int mDisP) {

        Logger.print("-------------阅读页滑动逻辑-----distance：" + mDisP);
        if (menu != null) {
            menu.setHeaderSfStyle(mDisP);
        }
        if (hasJumped) {
            return;
        }

        // fires once, after scrolling past a third of the screen height
        if (mDisP > ScreenUtils.getScreenHeight() / 3) {
            final WenkuBook book = BookManager.getInstance().getCurrentBook();
            // With no current book, hasJumped stays false and the threshold check runs again on
            // later scrolls.
            if (book != null) {

                ServiceLocator.getInstance().getReaderService().onDocScrolledFar((Activity) getContext(), book.mWkId);
                hasJumped = true;
            }
        }
    }

    /**
     * The menu's scroll state needs the menu, but the reader service is told about the scroll even
     * when the menu is null.
     */
    public void onReaderScroll(int index) {
        if (menu != null) {
            menu.onReaderScrollStateChanged(index);
        }
        ServiceLocator.getInstance().getReaderService().onReaderScrolled((Activity) getContext());
    }

    /**
     * A null callback ends the call with no answer. Otherwise the callback is always answered,
     * with (0, 0) when there is no menu.
     */
    public void handleTouchAt(float motionX, float motionY, MenuPositionCallback callback) {
        if (callback == null) {
            return;
        }

        if (menu != null) {
            menu.handleTouchAt(motionX, motionY, callback);
        } else {
            callback.onPosition(0, 0);
        }
    }

    public void onPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (menu != null) {
            menu.onPermissionResult(activity, requestCode, permissions, grantResults);
        }
    }

    public void setOpSkinVisible(boolean isNight, boolean isLandScape) {
        if (menu != null) {
            menu.setOpSkinVisible(isNight, isLandScape);
        }
    }

    /**
     * The free-download flag is consumed once: it is cleared and a statistics action is logged
     * whether or not a menu exists. The login result goes to ReaderActionManager only while a menu
     * is present.
     */
    public void onLoginResult(LoginResult loginResult, int bduss) {
        if (com.baidu.chengpian.bdreader.wap.FreeDownloadState.fromFreeDownload) {
            com.baidu.chengpian.bdreader.wap.FreeDownloadState.fromFreeDownload = false;
            BdStatisticsService.getInstance().addAct("free_download_login", "act_id", 5860);
        }

        if (menu != null) {
            ReaderActionManager.getInstance().handleLoginResult(getContext(), loginResult, bduss);
        }
    }

    public void updateHeaderScroll(int catalogIndex, float previewOffset) {
        if (menu != null) {
            menu.updateHeaderScrollAlpha(catalogIndex, previewOffset);
        }
    }

    /**
     * Both the menu and data must be non-null, so a null payload is dropped.
     */
    public void onBundleSalesDownload(Object data) {
        if (menu != null && data != null) {
            menu.onBundleSalesDownload(data);
        }
    }

    public void showFindDownCard(DocFindDownCardEntity mDocFindDownCardEntity,
                  WenkuBook mWenkuBook) {
        if (menu != null) {
            menu.showFindDownCard(mDocFindDownCardEntity, mWenkuBook);
        }
    }

    public void setListenDownloadVisible(boolean enable, boolean isPurchase) {
        if (menu != null) {
            menu.setListenDownloadVisible(enable, isPurchase);
        }
    }

    public void setSpeecable(boolean canPlay, boolean speecable) {
        if (menu != null) {
            menu.setSpeecable(canPlay, speecable);
        }
    }

    public void animateBackgroundDim(boolean doDim) {
        if (menu != null) {
            menu.animateBackgroundDim(doDim);
        }
    }

    public void showMenu() {
        if (menu != null) {
            menu.showMenu();
        }
    }

    public void toggleMenu() {
        if (menu != null) {
            menu.toggleMenu();
        }
    }

    public void animateMoreMenu(boolean openMore, int currentFooterItemIndex) {
        if (menu != null) {
            menu.animateMoreMenu(openMore, currentFooterItemIndex);
        }
    }

    public void showOpenVipSuccessToast() {
        if (menu != null) {
            menu.showOpenVipSuccessToast();
        }
    }

    public void showRenameInput(String text, boolean shouldKeyboardShow, FolderRenameListener listener) {
        if (menu != null) {
            menu.showRenameInput(text, shouldKeyboardShow, listener);
        }
    }

    public void startWordRetrieval() {
        if (menu != null) {
            menu.startWordRetrieval();
        }
    }

    public void updateScreenShot(Context context, String wkId, boolean isNativeBook) {
        if (menu != null) {
            menu.updateScreenShot(context, wkId, isNativeBook);
        }
    }

    /** Shows a short tip over the reader; progress and max are 0 for a tip without a bar. */
    public void showProgressTip(int progress, int max, String text) {
        // Shows the text as a toast. Progress and max do not affect the result, and null or empty
        // text shows nothing.
        if (!android.text.TextUtils.isEmpty(text)) {
            component.toolkit.utils.toast.WenkuToast.show(text);
        }
    }

    /** A folder was created from the folder menu: the footer's collect state is read again. */
    public void onFolderAdded() {
        if (menu != null) {
            menu.refreshFooterState();
        }
    }

    /** The folders holding the document changed from oldSelection to newSelection. */
    public void setVipTasks(List<CommonKeyValueBean> oldSelection, List<CommonKeyValueBean> newSelection) {
        // Passes both lists to the menu's footer key-value setter, then has the footer state read
        // again so it reflects them.
        if (menu != null) {
            menu.setFooterKeyValues(oldSelection, newSelection);
            menu.refreshFooterState();
        }
    }

    public void setSelectFolderVisible(boolean visible, boolean isEntry) {
        if (menu != null) {
            menu.setSelectFolderVisible(visible, isEntry);
        }
    }

    public void setSettingMenuVisible(boolean visible) {
        if (menu != null) {
            menu.setSettingMenuVisible(visible);
        }
    }

    public void refreshFooterState() {
        if (menu != null) {
            menu.refreshFooterState();
        }
    }

    public void setTtsGuideVisible(boolean isFirstEnter, boolean autoHide) {
        if (menu != null) {
            menu.setTtsGuideVisible(isFirstEnter, autoHide);
        }
    }

    public void resetFooterState() {
        if (menu != null) {
            menu.resetFooterState();
        }
    }

    /**
     * Waits 200 ms on the menu's message queue before setting the footer progress. The menu is
     * checked only when posting. Nothing cancels an earlier post, so each call applies its own
     * value after its delay.
     */
    public void updatePageNumDelayed(final long currentPageNum, final boolean addWithAnim) {

        if (menu != null) {
            menu.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshPageNum(currentPageNum, addWithAnim);
                }
            }, 200);
        }
    }

    /**
     * Uses menu without a null check. Its only caller is the runnable posted after
     * updatePageNumDelayed has checked menu, and this class never sets menu to null.
     */
    private void refreshPageNum(long currentPageNum, boolean addWithAnim) {
        menu.setFooterProgress(currentPageNum, addWithAnim);
    }

    public void updateFooterRange(int totalChapterNum, int currentChapterIndex) {
        if (menu != null) {
            menu.updateFooterRange(totalChapterNum, currentChapterIndex);
        }
    }

    public void setFooterSubtitle(int charsNum, int lineSpacing, String chapTitle) {
        if (menu != null) {
            menu.setFooterSubtitle(charsNum, lineSpacing, chapTitle);
        }
    }

    public void resetFooterBadge() {
        if (menu != null) {
            menu.resetFooterBadge();
        }
    }

    public void setFooterKeyValues(List<CommonKeyValueBean> footerMenuItemList, List<CommonKeyValueBean> screenShotMenuList) {
        if (menu != null) {
            menu.setFooterKeyValues(footerMenuItemList, screenShotMenuList);
        }
    }

    public void showTorteTroTool(ReaderTorteTroToolEntity.DataBean data) {
        if (menu != null) {
            menu.showTorteTroTool(data);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Type 50 events must carry a Boolean, which is unboxed here, so a null or non-Boolean
        // payload throws. Repeats caught by ClickUtils.isFastClick are dropped before any request.
        // Otherwise user info is requested, and VipStatusCallback receives this view and the flag.
        if (event.getType() == 50) {
            boolean isVip = (boolean) event.getData();
            if (ClickUtils.isFastClick()) {
                return;
            }
            ServiceLocator.getInstance().getAccountService().requestUserInfo(new VipStatusCallback(this, isVip));
        }
    }
}
