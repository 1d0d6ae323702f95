/*
 * Click listener for tag views that hides the tag panel. When a page controller exists and the
 * view's tag is a String, it also updates the tag container with that string, selects the tag in
 * the controller and refreshes it.
 */
package com.baidu.bdlayout.ui;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

public class BDBookActivity$TagClickListener implements View.OnClickListener {
   public final BDBookActivity activity;

   public BDBookActivity$TagClickListener(BDBookActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // A click that ClickUtils reports as too fast is dropped entirely: the tag-clicked flag is
      // not set and the panel is not hidden.
      if(!ClickUtils.isFastClick()) {
         BDBookActivity.setTagClicked(this.activity, true);
         BDBookActivity host = this.activity;
         BDBookActivity.hidePanel(host, BDBookActivity.getTagPanel(host));
         if(BDBookActivity.getPageController(this.activity) != null && view.getTag() != null && view.getTag() instanceof String) {
            host = this.activity;
            BDBookActivity.updateTagPanel(host, BDBookActivity.getTagContainer(host), true, (String)view.getTag());
            BDBookActivity.getPageController(this.activity).selectTag((String)view.getTag());
            BDBookActivity.getPageController(this.activity).refresh();
         }
      }

   }
}
