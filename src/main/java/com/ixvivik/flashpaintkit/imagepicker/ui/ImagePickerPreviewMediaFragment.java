/*
 * Shows one Media item in a zoomable touch image view and reports single taps to the hosting
 * activity. newInstance stores the item in the fragment arguments. onAttach requires the host to
 * implement OnPreviewImageViewTapListener and keeps it until onDetach clears it. onViewCreated
 * reads the item back, measures it with PhotoMetadataUtils and loads it through the current
 * SelectionSpec image engine, using the GIF loader for GIF items. resetView restores the zoom of
 * the view once it exists.
 */
package com.ixvivik.flashpaintkit.imagepicker.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.Media;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.SelectionSpec;
import com.ixvivik.flashpaintkit.utils.PhotoMetadataUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ImagePickerPreviewMediaFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the Media and onViewCreated reads it back.
     */
    public static final String ARGS_MEDIA = "args_media";

    public ImagePickerPreviewMediaFragment() {}

    public static ImagePickerPreviewMediaFragment newInstance(Media media) {
        ImagePickerPreviewMediaFragment imagePickerPreviewMediaFragment =
                new ImagePickerPreviewMediaFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_MEDIA, media);
        imagePickerPreviewMediaFragment.setArguments(args);
        return imagePickerPreviewMediaFragment;
    }

    /**
     * Set in onAttach from the host context and cleared in onDetach, so the tap callback checks it
     * for null.
     */
    public OnPreviewImageViewTapListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener makes attach throw a RuntimeException
        // instead of leaving taps unreported.
        if (context instanceof OnPreviewImageViewTapListener) {
            mListener = (OnPreviewImageViewTapListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPreviewImageViewTapListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.imagepicker_fragment_preview_media, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Media media = getArguments().getParcelable(ARGS_MEDIA);
        // Without a Media argument the view stays empty and no tap listener is installed.
        if (null == media) {
            return;
        }

        ImageViewTouch imageViewTouch = (ImageViewTouch) view.findViewById(R.id.image_view);
        imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageViewTouch.setSingleTapListener(
                new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        // A tap arriving after onDetach finds mListener null and is dropped.
                        if (null != mListener) {
                            mListener.onTapped();
                        }
                    }
                });

        // The measured bitmap width and height are passed to the image engine as the target size
        // for loading.
        Point size = PhotoMetadataUtils.getBitmapSize(media.getContentUri(), getActivity());
        if (media.isGif()) {
            SelectionSpec.getCurrentInstance().imageEngine.loadGifImage(getContext(), media.getContentUri(),
                    imageViewTouch, size.x, size.y);
        } else {
            SelectionSpec.getCurrentInstance().imageEngine.loadImage(getContext(), media.getContentUri(), imageViewTouch,
                    size.x, size.y);
        }
    }

    /**
     * Does nothing before the view is created or after it is destroyed; otherwise resetMatrix
     * resets the image's zoom and pan.
     */
    public void resetView() {

        View view = getView();
        if (null != view) {
            ImageViewTouch imageViewTouch = (ImageViewTouch) view.findViewById(R.id.image_view);
            imageViewTouch.resetMatrix();
        }
    }

    public interface OnPreviewImageViewTapListener {

        void onTapped();
    }

}
