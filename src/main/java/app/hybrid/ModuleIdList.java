/*
 * Holds one static, shared list of module ids; setModuleIds replaces its contents in place and
 * ignores null.
 */
package app.hybrid;

import java.util.ArrayList;
import java.util.List;

public class ModuleIdList {

    public static ArrayList<String> getModuleIds() {
        return moduleIds;
    }

    public static void setModuleIds(List<String> ids) {
        if (ids != null) {
            moduleIds.clear();
            moduleIds.addAll(ids);
        }
    }

    public static final ArrayList<String> moduleIds = new ArrayList<>();

}
