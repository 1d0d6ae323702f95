/*
 * Fills a RecyclerView with floating-menu entries and reports taps to a single listener. setData
 * copies the given list into the adapter's own list, stores the listener and redraws every row,
 * while each view holder binds one entry and remembers its position. A tap forwards the entry's
 * index and position, and for UI-type entries also toggles that entry's selection and clears the
 * previously selected UI entry, using a position tracker shared by all holders.
 */
package com.baidu.chengpian.debugtool.floatingmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:适配器
 */

public class WkFloatingMenuListAdapter extends RecyclerView.Adapter<WkFloatingMenuListAdapter.MenuViewHolder> {

   public OnMenuItemClickListener mListener;
   public List<WkFloatingMenuEntity> mList;
   /**
    * Position of the last UI-type entry tapped, -1 before any; setData does not reset it.
    */
   public int mPreviousPosition = -1;

   @NonNull
   @Override
   public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_debug_menu_item, parent, false);
      return new MenuViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
      // Skips binding a position beyond the current list, leaving the holder's old data in place.
      if (mList != null && mList.size() > position) {
         holder.setData(mList.get(position), position);
      }
   }

   @Override
   public int getItemCount() {
      return mList == null ? 0 : mList.size();
   }

   public void setData(List<WkFloatingMenuEntity> list, OnMenuItemClickListener listener) {
      if (mList == null) {
         mList = new ArrayList<>();
      }
      // The caller's list is copied, so later changes to it stay hidden until setData is called
      // again.
      mList.clear();
      mList.addAll(list);
      mListener = listener;
      notifyDataSetChanged();
   }

   public interface OnMenuItemClickListener {
      /**
       * Receives the entry's own index first and its adapter position second.
       */
      void onItemClick(int index, int menuPostion);
   }

   public class MenuViewHolder extends RecyclerView.ViewHolder {

      public RelativeLayout mIconBg;
      public ImageView mIcon;
      public TextView mTitle;
      public WkFloatingMenuEntity mEntity;
      public int mPosition;

      public MenuViewHolder(View itemView) {
         super(itemView);

         mIconBg = (RelativeLayout) itemView.findViewById(R.id.debug_tools_menu_icon_bg);
         mIcon = (ImageView) itemView.findViewById(R.id.debug_tools_menu_icon);
         mTitle = (TextView) itemView.findViewById(R.id.debug_tools_menu_title);

         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (mListener != null && mEntity != null) {
                  mListener.onItemClick(mEntity.index, mPosition);

                  // Only UI-type entries toggle selection, and the listener has already run before
                  // the flag flips.
                  if (WkFloatingMenuEntity.TYPE_UI == mEntity.type) {
                     mEntity.isSelected = !mEntity.isSelected;
                     if (mEntity.isSelected) {
                        mIconBg.setBackgroundResource(R.drawable.bg_debug_menu_icon_pressed);
                     } else {
                        mIconBg.setBackgroundResource(R.drawable.bg_debug_menu_icon);
                     }

                     // Deselect the previously selected UI item
                     if (mPosition != mPreviousPosition) {
                        // The old entry's flag is cleared in the data and notifyItemChanged
                        // rebinds its row so its background updates; for example, tapping position
                        // 3 after position 1 clears 1 and moves the tracker to 3.
                        if (mPreviousPosition >= 0) {
                           mList.get(mPreviousPosition).isSelected = false;
                           notifyItemChanged(mPreviousPosition);
                        }

                        mPreviousPosition = mPosition;
                     }
                  }

               }

            }
         });
      }

      public void setData(WkFloatingMenuEntity entity, int position) {
         if (entity == null) {
            return;
         }

         mEntity = entity;
         mPosition = position;
         mIcon.setImageResource(entity.iconRes);
         mTitle.setText(entity.title);
         // The background follows the stored flag, so a recycled holder shows the right state
         // after rebinding.
         mIconBg.setBackgroundResource(mEntity.isSelected ? R.drawable.bg_debug_menu_icon_pressed : R.drawable.bg_debug_menu_icon);
      }
   }
}
