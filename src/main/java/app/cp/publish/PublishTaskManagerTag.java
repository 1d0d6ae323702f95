/*
 * Empty type serving as the parameter of PublishTaskManager's delegating constructor.
 */
package app.cp.publish;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PublishTaskManagerTag {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
