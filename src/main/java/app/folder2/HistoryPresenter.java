/*
 * Drives a history list view for two tab types, "browse" and "collect". refresh clears the shared
 * set of date labels, then loads remote history for logged-in users or local records for guests.
 * handleAction deletes the selected browse entries on the server or locally. Loaded records become
 * DataLibItemEntity rows: each media item is a row of itemType 1, and a header row of itemType 3
 * is inserted before the first item of each new relative-day label. The view receives the rows
 * together with a first-page flag computed as pageIndex == 0. Most methods first offer the call to
 * the static $ic interceptor and skip their own body when it returns a non-null result.
 */
package app.folder2;

import android.text.TextUtils;

import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import app.history.store.MediaHistoryManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryMediaDBModel;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.MediaBrowseResponse;
import com.baidu.datalib.list.entity.MediaItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import contract.DocListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryPresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * isCollected reads this flag, and only for the collect type.
     */
    public boolean collected;
    /**
     * Holds the relative-day labels that already have a header row. Both conversion methods fill
     * it, and only refresh empties it, so a label already seen on page 0 gets no second header on
     * page 1.
     */
    public List<String> dateKeys;
    /**
     * Zero marks the first page for the view. advancePage raises it, and refresh resets it to 0
     * only on the logged-in collect path.
     */
    public int pageIndex;
    public DocListView view;

    public HistoryPresenter(DocListView docListView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{docListView};
            interceptable.invokeUnInit(65536, newInitContext);
            // If bit 1 of the flag is set, the interceptor's init body stands in for the field
            // setup below, and the constructor returns before that setup runs.
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.collected = false;
        this.pageIndex = 0;
        this.dateKeys = new ArrayList();
        this.view = docListView;
    }

    /**
     * Maps a local history record to the same row shape that wrapMediaItem produces. The numeric
     * time and mediaType are turned into strings so that rows from both sources read alike further
     * on.
     */
    public final DataLibItemEntity convertHistoryModel(ViewHistoryMediaDBModel viewHistoryMediaDBModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, viewHistoryMediaDBModel)) != null) {
            return (DataLibItemEntity) invokeL.objValue;
        }
        DataLibItemEntity dataLibItemEntity = new DataLibItemEntity();
        dataLibItemEntity.itemType = 1;
        MediaItemEntity mediaItemEntity = new MediaItemEntity();
        mediaItemEntity.courseHstrId = viewHistoryMediaDBModel.itemId;
        mediaItemEntity.title = viewHistoryMediaDBModel.title;
        mediaItemEntity.time = String.valueOf(viewHistoryMediaDBModel.time);
        mediaItemEntity.thumbImg = viewHistoryMediaDBModel.thumbImg;
        mediaItemEntity.mediaType = String.valueOf(viewHistoryMediaDBModel.mediaType);
        mediaItemEntity.videoCounts = viewHistoryMediaDBModel.mediaCount;
        dataLibItemEntity.mediaItem = mediaItemEntity;
        return dataLibItemEntity;
    }

    /**
     * Builds a header-only row (itemType 3) that carries the day label and has no media item
     * attached.
     */
    public final DataLibItemEntity toDateHeader(String dayLabel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048594, this, dayLabel)) != null) {
            return (DataLibItemEntity) invokeL.objValue;
        }
        DataLibItemEntity dataLibItemEntity = new DataLibItemEntity();
        dataLibItemEntity.itemType = 3;
        dataLibItemEntity.timeTag = dayLabel;
        return dataLibItemEntity;
    }

    /**
     * Converts a page from the server into display rows, adding a header before the first item of
     * each label not yet in dateKeys. Example: items whose times map to labels A, A, B give
     * [header A, item, item, header B, item]. If the next page starts with B again, no B header is
     * added.
     */
    public final List<DataLibItemEntity> toDisplayItems(List<MediaItemEntity> list) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, list)) != null) {
            return (List) invokeL.objValue;
        }
        // A null list from the server is returned as null, and that null reaches view.fetchedData
        // unchanged.
        if (list == null) {
            return null;
        }
        ArrayList items = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            MediaItemEntity mediaItemEntity = list.get(i);
            // time must hold a decimal long. Otherwise parseLong throws, and no rows are produced
            // for the page.
            String relativeDayLabel = TimeUtils.getRelativeDayLabel(Long.parseLong(mediaItemEntity.time));
            // An empty label adds no header, but the item row is still appended.
            if (!TextUtils.isEmpty(relativeDayLabel) && !this.dateKeys.contains(relativeDayLabel)) {
                this.dateKeys.add(relativeDayLabel);
                items.add(toDateHeader(relativeDayLabel));
            }
            items.add(wrapMediaItem(mediaItemEntity));
        }
        return items;
    }

    /**
     * Applies the same grouping as toDisplayItems to local records, whose time is already numeric.
     * The list must not be null, because its size is read without a check.
     */
    public final List<DataLibItemEntity> toDisplayItemsFromHistory(List<ViewHistoryMediaDBModel> list) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048595, this, list)) != null) {
            return (List) invokeL.objValue;
        }
        ArrayList items = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ViewHistoryMediaDBModel viewHistoryMediaDBModel = list.get(i);
            String relativeDayLabel = TimeUtils.getRelativeDayLabel(viewHistoryMediaDBModel.time);
            if (!TextUtils.isEmpty(relativeDayLabel) && !this.dateKeys.contains(relativeDayLabel)) {
                this.dateKeys.add(relativeDayLabel);
                items.add(toDateHeader(relativeDayLabel));
            }
            items.add(convertHistoryModel(viewHistoryMediaDBModel));
        }
        return items;
    }

    /**
     * Wraps the server item in a row of itemType 1. The same item object is referenced, not
     * copied.
     */
    public final DataLibItemEntity wrapMediaItem(MediaItemEntity mediaItemEntity) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, mediaItemEntity)) != null) {
            return (DataLibItemEntity) invokeL.objValue;
        }
        DataLibItemEntity dataLibItemEntity = new DataLibItemEntity();
        dataLibItemEntity.itemType = 1;
        dataLibItemEntity.mediaItem = mediaItemEntity;
        return dataLibItemEntity;
    }

    /**
     * Only the collect type pages. It raises pageIndex so the result counts as a later page, then
     * calls requestCollectPage. Any other type is ignored.
     */
    public void advancePage(String tabType) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048593, this, tabType) == null) && tabType.equals("collect")) {
            this.pageIndex++;
            requestCollectPage();
        }
    }

    /**
     * Returns the number of distinct day headers emitted since the last refresh.
     */
    public int getDateKeyCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) ? this.dateKeys.size() : invokeV.intValue;
    }

    /**
     * Routes a deletion map by type. For browse, logged-in users go to server deletion and guests
     * go to local deletion. For collect, the map goes to handleFavorite.
     */
    public void handleAction(String tabType, Map<String, List<String>> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048581, this, tabType, map) == null) {
            // 65535 means no match. The hash check narrows the choice and equals confirms it, so
            // any other string runs neither branch.
            char caseIndex = 65535;
            int hashCode = tabType.hashCode();
            if (hashCode != 949444906) {
                if (hashCode == -1380604278 && tabType.equals("browse")) {
                    caseIndex = 0;
                }
            } else if (tabType.equals("collect")) {
                caseIndex = 1;
            }
            if (caseIndex == 0) {
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    handleLoggedInBrowse(map);
                } else {
                    handleGuestBrowse(map);
                }
            } else if (caseIndex == 1) {
                handleFavorite(map);
            }
        }
    }

    public final void handleFavorite(Map<String, List<String>> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, map) == null) {
            List<String> list = map.get("favorite");
            if (list != null && list.size() > 0) {
                // The joined ids are built but not passed on.
                StringBuilder sb = new StringBuilder();
                for (String next : list) {
                    // Empty ids are skipped, so they leave no doubled commas.
                    if (!TextUtils.isEmpty(next)) {
                        sb.append(next);
                        sb.append(",");
                    }
                }
                // Drops the trailing comma, so ids "a" and "b" give "a,b". The length check keeps
                // a list of only empty ids from deleting at index -1.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
        }
    }

    /**
     * Runs on the executor started by handleGuestBrowse. It deletes local records for the
     * browse_video ids only; browse_audio is not read on this path. Success goes back through
     * postToMain only when at least one row was removed, so zero deletions notify nothing.
     */
    public final void handleVideoBrowse(Map map) {
        List list = (List) map.get("browse_video");
        if (MediaHistoryManager.getInstance().deleteByItemIds(list) > 0) {
            TaskExecutor2.postToMain(new Runnable() {
                public static Interceptable $ic;

                @Override
                public void run() {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                        HistoryPresenter.this.onDeleteDone();
                    }
                }
            });
        }
    }

    /**
     * Hands loadLocalHistory to TaskExecutor2.executeOnBackground. The rows come back later
     * through FetchedListRunnable.
     */
    public final void loadGuestHistory() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            TaskExecutor2.executeOnBackground(new Runnable() {
                public static Interceptable $ic;

                @Override
                public void run() {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                        HistoryPresenter.this.loadLocalHistory();
                    }
                }
            });
        }
    }

    /**
     * Reads recent local records and groups them; dateKeys is updated from inside this task. It
     * then queues the rows through FetchedListRunnable, which calls notifyFetched.
     */
    public final void loadLocalHistory() {
        List<DataLibItemEntity> displayItemsFromHistory = toDisplayItemsFromHistory(MediaHistoryManager.getInstance().findRecentMedia());
        TaskExecutor2.postToMain(new FetchedListRunnable(this, displayItemsFromHistory));
    }

    public final void loadRemoteHistory() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            // The first-page flag in both callbacks reads pageIndex when the reply arrives, not
            // when the request was sent.
            ServiceRegistry.getInstance().getActionHandler().fetchMediaBrowseHistory(new ResultCallback() {
                public static Interceptable $ic;

                @Override
                public void onError(int code, Object data) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null) {
                        HistoryPresenter.this.view.onLoadFail(HistoryPresenter.this.pageIndex == 0);
                    }
                }

                @Override
                public void onSuccess(int code, Object result) {
                    Interceptable interceptable = $ic;
                    // A null result is dropped, so the view gets neither a data call nor a failure
                    // call. A non-null result must be a MediaBrowseResponse.Data, or the cast
                    // throws.
                    if ((interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) && result != null) {
                        MediaBrowseResponse.Data data = (MediaBrowseResponse.Data) result;
                        HistoryPresenter.this.view.fetchedData(HistoryPresenter.this.pageIndex == 0, HistoryPresenter.this.toDisplayItems(data.list));
                    }
                }
            });
        }
    }

    /**
     * Restarts the list for a type. dateKeys is cleared first so the reloaded rows get fresh
     * headers from the beginning.
     */
    public void refresh(String tabType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, tabType) == null) {
            this.dateKeys.clear();
            char caseIndex = 65535;
            int hashCode = tabType.hashCode();
            if (hashCode != 949444906) {
                if (hashCode == -1380604278 && tabType.equals("browse")) {
                    caseIndex = 0;
                }
            } else if (tabType.equals("collect")) {
                caseIndex = 1;
            }
            if (caseIndex == 0) {
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    loadRemoteHistory();
                } else {
                    loadGuestHistory();
                }
            } else if (caseIndex == 1) {
                // A logged-in collect resets paging to 0 before requesting. Guests instead get a
                // null list at once, with the first-page flag taken from the current pageIndex,
                // which is not reset on this path.
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    this.pageIndex = 0;
                    requestCollectPage();
                    return;
                }
                this.view.fetchedData(this.pageIndex == 0, (List<DataLibItemEntity>) null);
            }
        }
    }

    /**
     * Guest deletions go through BrowseMapRunnable to executeOnBackground and end in
     * handleVideoBrowse.
     */
    public final void handleGuestBrowse(Map<String, List<String>> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, map) == null) {
            TaskExecutor2.executeOnBackground(new BrowseMapRunnable(this, map));
        }
    }

    /**
     * Sends the deletion statistics event, then tells the view. It is reached only after a local
     * delete has removed rows.
     */
    public final void onDeleteDone() {
        BdStatisticsService.getInstance().sendEvent("7035", "act_id", "7035", "type", "v_view");
        this.view.onDeleteSucceed();
    }

    /**
     * Sends video ids and audio ids to the server as two independent requests, and only lists that
     * are non-null and non-empty are sent. If both requests succeed, the statistics event fires
     * and onDeleteSucceed runs twice. If one fails, a toast appears for that request alone.
     */
    public final void handleLoggedInBrowse(Map<String, List<String>> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, map) == null) {
            final List<String> videoIds = map.get("browse_video");
            final List<String> audioIds = map.get("browse_audio");
            if (videoIds != null && videoIds.size() > 0) {
                ServiceRegistry.getInstance().getShelfManager().deleteVideoHistory(videoIds, new AiCheckBase() {
                    public static Interceptable $ic;

                    @Override
                    public void onError(int code, Object data) {
                        Interceptable interceptable = $ic;
                        if (!(interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null)) {
                            return;
                        }
                        // Shows a fixed server-error message asking the user to retry later. The
                        // view is not told of the failure.
                        WenkuToast.show("服务器异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(int code, Object data) {
                        Interceptable interceptable = $ic;
                        if (!(interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null)) {
                            return;
                        }
                        BdStatisticsService.getInstance().sendEvent("7035", "act_id", "7035", "type", "v_view");
                        HistoryPresenter.this.view.onDeleteSucceed();
                    }
                });
            }
            if (audioIds != null && audioIds.size() > 0) {
                ServiceRegistry.getInstance().getShelfManager().deleteAudioHistory(audioIds, new AiCheckBase() {
                    public static Interceptable $ic;

                    @Override
                    public void onError(int code, Object data) {
                        Interceptable interceptable = $ic;
                        if (!(interceptable == null || interceptable.invokeIL(1048576, this, code, data) == null)) {
                            return;
                        }
                        WenkuToast.show("服务器异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(int code, Object data) {
                        Interceptable interceptable = $ic;
                        if (!(interceptable == null || interceptable.invokeIL(1048577, this, code, data) == null)) {
                            return;
                        }
                        BdStatisticsService.getInstance().sendEvent("7035", "act_id", "7035", "type", "v_view");
                        HistoryPresenter.this.view.onDeleteSucceed();
                    }
                });
            }
        }
    }

    /**
     * Returns collected only for the collect type. Every other type gives false.
     */
    public boolean isCollected(String tabType) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048588, this, tabType)) == null) ? tabType.equals("collect") ? this.collected : false : invokeL.booleanValue;
    }

    /**
     * Called by FetchedListRunnable. pageIndex == 0 tells the view whether these rows are the
     * first page.
     */
    public final void notifyFetched(List<DataLibItemEntity> list) {
        this.view.fetchedData(this.pageIndex == 0, list);
    }

    public final void requestCollectPage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048584, this);
        }
    }
}
