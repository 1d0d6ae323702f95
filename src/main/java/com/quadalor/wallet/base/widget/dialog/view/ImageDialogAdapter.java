/*
 * Creates and binds the view of the image dialog. onCreateViewHolder looks up the image dialog
 * layout by name, inflates it, wraps it in an image binding and returns it inside a holder.
 * onBindViewHolder then gives the binding the model captured by the constructor. All three entry
 * points, and the holder's constructor, defer to the static Titan interceptor when it claims the
 * call.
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
import com.quadalor.wallet.base.widget.dialog.binding.ImageDialogBinding;
import com.quadalor.wallet.base.widget.dialog.model.ImageDialogModel;

public class ImageDialogAdapter extends WalletDialog.Adapter<ImageDialogAdapter.BaseHolder> {
    /**
     * Shared by all instances. While it is null, no patch runs and every method uses its own code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImageDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageDialogBinding binding;

        public BaseHolder(ImageDialogBinding binding) {
            this(binding, interceptInit(ImageDialogAdapter.this, binding));
        }

        /**
         * The public constructor routes through here so that interception is settled before super
         * runs. If a context is present, the patch supplies the view and finishes initialization.
         */
        private BaseHolder(ImageDialogBinding binding, InitContext context) {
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

    public ImageDialogAdapter(ImageDialogModel model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{model};
            interceptable.invokeUnInit(65536, context);
            // A set bit 1 means the patch owns initialization, so this constructor returns without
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
        // The interceptor's return value decides: null lets this code bind the model, and anything
        // else skips it.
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
        // Passing a null root yields a detached view with no layout params from the parent; parent
        // only provides the context.
        return new BaseHolder(new ImageDialogBinding(LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "dxm_wallet_base_layout_image_dialog"), (ViewGroup) null)));
    }
}
