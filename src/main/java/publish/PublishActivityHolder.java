/*
 * Holds the publish activity only weakly, so this object does not keep it alive; a null activity
 * leaves activityRef null.
 */
package publish;

import com.baidu.cpcommunity.publish.activity.CpPublishActivity;

import java.lang.ref.WeakReference;

/**
 * 持有 activity 的弱引用
 */
public class PublishActivityHolder {

    public WeakReference<CpPublishActivity> activityRef;

    public PublishActivityHolder(CpPublishActivity activity) {
        if (activity != null) {
            activityRef = new WeakReference<CpPublishActivity>(activity);
        }
    }

}
