package addata;

import com.baidu.chengpian.adscomponent.business.model.BusinessAdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the user-centre operation config (the operation entries and the global notice) that
 * was loaded last, for the widgets that show it.
 */
public final class AdDataManager {
    private static final AdDataManager INSTANCE = new AdDataManager();
    private BusinessAdEntity data;

    private AdDataManager() {
    }

    public static AdDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setData(BusinessAdEntity data) {
        this.data = data;
    }

    public synchronized BusinessAdEntity getData() {
        return data;
    }

    /** The operation entries, a copy; empty before any config was loaded. */
    public synchronized List<BusinessAdEntity.UcenterconfEntity.OpEntity> getOpList() {
        if (data == null || data.mUcenterconf == null || data.mUcenterconf.mOp == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(data.mUcenterconf.mOp);
    }

    /** The global notice, or null when there is none. */
    public synchronized BusinessAdEntity.UcenterconfEntity.GNoticeEntity getNotice() {
        if (data == null || data.mUcenterconf == null) {
            return null;
        }
        return data.mUcenterconf.mGNotice;
    }
}
