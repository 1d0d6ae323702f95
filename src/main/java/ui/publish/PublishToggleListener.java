/*
 * Forwards check changes from a compound button to the publish activity's
 * onShareConfigCheckedChange, unless the interceptor in $ic handles the call and returns a
 * non-null result.
 */
package ui.publish;

import android.widget.CompoundButton;

import com.baidu.cpcommunity.publish.activity.CpPublishActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PublishToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CpPublishActivity activity;

    public PublishToggleListener(CpPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Interceptable interceptable = $ic;
        // Same pattern as the other publish listeners: only a null interceptor or a null result
        // lets the call reach the activity.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, buttonView, isChecked) == null) {
            activity.onShareConfigCheckedChange(buttonView, isChecked);
        }
    }
}
