package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;

/**
 * A message with a cancel and a confirm button; both buttons go to the click listener, which
 * tells them apart by id ({@code R.id.positive} / {@code R.id.negative}).
 */
public class ConfirmDialog extends Dialog {

    protected final Activity activity;
    protected final TextView messageView;
    protected final TextView negativeButton;
    protected final TextView positiveButton;
    private View.OnClickListener buttonClickListener;

    public ConfirmDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        negativeButton = makeButton(R.id.negative, activity.getString(android.R.string.cancel));
        positiveButton = makeButton(R.id.positive, activity.getString(android.R.string.ok));
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView makeButton(int id, String text) {
        TextView button = new TextView(activity);
        button.setId(id);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        return button;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    /** Shows the dialog unless its activity is going away. */
    public void show(boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        show();
    }
}
