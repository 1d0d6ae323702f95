/*
 * Handles the result of a storage permission request made from BaseActivity. On grant it opens the
 * system image picker under request code 1002. On refusal it tells the user and answers the
 * activity's image-data callback with an empty string. Every method first offers the call to the
 * static Interceptable hook, and runs its own body only when the hook is null or returns null.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import permission.PermissionsCallback;

public class BaseActivity$20 extends PermissionsCallback {
    /**
     * Static hook checked at the start of each method; while it is null, the local bodies always
     * run.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseActivity activity;

    public BaseActivity$20(BaseActivity $this) {
        Interceptable $ic = BaseActivity$20.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            // Bit 1 of the flag means the hook runs the constructor body itself, so the activity
            // field is not assigned here.
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
    }

    @Override
    public void onSuccess() {
        Interceptable $ic = BaseActivity$20.$ic;
        if ($ic != null) {
            if ($ic.invokeV(1048577, this) != null) {
                return;
            }
        }
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            this.activity.startActivityForResult(intent, 1002);
        } catch (Exception e) {
            Log.e(BaseActivity.getLogTag(), e.getMessage());
        }
    }

    @Override
    public void onFailure(int resultCode) {
        Interceptable $ic = BaseActivity$20.$ic;
        if ($ic != null) {
            if ($ic.invokeI(1048576, this, resultCode) != null) {
                return;
            }
        }
        // Shows a long toast asking the user to enable storage permission.
        Toast.makeText(this.activity, "请开启存储权限", Toast.LENGTH_LONG).show();
        // The empty string marks the refusal for the image-data callback; the call is skipped when
        // no callback is registered.
        if (BaseActivity.getImageDataCallback(this.activity) != null) {
            BaseActivity.getImageDataCallback(this.activity).setImageData("");
        }
    }
}
