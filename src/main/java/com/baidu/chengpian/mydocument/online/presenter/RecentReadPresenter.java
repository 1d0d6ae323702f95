/*
 * Handles a tap in the option list for one recently read document. Option 0 deletes the document
 * locally and remotely and refreshes the list, option 1 asks the document service to collect it,
 * and option 2 starts an offline download. The listener carries the book, its list position and a
 * state value, and it reaches the list, the view and the dialog through the static helper methods.
 * Collect and offline both refuse imported files and need a network connection, and every path
 * ends by dismissing the dialog when getDialog yields one.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

public class RecentReadPresenter implements DocContractPresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static List getBookList(RecentReadPresenter presenter) {
        throw null;
    }

    public static RecentReadView getView(RecentReadPresenter presenter) {
        throw null;
    }

    public static void onBookDeleted(RecentReadPresenter presenter, WenkuBook book) {
        throw null;
    }

    public static void startCollect(RecentReadPresenter presenter, WenkuBook book) {
        throw null;
    }

    public static void startDownload(RecentReadPresenter presenter, WenkuBook book) {
        throw null;
    }

    public static CommonDocDialog getDialog(RecentReadPresenter presenter) {
        throw null;
    }

    class RecentReadClickListener implements AdapterView.OnItemClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WenkuBook book;
        /**
         * Index of the row that option 0 removes from the list returned by getBookList; it must be
         * in range, or remove throws IndexOutOfBoundsException.
         */
        public int position;
        /**
         * A state of 1 turns option 1 into a no-op apart from closing the dialog; options 0 and 2
         * ignore this field.
         */
        public int state;

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
            Interceptable interceptable = $ic;
            // The hook gets the first chance; a non-null result means it handled the tap, and
            // nothing below runs, including the dialog dismissal.
            if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{adapterView, view, Integer.valueOf(which), Long.valueOf(id)}) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{adapterView, view, Integer.valueOf(which), Long.valueOf(id)}, "com/baidu/chengpian/mydocument/online/presenter/RecentReadPresenter$RecentReadClickListener", "onItemClick", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // which is the tapped row's index in the option list; a value other than 0, 1 or 2
                // matches no case and only dismisses the dialog.
                switch (which) {
                    case 0:
                        // The local record is deleted first, then the remote one through a
                        // one-element id list with a null callback, so no result of the remote
                        // delete is observed here.
                        ServiceLocator.getInstance().getDocumentService().deleteLocalRecord(this.book);
                        List<String> arrayList = new ArrayList<>();
                        arrayList.add(this.book.mWkId);
                        ServiceLocator.getInstance().getDocumentService().deleteRecords(arrayList, null);
                        // Removing the row before updateRecentReadList makes the view receive the
                        // shortened list, and onBookDeleted then gets the book that was removed.
                        RecentReadPresenter.getBookList(null).remove(this.position);
                        RecentReadPresenter.getView(null).updateRecentReadList(RecentReadPresenter.getBookList(null));
                        RecentReadPresenter.onBookDeleted(null, this.book);
                        break;
                    case 1:
                        if (this.state != 1) {
                            // The checks run in a fixed order: an imported file is rejected before
                            // the network is tested, and login is tested last, so an imported file
                            // opened offline shows only the import message.
                            if (!ServiceLocator.getInstance().getDocumentService().isImportedFile(this.book)) {
                                if (NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                                    if (!AccountManager.getInstance().getUserService().isLogin()) {
                                        // Without a login, the user is sent to the login flow with
                                        // the argument 5, and no collect request is made.
                                        ServiceLocator.getInstance().getDocumentService().gotoLogin(RecentReadPresenter.getView(null).getHostActivity(), 5);
                                        break;
                                    } else {
                                        // A new CollectCallback reports the server's outcome as a
                                        // toast; startCollect is called right after the request is
                                        // handed to the service.
                                        ServiceLocator.getInstance().getDocumentService().collectDocument(this.book.mWkId, new CollectCallback(this));
                                        RecentReadPresenter.startCollect(null, this.book);
                                        break;
                                    }
                                } else {
                                    // disProgressDialog is called only when getView yields a view,
                                    // and the toast is shown either way.
                                    if (RecentReadPresenter.getView(null) != null) {
                                        RecentReadPresenter.getView(null).disProgressDialog();
                                    }
                                    WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.network_not_available);
                                    break;
                                }
                            } else {
                                if (RecentReadPresenter.getView(null) != null) {
                                    RecentReadPresenter.getView(null).disProgressDialog();
                                }
                                WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.import_file_cannot_collect);
                                break;
                            }
                        }
                        break;
                    case 2:
                        if (!ServiceLocator.getInstance().getDocumentService().isImportedFile(this.book)) {
                            if (NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                                // startDownload runs before offlineDocument, which receives the
                                // view's host activity.
                                RecentReadPresenter.startDownload(null, this.book);
                                ServiceLocator.getInstance().getDocumentService().offlineDocument(RecentReadPresenter.getView(null).getHostActivity(), this.book);
                                break;
                            } else {
                                if (RecentReadPresenter.getView(null) != null) {
                                    RecentReadPresenter.getView(null).disProgressDialog();
                                }
                                WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.network_not_available);
                                break;
                            }
                        } else {
                            if (RecentReadPresenter.getView(null) != null) {
                                RecentReadPresenter.getView(null).disProgressDialog();
                            }
                            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.import_file_cannot_offline);
                            break;
                        }
                }
                // Every case reaches this point through break, so the option dialog closes after
                // whichever action ran.
                if (RecentReadPresenter.getDialog(null) != null) {
                    RecentReadPresenter.getDialog(null).dismiss();
                    return;
                }
                return;
            }
        }
    }
}
