/*
 * Loads an audio course's detail, its first catalog page and its recommendations, then builds the
 * rows a list view shows. loadData hands LoadAllTask to TaskExecutor2.runInBackground; the task
 * fires the three requests and waits on a latch of three, which each success or error callback
 * counts down. buildItems then lays out catalog rows, an optional "more" row, course info, shop
 * and recommendations, records where sections start in sectionIndices, and passes the result to
 * the view through TaskExecutor2.runOnUiThread. Later catalog pages are inserted in place by
 * MoreCatalogCallback, which shifts those positions.
 */
package audio.detail.presenter;

import com.baidu.chengpian.audio.detail.model.entity.AudioCatalogEntity;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.AudioRecEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stats2.ResultCallback;
import app.util5.TaskExecutor2;
import audio.remote.AudioRemoteApi;

public class AudioDetailPresenter {
   /**
    * All rows in display order, by mItemType: 1 catalog, 3 "more", 2 course info, 4 shop, 6
    * recommendation header, 5 recommendation; null until the first successful buildItems.
    */
   public List<DetailShowItem> itemList;
   /**
    * Same rows as itemList without catalog and "more" rows; fillAudioData stores this instance in
    * audioEntity.
    */
   public List<DetailShowItem> displayItemList;

   public AudioRemoteApi repo;
   public AudioDetailView view;
   public String courseId;
   public AudioEntity audioEntity;
   public AudioCatalogEntity catalogEntity;
   public AudioRecEntity recEntity;
   /**
    * Recreated by each loadData with count 3; callbacks count it down on error as well as success,
    * so a failed request still lets buildItems run and report the error.
    */
   public CountDownLatch loadLatch;
   /**
    * Zero-based catalog page; each page holds 7 items, so page n starts at itemList position n*7.
    */
   public int pageIndex = 0;
   /**
    * Slot 0 is the first catalog row, slot 1 the course info row, slot 2 the recommendation header
    * or, with no recommendations, itemList.size().
    */
   public int[] sectionIndices = new int[3];

   public AudioDetailPresenter(AudioDetailView fragment) {
      this.view = fragment;
      this.repo = new AudioRemoteApi();
   }


   public final void loadAudio() {
      repo.fetchAudioDetail(courseId, new AudioCallback(this));
   }

   public final void loadAudioList() {
      // Page size 7 matches the 7-per-page arithmetic in buildItems and MoreCatalogCallback.
      repo.fetchAudioCatalog(courseId, pageIndex, 7, new CatalogCallback(this));

   }

   public final void loadRecommend() {
      repo.fetchAudioRecommendations(courseId, new RecCallback(this));
   }

   public final void loadMoreCatalog() {
      repo.fetchAudioCatalog(courseId, pageIndex, 7, new MoreCatalogCallback(this));
   }


   /**
    * Returns the array itself, so callers see later shifts made by MoreCatalogCallback.
    */
   public int[] getSectionIndices() {
      return sectionIndices;
   }

   public void loadData(String id) {
      // Resets paging so the first catalog request asks for page 0.
      pageIndex = 0;
      courseId = id;
      // 详情、章节、推荐三个请求都返回后再组装列表
      loadLatch = new CountDownLatch(3);

      // The latch wait happens inside LoadAllTask, not on the thread calling loadData.
      TaskExecutor2.runInBackground(new LoadAllTask(this));


   }

   public void loadNextPage() {
      // Advanced before the request; MoreCatalogCallback.onError decrements it so a retry asks for
      // the same page.
      pageIndex ++;
      loadMoreCatalog();
   }

   /**
    * Removes only the first type-3 row; itemList must already exist, so call this only after
    * buildItems succeeded.
    */
   public final void removeMoreEntry() {
      for (int i = 0; i < itemList.size(); i++) {
         if (itemList.get(i).mItemType == 3) {
            itemList.remove(i);
            return;
         }
      }
   }

