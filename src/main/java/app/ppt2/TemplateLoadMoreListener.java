/*
 * Forwards load-more events from the recycler view to the template folder activity it was built
 * with.
 */
package app.ppt2;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.importmodule.ai.template.PPTTemplateFileFolderActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TemplateLoadMoreListener implements OnLoadMoreListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final PPTTemplateFileFolderActivity activity;

    public TemplateLoadMoreListener(PPTTemplateFileFolderActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls the activity's static loadMore unless an interceptor in $ic handles the call and
     * returns a result.
     */
    @Override
    public final void onLoadMore() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PPTTemplateFileFolderActivity.loadMore(activity);
        }
    }
}
