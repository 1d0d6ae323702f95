/*
 * Shows a bottom-anchored, screen-wide dialog that lists the share platforms from an H5ShareBean
 * in a horizontal row, with a cancel button. onCreate sets the layout, then the window attributes,
 * then binds the views, and the adapter turns each platform type into an icon and a title. A tap
 * on an item passes its type to the OnShareItemClickListener and dismisses the dialog, and the
 * cancel button passes -1 and also dismisses. Item taps reach only a listener set before onCreate,
 * because the adapter keeps the value it had then, while the cancel button reads the field on each
 * tap.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public class H5ShareListDialog extends Dialog implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set through setClickListener and may be null, in which case taps only dismiss the dialog.
     */
    public OnShareItemClickListener itemClickListener;
    public RecyclerView shareTypeList;
    public TextView cancelButton;
    /**
     * Source of the platform list; when null, initViews leaves the list without a layout manager
     * or adapter, so no items show.
     */
    public H5ShareBean shareBean;

    public interface OnShareItemClickListener {
        /**
         * Receives the tapped item's platform type, or -1 from the cancel button.
         */
        void onItemClick(int i);
    }

    public H5ShareListDialog(@NonNull Context context, H5ShareBean shareBean) {
        // catalogueDialog is the dialog theme; the bean is only read later, in initViews.
        super(context, R.style.catalogueDialog);
        this.shareBean = shareBean;
    }

    /**
     * Static accessor that CancelClickListener uses to read the current listener at tap time.
     */
    public static OnShareItemClickListener getClickListener(H5ShareListDialog dialog) {
        return dialog.itemClickListener;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        // In each method of these classes, a non-null result from the $ic hook or a true result
        // from MagiRain.interceptMethod skips the normal body, and methods with a result return
        // the hook's value instead.
        if (interceptable == null || interceptable.invokeL(1048578, this, savedInstanceState) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{savedInstanceState}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog", "onCreate", "V", "Landroid/os/Bundle;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // setContentView must run before initViews, because its findViewById lookups need the
            // inflated layout.
            super.onCreate(savedInstanceState);
            setContentView(getLayoutResId());
            configDialogWindowAttributes();
            initViews();
        }
    }

    private void configDialogWindowAttributes() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog", "configDialogWindowAttributes", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Any exception in this block is printed and swallowed, so a failure leaves the dialog
            // shown with whatever attributes were applied before it.
            try {
                // Back presses and touches outside also close the dialog, but these paths do not
                // go through CancelClickListener, so this class reports no -1 for them.
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The window is screen-wide and as tall as its content.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Pins the sheet to the bottom edge.
                lp.gravity = Gravity.BOTTOM;
                Window window = getWindow();
                // The edited attributes take effect only once they are passed back through
                // setAttributes.
                window.setAttributes(lp);
                // Applies the resource animation style used when the window shows and hides.
                window.setWindowAnimations(R.style.catalogueDialogAnimStyle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @LayoutRes
    private int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, this)) != null) {
            return invokeV.intValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog", "getLayoutResId", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return R.layout.dialog_share_type_list;
    }

    private void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            shareTypeList = (RecyclerView) findViewById(R.id.share_type_list);
            if (this.shareBean != null) {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so
                // the platforms sit in one row in list order.
                shareTypeList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                shareTypeList.setAdapter(new ShareAdapter(this.shareBean.platform, this.itemClickListener));
            }
            TextView textView = (TextView) findViewById(R.id.share_cancel);
            this.cancelButton = textView;
            // CancelClickListener holds the dialog, not the listener, so it picks up later
            // setClickListener calls.
            textView.setOnClickListener(new CancelClickListener(this));
        }
    }

    /**
     * Call this before show(): item taps use the listener captured in initViews during onCreate,
     * while the cancel button always uses the latest value.
     */
    public void setClickListener(OnShareItemClickListener onShareItemClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, onShareItemClickListener) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{onShareItemClickListener}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog", "setClickListener", "V", "Lcom/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$OnShareItemClickListener;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.itemClickListener = onShareItemClickListener;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, v) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * An inner, non-static class, so each adapter is tied to the dialog that built it, and
     * getDialog returns that dialog.
     */
    class ShareAdapter extends RecyclerView.Adapter {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public OnShareItemClickListener listener;
        /**
         * Platform type codes in display order; may be null, which getItemCount reports as zero
         * items.
         */
        public List<Integer> shareTypes;

        public ShareAdapter(List<Integer> types, OnShareItemClickListener clickListener) {
            this.shareTypes = types;
            this.listener = clickListener;
        }

        /**
         * Static accessor that ItemClickListener uses to reach the listener copied at
         * construction.
         */
        public static OnShareItemClickListener getItemClickListener(ShareAdapter adapter) {
            return adapter.listener;
        }

        H5ShareListDialog getDialog() {
            return H5ShareListDialog.this;
        }

        /**
         * Binds one row by looking up the type at position, setting its icon and title through
         * share4.ShareIcons and attaching an ItemClickListener that carries that type. A null
         * holder, a null list or a position at or past the list size leaves the row untouched.
         */
        public void bindItem(ShareItemViewHolder holder, int position) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLI(1048577, this, holder, position) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareAdapter", "onBindViewHolder", "V", "Lcom/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareViewHolder;I")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                if (holder != null) {
                    List<Integer> list = this.shareTypes;
                    if (list != null && list.size() > position) {
                        int type = this.shareTypes.get(position).intValue();
                        // Type 0 stops binding here, so that row keeps whatever icon, text and
                        // click listener the reused view already had.
                        if (type == 0) {
                            return;
                        }
                        // A zero id means no icon, and the image is left as it was rather than
                        // cleared.
                        int resId = share4.ShareIcons.iconOf(type, 0);
                        if (resId != 0) {
                            ShareItemViewHolder.getIcon(holder).setImageResource(resId);
                        }
                        String name = share4.ShareIcons.titleOf(type);
                        // An empty or null title falls back to a fixed placeholder label.
                        if (!TextUtils.isEmpty(name)) {
                            ShareItemViewHolder.getText(holder).setText(name);
                        } else {
                            ShareItemViewHolder.getText(holder).setText("未知");
                        }
                        ClickUtils.preventRepeatClick(ShareItemViewHolder.getItemView(holder));
                        // Replaces any listener from an earlier bind of this reused view, so a tap
                        // reports the type now at this position.
                        ShareItemViewHolder.getItemView(holder).setOnClickListener(new ItemClickListener(this, type));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return invokeV.intValue;
            }
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareAdapter", "getItemCount", "I", "")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            // For example, a list of [1, 3] gives two items and a null list gives zero.
            return this.shareTypes == null ? 0 : this.shareTypes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The cast relies on onCreateViewHolder, whose normal path creates a
            // ShareItemViewHolder for every view type.
            bindItem((ShareItemViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
                return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
            }
            // viewType is passed on but not used by createItemViewHolder's normal path, so every
            // row uses one layout.
            return createItemViewHolder(parent, viewType);
        }

        public ShareItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            InterceptResult invokeLI;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLI = interceptable.invokeLI(1048578, this, parent, viewType)) != null) {
                return (ShareItemViewHolder) invokeLI.objValue;
            }
            if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareAdapter", "onCreateViewHolder", "Lcom/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$SocialShareViewHolder;", "Landroid/view/ViewGroup;I")) {
                return (ShareItemViewHolder) MagiRain.doReturnElseIfBody();
            }
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is still passed so the row's layout params are resolved.
            return new ShareItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_share, parent, false));
        }
    }

    /**
     * Caches the row's image and text views, looked up once per inflated row rather than on every
     * bind.
     */
    static class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Image view for the platform icon; bindItem reaches it through getIcon.
         */
        public ImageView ResId;
        public View itemView;

        /**
         * Title view, set by bindItem through getText.
         */
        public WKTextView text;

        public ShareItemViewHolder(@NonNull View itemView2) {
            super(itemView2);
            this.itemView = itemView2;
            this.ResId = (ImageView) itemView2.findViewById(R.id.social_share_item_img);
            this.text = (WKTextView) itemView2.findViewById(R.id.social_share_item_text);
        }

        public static ImageView getIcon(ShareItemViewHolder holder) {
            return holder.ResId;
        }

        public static WKTextView getText(ShareItemViewHolder holder) {
            return holder.text;
        }

        public static View getItemView(ShareItemViewHolder holder) {
            return holder.itemView;
        }
    }
}
