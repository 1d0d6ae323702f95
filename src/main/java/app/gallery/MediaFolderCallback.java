package app.gallery;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;

import java.util.List;

/**
 * A gallery page that shows the pictures of one local media folder at a time.
 */
public interface MediaFolderCallback extends GalleryItemCallback {

    List<CpLocalMediaFolder> getMediaFolders();

    void setSelectedMediaFolder(CpLocalMediaFolder folder);
}
