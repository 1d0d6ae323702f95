package data;

import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import java.util.List;

/**
 * Reads the tab list of the circle home page.
 */
public class TabCidConverter {
    /** The recommended tab, whose answer also carries the "guess you like" documents. */
    public static final String RECOMMEND_TAB_CID = "10000101";

    /**
     * Whether the tabs include the recommended one, so "guess you like" arrives with its data and
     * needs no request of its own.
     */
    public static boolean convert(List<IndexHomeEntity.DataBean.TabCidListBean> tabs) {
        if (tabs == null) {
            return false;
        }
        for (IndexHomeEntity.DataBean.TabCidListBean tab : tabs) {
            if (tab != null && RECOMMEND_TAB_CID.equals(tab.cid)) {
                return true;
            }
        }
        return false;
    }
}
