/*
 * Callbacks the presenter uses to report receive results, load failure, rebuilt row lists and
 * course detail.
 */
package audio.detail.presenter;

import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;

import java.util.List;

import shop.ShopListener;

public interface AudioDetailView extends ShopListener {
   void aduioReceived(boolean success);
   void loadDataError();
   void refreshListData(List<DetailShowItem> itemList);
   void setAudioDetailData(AudioEntity entity);
}
