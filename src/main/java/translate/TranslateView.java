/*
 * Callbacks a translation screen implements: setting up a surface from a background bitmap and its
 * size, ending an animation with or without a mask, and receiving translated areas or a
 * recognition failure.
 */
package translate;

import android.graphics.Bitmap;

import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;

import java.util.List;

public interface TranslateView {
  void endAnim();
  void initSurfaceParams(Bitmap trsBgBmp, int bmpWidth, int bmpHeight);
  void endAnim(boolean needMask);
  void onSuccessTranslate(int recognizeRet,  List<TranslateAreaBean> itemList, int viewWidth, int viewHeight);
  void onRecongnitionFail();
}
