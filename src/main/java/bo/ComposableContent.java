package bo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.R;
import com.baidu.datalib.search.holder.WKSearchFilterItemHolder;
import com.baidu.datalib.search.holder.WKSearchLoadingItemHolder;
import com.baidu.datalib.search.holder.WKSearchMoreItemHolder;
import com.baidu.datalib.search.holder.WKSearchRecentItemHolder;
import com.baidu.datalib.search.holder.WKSearchRecommendItemHolder;
import com.baidu.datalib.search.holder.WKSearchResultItemHolder;
import com.baidu.datalib.search.holder.WKSearchSectionItemHolder;

/**
 * The search list's rows by view type: 0, 1 and 8 recent collect, edit and browse entries, 2 and
 * 5 section titles, 3 and 11 results, 4 the recommendations, 6 and 9 the list footer, 7 the
 * loading row and 10 a filter choice.
 */
public class ComposableContent implements AppConfigManager {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1:
            case 8:
                return new WKSearchRecentItemHolder(inflate(parent, R.layout.view_data_lib_search_recent_item));
            case 2:
            case 5:
                return new WKSearchSectionItemHolder(inflate(parent, R.layout.view_data_lib_search_section_item));
            case 4:
                return new WKSearchRecommendItemHolder(inflate(parent, R.layout.view_data_lib_search_recommend_container));
            case 7:
                return new WKSearchLoadingItemHolder(inflate(parent, R.layout.view_data_lib_search_loading_item));
            case 10:
                return new WKSearchFilterItemHolder(inflate(parent, R.layout.view_data_lib_search_filter_item));
            case 6:
            case 9:
                return new WKSearchMoreItemHolder(inflate(parent, R.layout.view_data_lib_search_more_item));
            default:
                return new WKSearchResultItemHolder(inflate(parent, R.layout.view_data_lib_search_result_item));
        }
    }

    private static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
