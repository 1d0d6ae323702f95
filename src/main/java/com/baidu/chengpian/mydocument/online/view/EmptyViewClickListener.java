/*
 * Handles the four entry points of the import empty view built in initViews. Each click first
 * reports a statistics action through the fragment, with type 0 for image, 1 for voice, 2 for link
 * and 3 for PC. It then opens the matching scan or import screen. For voice, link and PC, the
 * import provider's source is set to 0 before the screen opens.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.baidu.chengpian.mydocument.R;

import services.ServiceLocator;

public class EmptyViewClickListener implements View.OnClickListener {

    private final CommonDocFragment fragment;

    public EmptyViewClickListener(CommonDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.empty_image_to_doc_root) {
            CommonDocFragment.reportBlankImport(fragment, 0);
            ServiceLocator.getInstance().getScanProvider().openScan(fragment.getActivity(), 0);
        } else if (id == R.id.empty_voice_to_doc_root) {
            CommonDocFragment.reportBlankImport(fragment, 1);
            ServiceLocator.getInstance().getImportProvider().setVoiceImportSource(0);
            ServiceLocator.getInstance().getImportProvider().openVoiceImport(fragment.getActivity());
        } else if (id == R.id.empty_link_to_doc_root) {
            CommonDocFragment.reportBlankImport(fragment, 2);
            ServiceLocator.getInstance().getImportProvider().setLinkImportSource(0);
            ServiceLocator.getInstance().getImportProvider().openLinkImport(fragment.getActivity());
        } else if (id == R.id.empty_pc_import_root) {
            CommonDocFragment.reportBlankImport(fragment, 3);
            ServiceLocator.getInstance().getImportProvider().setPcImportSource(0);
            ServiceLocator.getInstance().getImportProvider().openPcImport(fragment.getActivity());
        }
    }
}
