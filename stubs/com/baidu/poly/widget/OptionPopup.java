// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.OptionPopup (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget;

public class OptionPopup {
    public interface OptionCallback {
        public void onOptionSelected(String str);

        public void onConfirm();

        public void onDetach();
    }
}
