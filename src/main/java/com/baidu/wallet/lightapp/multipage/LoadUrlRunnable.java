package com.baidu.wallet.lightapp.multipage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.callback.AlreadyRequestedClickListener;

public class LoadUrlRunnable implements Runnable {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;
    public boolean pending;
    public AlreadyRequestedClickListener callback;
    public String tag;

    public LoadUrlRunnable(final LangbridgeCell owner, final boolean pending,
        final AlreadyRequestedClickListener callback, final String tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            initContext.initArgs = initArgs;
            initArgs[0] = owner;
            initArgs[1] = pending;
            initArgs[2] = callback;
            initArgs[3] = tag;
            // All four arguments are boxed in order. Bit 1 of flag means the interceptor performs
            // construction.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
        this.pending = pending;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        try {
            // Prefix https:// when the url carries no recognised scheme.
            if (!LangbridgeCell.urlSchemePattern().matcher(this.owner.url).matches()) {
                this.owner.url = "https://" + this.owner.url;
            }
            this.owner.pendingLoad = this.pending;
            // Trimming applies only to the url passed to loadUrl. The stored url keeps any
            // surrounding whitespace.
            this.owner.webView.loadUrl(this.owner.url.trim());
            // pageLoaded is reset only after loadUrl returns, so a throwing load leaves it as it
            // was.
            this.owner.pageLoaded = false;
        } catch (final Exception e) {
            // Clearing pendingLoad stops a failed load from leaving the cell marked as pending.
            this.owner.pendingLoad = false;
            if (null != this.callback) {
                // The callback is optional. Code 1102 and the exception text go back to it along
                // with the tag.
                this.callback.onResult(1102, e.toString(), this.tag);
            }
            if (this.owner.isActiveCell()) {
                this.owner.getController().closeWindow();
            }
            return;
        }
    }
}
