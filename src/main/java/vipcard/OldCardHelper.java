package vipcard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.RederRenewInfo;

/**
 * The older VIP card of the reader for users who are VIP already: it shows the card's first text
 * and follows the night mode.
 */
public class OldCardHelper {

    private final View root;

    public OldCardHelper(View root) {
        this.root = root;
    }

    public void bindData(WenkuBook book, RederRenewInfo.CardInfo cardInfo, boolean isNightMode, boolean isHorizontal) {
        if (root == null) {
            return;
        }
        if (cardInfo == null || cardInfo.texts == null || TextUtils.isEmpty(cardInfo.texts.text0)) {
            root.setVisibility(View.GONE);
            return;
        }
        if (root instanceof TextView) {
            TextView text = (TextView) root;
            text.setText(cardInfo.texts.text0);
            text.setTextColor(isNightMode ? Color.parseColor("#8A8A8A") : Color.parseColor("#333333"));
        }
        root.setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        if (root != null) {
            root.setVisibility(visibility);
        }
    }
}
