package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.model.DocInterceptEntity;

/**
 * Tells a reader who hit the read limit which privileges are waiting for them, in the message the
 * server sent.
 */
public class PrivilegeDialog extends Dialog {

    private final TextView messageView;

    public PrivilegeDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(Gravity.CENTER);
        setContentView(messageView);
        setCanceledOnTouchOutside(true);
    }

    public void setPrivilegeInfo(DocInterceptEntity.DataBean.PrivilegeInfo info) {
        if (info == null) {
            messageView.setText("");
            return;
        }
        messageView.setText(TextUtils.isEmpty(info.mPrivilegeMsg) ? "" : info.mPrivilegeMsg);
    }
}
