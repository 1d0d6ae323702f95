/*
 * Dispatches app-wide events to the data library tab fragment by switching on the integer event
 * type, and reaches the fragment's views and state through its static accessors. An event is
 * dropped, not queued, when the host activity is finishing or the fragment's lazy init has not
 * finished, and several cases also require the fragment to be resumed. The fragment's editing flag
 * links cases 168 and 169 to FolderMakerListener: the listener sets the flag before a login, and
 * whichever of DelayedRefreshTask or handleNotLoggedIn runs first clears it and acts.
 */
package com.baidu.datalib.tab.view;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DataLibTabEntity;
import com.baidu.datalib.list.entity.DocEditorHighLightEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.entity.StatusChangeEntity;
import com.baidu.datalib.list.view.DataLibFloatLoginView;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

/**
 * <p>资料库 Tab 页的事件处理器，按事件类型更新 {@link WkDataLibTabFragment} 的界面与状态。
 */
public class FragmentEventHandler implements EventHandler {

    /**
     * Public so that DelayedRefreshTask, which receives this handler, can reach the fragment.
     */
    public final WkDataLibTabFragment fragment;

    public FragmentEventHandler(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posted to the task executor for event 169; it acts only if the editing flag is still set,
     * and clears the flag first so the pending add-folder request is handled once.
     */
    private void handleNotLoggedIn() {
        if (WkDataLibTabFragment.isEditing(fragment)) {
            WkDataLibTabFragment.setEditing(fragment, false);
            WkDataLibTabFragment.handleAddFolderNotLoggedIn(fragment);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Both checks return before the switch, so an event that arrives during teardown or before
        // lazy init is lost rather than replayed later.
        if (WkDataLibTabFragment.getHostActivity(fragment) != null
                && WkDataLibTabFragment.getHostActivityRef(fragment).isFinishing()) {
            return;
        }
        if (!WkDataLibTabFragment.isLazyInitDone(fragment)) {
            return;
        }

        switch (event.getType()) {
            // The payload is a StatusChangeEntity whose isPositive value sets the fragment's edit
            // status, after which the shelf data is refreshed; a null payload does nothing.
            case 139: {
                if (event.getData() != null) {
                    final StatusChangeEntity entity = (StatusChangeEntity) event.getData();
                    WkDataLibTabFragment.applyEditStatus(this.fragment, entity.isPositive);
                    ServiceRegistry.getInstance().getShelfManager().refreshData();
                }
                break;
            }
            case 146: {
                SelectedItemEntity selectedItemEntity = (SelectedItemEntity) event.getData();
                if (selectedItemEntity != null) {
                    // The pager's current item is cast to the item fragment so that its current
                    // index and tab type can be passed along with the tab layout's selected
                    // position.
                    WkDataLibTabItemFragment browserItemFragment = (WkDataLibTabItemFragment)
                            WkDataLibTabFragment.getPagerAdapter(fragment).getItem(
                                    WkDataLibTabFragment.getViewPager(fragment).getCurrentItem());
                    // Stores the selected count as the bottom view's tag before setSelectedCount
                    // receives the whole entity.
                    WkDataLibTabFragment.getEditBottomView(fragment)
                            .setTag(selectedItemEntity.selectedCount);
                    WkDataLibTabFragment.getEditBottomView(fragment).setSelectedCount(
                            selectedItemEntity, WkDataLibTabFragment.getTabLayout(fragment)
                                    .getSelectedTabPosition(),
                            browserItemFragment.getCurrentItemIndex(),
                            browserItemFragment.getCurrentTabType());
                }
                break;
            }
            case 152: {
                // The payload is a Boolean login state: true shows the logged-in header and resets
                // progress, while false restores the default header and sets the cloud space to
                // null. Both paths then refresh the tab info and the header text for the current
                // page.
                if ((Boolean) event.getData()) {
                    WkDataLibTabFragment.showLoggedInHeader(fragment);
                    WkDataLibTabFragment.resetProgressOf(fragment);
                } else {
                    // 未登录时恢复默认昵称与头像
                    WkDataLibTabFragment.getNameText(fragment)
                            .setText(fragment.getString(R.string.data_lib_default_user_name));
                    WkDataLibTabFragment.getAvatarView(fragment)
                            .setImageResource(R.drawable.ic_data_lib_default_avatar);
                    WkDataLibTabFragment.getAvatarView(fragment).setBackground(
                            fragment.getResources().getDrawable(R.drawable.shape_circle_80white));
                    WkDataLibTabFragment.getAvatarBadge(fragment).setVisibility(View.GONE);
                    WkDataLibTabFragment.setCloudSpace(fragment, null);
                }
                WkDataLibTabFragment.updateTabInfoOf(fragment);
                WkDataLibTabFragment.refreshHeaderText(fragment,
                        WkDataLibTabFragment.getViewPager(fragment).getCurrentItem());
                break;
            }
            case 237: {
                // Ignored unless the fragment is resumed. A logged-in user goes straight to
                // add-folder; anyone else gets a plain login, and because this path sets no
                // editing flag, DelayedRefreshTask will not resume the action.
                if (!WkDataLibTabFragment.isResumed(fragment)) {
                    return;
                }
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    WkDataLibTabFragment.triggerAddFolder(fragment);
                } else {
                    ServiceRegistry.getInstance().getShelfManager().login(fragment.getActivity());
                }
                break;
            }
            case 252:
                // Shows the fake item view with the payload's margin and entity; a missing view or
                // payload leaves it untouched, and case 253 hides it again.
                DocEditorHighLightEntity entity = (DocEditorHighLightEntity) event.getData();
                if (WkDataLibTabFragment.getFakeItemView(fragment) == null || entity == null) {
                    break;
                }
                WkDataLibTabFragment.getFakeItemView(fragment).setMarginTop(entity.getMarginTop());
                WkDataLibTabFragment.getFakeItemView(fragment).setData(entity.getEntity());
                WkDataLibTabFragment.getFakeItemView(fragment).setVisibility(View.VISIBLE);
                break;
            case 253:
                if (WkDataLibTabFragment.getFakeItemView(fragment) == null) {
                    break;
                }
                WkDataLibTabFragment.getFakeItemView(fragment).setVisibility(View.GONE);
                break;
            case 151: {
                if (!WkDataLibTabFragment.isResumed(fragment)) {
                    return;
                }
                // Builds the VIP pay page URL with a source tag chosen from the payload and the
                // current pager page. For example, pageType "doc" on page 0 with tabType "browse"
                // gives "zlk_d_view", and "av" with "collect" on page 0 gives "zlk_d_collect". Any
                // other mix, or any page other than 0, leaves the tag empty, so the URL ends in
                // "?vipPaySource=". An exception is printed and ends the event.
                try {
                    DataLibTabEntity dataLibTab = (DataLibTabEntity) event.getData();
                    String tag = "";
                    if ("doc".equals(dataLibTab.pageType)) {
                        if (WkDataLibTabFragment.getViewPager(fragment).getCurrentItem() == 0
                                && "browse".equals(dataLibTab.tabType)) {
                            tag = "zlk_d_view";
                        } else if (WkDataLibTabFragment.getViewPager(fragment).getCurrentItem() == 0
                                && "folder".equals(dataLibTab.tabType)) {
                            tag = "search_zlktab_folder_vipcard";
                        }
                    } else if ("av".equals(dataLibTab.pageType)) {
                        if (WkDataLibTabFragment.getViewPager(fragment).getCurrentItem() == 0
                                && "browse".equals(dataLibTab.tabType)) {
                            tag = "zlk_d_view";
                        } else if (WkDataLibTabFragment.getViewPager(fragment).getCurrentItem() == 0
                                && "collect".equals(dataLibTab.tabType)) {
                            tag = "zlk_d_collect";
                        }
                    }
                    String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + tag;
                    ServiceRegistry.getInstance().getSettingsManager()
                            .openH5Page(fragment.getContext(), "\u6363\u8c37VIP", false, url, true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Because of the 800 ms wait, the task checks the flag late; if case 169 has already
            // run handleNotLoggedIn, the flag is clear and the task does nothing.
            case 168:
                // 延迟 800ms 后再处理待执行的添加文件夹
                TaskExecutor2.postDelayed(new DelayedRefreshTask(this), 800L);
                break;
            case 238: {
                if (!WkDataLibTabFragment.isResumed(fragment)) {
                    return;
                }
                // Opens the new-document operation scheme only when the user is logged in;
                // otherwise it starts a login for result with request code 265.
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    String scheme = "bdchengpian://chengpian/operation?type=194" +
                            "&isFocus=0&source=newDoc&from=data_lib_new_doc";
                    ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) fragment.getContext(), scheme);
                } else {
                    ServiceRegistry.getInstance().getShelfManager().loginForResult(fragment.getActivity(), 265);
                }
                break;
            }
            case 169: {
                // Acts only when the user is logged out; posting defers handleNotLoggedIn to the
                // task executor instead of running it inside this dispatch.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    TaskExecutor2.post(this::handleNotLoggedIn);
                }
                break;
            }
            case 248: {
                // Non-string payloads, including null, are skipped; a string becomes the
                // fragment's search keyword.
                if (event.getData() instanceof String) {
                    String keyword = (String) event.getData();
                    WkDataLibTabFragment.setSearchKeyword(this.fragment, keyword);
                }
                break;
            }
            case 162: {
                // The pager adapter may not exist yet, so the folder list refresh is skipped when
                // it is null.
                if (WkDataLibTabFragment.getPagerAdapter(fragment) != null) {
                    WkDataLibTabFragment.getPagerAdapter(fragment).refreshFolderListTab();
                }
                break;
            }
            case 144: {
                // The float login view shows only when the payload is positive and
                // DataLibFloatLoginView.canShow is set. TabPageChangeListener sends this event
                // with false, which hides the view, when a doc page leaves its browse tab.
                StatusChangeEntity statusChangeEntity
                        = (StatusChangeEntity) event.getData();
                if (statusChangeEntity.isPositive && DataLibFloatLoginView.canShow) {

                    WkDataLibTabFragment.getFloatLoginView(fragment).setVisibility(View.VISIBLE);
                } else {

                    WkDataLibTabFragment.getFloatLoginView(fragment).setVisibility(View.GONE);
                }
                break;
            }
            case 155: {
                // The Pair payload is handed over as is, and handleSelectedPair reads its
                // contents.
                WkDataLibTabFragment.handleSelectedPair(fragment, (Pair) event.getData());
                break;
            }
            case 228: {
                // The payload book, even if null, is passed straight to setCurrentBook.
                WenkuBook wenkuBook = (WenkuBook) event.getData();
                WkDataLibTabFragment.setCurrentBook(fragment, wenkuBook);
                break;
            }
            case 249: {
                // Only a logged-out user on a resumed fragment gets a reaction, a login for result
                // with request code 277; when the user is logged in, this case does nothing.
                if (!WkDataLibTabFragment.isResumed(fragment)) {
                    return;
                }
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().loginForResult(fragment.getActivity(), 277);
                    return;
                }
                break;
            }
            case 141: {
                // Runs only when WKConfig.yTag holds text. The tag is parsed as a URI, and its
                // doc_id query parameter, which is null if absent, goes to the presenter's
                // fetchDocInfo. yTag is cleared unless the new-user-browse flag taken from the
                // payload is true, in which case it is kept. Any exception is swallowed silently.
                if (!TextUtils.isEmpty(WKConfig.getInstance().yTag)) {
                    try {
                        WkDataLibTabFragment.setNewUserBrowse(this.fragment,
                                (Boolean) (event.getData()));
                        Uri uri = Uri.parse(WKConfig.getInstance().yTag);
                        String uniqueDocId = uri.getQueryParameter("doc_id");
                        if (WkDataLibTabFragment.getPresenter(fragment) != null) {
                            WkDataLibTabFragment.getPresenter(fragment).fetchDocInfo(uniqueDocId);
                        }
                        if (!WkDataLibTabFragment.isNewUserBrowse(fragment)) {
                            WKConfig.getInstance().yTag = null;
                        }
                    } catch (Exception exception) {

                    }
                }
                break;
            }
            default:
                break;
        }
    }

}
