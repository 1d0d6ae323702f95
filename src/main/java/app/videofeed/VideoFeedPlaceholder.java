/*
 * Final class with only the $ic and $fh hook fields and no behavior.
 */
package app.videofeed;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VideoFeedPlaceholder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
