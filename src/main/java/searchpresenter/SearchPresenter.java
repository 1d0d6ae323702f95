package searchpresenter;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ReaderServices.MainThreadHandler;
import searchview.MediaBinder;
import services.ServiceLocator;

/**
 * Searches the documents kept on this device by title, ignoring case, and opens a found one in
 * the reader. An empty query gives no result list.
 */
public class SearchPresenter {

    private final MediaBinder view;

    public SearchPresenter(MediaBinder view) {
        this.view = view;
    }

    public void search(final String query) {
        if (TextUtils.isEmpty(query)) {
            view.refreshSearchResult(null);
            return;
        }
        final String key = query.toLowerCase(Locale.getDefault());
        MainThreadHandler.runInBackground(() -> {
            final ArrayList<WenkuItem> found = new ArrayList<>();
            List<WenkuItem> books = ServiceLocator.getInstance().getDocService().getLocalBooks();
            if (books != null) {
                for (WenkuItem item : books) {
                    if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
                        String title = ((WenkuBookItem) item).mBook.mTitle;
                        if (title != null && title.toLowerCase(Locale.getDefault()).contains(key)) {
                            found.add(item);
                        }
                    }
                }
            }
            MainThreadHandler.runOnMainThread(() -> view.refreshSearchResult(found));
        });
    }

    public void handleItemClick(Activity activity, WenkuItem item) {
        if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
            ServiceLocator.getInstance().getReaderManager().openBook(activity, ((WenkuBookItem) item).mBook, false);
        }
    }
}
