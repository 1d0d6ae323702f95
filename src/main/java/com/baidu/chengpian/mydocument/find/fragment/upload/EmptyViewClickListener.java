/*
 * Handles taps on the four import shortcuts in the empty-state view. Each branch first logs a
 * statistics event with a type code from 0 to 3, then starts the matching import flow in the
 * fragment's activity. Clicks on any other view id do nothing.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import android.view.View;

import com.baidu.chengpian.mydocument.R;

import services.ServiceLocator;

public class EmptyViewClickListener implements View.OnClickListener {
    public final MyUploadFragment fragment;

    public EmptyViewClickListener(MyUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.empty_image_to_doc_root) {
            MyUploadFragment.recordBlankImportClick(fragment, 0);
            // Image import takes the activity and 0 in a single call, with no separate prepare
            // step.
            ServiceLocator.getInstance().getImageImportService().startImageImport(fragment.getActivity(), 0);

        } else if (id == R.id.empty_voice_to_doc_root) {
            MyUploadFragment.recordBlankImportClick(fragment, 1);
            // The voice, link and PC flows each call their prepare method before the start method,
            // in that order.
            ServiceLocator.getInstance().getImportService().prepareVoiceImport(0);
            ServiceLocator.getInstance().getImportService().startVoiceImport(fragment.getActivity());

        } else if (id == R.id.empty_link_to_doc_root) {
            MyUploadFragment.recordBlankImportClick(fragment, 2);
            ServiceLocator.getInstance().getImportService().prepareLinkImport(0);
            ServiceLocator.getInstance().getImportService().startLinkImport(fragment.getActivity());

        } else if (id == R.id.empty_pc_import_root) {
            MyUploadFragment.recordBlankImportClick(fragment, 3);
            ServiceLocator.getInstance().getImportService().preparePcImport(0);
            ServiceLocator.getInstance().getImportService().startPcImport(fragment.getActivity());
        }
    }

}
