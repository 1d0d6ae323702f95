package bo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the row holder of the data lib search list for a view type.
 */
public interface AppConfigManager {
    @NonNull
    RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);
}
