/*
 * Supplies the view for the content dialog without a title. It takes the same ContentDialogModel
 * as the content dialog but inflates the no-title layout into its own binding. onCreateViewHolder
 * builds the holder around that binding, and onBindViewHolder passes the constructor's model to
 * it. Each constructor and callback consults the static Titan interceptor first, and the
 * interceptor may replace that code entirely.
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
import com.quadalor.wallet.base.widget.dialog.binding.NoTitleContentDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.ContentDialogModel;

public class NoTitleContentDialogAdapter extends WalletDialog.Adapter<NoTitleContentDialogAdapter.BaseHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ContentDialogModel model;

    /**
     * Inner holder. When construction is intercepted, its adapter instance goes to the interceptor
     * together with the binding.
     */
    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public NoTitleContentDialogBinding binding;

        public BaseHolder(NoTitleContentDialogBinding binding) {
            this(binding, interceptInit(NoTitleContentDialogAdapter.this, binding));
        }

        /**
         * A non-null context means a patch performs initialization. The view for super then comes
         * from the context's call arguments, and this body does not set binding.
         */
        private BaseHolder(NoTitleContentDialogBinding binding, InitContext context) {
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

    public NoTitleContentDialogAdapter(ContentDialogModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{model};
            interceptable.invokeUnInit(65536, context);
            // With bit 1 of the flag clear, construction falls through and model is stored as
            // given, null included.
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
            // Runs when no interceptor is installed or the interceptor returns null for this call.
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
        // The layout is resolved by name at runtime and inflated with a null root, leaving the
        // view detached and without layout params from parent.
        return new BaseHolder(new NoTitleContentDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_no_title_content_dialog"), (ViewGroup) null)));
    }
}
