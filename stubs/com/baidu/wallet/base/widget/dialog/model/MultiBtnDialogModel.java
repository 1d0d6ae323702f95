// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.dialog.model.MultiBtnDialogModel
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget.dialog.model;

public class MultiBtnDialogModel {
}
