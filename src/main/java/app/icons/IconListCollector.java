/*
 * Accepts results but ignores them: onResult does nothing, so iconLists stays the empty list made
 * in the constructor.
 */
package app.icons;

import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.util.ArrayList;

public class IconListCollector implements ResultConsumer<ResultConsumer.Result<Object>> {
    public ArrayList<IconList> iconLists;

    public IconListCollector() {
        iconLists = new ArrayList<>();
    }

    @Override
    public void onResult(ResultConsumer.Result<Object> result) {
        // Intentionally does nothing.
    }
}
