/*
 * Turns a tap in the owner's contact list into a selected-contact result for its jsClient. Entry 0
 * of contactList holds the name and cannot be picked. Any other valid entry has its spaces and
 * hyphens removed and is sent together with the name as a two-element array, with code 0 and an
 * empty string.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ContactItemClickListener implements AdapterView.OnItemClickListener {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;

    public ContactItemClickListener(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // The owner is the single init argument. Bit 1 of flag means the interceptor builds
            // the object instead.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
        final long id) {
        Interceptable interceptable = $ic;
        // The position and id are boxed into the argument array handed to the interceptor.
        if (interceptable != null && interceptable.invokeCommon(1048576, this,
            new Object[] {parent, view, position, id}) != null) {
            return;
        }
        // Entry 0 is the contact's name, the following entries are its numbers.
        if (position > 0 && position < this.owner.contactList.size()) {
            // For example, "12 34-56" becomes "123456". Other characters, such as parentheses, are
            // kept.
            String inter = this.owner.contactList.get(position).replace(" ", "").replace("-", "");
            // The name comes from entry 0 and the cleaned number from the tapped entry, both in
            // one array.
            this.owner.jsClient.onContactsSelectedLocal(0, new String[] {this.owner.contactList.get(0), inter}, "");
        }
    }
}
