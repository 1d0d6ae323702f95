/*
 * Builds the multi-button dialog view and picks one of two layouts based on the model.
 * onCreateViewHolder inflates either the classic or the new-style layout and wraps it in the
 * matching binding, which the holder stores under the MultiBtnDialogBinding type. onBindViewHolder
 * then gives that binding the model from the constructor. Each constructor and callback first lets
 * the static Titan interceptor take over the call.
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
import com.quadalor.wallet.base.widget.dialog.binding.MultiBtnDialogBinding;
import com.quadalor.wallet.base.widget.dialog.binding.NewMultiBtnDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.MultiBtnDialogModel;

public class MultiBtnDialogAdapter extends WalletDialog.Adapter<MultiBtnDialogAdapter.BaseHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MultiBtnDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * May hold a NewMultiBtnDialogBinding, since the new-style path passes one to the
         * constructor that accepts this type.
         */
        public MultiBtnDialogBinding binding;

        public BaseHolder(MultiBtnDialogBinding binding) {
            this(binding, interceptInit(MultiBtnDialogAdapter.this, binding));
        }

        /**
         * The takeover decision must come before super, so it arrives as an argument. Under a
         * patch, the view comes from the context's call arguments and setting binding is left to
         * the patch.
         */
        private BaseHolder(MultiBtnDialogBinding binding, InitContext context) {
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

    public MultiBtnDialogAdapter(MultiBtnDialogModel model) {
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
        if (interceptable == null || interceptable.invokeL(1048577, this, holder) == null) {
            // Skipped when the interceptor returns non-null for this call.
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
        // The model is read at creation time, so newDialogStyle must already be set when the
        // dialog asks for a holder for the new style to apply.
        MultiBtnDialogModel model = this.model;
        // A null model or newDialogStyle false picks the classic layout. Only a non-null model
        // with newDialogStyle true reaches the new-style layout.
        if (model == null || !model.newDialogStyle) {
            return new BaseHolder(new MultiBtnDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_multibtn_dialog"), (ViewGroup) null)));
        }
        // Both layouts are inflated with a null root, so the view is detached and parent only
        // supplies the context.
        return new BaseHolder(new NewMultiBtnDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_multibtn_dialog_new_style"), (ViewGroup) null)));
    }
}
