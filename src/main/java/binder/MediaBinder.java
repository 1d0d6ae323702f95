package binder;

import com.baidu.chengpian.digitalfax.model.bean.ObjectDetectBean;

/**
 * The fax editing screen as ImageProcessor sees it: told when a detection starts and where the
 * document was found.
 */
public interface MediaBinder {

    void startAnim();

    /**
     * The document's place in the picture, in picture pixels; null when none was found.
     */
    void refreshBitmap(ObjectDetectBean.ResultBean bean);
}
