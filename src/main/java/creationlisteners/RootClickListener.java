package creationlisteners;

import android.view.View;

import com.baidu.wkcircle.creation.AICreationFeatureActivity;

/**
 * Click on the AI creation screen's root container: handed to the activity, which closes.
 */
public class RootClickListener implements View.OnClickListener {

    public final AICreationFeatureActivity activity;

    public RootClickListener(AICreationFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AICreationFeatureActivity.dispatchRootClick(activity, v);
    }
}
