package notifier;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Tells content observers that a model's table changed. The change goes to the content resolver
 * under dbflow://table#ACTION, the URI that observers of a table register for.
 */
public class ModelNotifier {

    private static final ModelNotifier INSTANCE = new ModelNotifier();

    @NonNull
    public static ModelNotifier getInstance() {
        return INSTANCE;
    }

    public <T> void notifyModelChanged(@NonNull T model, @NonNull ModelAdapter<T> adapter,
            @NonNull BaseModel.Action action) {
        Uri uri = new Uri.Builder()
                .scheme("dbflow")
                .authority(QueryBuilder.stripQuotes(adapter.getTableName()))
                .fragment(action.name())
                .build();
        FlowManager.getContext().getContentResolver().notifyChange(uri, null, true);
    }
}
