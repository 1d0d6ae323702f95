// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.OptionPopup (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget;

public class OptionPopup {
    public interface OptionCallback {
        void onOptionSelected(String str);

        void onConfirm();

        void onDetach();
    }
}
