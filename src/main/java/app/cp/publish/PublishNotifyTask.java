/*
 * Runnable posted by PublishTaskManager.finishOnMainThread when completion happens off the main
 * thread. It captures the manager, publishId and entity so that, once run on the main thread,
 * finishTask receives the same values.
 */
package app.cp.publish;

import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PublishNotifyTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PublishEntity entity;
    public final PublishTaskManager manager;
    public final String publishId;

    public PublishNotifyTask(PublishTaskManager manager, String publishId, PublishEntity entity) {
        this.manager = manager;
        this.publishId = publishId;
        this.entity = entity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // An interceptor result replaces the finish call entirely.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PublishTaskManager.onPublishDone(this.manager, this.publishId, this.entity);
        }
    }
}
