/*
 * Manages the list of recently read corpus entries: it loads them through the corpus history
 * service, keeps them in corpusList and pushes changes to a CorpusView. A tap either opens an
 * entry or, when the view's getModel() returns 1, toggles the entry's check mark and updates the
 * delete label. A long press offers a one-item delete dialog, and batch delete removes every
 * checked entry from the list and from the service. Every method first offers the call to the
 * Titan Interceptable and then to MagiRain, and runs its own body only when neither takes it;
 * constructors consult only the Titan hook. start and onRefresh clear the list before loading,
 * while onResume only schedules a load 200 ms later.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.listener.CorpusHistoryListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CorpusHistoryEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;
import statistics.StatisticsHelper;
import ReaderServices.MainThreadHandler;

public class RecentCorpusPresenter implements CorpusPresenter {
    // Hot-patch hook, set by the Titan runtime when a patch is loaded
    public static Interceptable $ic;
    /**
     * Per-instance holder used by the Titan runtime; the presenter's own code never reads it.
     */
    public transient FieldHolder $fh;
    /**
     * Receives list refreshes, the delete-label text and item-change notifications; several
     * methods skip their view work when this is null.
     */
    public CorpusView view;
    /**
     * Entries currently shown, in display order; positions from the adapter index directly into
     * this list.
     */
    public List<CorpusHistoryEntity> corpusList;
    /**
     * Answer given by hasLoadMoreData; false from construction and set to true only by onRefresh.
     */
    public boolean hasMore;
    public int selectedPosition;
    /**
     * Kept in a field so the long-press dialog's item listener can dismiss it after a choice.
     */
    public CommonDocDialog dialog;

    /**
     * When the Titan hook sets bit 1 of context.flag, the patch runs the constructor body and the
     * field assignments below are skipped, so corpusList can stay null.
     */
    public RecentCorpusPresenter(CorpusView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.corpusList = new ArrayList<>();
        this.hasMore = false;
        this.selectedPosition = 0;
        this.view = view;
    }

    /**
     * Does nothing on its own; its only behavior is whatever the Titan or MagiRain hook supplies.
     */
    @Override
    public void onClickBatCollect() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onClickBatCollect", "V",
                    "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * Like onClickBatCollect, this has no body beyond the two interception hooks.
     */
    @Override
    public void onClickRight() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onClickRight", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * Two lists are built in one pass so that the ids go to the service and the entity objects go
     * to removeAll and the deferred per-item delete.
     */
    @Override
    public void onClickBatDel() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onClickBatDel", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        List<String> deleteIds = new ArrayList<>();
        List<CorpusHistoryEntity> tmp = new ArrayList<>();
        // Example: with three entries where the second and third are checked, deleteIds gets those
        // two ids and corpusList shrinks to one entry.
        for (CorpusHistoryEntity corpusHistoryEntity : corpusList) {
            if (corpusHistoryEntity.isChecked()) {
                deleteIds.add(corpusHistoryEntity.mPckId);
                tmp.add(corpusHistoryEntity);
            }
        }
        // The local list is pruned only when a view is attached; without one, the service calls
        // below still run.
        if (view != null) {
            view.resetViewState();
            corpusList.removeAll(tmp);
            view.refreshAdapterData(corpusList);
        }
        // Runs even when nothing is checked, in which case the service receives an empty list and
        // the statistics event is still logged.
        ServiceLocator.getInstance().getCorpusHistoryService().deleteHistories(deleteIds, null);
        clickBatDelStatistics();
        // After the bulk call, each removed entity is deleted again one by one on the main thread;
        // entries with an empty id are skipped there.
        MainThreadHandler.post(new BatchDeleteRunnable(this, tmp));
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(1048579, this, new Object[]{parent, view, position, id}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onItemClicked", "V",
                "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Rejects stale or out-of-range adapter positions before indexing corpusList.
        if (position < 0 || position >= corpusList.size()) {
            return;
        }

        if (this.view == null) {
            return;
        }

        selectedPosition = position;

        CorpusHistoryEntity entry = corpusList.get(position);

        // A getModel() value of 1 switches a tap from opening the entry to toggling its check
        // mark.
        if (this.view.getModel() == 1) {
            if (entry.isChecked()) {
                entry.setChecked(false);
            } else {
                entry.setChecked(true);
            }
            // Counts all checked entries again, so the label always matches the list rather than a
            // running total.
            int checkedNum = getSelectNums();
            // Example: after the second checked entry, the label is getString(R.string.del, 2);
            // when the last one is cleared, the no-number string is used instead.
            if (checkedNum == 0) {
                this.view.updateDelText(this.view.getContext().getString(R.string.del_with_no_num), checkedNum);
            } else {
                this.view.updateDelText(this.view.getContext().getString(R.string.del, checkedNum), checkedNum);
            }
            // Only the tapped row is redrawn, since only its check state changed.
            this.view.notifyItemChanged(position);
        } else {
            // Outside mode 1, the entry's mPckId is all the router is given to open it.
            ServiceLocator.getInstance().getCorpusRouter().openCorpus(this.view.getContext(), entry.mPckId);
        }
    }

    /**
     * The view parameter shadows the field, so the body uses this.view for the dialog's context.
     */
    @Override
    public void onItemLongClicked(AdapterView<?> parent, View view, int position, long id) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(1048580, this, new Object[]{parent, view, position, id}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onItemLongClicked", "V",
                "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Guards the case where a patched constructor left corpusList unset.
        if (corpusList == null) return;

        if (position < 0 || position >= corpusList.size()) return;

        CorpusHistoryEntity entry = corpusList.get(position);
        // A new dialog replaces any earlier one in the field, and only the latest can be dismissed
        // from the listener.
        dialog = new CommonDocDialog(this.view.getContext());
        // The listener captures the entry and its list index at press time, and row 0 of the
        // dialog triggers the delete.
        dialog.setItems(R.array.md_del_cancel, new DelItemClickListener(entry, position));
        dialog.show();
    }

    @Override
    public void loadMoreData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "loadMoreData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Each load gets a fresh listener bound to this presenter; this method neither clears the
        // list nor checks hasMore.
        ServiceLocator.getInstance().getCorpusHistoryService().loadHistories(new CorpusHistoryLoadListener(this));
    }

    @Override
    public boolean hasLoadMoreData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "hasLoadMoreData", "Z", "")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        return hasMore;
    }

    /**
     * A pull-to-refresh starts over: it marks more data available, empties the list, lets the view
     * show its loading state, then loads.
     */
    @Override
    public void onRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onRefresh", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        hasMore = true;
        if (corpusList != null) {
            corpusList.clear();
        }
        if (view != null) {
            view.isLoadData();
        }
        loadMoreData();
    }

    /**
     * The load is deferred 200 ms on the main thread through DelayedLoadRunnable, and the list is
     * not cleared first.
     */
    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048584, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "onResume", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        MainThreadHandler.postDelayed(new DelayedLoadRunnable(this), 200L);
    }

    /**
     * Unlike onRefresh, this leaves hasMore untouched and does not notify the view before loading.
     */
    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048585, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "start", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (corpusList != null) {
            corpusList.clear();
        }
        loadMoreData();
    }

    /**
     * Reports the batch-delete tap to two statistics sinks under the same event key.
     */
    private void clickBatDelStatistics() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65540, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "clickBatDelStatistics",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Pairs the event key with a page string resource.
        StatisticsHelper.logEvent("recent_read_bat_del_click ", R.string.stat_page_recent_bat_del_click);

        // Sends the same key with an act_id parameter.
        BdStatisticsService.getInstance().logEvent("recent_read_bat_del_click ",
                "act_id", 5187);
    }

    /**
     * Returns how many entries in corpusList are checked, or 0 for an empty list.
     */
    private int getSelectNums() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter", "getSelectNums", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        int nums = 0;
        for (CorpusHistoryEntity entity : corpusList) {
            if (entity.isChecked()) {
                nums++;
            }
        }
        return nums;
    }

    /**
     * Runs after a batch delete and removes each deleted entry from the history service one id at
     * a time.
     */
    private class BatchDeleteRunnable implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Holds the entity objects removed from corpusList; they are stored as a raw List and cast
         * on use.
         */
        private List list;
        private RecentCorpusPresenter presenter;

        /**
         * The fields are set only when no Titan patch takes over construction.
         */
        public BatchDeleteRunnable(RecentCorpusPresenter presenter, List list) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[2];
                context.initArgs = args;
                args[0] = presenter;
                args[1] = list;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.presenter = presenter;
            this.list = list;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter$3", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // TextUtils.isEmpty is true for both null and "", so entries without an id never reach
            // deleteHistory.
            for (Object o : list) {
                CorpusHistoryEntity entity = (CorpusHistoryEntity) o;
                if (TextUtils.isEmpty(entity.mPckId)) {
                    continue;
                }

                ServiceLocator.getInstance().getCorpusHistoryService().deleteHistory(entity.mPckId);
            }
        }
    }

    /**
     * Gives onResume its delayed reload by calling back into the presenter it holds.
     */
    private class DelayedLoadRunnable implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private RecentCorpusPresenter presenter;

        /**
         * Stores the presenter unless the Titan hook handles construction.
         */
        public DelayedLoadRunnable(RecentCorpusPresenter presenter) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = presenter;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.presenter = presenter;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Calls through the public method, so the Titan and MagiRain hooks on loadMoreData
            // still apply.
            presenter.loadMoreData();
        }
    }

    /**
     * Callback object passed to loadHistories, holding the presenter that asked for the load.
     */
    private class CorpusHistoryLoadListener implements CorpusHistoryListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private RecentCorpusPresenter presenter;

        /**
         * Only records the presenter; the Titan hook may run the body in its place.
         */
        public CorpusHistoryLoadListener(RecentCorpusPresenter presenter) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = presenter;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.presenter = presenter;
        }
    }

    /**
     * Handles the choice made in the long-press dialog for a single entry.
     */
    private class DelItemClickListener implements AdapterView.OnItemClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Entry captured at long-press time; its mPckId is what gets deleted.
         */
        public CorpusHistoryEntity entry;
        /**
         * List index captured at long-press time, used to remove the row from corpusList.
         */
        public int position;

        /**
         * The Titan init args include the outer presenter, since an inner class depends on it.
         */
        public DelItemClickListener(CorpusHistoryEntity entry, int position) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[3];
                context.initArgs = args;
                args[0] = RecentCorpusPresenter.this;
                args[1] = entry;
                args[2] = position;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.entry = entry;
            this.position = position;
        }

        /**
         * The position parameter is the dialog row chosen and shadows the field; this.position is
         * the list index.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Interceptable interceptable = $ic;
            if (interceptable != null
                    && interceptable.invokeCommon(1048576, this, new Object[]{parent, view, position, id}) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                    "com/baidu/chengpian/mydocument/online/presenter/RecentCorpusPresenter$DelItemClickListener",
                    "onItemClick", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Row 0 is the delete choice; any other row only closes the dialog.
            if (position == 0) {
                // The id goes to the service twice, once through the single-id call and once as a
                // one-item list.
                ServiceLocator.getInstance().getCorpusHistoryService().deleteHistory(entry.mPckId);
                List<String> delIds = new ArrayList<>();
                delIds.add(entry.mPckId);
                ServiceLocator.getInstance().getCorpusHistoryService().deleteHistories(delIds, null);
                // this.position is an int, so this removes by index, not by object.
                corpusList.remove(this.position);
                RecentCorpusPresenter.this.view.refreshAdapterData(corpusList);
            }

            // Reached for every row, so the dialog closes whether or not a delete happened.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
