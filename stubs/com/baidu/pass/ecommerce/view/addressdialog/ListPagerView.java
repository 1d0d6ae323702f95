// Stands in for one region-list page of the address picker of the maker's sign-in SDK (pass ecommerce),
// which no registry serves: an empty page that ignores the presenter's results.
package com.baidu.pass.ecommerce.view.addressdialog;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.pass.ecommerce.common.mvp.BaseMvpView;

public class ListPagerView extends BaseMvpView {
    public ListPagerView(Context context) {
        super(context);
    }

    public ListPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void doFailure(int action, int code, String msg, String apndaix) {
    }

    @Override
    public void doResult(int action, Object result, String assist) {
    }
}
