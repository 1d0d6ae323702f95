package searchview;

import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;

/**
 * The offline library's search screen as its presenter sees it.
 */
public interface MediaBinder {

    /** The documents whose titles match; null when there is no query. */
    void refreshSearchResult(ArrayList<WenkuItem> items);
}
