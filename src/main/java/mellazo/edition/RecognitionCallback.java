/*
 * Declares five callbacks: failure with a flag, a returned ImageCropBean list with type, progress
 * text, single gallery images and edit launches.
 */
package mellazo.edition;

import com.baidu.chengpian.importmodule.ai.pic.model.ImageCropBean;

import java.util.List;

public interface RecognitionCallback {
    void onRecognitionFailed(boolean flag);

    void onDataReturn(List<ImageCropBean> images, int type);

    void setProgressText();

    void addGalleryImage(ImageCropBean image);

    void startEditActivity(int position, int type, int source);
}
