/*
 * Binds a layout whose CardView root holds three ImageViews, three RelativeLayouts and six
 * TextViews, and exposes each of them as a field. The one-argument inflate passes no parent to the
 * three-argument inflate. That method inflates the layout detached, adds the root to the parent if
 * asked, and passes the root to bind. bind finds all twelve children in a fixed order and then
 * calls the constructor. Each static method and getRoot first try the $ic interceptor and use its
 * objValue whenever the result is non-null.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutWkRichesViewBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * After bind, all twelve child fields below are non-null, because bind throws instead of
     * calling the constructor when any lookup fails.
     */
    @NonNull
    public ImageView imgDownloadTicket;
    @NonNull
    public ImageView imgWenkuCoin;
    @NonNull
    public ImageView imgWenkuVoucher;
    @NonNull
    public RelativeLayout rlDownloadTicket;
    @NonNull
    public RelativeLayout rlWkCoin;
    @NonNull
    public RelativeLayout rlWkYhq;
    /**
     * The layout root given to bind, cast to CardView; getRoot returns it.
     */
    @NonNull
    public CardView root;
    @NonNull
    public TextView txtDownloadTicket;
    @NonNull
    public TextView txtDownloadTicketCount;
    @NonNull
    public TextView txtWenkuCoin;
    @NonNull
    public TextView txtWenkuCoinCount;
    @NonNull
    public TextView txtWenkuVoucher;
    @NonNull
    public TextView txtWenkuYhqCount;

    /**
     * Takes the root first, then the twelve children in the same order that bind looks them up;
     * the interceptor receives them in args slots 0 through 12 in that order.
     */
    public LayoutWkRichesViewBinding(@NonNull CardView rootView, @NonNull ImageView imgDownloadTicket, @NonNull ImageView imgWenkuCoin, @NonNull ImageView imgWenkuVoucher, @NonNull RelativeLayout rlDownloadTicket, @NonNull RelativeLayout rlWkCoin, @NonNull RelativeLayout rlWkYhq, @NonNull TextView txtDownloadTicket, @NonNull TextView txtDownloadTicketCount, @NonNull TextView txtWenkuCoin, @NonNull TextView txtWenkuCoinCount, @NonNull TextView txtWenkuVoucher, @NonNull TextView txtWenkuYhqCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix runtime may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[13];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = imgDownloadTicket;
            args[2] = imgWenkuCoin;
            args[3] = imgWenkuVoucher;
            args[4] = rlDownloadTicket;
            args[5] = rlWkCoin;
            args[6] = rlWkYhq;
            args[7] = txtDownloadTicket;
            args[8] = txtDownloadTicketCount;
            args[9] = txtWenkuCoin;
            args[10] = txtWenkuCoinCount;
            args[11] = txtWenkuVoucher;
            args[12] = txtWenkuYhqCount;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, invokeInitBody takes over and none of the thirteen
            // fields below are assigned by this constructor.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Reached when no interceptor is installed or the interceptor left bit 1 of the flag
        // clear.
        this.root = rootView;
        this.imgDownloadTicket = imgDownloadTicket;
        this.imgWenkuCoin = imgWenkuCoin;
        this.imgWenkuVoucher = imgWenkuVoucher;
        this.rlDownloadTicket = rlDownloadTicket;
        this.rlWkCoin = rlWkCoin;
        this.rlWkYhq = rlWkYhq;
        this.txtDownloadTicket = txtDownloadTicket;
        this.txtDownloadTicketCount = txtDownloadTicketCount;
        this.txtWenkuCoin = txtWenkuCoin;
        this.txtWenkuCoinCount = txtWenkuCoinCount;
        this.txtWenkuVoucher = txtWenkuVoucher;
        this.txtWenkuYhqCount = txtWenkuYhqCount;
    }

    @NonNull
    public static LayoutWkRichesViewBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // root's layout_ attributes are not applied.
        return (interceptable == null || (result = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (LayoutWkRichesViewBinding) result.objValue;
    }

    @NonNull
    public static LayoutWkRichesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (LayoutWkRichesViewBinding) result.objValue;
        }
        // Inflated detached so the returned view is this layout's CardView root, which bind needs
        // for its cast.
        View root = inflater.inflate(R.layout.layout_wk_riches_view, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWkRichesViewBinding bind(@NonNull View rootView) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutWkRichesViewBinding) result.objValue;
        }
        // Lookups are nested in a fixed order (three ImageViews, then three RelativeLayouts, then
        // six TextViews), and the first null ends the chain.
        int viewId = R.id.img_download_ticket;
        ImageView imgDownloadTicket = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        // If this first lookup fails, no else branch runs, so viewId still holds the
        // img_download_ticket ID for the error message.
        if (imgDownloadTicket != null) {
            int imgWenkuCoinId = R.id.img_wenku_coin;
            ImageView imgWenkuCoin = (ImageView) ViewBindings.findChildViewById(rootView, imgWenkuCoinId);
            if (imgWenkuCoin != null) {
                int imgWenkuVoucherId = R.id.img_wenku_voucher;
                ImageView imgWenkuVoucher = (ImageView) ViewBindings.findChildViewById(rootView, imgWenkuVoucherId);
                if (imgWenkuVoucher != null) {
                    int rlDownloadTicketId = R.id.rl_download_ticket;
                    RelativeLayout rlDownloadTicket = (RelativeLayout) ViewBindings.findChildViewById(rootView, rlDownloadTicketId);
                    if (rlDownloadTicket != null) {
                        int rlWkCoinId = R.id.rl_wk_coin;
                        RelativeLayout rlWkCoin = (RelativeLayout) ViewBindings.findChildViewById(rootView, rlWkCoinId);
                        if (rlWkCoin != null) {
                            int rlWkYhqId = R.id.rl_wk_yhq;
                            RelativeLayout rlWkYhq = (RelativeLayout) ViewBindings.findChildViewById(rootView, rlWkYhqId);
                            if (rlWkYhq != null) {
                                int txtDownloadTicketId = R.id.txt_download_ticket;
                                TextView txtDownloadTicket = (TextView) ViewBindings.findChildViewById(rootView, txtDownloadTicketId);
                                if (txtDownloadTicket != null) {
                                    int txtDownloadTicketCountId = R.id.txt_download_ticket_count;
                                    TextView txtDownloadTicketCount = (TextView) ViewBindings.findChildViewById(rootView, txtDownloadTicketCountId);
                                    if (txtDownloadTicketCount != null) {
                                        int txtWenkuCoinId = R.id.txt_wenku_coin;
                                        TextView txtWenkuCoin = (TextView) ViewBindings.findChildViewById(rootView, txtWenkuCoinId);
                                        if (txtWenkuCoin != null) {
                                            int txtWenkuCoinCountId = R.id.txt_wenku_coin_count;
                                            TextView txtWenkuCoinCount = (TextView) ViewBindings.findChildViewById(rootView, txtWenkuCoinCountId);
                                            if (txtWenkuCoinCount != null) {
                                                int txtWenkuVoucherId = R.id.txt_wenku_voucher;
                                                TextView txtWenkuVoucher = (TextView) ViewBindings.findChildViewById(rootView, txtWenkuVoucherId);
                                                if (txtWenkuVoucher != null) {
                                                    int txtWenkuYhqCountId = R.id.txt_wenku_yhq_count;
                                                    TextView txtWenkuYhqCount = (TextView) ViewBindings.findChildViewById(rootView, txtWenkuYhqCountId);
                                                    if (txtWenkuYhqCount != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root must be a CardView, or the cast throws
                                                        // ClassCastException.
                                                        return new LayoutWkRichesViewBinding((CardView) rootView, imgDownloadTicket, imgWenkuCoin, imgWenkuVoucher, rlDownloadTicket, rlWkCoin, rlWkYhq, txtDownloadTicket, txtDownloadTicketCount, txtWenkuCoin, txtWenkuCoinCount, txtWenkuVoucher, txtWenkuYhqCount);
                                                    }
                                                    // Walking back out, each else branch sets viewId to
                                                    // the ID that failed at its level; for example, if
                                                    // txt_wenku_coin is missing, viewId becomes
                                                    // txtWenkuCoinId and the five lookups after it never
                                                    // run.
                                                    viewId = txtWenkuYhqCountId;
                                                } else {
                                                    viewId = txtWenkuVoucherId;
                                                }
                                            } else {
                                                viewId = txtWenkuCoinCountId;
                                            }
                                        } else {
                                            viewId = txtWenkuCoinId;
                                        }
                                    } else {
                                        viewId = txtDownloadTicketCountId;
                                    }
                                } else {
                                    viewId = txtDownloadTicketId;
                                }
                            } else {
                                viewId = rlWkYhqId;
                            }
                        } else {
                            viewId = rlWkCoinId;
                        }
                    } else {
                        viewId = rlDownloadTicketId;
                    }
                } else {
                    viewId = imgWenkuVoucherId;
                }
            } else {
                viewId = imgWenkuCoinId;
            }
        }
        // Names the failed view by resource name; a missing rl_wk_coin, for example, gives
        // "Missing required view with ID: " followed by its package:id/rl_wk_coin name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns the stored CardView unless the interceptor supplies a non-null result.
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.root : (CardView) result.objValue;
    }
}
