/*
 * Receives a list of OnlineTabBean items to add as slid tab data.
 */
package app.search.callback;

import com.baidu.chengpian.h5module.model.bean.OnlineTabBean;

import java.util.List;

public interface SlidTabDataListener {
    void addSlidTabData(List<OnlineTabBean.ItemData> list);
}
