/*
 * Gets VIP task progress data on success; handling a failure is optional and does nothing by
 * default.
 */
package app.tab2;

import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskProgressEntity;

public interface VipTaskInfoCallback {
    void onGetVipTaskInfoSuccess(VipTaskProgressEntity.DataBean dataBean);

    default void onGetVipTaskInfoFailure() {

    }
}
