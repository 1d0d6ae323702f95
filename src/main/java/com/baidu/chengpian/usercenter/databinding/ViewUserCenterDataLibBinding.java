/*
 * Builds a typed holder for the views of the view_user_center_data_lib layout: a root
 * ConstraintLayout, a title text, an arrow image, a wrapper with four numbered folder cells (each
 * with an icon, a name text and a count text), and a RecyclerView inside a RelativeLayout. Callers
 * normally go inflate(inflater) → inflate(inflater, parent, attach) → bind(root) → constructor.
 * bind finds each child by id and stores it in a public field. Every public method first offers
 * the call to the static $ic interceptor, and a non-null result from it is returned in place of
 * the method's own work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Holds 22 view references, the root included. After a normal construction none of them is null,
 * because bind only calls the constructor once every lookup has succeeded.
 */
public final class ViewUserCenterDataLibBinding implements ViewBinding {
    /**
     * Static and shared by all instances. While it is null, every method runs its own body. Once
     * it is set, each method passes its arguments and an integer code to it first.
     */
    public static Interceptable $ic;

    /**
     * Fields with the suffixes 1 to 4 are filled from the layout ids that carry the same suffix,
     * for example cl_folder1 and wtv_folder_name1.
     */
    @NonNull
    public ConstraintLayout clFolder1;

    @NonNull
    public ConstraintLayout clFolder2;

    @NonNull
    public ConstraintLayout clFolder3;

    @NonNull
    public ConstraintLayout clFolder4;

    @NonNull
    public ConstraintLayout clFoldersWrapper;
    public transient FieldHolder $fh;
    @NonNull
    public RecyclerView recyclerViewDoc;
    @NonNull
    public RelativeLayout rlDocsWrapper;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public WKTextView tvTitle;
    @NonNull
    public WKImageView wivArrow;
    @NonNull
    public WKTextView wivDocCount1;
    @NonNull
    public WKTextView wivDocCount2;
    @NonNull
    public WKTextView wivDocCount3;
    @NonNull
    public WKTextView wivDocCount4;
    @NonNull
    public WKImageView wtvFolderIcon1;
    @NonNull
    public WKImageView wtvFolderIcon2;
    @NonNull
    public WKImageView wtvFolderIcon3;
    @NonNull
    public WKImageView wtvFolderIcon4;
    @NonNull
    public WKTextView wtvFolderName1;
    @NonNull
    public WKTextView wtvFolderName2;
    @NonNull
    public WKTextView wtvFolderName3;
    @NonNull
    public WKTextView wtvFolderName4;

