/*
 * Shows holiday document cards in one of three layouts, chosen by the card type passed to setData:
 * word, blessing, or anything else as ppt. The card type decides the view type, the holder class
 * and how many items show. Every holder wires its item view to open the document through a route
 * and log the click; the blessing holder also offers a copy button that copies the item's
 * description to the clipboard. Both clicks are logged under the same act id, with the VIP state
 * and the adapter's current card type.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.adapter;

import sylenia.BlessingClickListener;
import sylenia.HolidayDocClickListener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;

import stats2.ProtocolManager;

public class ReaderSyleNiaAdapter extends RecyclerView.Adapter<ReaderSyleNiaAdapter.SyleNiaViewHolder> {

    /**
     * Holds a copy of the last non-empty list passed to setData; it is null until then, and
     * getItemCount returns 0 while it is null.
     */
    public ArrayList<SyleNiaEntity.HolidayDocItem> docItems;
    public String cardType;

    @NonNull
    @Override
    public SyleNiaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder class is chosen from cardType at creation time. getItemViewType encodes
        // cardType, so holders of an earlier card type are not reused.
        if ("word".equals(cardType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reader_calendar_doc_item_word, parent, false);
            return new SyleNiaWordHolder(view);
        } else if ("blessing".equals(cardType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reader_calendar_doc_item_blessing, parent, false);
            return new SyleNiaBlessingHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reader_calendar_doc_item_ppt, parent, false);
            return new SyleNiaPptHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SyleNiaViewHolder holder, int position) {
        // Dispatches on the holder's runtime class; onCreateViewHolder only ever builds the three
        // subclasses, so the fallback cast to the ppt holder holds.
        if (holder instanceof SyleNiaWordHolder) {
            ((SyleNiaWordHolder) holder).setData(docItems.get(position));
        } else if (holder instanceof SyleNiaBlessingHolder) {
            ((SyleNiaBlessingHolder) holder).setData(docItems.get(position));
        } else {
            ((SyleNiaPptHolder) holder).setData(docItems.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if ("word".equals(cardType)) {
            return 1;
        } else if ("blessing".equals(cardType)) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (docItems == null) {
            return 0;
        }
        if ("word".equals(cardType)) {
            // Caps the shown items by card type: with 5 items, word shows 3, blessing 2 and any
            // other type 4.
            return Math.min(docItems.size(), 3);
        } else if ("blessing".equals(cardType)) {
            return Math.min(docItems.size(), 2);
        } else {
            return Math.min(docItems.size(), 4);
        }
    }

    public void setData(ArrayList<SyleNiaEntity.HolidayDocItem> list, String cardType) {
        // A null or empty list is ignored, leaving the previous items and card type in place
        // without a refresh.
        if (list != null && list.size() > 0) {
            // Copying keeps the adapter apart from later changes to the caller's list.
            docItems = new ArrayList<>();
            docItems.addAll(list);

            this.cardType = cardType;
            notifyDataSetChanged();
        }
    }

    /**
     * 文档
     */
    public class SyleNiaViewHolder extends RecyclerView.ViewHolder {

        public SyleNiaViewHolder(View view) {
            super(view);
        }

        public void setData(final SyleNiaEntity.HolidayDocItem item) {
            // Rebuilt on each bind, so a recycled holder's click carries the item it now shows.
            itemView.setOnClickListener(new HolidayDocClickListener(this, item));
        }

        /**
         * Static entry point that forwards to the private openDoc; being private, that method is
         * not overridden by the blessing holder's openDoc, so this path always opens the document
         * route.
         */
        public static void onDocClicked(SyleNiaViewHolder holder, final SyleNiaEntity.HolidayDocItem item, View v) {
            holder.openDoc(item, v);
        }

        private void openDoc(SyleNiaEntity.HolidayDocItem item, View v) {
            String url = "bdchengpian://chengpian/operation?type=108&doc_id=" + item.docId;
            // The cast requires the item view to be inflated with an Activity context.
            ProtocolManager.getInstance().getHostProvider().openRoute((Activity) itemView.getContext(), url);

            // cardType is read at click time, so it reflects the adapter's current type rather
            // than the one at bind.
            ProtocolManager.getInstance().getLogger().addAct("7651", "act_id", "7651",
                    "isVip", WKConfig.getInstance().isVip(), "cardType", cardType, "action", "doc");
        }
    }

    /**
     * word
     */
    public class SyleNiaWordHolder extends SyleNiaViewHolder {
        public ImageView cover;
        public ImageView icon;
        public TextView title;
        public TextView desc;

        public SyleNiaWordHolder(View view) {
            super(view);

            cover = view.findViewById(R.id.reader_calendar_doc_item_word_cover);
            icon = view.findViewById(R.id.reader_calendar_doc_item_word_icon);
            title = view.findViewById(R.id.reader_calendar_doc_item_word_title);
            desc = view.findViewById(R.id.reader_calendar_doc_item_word_desc);
        }

        @Override
        public void setData(SyleNiaEntity.HolidayDocItem item) {
            // super.setData installs the open-document click on the whole card before the fields
            // are filled.
            super.setData(item);
            title.setText(item.docTitle);
            desc.setText(item.desc);
            // An empty extension hides the type icon instead of leaving a stale one from a
            // recycled row.
            String fileType = FileTypeUtils.getExtensionName(item.docType);
            if (!TextUtils.isEmpty(fileType)) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(fileType));
            } else {
                icon.setVisibility(View.GONE);
            }
            ProtocolManager.getInstance().getImageLoader().loadImage(cover, item.imgUrl, 8);
        }
    }

    /**
     * blessing
     */
    public class SyleNiaBlessingHolder extends SyleNiaViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView desc;
        public TextView copy;

        public SyleNiaBlessingHolder(View view) {
            super(view);
            title = view.findViewById(R.id.reader_calendar_doc_item_blessing_title);
            icon = view.findViewById(R.id.reader_calendar_doc_item_blessing_icon);
            desc = view.findViewById(R.id.reader_calendar_doc_item_blessing_desc);
            copy = view.findViewById(R.id.reader_calendar_doc_item_blessing_copy);
        }

        @Override
        public void setData(final SyleNiaEntity.HolidayDocItem item) {
            super.setData(item);

            title.setText(item.docTitle);
            desc.setText(item.desc);
            String fileType = FileTypeUtils.getExtensionName(item.docType);
            if (!TextUtils.isEmpty(fileType)) {
                icon.setVisibility(View.VISIBLE);
                // Unlike the word and ppt cards, the icon here is a drawable built from the
                // context rather than a resource id.
                icon.setImageDrawable(FileTypeUtils.getFileTypeIcon(fileType, itemView.getContext()));
            } else {
                icon.setVisibility(View.GONE);
            }
            // Set on each bind so the copy button acts on the item currently shown.
            copy.setOnClickListener(new BlessingClickListener(this, item));
        }

        /**
         * Static entry point for the copy button; it calls this class's openDoc, which copies
         * instead of opening a route.
         */
        public static void onCopyClicked(SyleNiaBlessingHolder holder, SyleNiaEntity.HolidayDocItem item, View v) {
            holder.openDoc(item, v);
        }

        public final void openDoc(SyleNiaEntity.HolidayDocItem item, View v) {
            // An empty description skips the copy, the toast and the log entirely.
            if (!TextUtils.isEmpty(item.desc)) {
                DeviceUtils2.copyToClipboard(itemView.getContext(), item.desc);
                WenkuToast.show("复制成功");

                ProtocolManager.getInstance().getLogger().addAct("7651", "act_id", "7651",
                        "isVip", WKConfig.getInstance().isVip(), "cardType", cardType, "action", "copy");
            }
        }
    }

    /**
     * ppt
     */
    public class SyleNiaPptHolder extends SyleNiaViewHolder {
        public ImageView cover;
        public ImageView icon;
        public TextView title;

        public SyleNiaPptHolder(View view) {
            super(view);

            cover = view.findViewById(R.id.reader_calendar_doc_item_ppt_cover);
            icon = view.findViewById(R.id.reader_calendar_doc_item_ppt_icon);
            title = view.findViewById(R.id.reader_calendar_doc_item_ppt_title);
        }

        @Override
        public void setData(SyleNiaEntity.HolidayDocItem item) {
            super.setData(item);
            title.setText(item.docTitle);
            // Same icon rule as the word card; the ppt card has no description text.
            String fileType = FileTypeUtils.getExtensionName(item.docType);
            if (!TextUtils.isEmpty(fileType)) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(fileType));
            } else {
                icon.setVisibility(View.GONE);
            }
            ProtocolManager.getInstance().getImageLoader().loadImage(cover, item.imgUrl, 8);
        }

    }
}
