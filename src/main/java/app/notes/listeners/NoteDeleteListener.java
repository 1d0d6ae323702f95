/*
 * Forwards a click to the view holder's static onSourceClick, passing the holder, note item and
 * context captured at construction, unless the hotfix interceptor claims the call. The constructor
 * takes the note item before the context.
 */
package app.notes.listeners;

import android.content.Context;
import android.view.View;

import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.adapter.WKNotesAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NoteDeleteListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final fields bind each listener to one holder and one note item for its whole life.
     */
    public final WKNotesAdapter.NoteItemViewHolder viewHolder;
    public final NotesResponse.NoteItemEntity noteItem;
    public final Context context;
    public NoteDeleteListener(WKNotesAdapter.NoteItemViewHolder viewHolder, NotesResponse.NoteItemEntity noteItem, Context context) {
        this.viewHolder = viewHolder;
        this.noteItem = noteItem;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click was handled there, and onSourceClick is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            WKNotesAdapter.NoteItemViewHolder.onSourceClick(viewHolder, noteItem, context, v);
        }
    }
}
