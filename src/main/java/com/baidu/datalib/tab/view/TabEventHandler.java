/*
 * Routes dispatcher events to one WkDataLibTabItemFragment, reaching its state only through that
 * fragment's static accessor methods. Every event is dropped while the fragment's host activity is
 * finishing. Depending on the event type, it does one of four things: updates the select-all label
 * and flag; records per-tab emptiness in the fragment's tabEmptyMap and refreshes the edit
 * buttons; re-broadcasts a 139 event with a false status, the page type and the current tab type,
 * possibly showing a toast; or hides one tab's red dot, found by its title. The fragment registers
 * and unregisters this handler for each type listed in its switch.
 */
package com.baidu.datalib.tab.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.ItemDataStatusEntity;
import com.baidu.datalib.list.entity.StatusChangeEntity;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

class TabEventHandler implements EventHandler {

    private final WkDataLibTabItemFragment fragment;

    TabEventHandler(WkDataLibTabItemFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onEvent(Event event) {
        // A null host activity passes this check, so events are still handled before the fragment
        // is attached; only a finishing activity stops them.
        if (WkDataLibTabItemFragment.getActivityForEdit(fragment) != null && WkDataLibTabItemFragment.getActivityForFilter(fragment).isFinishing()) {
            return;
        }
        switch (event.getType()) {
            case 145:
                try {
                    // The payload is cast to boolean, and the label shows 取消全选 when it is true and
                    // 全选 when it is false; a failing cast is swallowed, leaving label and flag
                    // unchanged.
                    boolean selectAllResult = (boolean) event.getData();
                    WkDataLibTabItemFragment.getEditSelectText(fragment).setText(selectAllResult ? "取消全选" : "全选");
                    WkDataLibTabItemFragment.setAllSelected(fragment, selectAllResult);
                } catch (Exception e) {
                }
                break;
            case 142:
                try {
                    if (event.getData() != null) {
                        ItemDataStatusEntity itemDataStatusEntity = (ItemDataStatusEntity) event.getData();
                        // Doc tabs are stored under their own index and av tabs under index plus
                        // 3, so both page types share one map; for example, av tab 1 lands under
                        // key 4, which updateEditButtons reads back as currentItem + 3.
                        if (WkDataLibTabItemFragment.ITEM_TYPE_DOC.equals(itemDataStatusEntity.pageType)) {
                            WkDataLibTabItemFragment.getTabEmptyMap(fragment).put(itemDataStatusEntity.tabIndex, itemDataStatusEntity.isEmpty);
                        } else if (WkDataLibTabItemFragment.ITEM_TYPE_AV.equals(itemDataStatusEntity.pageType)) {
                            WkDataLibTabItemFragment.getTabEmptyMap(fragment)
                                    .put(itemDataStatusEntity.tabIndex + 3, itemDataStatusEntity.isEmpty);
                        }
                        // Runs after the map update so the buttons reflect the newly stored
                        // emptiness; a payload with any other page type still triggers the
                        // refresh.
                        WkDataLibTabItemFragment.callUpdateEditButtons(fragment);
                    }
                } catch (Exception e) {
                }
                break;
            case 157:
            case 229:
                // Only doc pages react; the broadcast uses the same 139 exit-edit form that
                // onClick, onStop and setDataLibTabIsVisible send.
                if (WkDataLibTabItemFragment.ITEM_TYPE_DOC.equals(WkDataLibTabItemFragment.getPageType(fragment))) {
                    EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, WkDataLibTabItemFragment.getPageType(fragment), WkDataLibTabItemFragment.callResolveCurrentTabType(fragment))));
                    // The rename toast appears only for a false payload and only while the
                    // fragment sits between onResume and onPause.
                    if (!(boolean) event.getData() && WkDataLibTabItemFragment.isResumed(fragment) ) {
                        WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.edit_rename_success);
                    }
                }
                break;
            case 143:
                // 文件夹被删除后，提示“删除成功”
                if (((StatusChangeEntity) event.getData()).pageType.equals(WkDataLibTabItemFragment.getPageType(fragment))
                        && WkDataLibTabItemFragment.isResumed(fragment)) {
                    WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.edit_delete_success);
                }
                // Unlike the toast above, this broadcast does not depend on the payload's page
                // type, so every fragment receiving 143 sends it.
                EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, WkDataLibTabItemFragment.getPageType(fragment), WkDataLibTabItemFragment.callResolveCurrentTabType(fragment))));
                break;
            case 221:
                ((Boolean) event.getData()).booleanValue();
                WkDataLibTabItemFragment.ITEM_TYPE_DOC.equals(WkDataLibTabItemFragment.getPageType(fragment));
                break;
            case 240:
                // 处理数据库doc类型tab上的小红点逻辑
                try {
                    // 根据tab名称找index，防止顺序变化
                    String tabName = (String) event.getData();
                    // A default of -1 makes an unknown title skip the update instead of touching
                    // tab 0.
                    int index = WkDataLibTabItemFragment.findTabIndex(fragment, tabName, -1);
                    if (index != -1) {
                        // Passing false also resets the persisted and static red-dot flag for that
                        // tab through clearRedDotFlag.
                        WkDataLibTabItemFragment.callSetTabRedDot(fragment, index, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
