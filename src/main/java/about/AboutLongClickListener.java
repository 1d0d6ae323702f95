/*
 * Routes each long click to the static AboutActivity.handleIdLongClick with the activity given at
 * construction; its boolean result tells Android whether the event was consumed.
 */
package about;

import android.view.View;

import com.baidu.chengpian.usercenter.about.view.AboutActivity;

public final class AboutLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return AboutActivity.handleIdLongClick(this.activity, view);
    }
}
