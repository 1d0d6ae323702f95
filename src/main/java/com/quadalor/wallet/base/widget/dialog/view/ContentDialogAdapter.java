/*
 * Builds the holder for the content dialog and feeds it the adapter's model. onCreateViewHolder
 * inflates the content layout, copies the parent's rr_window tag onto the new view, and wraps the
 * view in a binding held by an inner holder. onBindViewHolder then passes the model to that
 * binding. The single model is set in the constructor and reused for each bind. Before running its
 * own body, each constructor and callback lets the static Titan interceptor replace it.
 */
package com.quadalor.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.base.widget.dialog.WalletDialog;
import com.quadalor.wallet.base.widget.dialog.binding.ContentDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.ContentDialogModel;
import com.quadalor.walletsdk.core.R;

public class ContentDialogAdapter extends WalletDialog.Adapter<ContentDialogAdapter.BaseHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ContentDialogModel model;

    /**
     * As an inner class, each holder carries its adapter, which interceptInit passes to the
     * interceptor together with the binding.
     */
    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ContentDialogBinding binding;

        public BaseHolder(ContentDialogBinding binding) {
            this(binding, interceptInit(ContentDialogAdapter.this, binding));
        }

        private BaseHolder(ContentDialogBinding binding, InitContext context) {
            super(context != null ? (View) context.callArgs[0] : binding.rootView);
            if (context != null) {
                context.thisArg = this;
                $ic.invokeInitBody(65536, context);
                return;
            }
            this.binding = binding;
        }

        // Returns the init context when a Titan patch takes over this constructor, else null
        private static InitContext interceptInit(Object outer, Object binding) {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return null;
            }
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{outer, binding};
            interceptable.invokeUnInit(65536, context);
            return (context.flag & 1) != 0 ? context : null;
        }
    }

    public ContentDialogAdapter(ContentDialogModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{model};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        Interceptable interceptable = $ic;
        // The model is set on the binding only when no interceptor is installed or the interceptor
        // returns null for this call.
        if (interceptable == null || interceptable.invokeL(1048577, this, holder) == null) {
            holder.binding.setViewModel(this.model);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, parent)) != null) {
            return (BaseHolder) result.objValue;
        }
        // The layout id is found by name at runtime. A null root means the parent contributes only
        // its context, not attachment or layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_content_dialog"), (ViewGroup) null);
        // The tag is copied before the binding is built, so it is already on the view when the
        // binding receives it. If the parent has no such tag, null is stored.
        view.setTag(R.id.rr_window, parent.getTag(R.id.rr_window));
        return new BaseHolder(new ContentDialogBinding(view));
    }
}
