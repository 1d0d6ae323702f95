/*
 * Holds the shared state of a reader document set: an ordered list whose entry 0 is the book
 * BookManager reports as current, followed by recommended documents converted to WenkuBook, plus
 * the position being read. Opening another entry sets switchPending, so the reader's next data
 * load or resetIfPossible keeps the list instead of wiping it. An editing mode lets the user
 * select entries, and selection and editor changes are pushed to registered listeners until
 * resetEditingState drops them. For batch download, updateBatchDownloadInfo refreshes downloaded
 * flags from the server, calculateBatchDownloadInfo derives counts and a pending list, and
 * startBatchDownloadingBooks downloads that list, with completion tracked by static counters.
 */
package com.baidu.chengpian.bdreader.documentset.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.documentset.entity.BatchDownloadInfoEntity;
import com.baidu.chengpian.bdreader.documentset.widget.DocumentSetDialog;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import ReaderServices.MainThreadHandler;

import book.BookManager;

import network.NetworkClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import callback.JsonCallback;

import account.LoginResult;

import services.ServiceLocator;

import x3.BatchDownloadParams;

import common.ResponseCallback;

import com.baidu.chengpian.bdreader.batchdownload.BundleSalesDialog;
import com.baidu.chengpian.bdreader.documentset.widget.ReaderDocumentSetDownloadView;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

public class DocumentSetManager {

  /**
   * 0:选中单个文档 1:全选 2:取消选中单个文档 3:取消全部选中
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ActionType {
  }

  /**
   * Index into documentSetData of the entry being read; 0 is the book that was current when the
   * list was built.
   */
  public int currentPosition;
  /**
   * Set just before another entry is opened; shouldUpdateDocumentSetData consumes it once, and
   * resetIfPossible reads it to decide whether the list survives.
   */
  public boolean switchPending;
  public boolean needShowDocumentSetView;
  public List<WenkuBook> documentSetData;
  /**
   * State that changeToInitialStateIfPossible applies; setNeedShowDocumentSetView sets it to 1 so
   * the next view opens in editing mode.
   */
  public int pendingEditorState;
  public int editorState; //0:初始状态 1:编辑状态
  public boolean editing; //当前是否为编辑状态
  public List<OnEditorStateChangeListener> editorStateListeners;
  public List<WenkuBook> selectedBooks; //用于记录选中的文档
  public List<OnSelectedBookChangeListener> selectedBookListeners;
  public int needUseDownloadTicketSize;//用于记录需要使用下载券的文档总数

  /**
   * Selected books not yet downloaded, rebuilt by calculateBatchDownloadInfo; its size is the
   * total the download counters wait for.
   */
  public List<WenkuBook> pendingDownloadBooks;
  public int downloadedBookSize;//用于记录已经完成下载的文档总数
  public int freeBookSize;//用于记录免费文档总数
  public BundleSalesDialog batchDownloadInfoDialog;
  public CpCommonLoadingDialog batchDownloadLoadingDialog;
  /**
   * One-shot listener, cleared after it fires.
   */
  public OnDataPreparedListener dataPreparedListener;

  public DocumentSetManager() {
    currentPosition = 0;
    switchPending = false;
    needShowDocumentSetView = false;
    documentSetData = new ArrayList<>();
    pendingEditorState = 0;
    editorState = 0;
    editing = false;
    editorStateListeners = new ArrayList<>();
    selectedBooks = new ArrayList<>();
    selectedBookListeners = new ArrayList<>();
    needUseDownloadTicketSize = 0;
    downloadedBookSize = 0;
    freeBookSize = 0;
    pendingDownloadBooks = new ArrayList<>();
  }

  public interface OnDataPreparedListener {
    void onDataPrepared();
  }

  /**
   * Returns false exactly once after a switch, so the list built before the switch survives the
   * reopened reader's data load; otherwise clears list and position and returns true. Either way
   * switchPending ends false.
   */
  private boolean shouldUpdateDocumentSetData() {
    boolean shouldUpdate = !switchPending;
    switchPending = false;
    if (shouldUpdate) {
      reset();
    }
    return shouldUpdate;
  }

  /**
   * Copies the server's downloaded flag onto the first selected book with the same id; ids that
   * match no selected book are ignored.
   */
  private void updateBatchDownloadItemInfo(BatchDownloadInfoEntity.DocBean docBean) {
    if (getSelectedBookSize() > 0 && docBean != null && !TextUtils.isEmpty(docBean.docId)) {
      for (WenkuBook book : selectedBooks) {
        if (docBean.docId.equals(book.mWkId)) {
          //更新特定item(根据id)的下载状态
          book.mDownloaded = docBean.downloaded;
          break;
        }
      }
    }
  }

