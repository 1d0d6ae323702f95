/*
 * Bridges the catalogue dialog to the edit activity: a tapped catalogue entry is handed, together
 * with the activity, to a static click handler on the activity.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.dialog.DocEditCatalogueDialog;
import com.baidu.datalib.docedit.entity.CatalogEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CatalogueItemClickListener implements DocEditCatalogueDialog.OnItemClickClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;

    public CatalogueItemClickListener(WKDocEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(CatalogEntity catalogEntity) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        // The entry goes through unchanged; a non-null interceptor result means the activity
        // handler is not called for this tap.
        if (interceptable == null || interceptable.invokeL(1048576, this, catalogEntity) == null) {
            WKDocEditActivity.onCatalogueItemClick(activity, catalogEntity);
        }
    }
}
