/*
 * Callbacks for the camera screen: one gets an upload's result URL, the other the menu data.
 */
package scan;

import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;

public interface CameraMenuListener {

    /**
     * 上层拿到url地址后回调
     */
    void	onUploadResult(String uploadResultUrl);


    /**
     * 相机菜单数据回调
     */
    void	onCameraMenuResult(CameraMenuListBean.Data uploadResultData);
}
