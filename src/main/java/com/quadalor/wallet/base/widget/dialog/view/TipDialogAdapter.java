/*
 * Creates and binds the view of the tip dialog. onCreateViewHolder finds the tip layout by
 * resource name and inflates it into a binding wrapped by an inner holder. onBindViewHolder then
 * sets the adapter's model on that binding. The constructor stores the model once, and it is
 * shared across binds. Every constructor and callback checks the static Titan interceptor first
 * and runs its own body only when the interceptor does not claim the call.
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
import com.quadalor.wallet.base.widget.dialog.binding.TipDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.TipDialogModel;

public class TipDialogAdapter extends WalletDialog.Adapter<TipDialogAdapter.BaseHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only by the constructor; every bind hands this same object to the binding.
     */
    public TipDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public TipDialogBinding binding;

        public BaseHolder(TipDialogBinding binding) {
            this(binding, interceptInit(TipDialogAdapter.this, binding));
        }

        /**
         * Settles interception before super, as Java requires. When a patch takes over, the view
         * is read from the context's call arguments and binding stays unset here.
         */
        private BaseHolder(TipDialogBinding binding, InitContext context) {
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

    public TipDialogAdapter(TipDialogModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{model};
            interceptable.invokeUnInit(65536, context);
            // Bit 1 of the flag marks a takeover, after which this constructor returns without
            // storing model.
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
        if (interceptable == null || interceptable.invokeL(1048577, this, holder) == null) {
            holder.binding.setViewModel(this.model);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // A non-null result replaces creation: its object value is returned as the holder and no
        // layout is inflated.
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, parent)) != null) {
            return (BaseHolder) result.objValue;
        }
        // A null root keeps the inflated view detached from parent, which is used only for its
        // context.
        return new BaseHolder(new TipDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_tip_dialog"), (ViewGroup) null)));
    }
}
