package helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import component.toolkit.utils.FileUtils;

/**
 * Keeps a list in the app's object store under a key, as a copy taken when it is saved.
 */
public class MediaBinder {
    public static boolean saveList(List<? extends Serializable> list, String key) {
        if (list == null || key == null) {
            return false;
        }
        return FileUtils.saveObjectToFile(key, new ArrayList<>(list));
    }
}
