/*
 * Supplies the view for the new standard dialog style. A dialog calls onCreateViewHolder to
 * inflate the dxm_new_standard_dialog layout into a binding held by a holder. It then calls
 * onBindViewHolder to give that binding the model passed to the constructor. Each of these,
 * including the holder's constructor, first asks the static Titan interceptor whether a patch
 * replaces it, and falls back to the shown body otherwise.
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
import com.quadalor.wallet.base.widget.dialog.binding.DxmNewStandardDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.DxmNewStandardDialogModel;

public class DxmNewStandardDialogAdapter extends WalletDialog.Adapter<DxmNewStandardDialogAdapter.BaseHolder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DxmNewStandardDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public DxmNewStandardDialogBinding binding;

        public BaseHolder(DxmNewStandardDialogBinding binding) {
            this(binding, interceptInit(DxmNewStandardDialogAdapter.this, binding));
        }

        /**
         * With a patch context, the super view is taken from callArgs[0] instead of
         * binding.rootView, and this body does not assign the binding field. The choice must be
         * made before super runs, which is why the public constructor calls the helper.
         */
        private BaseHolder(DxmNewStandardDialogBinding binding, InitContext context) {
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

    public DxmNewStandardDialogAdapter(DxmNewStandardDialogModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{model};
            interceptable.invokeUnInit(65536, context);
            // Only bit 1 of the flag decides a takeover. With it clear, the code falls through and
            // stores model normally.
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
            // Each bind passes the same shared model object to the binding again.
            holder.binding.setViewModel(this.model);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // When the patch returns a result, its object value is cast to BaseHolder and used instead
        // of inflating a layout.
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, parent)) != null) {
            return (BaseHolder) result.objValue;
        }
        return new BaseHolder(new DxmNewStandardDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_new_standard_dialog"), (ViewGroup) null)));
    }
}
