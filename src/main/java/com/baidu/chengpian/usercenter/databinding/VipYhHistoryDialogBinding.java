/*
 * Binds the views of the vip_yh_history_dialog layout to typed public fields so callers can reach
 * the dialog's button, close icon, row containers and text views without their own id lookups.
 * Callers either inflate the layout through one of the two inflate methods or wrap an already
 * inflated tree with bind; both paths end in bind, which resolves every child by id and then calls
 * the constructor. Every public entry point first consults the shared static Interceptable, and a
 * non-null result from it replaces the method's own work. With no interceptor installed, the class
 * is a plain holder whose getRoot returns the layout root.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Instances are produced by bind; the constructor only stores what bind already resolved, so a
 * binding with a missing view is never built on the normal path.
 */
public final class VipYhHistoryDialogBinding implements ViewBinding {
    /**
     * Static, so one interceptor governs every instance and every static factory; while it is
     * null, each method skips its hook block and runs its plain body.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;

    public VipYhHistoryDialogBinding(@NonNull RelativeLayout rootLayout,
                                      @NonNull Button btnGotoVip,
                                      @NonNull ImageView ivCloseBtn,
                                      @NonNull RelativeLayout llContent,
                                      @NonNull RelativeLayout rlDocConvert,
                                      @NonNull RelativeLayout rlFreeDoc,
                                      @NonNull RelativeLayout rlNoAd,
                                      @NonNull RelativeLayout rlTotalPrice,
                                      @NonNull RelativeLayout rlVipCloud,
                                      @NonNull RelativeLayout rlVipDoc,
                                      @NonNull RelativeLayout rlVipDoc8,
                                      @NonNull WKTextView tvDesc,
                                      @NonNull WKTextView tvNum2,
                                      @NonNull WKTextView tvNum3,
                                      @NonNull WKTextView tvNum4,
                                      @NonNull WKTextView tvNum5,
                                      @NonNull WKTextView tvNum6,
                                      @NonNull WKTextView tvNumCloud,
                                      @NonNull WKTextView tvPrice,
                                      @NonNull WKTextView tvTitle1,
                                      @NonNull WKTextView tvTitle2,
                                      @NonNull WKTextView tvTitle3,
                                      @NonNull WKTextView tvTitle4,
                                      @NonNull WKTextView tvTitle5,
                                      @NonNull WKTextView tvTitleCloud,
                                      @NonNull WKTextView tvUnit1,
                                      @NonNull WKTextView tvUnit2,
                                      @NonNull WKTextView tvUnit3,
                                      @NonNull WKTextView tvUnit4,
                                      @NonNull WKTextView tvUnit5,
                                      @NonNull WKTextView tvUnit6,
                                      @NonNull WKTextView tvUnitCloud) {
        // The static field is read once into a local, so the null check and the later calls use
        // the same interceptor even if the field changes meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext context = TitanRuntime.newInitContext();
            // Slot i holds parameter i in declaration order, 32 in all, rootLayout at 0 through
            // tvUnitCloud at 31; adding, removing or reordering a parameter means updating this
            // array to match.
            Object[] args = new Object[32];
            context.initArgs = args;
            args[0] = rootLayout;
            args[1] = btnGotoVip;
            args[2] = ivCloseBtn;
            args[3] = llContent;
            args[4] = rlDocConvert;
            args[5] = rlFreeDoc;
            args[6] = rlNoAd;
            args[7] = rlTotalPrice;
            args[8] = rlVipCloud;
            args[9] = rlVipDoc;
            args[10] = rlVipDoc8;
            args[11] = tvDesc;
            args[12] = tvNum2;
            args[13] = tvNum3;
            args[14] = tvNum4;
            args[15] = tvNum5;
            args[16] = tvNum6;
            args[17] = tvNumCloud;
            args[18] = tvPrice;
            args[19] = tvTitle1;
            args[20] = tvTitle2;
            args[21] = tvTitle3;
            args[22] = tvTitle4;
            args[23] = tvTitle5;
            args[24] = tvTitleCloud;
            args[25] = tvUnit1;
            args[26] = tvUnit2;
            args[27] = tvUnit3;
            args[28] = tvUnit4;
            args[29] = tvUnit5;
            args[30] = tvUnit6;
            args[31] = tvUnitCloud;
            // The interceptor fills context.flag here, and the constructor's path depends on the
            // flag it gets back.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor gets this instance and runs the body
            // itself, and the return skips every field assignment below; with the bit clear,
            // control falls through to the normal assignments.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Normal path: fields are stored as given, with no null checks of their own; bind
        // guarantees non-null values because it throws before calling here if any lookup fails.
        this.rootLayout = rootLayout;
        this.btnGotoVip = btnGotoVip;
        this.ivCloseBtn = ivCloseBtn;
        this.llContent = llContent;
        this.rlDocConvert = rlDocConvert;
        this.rlFreeDoc = rlFreeDoc;
        this.rlNoAd = rlNoAd;
        this.rlTotalPrice = rlTotalPrice;
        this.rlVipCloud = rlVipCloud;
        this.rlVipDoc = rlVipDoc;
        this.rlVipDoc8 = rlVipDoc8;
        this.tvDesc = tvDesc;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNumCloud = tvNumCloud;
        this.tvPrice = tvPrice;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvTitleCloud = tvTitleCloud;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
        this.tvUnit4 = tvUnit4;
        this.tvUnit5 = tvUnit5;
        this.tvUnit6 = tvUnit6;
        this.tvUnitCloud = tvUnitCloud;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The interceptor may answer with any object, and its objValue is cast to RelativeLayout,
        // so a patch returning another type fails here with ClassCastException.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            // A null result means the interceptor declined, so control falls through to the stored
            // root.
            if (result != null) {
                return (RelativeLayout) result.objValue;
            }
        }
        // This is the same view that bind received as rootView, cast to RelativeLayout.
        return rootLayout;
    }

    /**
     * The public fields are not final, so code outside this class can reassign them; getRoot reads
     * rootLayout on each call and so reflects such a change.
     */
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    public Button btnGotoVip;

