/*
 * Opens the login flow when the login prompt's text is tapped, passing the fragment and request
 * code 5. When that request comes back, DocumentReaderFragment.onActivityResult uses the code to
 * refresh the host activity's fragments.
 */
package com.baidu.chengpian.documentreader.view.fragment;

import android.view.View;

import com.baidu.chengpian.documentreader.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

public class LoginClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final DocumentReaderFragment fragment;

    public LoginClickListener(DocumentReaderFragment fragment) {
        this.fragment = fragment;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment$1", "onClick", "V",
                "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Clicks from any view other than the login text are ignored, even when this listener is
        // attached to that view.
        if (v.getId() == R.id.fragment_document_reader_login_text) {
            // The fragment, not the activity, is passed as the caller so that the result comes
            // back to the fragment's onActivityResult. The code 5 must match the value that method
            // checks.
            ServiceLocator.getInstance().getDocTransferService().gotoLogin(this.fragment, this.fragment.getActivity(), 5);
        }
    }
}
