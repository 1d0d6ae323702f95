/*
 * Button handler for the panel that showConvertDialogForItem opens. Either button dismisses the
 * popup, and the open button passes the panel's book to convertBook in preview mode, as
 * BookConfirmListener does.
 */
package convert;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.importmodule.ai.convert.view.ConvertView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class ItemConfirmListener implements ConvertView.PopBtnClickListener {

    private final GuideWindow window;
    private final Activity activity;

    public ItemConfirmListener(GuideWindow window, Activity activity) {
        this.window = window;
        this.activity = activity;
    }

    @Override
    public void onOpenBook(WenkuBook book) {
        window.dismiss();
        DocConvertHelper.convertBook(book, activity, true);
    }

    @Override
    public void onDismiss() {
        window.dismiss();
    }
}