    @NonNull
    public ImageView ivCloseBtn;

    @NonNull
    public RelativeLayout llContent;

    /**
     * The rl fields are RelativeLayout containers found inside the root; bind resolves them after
     * the button, close icon and content container and before any text view.
     */
    @NonNull
    public RelativeLayout rlDocConvert;

    @NonNull
    public RelativeLayout rlFreeDoc;

    @NonNull
    public RelativeLayout rlNoAd;

    @NonNull
    public RelativeLayout rlTotalPrice;

    @NonNull
    public RelativeLayout rlVipCloud;

    @NonNull
    public RelativeLayout rlVipDoc;

    @NonNull
    public RelativeLayout rlVipDoc8;

    /**
     * The WKTextView fields are looked up in the order tvDesc, tvNum series, tvNumCloud, tvPrice,
     * tvTitle series, tvTitleCloud, tvUnit series, tvUnitCloud, which is the order bind checks
     * them.
     */
    @NonNull
    public WKTextView tvDesc;

    @NonNull
    public WKTextView tvNum2;

    @NonNull
    public WKTextView tvNum3;

    @NonNull
    public WKTextView tvNum4;

    @NonNull
    public WKTextView tvNum5;

    @NonNull
    public WKTextView tvNum6;

    @NonNull
    public WKTextView tvNumCloud;

    @NonNull
    public WKTextView tvPrice;

    @NonNull
    public WKTextView tvTitle1;

    @NonNull
    public WKTextView tvTitle2;

    @NonNull
    public WKTextView tvTitle3;

    @NonNull
    public WKTextView tvTitle4;

    @NonNull
    public WKTextView tvTitle5;

    @NonNull
    public WKTextView tvTitleCloud;

    @NonNull
    public WKTextView tvUnit1;

    @NonNull
    public WKTextView tvUnit2;

    @NonNull
    public WKTextView tvUnit3;

    @NonNull
    public WKTextView tvUnit4;

    @NonNull
    public WKTextView tvUnit5;

    @NonNull
    public WKTextView tvUnit6;

    @NonNull
    public WKTextView tvUnitCloud;

