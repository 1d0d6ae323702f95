/*
 * Relays a note row's checkbox change to the view holder's static onCheckedChanged, bound to the
 * holder given at construction, unless the hotfix interceptor claims the call.
 */
package app.notes.listeners;

import android.widget.CompoundButton;

import com.baidu.datalib.notes.adapter.WKNotesAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKNotesAdapter.NoteItemViewHolder viewHolder;
    public NoteCheckListener(WKNotesAdapter.NoteItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Interceptable interceptable = $ic;
        // A non-null invokeLZ result means the interceptor handled the change, and the holder is
        // not called.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, buttonView, isChecked) == null) {
            WKNotesAdapter.NoteItemViewHolder.onCheckedChanged(viewHolder, buttonView, isChecked);
        }
    }

}
