package app.component;

import android.view.View;

import com.baidu.chengpian.render.model.NativeViewInfo;

/**
 * Container Component.
 *
 */

public interface ChildViewContainer extends Component2 {

    /**
     * add child view
     * @param childView childView
     * @param viewInfo viewInfo
     */
    public void addChildView(View childView, NativeViewInfo viewInfo, int popupIndex);
}
