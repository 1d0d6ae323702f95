/*
 * Provides the view for the common wallet dialog layout. The dialog gets a holder from
 * onCreateViewHolder, which inflates the layout by resource name and wraps it in a binding. It
 * then calls onBindViewHolder to hand the adapter's model to that binding. The model is set once
 * in the constructor and shared by every holder that gets bound. Each constructor and callback
 * first offers control to the static Titan interceptor and runs its own body only when no
 * interceptor is installed or it declines.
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
import com.quadalor.wallet.base.widget.dialog.binding.BaseDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.BaseDialogModel;

public class BaseAdapter extends WalletDialog.Adapter<BaseAdapter.BaseHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BaseDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BaseDialogBinding binding;

        public BaseHolder(BaseDialogBinding binding) {
            this(binding, interceptInit(BaseAdapter.this, binding));
        }

        /**
         * Java needs super to run first, so whether a patch takes over is decided in the argument
         * expression through interceptInit. When a patch takes over, the view comes from the
         * patch's call arguments and binding is left unset.
         */
        private BaseHolder(BaseDialogBinding binding, InitContext context) {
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

    /**
     * If the interceptor sets bit 1 of the context flag, the patched body builds the instance
     * instead and this code never assigns model.
     */
    public BaseAdapter(BaseDialogModel model) {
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
        // A non-null interceptor result means the patch already handled binding, so setViewModel
        // is skipped.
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
        // Inflating with a null root leaves the view unattached and without layout params from
        // parent. The parent serves only as the context for inflation and the resource lookup.
        return new BaseHolder(new BaseDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_common_dialog"), (ViewGroup) null)));
    }
}
