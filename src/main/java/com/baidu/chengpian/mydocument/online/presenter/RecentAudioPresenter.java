/*
 * Shows the recently played audio history and lets the user open, multi-select or delete entries
 * through a CorpusView. start, onRefresh and onResume (after a 200 ms delay) all lead into
 * loadMoreData, which asks the document service for the history, replaces entities with the result
 * and pushes it to the view. In view model 1 a tap toggles an entry's checked flag and updates the
 * delete label, and onClickBatDel then deletes every checked entry. A long-press opens a dialog
 * whose first item deletes that one entry. Each method first calls MagiRain.interceptMethod, and
 * when it returns true the method hands over to MagiRain and skips its own body.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.listener.AudioHistoryListener;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;
import com.baidu.magirain.method.MagiRain;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import stats2.ResultCallback;
import ReaderServices.MainThreadHandler;
import services.ServiceLocator;

/**
 * @className：RecentAudioPresenter
 * @function: 最近播放文件
 */
public class RecentAudioPresenter implements CorpusPresenter {

    /**
     * The screen this presenter drives; loadMoreData and the batch-delete success callback check
     * it for null before using it.
     */
    private CorpusView view;

    /**
     * History list shared by taps, deletes and loads; loadMoreData swaps in the service's list
     * object rather than filling this one, so later clear() and remove() calls act on whichever
     * list is held at that moment.
     */
    private List<AudioHistoryEntity> entities;

    /**
     * Value returned by hasLoadMoreData; onRefresh sets it true, but every non-null load result
     * sets it back to false because the whole history arrives in one call.
     */
    private boolean hasMore;

    /**
     * Index of the last tapped row, written only by onItemClicked.
     */
    private int selectedPosition;

    /**
     * Dialog from the latest long-press, kept here so DelItemClickListener can dismiss it after
     * either choice.
     */
    private CommonDocDialog dialog;

    /**
     * Starts with an empty mutable list so that clear(), removeAll() and taps work before the
     * first load completes.
     */
    public RecentAudioPresenter(CorpusView view) {
        this.entities = new ArrayList<>();
        hasMore = false;
        selectedPosition = 0;
        this.view = view;
    }

