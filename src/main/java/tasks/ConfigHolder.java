package tasks;

import com.baidu.cp.tab.creative.entity.TplHotNumEntity;
import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;

/**
 * Applies a template's new hot number to its row of the template list, on the thread it is posted to.
 */
public class ConfigHolder implements Runnable {
    private final ValdeNorListFragment fragment;
    private final int position;
    private final TplHotNumEntity entity;

    public ConfigHolder(ValdeNorListFragment fragment, int position, TplHotNumEntity entity) {
        this.fragment = fragment;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void run() {
        fragment.notifyTplHotNumChanged(position, entity);
    }
}
