package catalog;

import com.baidu.chengpian.bdreader.base.entity.ContentChapter;

import java.util.List;

/**
 * Receives a book's table of contents once it has been loaded; the list is empty when the book
 * has none.
 */
public interface ChapterCallback {

    void catalogReturn(List<ContentChapter> chapters);
}
