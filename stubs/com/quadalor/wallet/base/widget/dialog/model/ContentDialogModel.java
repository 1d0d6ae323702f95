// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.model.ContentDialogModel (not served by
// any registry): the content of one kind of wallet dialog.
package com.quadalor.wallet.base.widget.dialog.model;

public class ContentDialogModel {
}
