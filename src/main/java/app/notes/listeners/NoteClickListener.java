/*
 * Forwards a click on a note row to the view holder's static onContentClick, passing the holder,
 * context and note item fixed at construction. Its constructor takes the context before the note
 * item, the reverse of the other note listeners.
 */
package app.notes.listeners;

import android.content.Context;
import android.view.View;

import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.adapter.WKNotesAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NoteClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final fields bind each listener to one holder and one note item for its whole life.
     */
    public final WKNotesAdapter.NoteItemViewHolder viewHolder;
    public final NotesResponse.NoteItemEntity noteItem;
    public final Context context;
    public NoteClickListener(WKNotesAdapter.NoteItemViewHolder viewHolder,  Context context, NotesResponse.NoteItemEntity noteItem) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.noteItem = noteItem;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click was handled there, and onContentClick is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            WKNotesAdapter.NoteItemViewHolder.onContentClick(viewHolder, context, noteItem, v);
        }
    }

}
