package pagedata;

import android.util.SparseArray;

import com.baidu.bdlayout.layout.entity.WKBitmapStruct;

/**
 * The laid-out data of each reader screen, by screen index: the drawing structs of the screen and
 * its page info, which holds the scale mode at 0 and the vertical page offset at 1.
 */
public final class PageDataManager {

    private static final PageDataManager INSTANCE = new PageDataManager();

    private final SparseArray<WKBitmapStruct> bitmapStructs = new SparseArray<>();
    private final SparseArray<int[]> pageInfos = new SparseArray<>();

    public static PageDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putBitmapStruct(int screenIndex, WKBitmapStruct struct) {
        bitmapStructs.put(screenIndex, struct);
    }

    public synchronized WKBitmapStruct getBitmapStruct(int screenIndex) {
        return bitmapStructs.get(screenIndex);
    }

    public synchronized void putPageInfo(int screenIndex, int[] info) {
        pageInfos.put(screenIndex, info);
    }

    public synchronized int[] getPageInfo(int screenIndex) {
        return pageInfos.get(screenIndex);
    }

    /** The vertical offset of the screen in vertical paging, 0 otherwise or when unknown. */
    public synchronized int getPageOffset(int screenIndex, boolean vertical) {
        int[] info = pageInfos.get(screenIndex);
        return vertical && info != null && info.length > 1 ? info[1] : 0;
    }

    public synchronized void clear() {
        bitmapStructs.clear();
        pageInfos.clear();
    }
}