    @NonNull
    public static ViewUserCenterDataLibBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload for a binding with no parent. Because the root is passed as null,
        // the layout_ attributes on the XML root are not resolved against any parent.
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeL(65538, null, layoutInflater)) == null) {
            // Only reached when there is no interceptor or it returned null. Delegates with a null
            // parent and attachToParent false, so viewGroup.addView is never reached from here.
            return inflate(layoutInflater, null, false);
        }
        return (ViewUserCenterDataLibBinding) result.objValue;
    }

    @NonNull
    public static ViewUserCenterDataLibBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // A non-null interceptor result short-circuits the call: no layout is inflated and bind is
        // not called.
        if (interceptable != null && (result = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (ViewUserCenterDataLibBinding) result.objValue;
        }
        // Inflates with attach set to false even when attaching is wanted. With true, inflate
        // returns the parent rather than the layout root, and bind needs the layout root. Passing
        // viewGroup still lets the root's layout params be built for that parent.
        View root = layoutInflater.inflate(R.layout.view_user_center_data_lib, viewGroup, false);
        // viewGroup is dereferenced here, so callers that pass true must also pass a non-null
        // parent. The view is added as the parent's last child.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Any required child missing from the inflated layout makes bind throw a
        // NullPointerException. If attachToParent was true, the view has already been added to the
        // parent by then.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns the rootView field unless the interceptor yields a non-null object, which is
        // then cast to ConstraintLayout.
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.rootView : (ConstraintLayout) result.objValue;
    }

    /**
     * Stores already-found views and does no lookups itself. bind is the only caller shown, and it
     * passes the root view first.
     */
    public ViewUserCenterDataLibBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFolder1, @NonNull ConstraintLayout clFolder2, @NonNull ConstraintLayout clFolder3, @NonNull ConstraintLayout clFolder4, @NonNull ConstraintLayout clFoldersWrapper, @NonNull RecyclerView recyclerViewDoc, @NonNull RelativeLayout rlDocsWrapper, @NonNull WKTextView tvTitle, @NonNull WKImageView wivArrow, @NonNull WKTextView wivDocCount1, @NonNull WKTextView wivDocCount2, @NonNull WKTextView wivDocCount3, @NonNull WKTextView wivDocCount4, @NonNull WKImageView wtvFolderIcon1, @NonNull WKImageView wtvFolderIcon2, @NonNull WKImageView wtvFolderIcon3, @NonNull WKImageView wtvFolderIcon4, @NonNull WKTextView wtvFolderName1, @NonNull WKTextView wtvFolderName2, @NonNull WKTextView wtvFolderName3, @NonNull WKTextView wtvFolderName4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The argument array keeps the constructor's parameter order, root first, so the
            // interceptor sees the same positions.
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = {rootView, clFolder1, clFolder2, clFolder3, clFolder4, clFoldersWrapper, recyclerViewDoc, rlDocsWrapper, tvTitle, wivArrow, wivDocCount1, wivDocCount2, wivDocCount3, wivDocCount4, wtvFolderIcon1, wtvFolderIcon2, wtvFolderIcon3, wtvFolderIcon4, wtvFolderName1, wtvFolderName2, wtvFolderName3, wtvFolderName4};
            initContext.initArgs = args;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When bit 1 of the returned flag is set, the interceptor runs the body with this as
            // its target, and the constructor returns before any field below is assigned.
            if ((flag & 1) != 0) {
                int secondFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Plain assignments, in parameter order. The constructor does no null checks, so the
        // non-null guarantee rests on bind.
        this.rootView = rootView;
        this.clFolder1 = clFolder1;
        this.clFolder2 = clFolder2;
        this.clFolder3 = clFolder3;
        this.clFolder4 = clFolder4;
        this.clFoldersWrapper = clFoldersWrapper;
        this.recyclerViewDoc = recyclerViewDoc;
        this.rlDocsWrapper = rlDocsWrapper;
        this.tvTitle = tvTitle;
        this.wivArrow = wivArrow;
        this.wivDocCount1 = wivDocCount1;
        this.wivDocCount2 = wivDocCount2;
        this.wivDocCount3 = wivDocCount3;
        this.wivDocCount4 = wivDocCount4;
        this.wtvFolderIcon1 = wtvFolderIcon1;
        this.wtvFolderIcon2 = wtvFolderIcon2;
        this.wtvFolderIcon3 = wtvFolderIcon3;
        this.wtvFolderIcon4 = wtvFolderIcon4;
        this.wtvFolderName1 = wtvFolderName1;
        this.wtvFolderName2 = wtvFolderName2;
        this.wtvFolderName3 = wtvFolderName3;
        this.wtvFolderName4 = wtvFolderName4;
    }

    @NonNull
    public static ViewUserCenterDataLibBinding bind(@NonNull View view) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, view)) != null) {
            return (ViewUserCenterDataLibBinding) result.objValue;
        }
        // id is overwritten before each lookup, so at the throw it still holds the id that failed.
        // For example, if cl_folder1 through rl_docs_wrapper are found but tv_title is not, id
        // equals R.id.tv_title when the exception is built.
        int id = R.id.cl_folder1;
        // findChildViewById searches the descendants of view, not view itself. A non-ViewGroup
        // root therefore finds nothing and fails on the first id.
        ConstraintLayout clFolder1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clFolder1 != null) {
            id = R.id.cl_folder2;
            ConstraintLayout clFolder2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clFolder2 != null) {
                id = R.id.cl_folder3;
                ConstraintLayout clFolder3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clFolder3 != null) {
                    id = R.id.cl_folder4;
                    ConstraintLayout clFolder4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (clFolder4 != null) {
                        id = R.id.cl_folders_wrapper;
                        ConstraintLayout clFoldersWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (clFoldersWrapper != null) {
                            id = R.id.recycler_view_doc;
                            RecyclerView recyclerViewDoc = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerViewDoc != null) {
                                id = R.id.rl_docs_wrapper;
                                RelativeLayout rlDocsWrapper = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (rlDocsWrapper != null) {
                                    id = R.id.tv_title;
                                    WKTextView tvTitle = (WKTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTitle != null) {
                                        id = R.id.wiv_arrow;
                                        WKImageView wivArrow = (WKImageView) ViewBindings.findChildViewById(view, id);
                                        if (wivArrow != null) {
                                            id = R.id.wiv_doc_count1;
                                            WKTextView wivDocCount1 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                            if (wivDocCount1 != null) {
                                                id = R.id.wiv_doc_count2;
                                                WKTextView wivDocCount2 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                if (wivDocCount2 != null) {
                                                    id = R.id.wiv_doc_count3;
                                                    WKTextView wivDocCount3 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                    if (wivDocCount3 != null) {
                                                        id = R.id.wiv_doc_count4;
                                                        WKTextView wivDocCount4 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                        if (wivDocCount4 != null) {
                                                            id = R.id.wtv_folder_icon1;
                                                            WKImageView wtvFolderIcon1 = (WKImageView) ViewBindings.findChildViewById(view, id);
                                                            if (wtvFolderIcon1 != null) {
                                                                id = R.id.wtv_folder_icon2;
                                                                WKImageView wtvFolderIcon2 = (WKImageView) ViewBindings.findChildViewById(view, id);
                                                                if (wtvFolderIcon2 != null) {
                                                                    id = R.id.wtv_folder_icon3;
                                                                    WKImageView wtvFolderIcon3 = (WKImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (wtvFolderIcon3 != null) {
                                                                        id = R.id.wtv_folder_icon4;
                                                                        WKImageView wtvFolderIcon4 = (WKImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (wtvFolderIcon4 != null) {
                                                                            id = R.id.wtv_folder_name1;
                                                                            WKTextView wtvFolderName1 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (wtvFolderName1 != null) {
                                                                                id = R.id.wtv_folder_name2;
                                                                                WKTextView wtvFolderName2 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (wtvFolderName2 != null) {
                                                                                    id = R.id.wtv_folder_name3;
                                                                                    WKTextView wtvFolderName3 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (wtvFolderName3 != null) {
                                                                                        id = R.id.wtv_folder_name4;
                                                                                        WKTextView wtvFolderName4 = (WKTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (wtvFolderName4 != null) {
                                                                                            // view becomes rootView. A root that is not a
                                                                                            // ConstraintLayout throws ClassCastException here,
                                                                                            // after every child lookup has already succeeded.
                                                                                            return new ViewUserCenterDataLibBinding((ConstraintLayout) view, clFolder1, clFolder2, clFolder3, clFolder4, clFoldersWrapper, recyclerViewDoc, rlDocsWrapper, tvTitle, wivArrow, wivDocCount1, wivDocCount2, wivDocCount3, wivDocCount4, wtvFolderIcon1, wtvFolderIcon2, wtvFolderIcon3, wtvFolderIcon4, wtvFolderName1, wtvFolderName2, wtvFolderName3, wtvFolderName4);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // in id into its "package:type/entry" name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
