package app.preview;

import android.graphics.YuvImage;
import android.hardware.Camera;

/**
 * Receives a preview frame together with its resolution and camera configuration value.
 */
public interface PreviewFrameDrawer {

    /**
     * 在识别过程中绘制数据知识
     * @param previewFrame  原始图片
     * @param size  分辨率
     */
    void drawKnowlage(YuvImage previewFrame,
                      Camera.Size size,
                      int camera_config);
}
