/*
 * Drives paged loading of the user's role list over HttpClientManager2 and holds the paging state
 * that the response callbacks write back through the setters. loadPage fetches pages in order from
 * a cursor and is guarded by the loading flag. loadRoleList and reloadRoleList re-request from
 * cursor "0", sized from loadedCount. scheduleTimeout hands a ReloadTask to a RepeatingTask, and
 * that task calls reloadRoleList. Role deletion and doc updates are sent as form posts.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.cp.user.entity.RoleListItemEntity;

import app.api2.DocUpdateRequest;

import java.util.List;

import app.api.request.RoleDeleteApi;
import app.api.request.RoleListApi;

import app.tab2.StateListener;

import app.util5.RepeatingTask;

import app.httpclient.HttpClientManager2;

public class MyRoleListPresenter {

    /**
     * Paging position sent with the next page request; "0" means the first page, and
     * RoleListPageCallback replaces it with the id of the last item it received.
     */
    public String cursor;

    /**
     * True while a page request is in flight; loadPage drops calls while it is set, and
     * RoleListPageCallback clears it on both success and failure.
     */
    public boolean loading;

    public int loadedCount;

    public boolean hasMore;

    public int total;

    public RepeatingTask timeoutTimer;

    public interface OnGetUserRoleListListener {
        void onFailure();
        default void onSuccess(List<RoleListItemEntity> roleList) {}
        default void onRoleListChanged(List<RoleListItemEntity> roleList, boolean reloaded) {}
    }

    public void loadRoleList(final OnGetUserRoleListListener callback) {
        RoleListApi api = new RoleListApi();
        // Asks for page 1 from cursor "0" with at least 30 items, e.g. a loadedCount of 45 asks
        // for 45; the loading flag is neither checked nor set here.
        HttpClientManager2.getInstance().getWithParams(api.getRoleListUrl(), api.buildMyWorkParams(1, "0", Math.max(loadedCount, 30)), new RoleListRefreshCallback(this, callback));
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void updateDoc(final String id) {
        DocUpdateRequest api = new DocUpdateRequest();
        HttpClientManager2.getInstance().postForm(api.getUrl(), api.getParams(id), new DocUpdateCallback(this));
    }

    public void loadPage(int page, boolean reset, final OnGetUserRoleListListener callback) {
        if (loading) {
            return;
        }

        // The reset must happen before the request so that the callback sees cursor "0" and
        // records the total.
        if (reset) {
            cursor = "0";
            hasMore = true;
            loadedCount = 0;
        }
        loading = true;

        RoleListApi api = new RoleListApi();
        HttpClientManager2.getInstance().getWithParams(api.getRoleListUrl(), api.buildMyWorkParams(page, cursor, 30), new RoleListPageCallback(this, callback));
    }

    public void reloadRoleList(OnGetUserRoleListListener callback) {

        // Request at least 30 and at most 60 items.
        int MAX_COUNT = 60;
        int DEFAULT_COUNT = 30;
        // For example, a loadedCount of 10 gives 30, 45 gives 45, and 80 gives 60.
        int count = loadedCount >= DEFAULT_COUNT ? (loadedCount > MAX_COUNT ? MAX_COUNT : loadedCount): DEFAULT_COUNT;
        RoleListApi api = new RoleListApi();
        HttpClientManager2.getInstance().getWithParams(api.getRoleListUrl(), api.buildMyWorkParams(0, "0", count), new RoleListReloadCallback(this, callback));
    }

    public void deleteRole(String roleId, StateListener listener) {
        RoleDeleteApi api = new RoleDeleteApi();
        HttpClientManager2.getInstance().postForm(api.getRoleDeleteUrl(), api.buildRoleDeleteParams(roleId), new RoleDeleteCallback(this, listener));
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Any earlier timer is cancelled first, so the presenter holds at most one ReloadTask at a
     * time.
     */
    public void scheduleTimeout(OnGetUserRoleListListener listener) {
        cancelTimeout();
        timeoutTimer = new RepeatingTask(3000L, new ReloadTask(this, listener));
        timeoutTimer.start();
    }

    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