    /**
     * Counts the checked entities in a single pass, so five rows with rows 1 and 3 checked give 2;
     * when MagiRain intercepts, its returned Integer is unboxed and returned instead.
     */
    private int countChecked() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "getSelectNums", "I", "")) {
            return ((Integer) MagiRain
                    .doReturnElseIfBody()).intValue();
        } else {
            int i = 0;
            for (AudioHistoryEntity aud : entities) {
                if (aud.isChecked()) {
                    i++;
                }
            }
            return i;
        }
    }

    @Override
    public void onClickBatCollect() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onClickBatCollect", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onClickRight() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onClickRight", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onClickBatDel() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onClickBatDel", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Collects the ids to send and the matching entity objects in one pass, so the success
        // callback removes exactly the entities that were sent even if checks change while the
        // request runs.
        final List<AudioHistoryEntity> tmpEntityList = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        for (AudioHistoryEntity history : entities) {
            if (history.isChecked()) {
                ids.add(history.mId);
                tmpEntityList.add(history);
            }
        }
        // The id list is sent as built, so it can be empty when nothing is checked.
        ServiceLocator.getInstance().getDocumentService().deleteAudioHistory(ids, new ResultCallback() {
            public void onSuccess(int code, Object data) {
                if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$3", "onSuccess", "V", "ILjava/lang/Object;")) {
                    MagiRain.doElseIfBody();
                } else if (RecentAudioPresenter.this.view != null) {
                    // The list changes only after the service reports success, so on error every
                    // row and its checked flag stay as they were.
                    RecentAudioPresenter.this.view.resetViewState();
                    RecentAudioPresenter.this.entities.removeAll(tmpEntityList);
                    RecentAudioPresenter.this.view.refreshAdapterData(RecentAudioPresenter.this.entities);
                }
            }

            public void onError(int code, Object data) {
                if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$3", "onError", "V", "ILjava/lang/Object;")) {
                    MagiRain.doElseIfBody();
                } else {
                    // The failure toast reads "batch delete failed, please try again later"; no
                    // state is changed.
                    WenkuToast.showCenterToast("批量删除失败，请稍候再试");
                }
            }
        });
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, android.view.View v, int position, long id) {
        if (MagiRain.interceptMethod(this, new Object[]{parent, v, Integer.valueOf(position), Long.valueOf(id)}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onItemClicked", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
            MagiRain.doElseIfBody();
        } else if (position >= 0 && position < entities.size() && view != null) {
            selectedPosition = position;
            final AudioHistoryEntity recentPlay = entities.get(position);
            // mode 1: items are being selected for batch deletion
            if (view.getModel() == 1) {
                if (recentPlay.isChecked()) {
                    recentPlay.setChecked(false);
                } else {
                    recentPlay.setChecked(true);
                }
                // Recounts the whole list after each toggle instead of keeping a counter; for
                // example, two checked rows give the R.string.del text formatted with 2, while
                // zero selects the del_with_no_num text.
                int selectNums = countChecked();
                if (selectNums == 0) {
                    view.updateDelText(view.getContext().getString(R.string.del_with_no_num), selectNums);
                } else {
                    view.updateDelText(view.getContext().getString(R.string.del, new Object[]{Integer.valueOf(selectNums)}), selectNums);
                }
                // Only the tapped row is redrawn; the rest of the adapter is untouched.
                view.notifyItemChanged(position);
            } else {
                // Outside model 1 a tap opens the entry's mRouter through the document service and
                // changes no checked state.
                ServiceLocator.getInstance().getDocumentService().openRouter(view.getContext(), recentPlay.mRouter);
            }
        }
    }

    @Override
    public void onItemLongClicked(AdapterView<?> parent, View v, int position, long id) {
        if (MagiRain.interceptMethod(this, new Object[]{parent, v, Integer.valueOf(position), Long.valueOf(id)}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onItemLongClicked", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
            MagiRain.doElseIfBody();
        } else if (entities != null && position >= 0 && position < entities.size()) {
            // The entity and its position are captured now and bound into the dialog's listener
            // for when the user picks an option.
            final AudioHistoryEntity recentPlay = entities.get(position);
            dialog = new CommonDocDialog(view.getContext());
            // DelItemClickListener treats row 0 of R.array.md_del_cancel as delete and any other
            // row as close only.
            dialog.setItems(R.array.md_del_cancel, new DelItemClickListener(recentPlay, position));
            dialog.show();
        }
    }

    @Override
    public void loadMoreData() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "loadMoreData", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            ServiceLocator.getInstance().getDocumentService().loadAudioHistory(new AudioHistoryListener() {
                public void onSuccess(Object object) {
                    if (MagiRain.interceptMethod(this, new Object[]{object}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$2", "onSuccess", "V", "Ljava/lang/Object;")) {
                        MagiRain.doElseIfBody();
                    } else if (object != null) {
                        // Later clear() and remove() calls act on this new list object.
                        entities = (List<AudioHistoryEntity>) object;
                        if (view == null) {
                            return;
                        }
                        view.refreshAdapterData(entities);
                        // The empty view is shown for an empty list and hidden otherwise.
                        if (entities == null || entities.size() <= 0) {
                            view.showEmptyView(true);
                        } else {
                            view.showEmptyView(false);
                        }
                        // The full history comes back at once, so paging is turned off and the
                        // refresh indicator is stopped after every successful load.
                        hasMore = false;
                        view.setHasMoreDate(hasMore);
                        view.stopRefresh(-1, false);
                    }
                }
            });
        }
    }

    @Override
    public boolean hasLoadMoreData() {
        // Returns hasMore, unless MagiRain intercepts, in which case MagiRain's Boolean is unboxed
        // and returned.
        return !MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "hasLoadMoreData", "Z", "") ? this.hasMore : ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
    }

    @Override
    public void onRefresh() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onRefresh", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The list is cleared before the reload, so the view works from an empty set until the
        // load callback swaps in the new list.
        hasMore = true;
        if (this.entities != null) {
            this.entities.clear();
        }
        if (this.view != null) {
            this.view.isLoadData();
        }
        loadMoreData();
    }

    @Override
    public void onResume() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "onResume", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // The reload runs 200 ms after resume on the main-thread handler; because loadMoreData
            // replaces the list, repeated resumes do not duplicate rows.
            MainThreadHandler.postDelayed(new Runnable() {
                public void run() {
                    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$1", "run", "V", "")) {
                        MagiRain.doElseIfBody();
                    } else {
                        RecentAudioPresenter.this.loadMoreData();
                    }
                }
            }, 200);
        }
    }

    @Override
    public void start() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter", "start", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Clears any earlier entries, then loads; unlike onRefresh it leaves hasMore and the
        // view's loading state alone.
        if (entities != null) {
            entities.clear();
        }
        loadMoreData();
    }

    /**
     * Handles the long-press dialog for one entity; the stored position is not used for removal,
     * which matches by id instead.
     */
    class DelItemClickListener implements AdapterView.OnItemClickListener {
        AudioHistoryEntity entity;
        int position;

        public DelItemClickListener(AudioHistoryEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int index, long value) {
            if (MagiRain.interceptMethod(this, new Object[]{adapterView, view, Integer.valueOf(index), Long.valueOf(value)}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$DelItemClickListener", "onItemClick", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Only index 0 deletes; every index, including 0, falls through to the dialog
            // dismissal below.
            if (index == 0) {
                List<String> ids = new ArrayList();
                ids.add(this.entity.mId);
                ServiceLocator.getInstance().getDocumentService().deleteAudioHistory(ids, new ResultCallback() {
                    public void onSuccess(int code, Object data) {
                        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$DelItemClickListener$1", "onSuccess", "V", "ILjava/lang/Object;")) {
                            MagiRain.doElseIfBody();
                        } else {
                            // This removes the entry whose id matches the deleted one, so a list
                            // reloaded or shrunk since the long-press still drops the right row.
                            String delId = DelItemClickListener.this.entity.mId;
                            for (int i = 0; i < entities.size(); i++) {
                                String curId = entities.get(i).mId;
                                if (delId == null ? curId == null : delId.equals(curId)) {
                                    entities.remove(i);
                                    break;
                                }
                            }
                            // The adapter is refreshed even when no entry with a matching id was
                            // found.
                            RecentAudioPresenter.this.view.refreshAdapterData(entities);
                        }
                    }

                    public void onError(int code, Object data) {
                        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/mydocument/online/presenter/RecentAudioPresenter$DelItemClickListener$1", "onError", "V", "ILjava/lang/Object;")) {
                            MagiRain.doElseIfBody();
                        } else {
                            WenkuToast.showCenterToast("删除失败，请稍候再试");
                        }
                    }
                });
            }
            // Dismissal happens right after the choice, before the delete request returns.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
