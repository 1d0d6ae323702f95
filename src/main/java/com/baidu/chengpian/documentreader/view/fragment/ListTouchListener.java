/*
 * Sets how the host activity's header takes touches while the user touches the list or the login
 * prompt. A move unlocks the header and any other action locks it, and a lift also tells the
 * activity to release the header. It always returns false, so the touched view still scrolls and
 * takes clicks as usual.
 */
package com.baidu.chengpian.documentreader.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.documentreader.R;
import com.baidu.chengpian.documentreader.view.activity.DocumentReaderActivity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ListTouchListener implements View.OnTouchListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * This is the fragment whose host activity receives the header calls; the fragment is set
     * once, before the hook check in the constructor.
     */
    public final DocumentReaderFragment fragment;

    public ListTouchListener(DocumentReaderFragment fragment) {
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
    public boolean onTouch(View v, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, v, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{v, event},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment$2", "onTouch", "Z",
                "Landroid/view/View;Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }

        // The fragment uses this same listener for two views, and the view id tells which one is
        // touched. A view with any other id is ignored.
        int id = v.getId();

        // With no activity attached, for example after detach, nothing is done. When an activity
        // is present, it is cast to DocumentReaderActivity, so the fragment must be hosted there.
        if (this.fragment.getActivity() != null) {
            if (id == R.id.fragment_document_reader_list) {
                // A touch goes through down, some moves and then up. The lock is set on down,
                // cleared on each move and set again on up, which comes just before the header is
                // released.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ((DocumentReaderActivity)this.fragment.getActivity()).setHeaderTouchLock(false);
                } else {
                    ((DocumentReaderActivity)this.fragment.getActivity()).setHeaderTouchLock(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((DocumentReaderActivity)this.fragment.getActivity()).releaseHeaderView();
                }
            } else if (id == R.id.fragment_document_reader_login) {
                // The login prompt uses the same lock, unlock and release steps as the list, so
                // the header acts the same whichever view is showing.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ((DocumentReaderActivity)this.fragment.getActivity()).setHeaderTouchLock(false);
                } else {
                    ((DocumentReaderActivity)this.fragment.getActivity()).setHeaderTouchLock(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((DocumentReaderActivity)this.fragment.getActivity()).releaseHeaderView();
                }
            }

        }
        // Returning false means the event is not consumed, so the view's own scroll and click
        // handling still runs.
        return false;
    }
}
