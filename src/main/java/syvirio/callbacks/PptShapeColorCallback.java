/*
 * A shape color listener that passes each selected color string, together with the activity, to
 * the activity's static fill-color method.
 */
package syvirio.callbacks;

import com.baidu.datalib.syvirio.WKPPTEditActivity;
import com.baidu.datalib.syvirio.listener.OnShapeColorClickListener;

public final class PptShapeColorCallback implements OnShapeColorClickListener {
    public final WKPPTEditActivity activity;

    public PptShapeColorCallback(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(String shapeColor) {
        WKPPTEditActivity.forwardFillColor(this.activity, shapeColor);
    }
}
