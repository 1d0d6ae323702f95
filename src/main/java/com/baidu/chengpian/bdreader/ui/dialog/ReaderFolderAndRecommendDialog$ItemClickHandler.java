/*
 * Turns a tap on a list item into a book to open. After dropping fast repeat taps, it closes the
 * dialog and fills a new WenkuBook with an id and extension name. Those come from the folder's doc
 * list when clickType is 0 and from the recommendation list otherwise. The book then goes to the
 * dialog's openBook, which ignores books with an empty id.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

import com.baidu.chengpian.bdreader.ui.adapter.ReaderFolderAndRecommendAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

public class ReaderFolderAndRecommendDialog$ItemClickHandler implements ReaderFolderAndRecommendAdapter.OnItemClickListener{
  private final ReaderFolderAndRecommendDialog dialog;

  public ReaderFolderAndRecommendDialog$ItemClickHandler(ReaderFolderAndRecommendDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(int clickType, int position) {
    if (ClickUtils.isFastDoubleClick()) {
      return;
    }
    dialog.dismiss();

    WenkuBook book = new WenkuBook();
    // 0: item of the VIP folder list, otherwise a recommendation item
    if (clickType == 0) {
      VipCardInfo.DocInfo docInfo = dialog.vipCardInfo.docInfoList.get(position);

      book.mWkId = docInfo.docId;
      book.mExtName = FileTypeUtils.getExtensionName(docInfo.docType);
    } else {
      DocShopRecommendEntity.RecommItem recommItem = dialog.recommendList.get(position);

      book.mWkId = recommItem.goodsId;
      try {
        // The recommendation type is a string. If it is not an integer, the exception is printed
        // and mExtName is not assigned, but the book is still opened.
        book.mExtName = FileTypeUtils.getExtensionName(Integer.parseInt(recommItem.type));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    dialog.openBook(book);
  }
}
