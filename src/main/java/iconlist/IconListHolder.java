/*
 * Holds a mutable list of icon lists, which the constructor creates empty, and implements the
 * callback interface with a delivery method that ignores its argument.
 */
package iconlist;

import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.util.ArrayList;

public class IconListHolder implements Callback2<Callback2.Placeholder2<Object>> {
    public ArrayList<IconList> iconLists;

    public IconListHolder() {
        iconLists = new ArrayList<IconList>();
    }

    @Override
    public void deliver(Callback2.Placeholder2<Object> objectPlaceholder2) {
        // Intentionally does nothing.
    }
}