  /**
   * Rejects the position already shown and any position at or past the end of the list.
   */
  private boolean canSwitchPosition(int position) {
    return position != currentPosition && position < documentSetData.size();
  }

  /**
   * Moves currentPosition to the book's index, found through equals; a book not in the list leaves
   * the position unchanged.
   */
  private void checkPosition(WenkuBook book) {
    if (!documentSetData.contains(book)) {
      return;
    }

    int position = documentSetData.indexOf(book);
    if (position != -1 && currentPosition != position) {
      currentPosition = position;
    }
  }

  /**
   * A parse failure is caught, so fields set before it keep their values and later ones keep
   * defaults; for example a viewCount of "abc" leaves mViewCount unset and also skips mExtName,
   * which is parsed after it.
   */
  private WenkuBook convertRecommendItemToBook(
      @NonNull DocShopRecommendEntity.RecommItem recommItem) {
    WenkuBook book = new WenkuBook();
    try {
      book.mWkId = recommItem.goodsId;
      book.mTitle = recommItem.title;
      book.mCoverUrl = recommItem.cover;
      book.pptUrls = recommItem.pptUrls;
      book.mScore = recommItem.score;
      book.mDownloaded = recommItem.downloaded;
      book.mFreeDoc = recommItem.freeDoc;

      if (!TextUtils.isEmpty(recommItem.viewCount)) {
        book.mViewCount = Integer.parseInt(recommItem.viewCount);
      }

      if (!TextUtils.isEmpty(recommItem.type)) {
        book.mExtName = FileIconUtils.getExtName(Integer.parseInt(recommItem.type));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return book;
  }

  /**
   * Only items whose goodsType is "1" become books; null or empty input gives an empty list.
   */
  private List<WenkuBook> convertRecommendsToBooks(
      List<DocShopRecommendEntity.RecommItem> recommItems) {
    List<WenkuBook> books = new ArrayList<>();

    if (recommItems == null || recommItems.size() <= 0) {
      return books;
    }

    for (DocShopRecommendEntity.RecommItem item : recommItems) {
      if ("1".equals(item.goodsType)) {
        books.add(convertRecommendItemToBook(item));
      }
    }

    return books;
  }

  /**
   * Only state 1 counts as editing; any other value notifies listeners with false.
   */
  private void executeEditorStateChangeListeners() {
    editing = editorState == 1;
    if (editorStateListeners.size() > 0) {
      for (OnEditorStateChangeListener listener : editorStateListeners) {
        listener.onEditorStateChange(editing);
      }
    }
  }

  /**
   * Fires only once both a listener and data exist, then drops the listener; it is called from
   * both the setter and the data load, so either may come first.
   */
  private void executePreparedListenerIfPossible() {
    if (dataPreparedListener != null && documentSetData.size() > 0) {
      dataPreparedListener.onDataPrepared();
      dataPreparedListener = null;
    }
  }

  /**
   * Listeners get the live selectedBooks list, not a copy, so later changes show through it.
   */
  private void executeSelectedBookChangeListener(@ActionType int action) {
    if (selectedBookListeners.size() > 0) {
      for (OnSelectedBookChangeListener listener : selectedBookListeners) {
        listener.onSelectedBookChange(action, selectedBooks);
      }
    }
  }

  /**
   * Returns null for any position at or past the end, including on an empty list.
   */
  private WenkuBook getDocument(int position) {
    return documentSetData.size() <= 0
        || position >= documentSetData.size() ? null : documentSetData.get(position);
  }

  /**
   * Every caller shares the one instance created by SingletonLoader, so all state here is
   * process-wide.
   */
  public static DocumentSetManager getInstance() {
    return DocumentSetManager.SingletonLoader.getInstance();
  }

  /**
   * Joins ids in selection order with commas, e.g. "a,b,c"; the builder-empty check keeps a comma
   * off the front. Empty string when nothing is selected.
   */
  private String getSelectedDocIds() {
    StringBuilder docIds = new StringBuilder();
    if (getSelectedBookSize() > 0) {
      for (WenkuBook book : selectedBooks) {
        if (!TextUtils.isEmpty(docIds.toString())) {
          docIds.append(",");
        }
        docIds.append(book.mWkId);
      }
    }
    return docIds.toString();
  }

  /**
   * With 3 entries, position 1 gives 1 < 2, true; position 2 gives false; an empty list gives 0 <
   * -1, false.
   */
  public boolean hasNext() {
    return currentPosition < documentSetData.size() - 1;
  }

  /**
   * Dismissing also runs resetEditingState, which clears the selection and every registered
   * listener; nothing happens when no dialog is held.
   */
  public void hideBatchDownloadInfoView() {
    if (batchDownloadInfoDialog != null) {
      if (batchDownloadInfoDialog.isShowing()) {
        batchDownloadInfoDialog.dismiss();
      }
      batchDownloadInfoDialog = null;

      resetEditingState();
    }
  }

  public void hideBatchDownloadLoading() {
    if (batchDownloadLoadingDialog != null) {
      if (batchDownloadLoadingDialog.isShowing()) {
        batchDownloadLoadingDialog.dismiss();
      }
      batchDownloadLoadingDialog = null;

      resetEditingState();
    }
  }

  /**
   * Both branches need the tool flag, download not forbidden, at least one non-empty title and the
   * document set not disabled by the reader manager; only the isNextDocument branch also needs
   * loaded data.
   */
  public boolean isCanShowDocumentSetToolView(boolean isNextDocument) {
    return isNextDocument ? WKConfig.getInstance().documentSetToolEnabled && !WKConfig.isDownloadForbidden() && (!TextUtils.isEmpty(
        WKConfig.getInstance().documentSetToolLeftTitle) || !TextUtils.isEmpty(WKConfig.getInstance().batchDownloadTitle)) && hasDocumentSetData()
        && !ServiceLocator.getInstance().getReaderManager().isDocumentSetDisabled() : WKConfig.getInstance().documentSetToolEnabled && !WKConfig.isDownloadForbidden() && (
        !TextUtils.isEmpty(WKConfig.getInstance().documentSetToolLeftTitle) || !TextUtils
            .isEmpty(WKConfig.getInstance().batchDownloadTitle)) && !ServiceLocator.getInstance().getReaderManager().isDocumentSetDisabled();
  }

  public boolean isEditing() {
    return editing;
  }

  public boolean isSelectedBook(WenkuBook book) {
    return book != null && getSelectedBookSize() > 0 && selectedBooks.contains(book);
  }

  public void openNextDocument(@NonNull Context context) {
    switchDocument(context, currentPosition + 1);
  }

  /**
   * Shows the set once for a book marked isDiversion, then clears that flag so later calls return
   * false; any exception is swallowed and reported as false.
   */
  public boolean passiveShowDocumentSetView(@NonNull Context context) {
    try {
      WenkuBook book = BookManager.getInstance().getCurrentBook();
      if (isCanShowDocumentSetToolView(true) && book != null && book.isDiversion) {
        showDocumentSetView(context);
        book.isDiversion = false;
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public void registerEditorStateChangeListener(OnEditorStateChangeListener listener) {
    if (listener != null) {
      editorStateListeners.add(listener);
    }
  }

  public void registerSelectedBookChangeListener(OnSelectedBookChangeListener listener) {
    if (listener != null) {
      selectedBookListeners.add(listener);
    }
  }

  /**
   * Clears only list, position and switchPending; editing state is cleared separately by
   * resetEditingState.
   */
  public void reset() {
    currentPosition = 0;
    switchPending = false;
    documentSetData.clear();
  }

  /**
   * Also drops all registered listeners, so views must register again after this runs.
   */
  public void resetEditingState() {
    editing = false;
    editorState = 0;
    editorStateListeners.clear();
    selectedBookListeners.clear();
    selectedBooks.clear();
    needUseDownloadTicketSize = 0;
    downloadedBookSize = 0;
    freeBookSize = 0;
    pendingDownloadBooks.clear();
  }

  /**
   * Keeps the list only when the book was opened through a switch and is in it, re-syncing the
   * position; switchPending stays set in that case for setDocumentSetData to consume. Otherwise
   * everything is wiped.
   */
  public void resetIfPossible(WenkuBook book) {
    resetEditingState();

    boolean duplicated = documentSetData.contains(book);
    if (switchPending && duplicated) {
      checkPosition(book);
    } else {
      reset();
    }
  }

  /**
   * Unlike switchDocument, this opens even the entry already shown and does not finish the
   * Activity.
   */
  public void searchResultSwitchDocument(@NonNull Context context, int position) {
    if (position < documentSetData.size()) {
      switchPending = true;
      currentPosition = position;
      WenkuBook book = getDocument(position);
      ServiceLocator.getInstance().getReaderService().openBook(context, book, true);
    }
  }

  /**
   * The old selection is replaced and RMB documents are left out; listeners fire with action 1
   * only when the list is non-empty, though the selection is cleared either way.
   */
  public void selectAllBooks() {
    selectedBooks.clear();

    if (getDocumentSetSize() > 0) {
      for (WenkuBook book : documentSetData) {
        if (book != null && !book.isRMBDoc()) {
          selectedBooks.add(book);
        }
      }
      executeSelectedBookChangeListener(1);
    }
  }

  public void selectBook(WenkuBook book) {
    if (book != null) {
      selectedBooks.add(book);
      executeSelectedBookChangeListener(0);
    }
  }

  /**
   * An accepted load that yields at least one book puts the current book at index 0, matching
   * currentPosition 0 after reset. If no item converts, the list stays empty after the reset.
   */
  public void setDocumentSetData(List<DocShopRecommendEntity.RecommItem> recommItems) {
    if (shouldUpdateDocumentSetData()) {
      List<WenkuBook> books = convertRecommendsToBooks(recommItems);
      if (books.size() > 0) {
        WenkuBook currentBook = BookManager.getInstance().getCurrentBook();
        documentSetData.add(currentBook);
        documentSetData.addAll(books);
        executePreparedListenerIfPossible();
      }
    }
  }

  /**
   * Takes effect through showDocumentSetViewImmediately and changeToInitialStateIfPossible.
   */
  public void setNeedShowDocumentSetView() {
    pendingEditorState = 1;
    needShowDocumentSetView = true;
  }

  public void setOnDataPreparedListener(OnDataPreparedListener listener) {
    dataPreparedListener = listener;
    executePreparedListenerIfPossible();
  }

  /**
   * hideBatchDownloadInfoView later dismisses the dialog through this reference.
   */
  public void showBatchDownloadInfoView(@NonNull Context context) {
    batchDownloadInfoDialog = new BundleSalesDialog(context, new ReaderDocumentSetDownloadView(context));
    batchDownloadInfoDialog.show();
  }

  public void showBatchDownloadLoading(@NonNull Context context) {
    batchDownloadLoadingDialog = new CpCommonLoadingDialog(context);
    batchDownloadLoadingDialog.show();
  }

  /**
   * Opens the dialog for the current entry; does nothing without data.
   */
  public void showDocumentSetView(@NonNull Context context) {
    if (hasDocumentSetData()) {
      WenkuBook book = getDocument(currentPosition);
      DocumentSetDialog dialog = new DocumentSetDialog(context, book);
      dialog.show();
    }
  }

  public void showDocumentSetViewImmediately(@NonNull Context context) {
    if (needShowDocumentSetView) {
      needShowDocumentSetView = false;
      showDocumentSetView(context);
    }
  }

  /**
   * With nothing pending, completion is reported at once with the selection size as successes,
   * e.g. 3 selected, all downloaded, gives onComplete(3, 0).
   */
  public void startBatchDownloadingBooks(@NonNull final Context context,
      final OnBatchDownloadListener listener) {
    if (pendingDownloadBooks.size() <= 0) {
      if (listener != null) {
        listener.onComplete(getSelectedBookSize(), 0);
      }
      return;
    }

    //批量发起下载
    DownloadedBookCounter.reset();
    // Counters are zeroed just before so totals from an earlier batch do not mix into this one.
    MainThreadHandler.execute(new BatchDownloadTask(this, context, listener));
  }

  /**
   * Starts one download per pending book; each per-book callback adds to the shared static
   * counters.
   */
  private static class BatchDownloadTask implements Runnable {

    private final DocumentSetManager documentSetManager;
    private final Context context;
    private final OnBatchDownloadListener listener;

    private BatchDownloadTask(DocumentSetManager documentSetManager, Context context,
        OnBatchDownloadListener listener) {
      this.documentSetManager = documentSetManager;
      this.context = context;
      this.listener = listener;
    }

    @Override
    public void run() {
      // Iterates the manager's live pendingDownloadBooks, read when the task runs.
      for (WenkuBook book : documentSetManager.pendingDownloadBooks) {
        ServiceLocator.getInstance().getReaderManager().downloadDocument(context, book, new BatchDownloadItemCallback(this, book));
      }
    }

    /**
     * Each callback reports its own book, then passes the current size of pendingDownloadBooks as
     * the total the counters must reach.
     */
    private static class BatchDownloadItemCallback extends ResponseCallback {

      private final BatchDownloadTask batchDownloadTask;
      private final WenkuBook book;

      BatchDownloadItemCallback(BatchDownloadTask batchDownloadTask, WenkuBook book) {
        this.batchDownloadTask = batchDownloadTask;
        this.book = book;
      }

      @Override
      public void onError(int code, Object data) {
        if (batchDownloadTask.listener != null) {
          batchDownloadTask.listener.onDownloadItemListener(book, code, data);
        }
        DownloadedBookCounter
            .autoIncrementFailedSize(batchDownloadTask.documentSetManager.pendingDownloadBooks.size(),
                batchDownloadTask.listener);
      }

      @Override
      public void onSuccess(int code, Object data) {
        if (batchDownloadTask.listener != null) {
          // Success reports data as null to the listener; errors pass the data through.
          batchDownloadTask.listener.onDownloadItemListener(book, code, null);
        }
        DownloadedBookCounter
            .autoIncrementSuccessfulSize(batchDownloadTask.documentSetManager.pendingDownloadBooks.size(),
                batchDownloadTask.listener);
      }
    }
  }

  /**
   * When the context is an Activity it is finished before the target opens; switchPending is set
   * before openBook so the next data load keeps the list.
   */
  public void switchDocument(@NonNull Context context, int position) {
    if (canSwitchPosition(position)) {
      if (context instanceof Activity) {
        ((Activity) context).finish();
      }
      switchPending = true;
      currentPosition = position;
      WenkuBook book = getDocument(position);
      ServiceLocator.getInstance().getReaderService().openBook(context, book, true);
    }
  }

  /**
   * With nothing selected it goes straight to loginResult.call(); otherwise it asks the server for
   * current download flags of the selected ids.
   */
  public void updateBatchDownloadInfo(@NonNull final LoginResult loginResult) {
    String selectedDocIds = getSelectedDocIds();
    if (TextUtils.isEmpty(selectedDocIds)) {
      loginResult.call();
      return;
    }

    BatchDownloadParams params = new BatchDownloadParams(selectedDocIds);
    NetworkClient.getInstance().request(params.getUrl(), params.buildParams(), new BatchDownloadCallback(this, loginResult));
  }

  /**
   * loginResult.call() runs once on either path, after the response is handled or after a failure.
   */
  private static class BatchDownloadCallback extends JsonCallback {

    private final DocumentSetManager documentSetManager;
    private final LoginResult loginResult;

    private BatchDownloadCallback(DocumentSetManager documentSetManager,
        LoginResult loginResult) {
      this.documentSetManager = documentSetManager;
      this.loginResult = loginResult;
    }

    @Override
    public void onFailure(int code, String msg) {
      super.onFailure(code, msg);
      loginResult.call();
    }

    @Override
    public void onSuccess(int code, String content) {
      try {
        BatchDownloadInfoEntity entity = JSON.parseObject(content, BatchDownloadInfoEntity.class);
        // Flags change only when the status code is 0 and the docs list is non-empty; a parse
        // exception is printed and the finally block still continues the flow.
        if (entity.status != null && entity.status.code == 0) {//接口返回成功
          if (entity.data != null && entity.data.docs != null && entity.data.docs.size() > 0) {
            for (BatchDownloadInfoEntity.DocBean docBean : entity.data.docs) {
              documentSetManager.updateBatchDownloadItemInfo(docBean);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        loginResult.call();
      }
    }
  }

  /**
   * Each selected book lands in at most one count, checked in order: downloaded, then free, then
   * ticket. For example downloaded, free, paid, paid gives downloaded 1, free 1, ticket 2 and 3
   * pending. A book with mFreeDoc other than 0 or 1 joins no count but is still pending. With no
   * selection the earlier values stay.
   */
  public void calculateBatchDownloadInfo() {
    if (getSelectedBookSize() <= 0) {
      return;
    }

    List<WenkuBook> tempPendingDownloadBooks = new ArrayList<>();

    int tempNeedUseDownloadTicketSize = 0;
    int tempDownloadedBookSize = 0;
    int tempFreeBookSize = 0;

    for (WenkuBook book : selectedBooks) {
      //已下载文档数
      if (book.mDownloaded == 1) {
        tempDownloadedBookSize = tempDownloadedBookSize + 1;
      } else if (book.mFreeDoc == 1) {//免费文档数
        tempFreeBookSize = tempFreeBookSize + 1;
      } else if (book.mFreeDoc == 0) {//需要使用下载券的文档数
        tempNeedUseDownloadTicketSize = tempNeedUseDownloadTicketSize + 1;
      }

      //所有未下载的书籍列表
      if (book.mDownloaded != 1) {
        tempPendingDownloadBooks.add(book);
      }
    }

    needUseDownloadTicketSize = tempNeedUseDownloadTicketSize;
    downloadedBookSize = tempDownloadedBookSize;
    freeBookSize = tempFreeBookSize;
    // Replaces the list object, so a batch task started afterwards reads the new list.
    pendingDownloadBooks = tempPendingDownloadBooks;
  }

  public interface OnBatchDownloadListener {

    void onComplete(int successfulSize, int failedSize);

    void onDownloadItemListener(WenkuBook book, int status, Object data);
  }

  /**
   * The counters are static, so every batch shares them. They return to zero when a batch starts
   * and when the report condition is reached.
   */
  public static class DownloadedBookCounter {

    public static int successCount;
    public static int failedCount;

    static {
      successCount = 0;
      failedCount = 0;
    }

    /**
     * Reports when successes plus failures reach preparedSize, then zeroes both. For preparedSize
     * 3, success, failure, success: the third call sees 2 + 1 = 3 and reports onComplete(2, 1).
     * The reset runs even with a null listener.
     */
    public static void autoIncrementFailedSize(int preparedSize, OnBatchDownloadListener listener) {
      failedCount++;
      if (successCount + failedCount == preparedSize) {
        if (listener != null) {
          listener.onComplete(successCount, failedCount);
        }
        reset();
      }
    }

    public static void autoIncrementSuccessfulSize(int preparedSize, OnBatchDownloadListener listener) {
      successCount++;
      if (successCount + failedCount == preparedSize) {
        if (listener != null) {
          listener.onComplete(successCount, failedCount);
        }
        reset();
      }
    }

    public static void reset() {
      successCount = 0;
      failedCount = 0;
    }
  }

  /**
   * Fires action 3 even when nothing was selected.
   */
  public void cancelAllSelectedBooks() {
    selectedBooks.clear();
    executeSelectedBookChangeListener(3);
  }

  /**
   * Fires action 2 whenever the selection is non-empty, even if this book was not in it.
   */
  public void cancelSelectedBook(WenkuBook book) {
    if (book != null && getSelectedBookSize() > 0) {
      selectedBooks.remove(book);
      executeSelectedBookChangeListener(2);
    }
  }

  public interface OnEditorStateChangeListener {

    void onEditorStateChange(boolean editing);
  }

  public interface OnSelectedBookChangeListener {

    void onSelectedBookChange(@ActionType int action, List<WenkuBook> selectedBooks);
  }

  /**
   * Back leaves the editing state of the document set first; true when it did, so the reader
   * stays open.
   */
  public boolean handleBack(@NonNull Context context) {
    if (isEditing()) {
      // State 0 sets editing to false and notifies the editor listeners.
      changeEditorState(0);
      return true;
    }
    return false;
  }

  public void changeEditorState(int state) {
    editorState = state;
    executeEditorStateChangeListeners();
  }

  /**
   * Applies the pending state once, then sets pending back to 0; when the two already match,
   * nothing changes.
   */
  public void changeToInitialStateIfPossible() {
    if (pendingEditorState != editorState) {
      changeEditorState(pendingEditorState);
      pendingEditorState = 0;
    }
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  /**
   * Returns the live list, so changes made by callers change the manager's data.
   */
  public List<WenkuBook> getDocumentSetData() {
    return documentSetData;
  }

  public int getDocumentSetSize() {
    return documentSetData.size();
  }

  public int getDownloadedBookSize() {
    return downloadedBookSize;
  }

  public int getFreeBookSize() {
    return freeBookSize;
  }

  public int getNeedUseDownloadTicketSize() {
    return needUseDownloadTicketSize;
  }

  /**
   * Null when the current entry is the last one or the list is empty.
   */
  public WenkuBook getNextDocument() {
    return hasNext() ? getDocument(currentPosition + 1) : null;
  }

  public int getSelectedBookSize() {
    return selectedBooks.size();
  }

  public boolean hasDocumentSetData() {
    return documentSetData.size() > 0;
  }

  /**
   * The instance is created when this holder class is first initialised, which happens on the
   * first getInstance call.
   */
  private static class SingletonLoader {

    public static final DocumentSetManager instance = new DocumentSetManager();

    public static DocumentSetManager getInstance() {
      return instance;
    }
  }
}
