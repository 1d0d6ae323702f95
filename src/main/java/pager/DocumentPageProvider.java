package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.documentreader.view.fragment.DocumentReaderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four pages of the document reader screen, one DocumentReaderFragment each; a page's
 * position is its fragment_type (0 offline reading, 1 favourites, 2 downloads, 3 transfer).
 */
public class DocumentPageProvider {

    public static final int PAGE_COUNT = 4;

    private final List<Fragment> pages = new ArrayList<>();

    /** The pages, created on the first call and the same list afterwards. */
    public List<Fragment> getPages() {
        if (pages.isEmpty()) {
            for (int type = 0; type < PAGE_COUNT; type++) {
                DocumentReaderFragment fragment = new DocumentReaderFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("fragment_type", type);
                fragment.setArguments(arguments);
                pages.add(fragment);
            }
        }
        return pages;
    }
}