    /**
     * Shorthand for inflating with no parent: it delegates to the three-argument overload with
     * null and false, so the result is detached and layout params from a parent are not applied.
     */
    @NonNull
    public static VipYhHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (VipYhHistoryDialogBinding) result.objValue;
            }
        }
        // A non-null interceptor result has already returned above; only a declined or absent
        // interceptor reaches this delegation.
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false.
     */
    @NonNull
    public static VipYhHistoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (VipYhHistoryDialogBinding) result.objValue;
            }
        }
        // The layout is always inflated detached, with parent supplying only layout params when it
        // is non-null; attaching is done by hand below so that the view is added before bind runs.
        View root = inflater.inflate(R.layout.vip_yh_history_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException;
            // the inflated view is then lost and bind is never reached.
            parent.addView(root);
        }
        // Both inflate paths go through bind, so a layout that lacks any required id fails here
        // even after the view has been added to the parent.
        return bind(root);
    }

    /**
     * Works on a tree from any source, for example a view inflated elsewhere; rootView must be a
     * RelativeLayout, since it is cast to one at the end, and every required id must be present
     * under it.
     */
    @NonNull
    public static VipYhHistoryDialogBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (VipYhHistoryDialogBinding) result.objValue;
            }
        }
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup breaks out of this block on a null result, skipping the constructor and
        // jumping to the exception below; only when all 31 children are found does the block
        // return.
        missingId:
        {
            // The id is stored before each lookup, so a break always leaves id set to the view
            // that was not found; the first missing id in this order is the only one reported.
            id = R.id.btn_goto_vip;
            // The result is assigned to a typed local, so a view with the right id but an
            // unrelated class fails with ClassCastException instead of breaking to the missing-id
            // branch.
            Button btnGotoVip = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoVip == null) {
                break missingId;
            }

            id = R.id.iv_close_btn;
            ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBtn == null) {
                break missingId;
            }

            id = R.id.ll_content;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_doc_convert;
            RelativeLayout rlDocConvert = ViewBindings.findChildViewById(rootView, id);
            if (rlDocConvert == null) {
                break missingId;
            }

            id = R.id.rl_free_doc;
            RelativeLayout rlFreeDoc = ViewBindings.findChildViewById(rootView, id);
            if (rlFreeDoc == null) {
                break missingId;
            }

            id = R.id.rl_no_ad;
            RelativeLayout rlNoAd = ViewBindings.findChildViewById(rootView, id);
            if (rlNoAd == null) {
                break missingId;
            }

            id = R.id.rl_total_price;
            RelativeLayout rlTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlTotalPrice == null) {
                break missingId;
            }

            id = R.id.rl_vip_cloud;
            RelativeLayout rlVipCloud = ViewBindings.findChildViewById(rootView, id);
            if (rlVipCloud == null) {
                break missingId;
            }

            id = R.id.rl_vip_doc;
            RelativeLayout rlVipDoc = ViewBindings.findChildViewById(rootView, id);
            if (rlVipDoc == null) {
                break missingId;
            }

            id = R.id.rl_vip_doc_8;
            RelativeLayout rlVipDoc8 = ViewBindings.findChildViewById(rootView, id);
            if (rlVipDoc8 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            WKTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_num2;
            WKTextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum2 == null) {
                break missingId;
            }

            id = R.id.tv_num3;
            WKTextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum3 == null) {
                break missingId;
            }

            id = R.id.tv_num4;
            WKTextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum4 == null) {
                break missingId;
            }

            id = R.id.tv_num5;
            WKTextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum5 == null) {
                break missingId;
            }

            id = R.id.tv_num6;
            WKTextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum6 == null) {
                break missingId;
            }

            id = R.id.tv_num_cloud;
            WKTextView tvNumCloud = ViewBindings.findChildViewById(rootView, id);
            if (tvNumCloud == null) {
                break missingId;
            }

            id = R.id.tv_price;
            WKTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            WKTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            WKTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            WKTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title4;
            WKTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_title5;
            WKTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_title_cloud;
            WKTextView tvTitleCloud = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCloud == null) {
                break missingId;
            }

            id = R.id.tv_unit1;
            WKTextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit1 == null) {
                break missingId;
            }

            id = R.id.tv_unit2;
            WKTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit2 == null) {
                break missingId;
            }

            id = R.id.tv_unit3;
            WKTextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit3 == null) {
                break missingId;
            }

            id = R.id.tv_unit4;
            WKTextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit4 == null) {
                break missingId;
            }

            id = R.id.tv_unit5;
            WKTextView tvUnit5 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit5 == null) {
                break missingId;
            }

            id = R.id.tv_unit6;
            WKTextView tvUnit6 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit6 == null) {
                break missingId;
            }

            id = R.id.tv_unit_cloud;
            WKTextView tvUnitCloud = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitCloud == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if bind was given a root of
            // another type, even though every child was found.
            return new VipYhHistoryDialogBinding((RelativeLayout) rootView, btnGotoVip, ivCloseBtn,
                    llContent, rlDocConvert, rlFreeDoc, rlNoAd, rlTotalPrice, rlVipCloud, rlVipDoc,
                    rlVipDoc8, tvDesc, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNumCloud, tvPrice,
                    tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitleCloud, tvUnit1, tvUnit2,
                    tvUnit3, tvUnit4, tvUnit5, tvUnit6, tvUnitCloud);
        }
        // The numeric id is turned into its full resource name in package:type/entry form; for
        // example, if the tv_price lookup returns null, the name ends in id/tv_price, naming the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by an unchecked NullPointerException, so callers of bind or inflate
        // that do not catch it will crash on a layout without one of these ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