   /**
    * 组装详情页展示列表
    */
   public final void buildItems() {
      // A missing entity, detail data, course info, pay info, or an empty catalog sends control to
      // the error branch; shop and recommendations are optional.
      if (audioEntity != null && audioEntity.mData != null
              && audioEntity.mData.courseInfo != null && catalogEntity != null
              && catalogEntity.mData != null && catalogEntity.mData.audioList != null
              && catalogEntity.mData.audioList.size() != 0 && audioEntity.mData.payInfo != null) {
         int index = 0;
         sectionIndices[index++] = 0;

         // Clearing keeps the same list instances that were passed earlier to the view and
         // audioEntity.
         if (itemList == null) {
            itemList = new ArrayList<>();
            displayItemList = new ArrayList<>();
         } else {
            itemList.clear();
            displayItemList.clear();
         }


         // 添加章节列表
         List<CatalogInfo> cataList = catalogEntity.mData.audioList;
         DetailShowItem item;
         for (int i = 0; i < cataList.size(); i++) {
            item = new DetailShowItem(1);
            item.mData = cataList.get(i);
            itemList.add(item);
         }
         // The "more" row appears only when the course spans more than one page; audioCount 10
         // gives 7 catalog rows plus "more".
         if (catalogEntity.mData.audioCount > 7) {
            item = new DetailShowItem(3);
            itemList.add(item);
         }

         // 添加课程信息
         item = new DetailShowItem(2);
         item.mData = audioEntity.mData.courseInfo;
         itemList.add(item);
         displayItemList.add(item);
         // With 7 catalog rows and a "more" row, course info sits at 8.
         sectionIndices[index] = itemList.size() - 1;
         index ++;

         // 添加店铺信息
         if (audioEntity.mData.shopInfo != null) {
            item = new DetailShowItem(4);
            item.mData = audioEntity.mData.shopInfo;
            itemList.add(item);
            displayItemList.add(item);
         }

         // 添加推荐列表
         if (recEntity != null && recEntity.mData != null
                 && recEntity.mData.audioList != null && recEntity.mData.audioList.size() > 0) {
            item = new DetailShowItem(6);
            itemList.add(item);
            displayItemList.add(item);
            // With 7 catalog rows, the "more" entry, course info and shop, the header lands at 10
            // and size becomes 11, so the slot holds 10.
            sectionIndices[index] = itemList.size() - 1;

            List<AudioRecEntity.AudioRemInfo> recs = recEntity.mData.audioList;
            for (int i = 0; i < recs.size(); i ++) {
               item = new DetailShowItem(5);
               item.mData = recs.get(i);
               itemList.add(item);
               displayItemList.add(item);
            }
         } else {
            // Without recommendations, slot 2 points one past the last row.
            sectionIndices[index] = itemList.size();
         }

         // Must follow list assembly, because it stores displayItemList into audioEntity.
         fillAudioData();
         TaskExecutor2.runOnUiThread(new ViewUpdateTask(this));
         return;
      }

      // 数据组织不正确导致加载失败
      TaskExecutor2.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            view.loadDataError();
         }
      });
   }

   /**
    * 给AudioEntity添加播放需要的数据
    */
   public final void fillAudioData() {
      // Only reached from buildItems after its null checks, so audioEntity.mData and
      // catalogEntity.mData are present.
      audioEntity.mData.mCourseId = courseId;
      audioEntity.mData.audioCount = catalogEntity.mData.audioCount;

      // Copies the first page only when the list does not exist yet; MoreCatalogCallback appends
      // later pages.
      if (audioEntity.mData.mAudioList == null) {
         audioEntity.mData.mAudioList = new ArrayList<CatalogInfo>();
         audioEntity.mData.mAudioList.addAll(catalogEntity.mData.audioList);
      }
      audioEntity.mData.mAudioPlayItemList = displayItemList;
   }

   public void toggleFollow(String shopName, String shopId, int follow) {
      // follow travels with the callback so the result can set or clear the followed state.
      repo.submitAction(shopName, shopId, follow, new FollowCallback(this, follow));

   }

   public void checkReceived(String audioId) {
      repo.submitSimpleAction(audioId, new ReceiveCallback(this));
   }

   public class LoadAllTask implements Runnable {
      private final AudioDetailPresenter outer;

      public LoadAllTask(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void run() {
         outer.loadAudio();
         outer.loadAudioList();
         outer.loadRecommend();

         try {
            // Blocks until all three callbacks have counted down.
            outer.loadLatch.await();
            outer.buildItems();
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }
   }

   public class ViewUpdateTask implements Runnable {
      private final AudioDetailPresenter outer;

      public ViewUpdateTask(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void run() {
         // Posted by buildItems after itemList and audioEntity are filled.
         outer.view.setAudioDetailData(audioEntity);
         outer.view.refreshListData(itemList);
      }
   }

   public class AudioCallback extends ResultCallback {
      private final AudioDetailPresenter outer;

      public AudioCallback(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void onSuccess(int requestCode, Object data) {
         // Only success stores the entity; on error the field keeps its previous value.
         audioEntity = (AudioEntity) data;
         loadLatch.countDown();
      }

      @Override
      public void onError(int requestCode, Object data) {
         loadLatch.countDown();
      }
   }

   public class CatalogCallback extends ResultCallback {
      private final AudioDetailPresenter outer;

      public CatalogCallback(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void onSuccess(int requestCode, Object data) {
         catalogEntity = (AudioCatalogEntity) data;
         loadLatch.countDown();
      }

      @Override
      public void onError(int requestCode, Object data) {
         loadLatch.countDown();
      }
   }

   public class MoreCatalogCallback extends ResultCallback{
      private final AudioDetailPresenter outer;

      public MoreCatalogCallback(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void onSuccess(int requestCode, Object data) {
         AudioCatalogEntity entity = (AudioCatalogEntity) data;

         List<DetailShowItem> list = new ArrayList<>();
         List<CatalogInfo> cataList = entity.mData.audioList;
         DetailShowItem item;
         for (int i = 0; i < cataList.size(); i++) {
            item = new DetailShowItem(1);
            item.mData = cataList.get(i);
            list.add(item);
         }

         audioEntity.mData.mAudioList.addAll(cataList);  // 将新增列表添加到全部播放列表
         // Inserts right after the loaded catalog rows: page 1 goes in at position 7, pushing the
         // "more" row and all later rows down.
         itemList.addAll(pageIndex * 7, list);// 将新增列表添加到当前页面播放列表
         // Last page reached when loaded capacity covers the count, e.g. audioCount 10 and
         // pageIndex 1 gives 14 >= 10.
         if ((pageIndex + 1) * 7 >= entity.mData.audioCount) { // 加载完成所有章节
            removeMoreEntry();

            // Shift by rows added minus the removed "more" row: with audioCount 10, 3 new rows
            // move course info from 8 to 10.
            sectionIndices[1] = sectionIndices[1] + list.size() - 1;
            sectionIndices[2] = sectionIndices[2] + list.size() - 1;

         } else {
            // The "more" row stays, so later sections move by the full count of new rows.
            sectionIndices[1] = sectionIndices[1] + list.size();
            sectionIndices[2] = sectionIndices[2] + list.size();
         }

         outer.view.refreshListData(outer.itemList);
      }

      @Override
      public void onError(int requestCode, Object data) {
         // Rolls back loadNextPage's increment.
         pageIndex--;
      }
   }

   public class FollowCallback extends ResultCallback {
      private final int follow;
      private final AudioDetailPresenter outer;

      public FollowCallback(AudioDetailPresenter out, int follow) {
         outer = out;
         this.follow = follow;
      }

      @Override
      public void onSuccess(int requestCode, Object data) {
         if (audioEntity != null && audioEntity.mData != null
                 && audioEntity.mData.shopInfo != null) {
            // 1 means follow; any other value unfollows and decrements the count.
            if (follow == 1) {
               audioEntity.mData.shopInfo.isFollowed = true;
               audioEntity.mData.shopInfo.followCount ++;
            } else {
               audioEntity.mData.shopInfo.isFollowed = false;
               audioEntity.mData.shopInfo.followCount --;
            }
         }
         if (view != null) {
            view.refreshShop(follow);
         }
      }

      @Override
      public void onError(int requestCode, Object data) {
         // The view is refreshed with the requested value even though the request failed.
         view.refreshShop(follow);
      }
   }

   public class RecCallback extends ResultCallback {
      private final AudioDetailPresenter outer;

      public RecCallback(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void onSuccess(int requestCode, Object data) {
         recEntity = (AudioRecEntity) data;
         loadLatch.countDown();
      }

      @Override
      public void onError(int requestCode, Object data) {
         loadLatch.countDown();
      }
   }

   public class ReceiveCallback extends ResultCallback {
      private final AudioDetailPresenter outer;

      public ReceiveCallback(AudioDetailPresenter out) {
         outer = out;
      }

      @Override
      public void onSuccess(int requestCode, Object data) {
         // Reports the outcome of checkReceived to the view as true on success, false on error.
         view.aduioReceived(true);
      }

      @Override
      public void onError(int requestCode, Object data) {
         view.aduioReceived(false);
      }
   }
}
