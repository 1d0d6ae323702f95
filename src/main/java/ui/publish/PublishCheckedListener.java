/*
 * Forwards check changes from a compound button to the publish activity's
 * onReturnPictureCheckedChange, unless the interceptor in $ic handles the call and returns a
 * non-null result.
 */
package ui.publish;

import android.widget.CompoundButton;

import com.baidu.cpcommunity.publish.activity.CpPublishActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PublishCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CpPublishActivity activity;

    public PublishCheckedListener(CpPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Interceptable interceptable = $ic;
        // A null interceptor, or one that returns null, lets the activity handle the change.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, buttonView, isChecked) == null) {
            activity.onReturnPictureCheckedChange(buttonView, isChecked);
        }
    }
}
