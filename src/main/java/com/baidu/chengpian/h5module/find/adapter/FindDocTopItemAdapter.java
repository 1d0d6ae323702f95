/*
 * Binds a list of IconList entries to icon tiles in a RecyclerView. addAllData replaces the list
 * and redraws, onCreateViewHolder inflates one of two layouts by pageType, and onBindViewHolder
 * fills in the title, static image, optional looping mp4 animation and corner badge, and logs show
 * events. Each bound tile gets a BoundClickListener that forwards clicks to the
 * OnItemClickListener set through setOnItemClickListener. setAfx fetches animations, and its
 * VideoDownloadCallback later plays the file into the same holder. For one badge display mode,
 * visibility is remembered across sessions in PreferenceHelper keys built from the icon title.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import app.localpush.SignInManager;
import com.baidu.magirain.method.MagiRain;
import com.baidu.searchbox.afx.AlphaVideo;
import com.bumptech.glide.Glide;

import ReaderServices.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import app.image.ImageLoader2;

/**
 * 找文档顶部icon列表
 */
public class FindDocTopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate item layouts and to load remote icons through ImageLoader2.
     */
    public Context context;

    /**
     * Null until the first addAllData; getItemCount, getItem and onBindViewHolder all treat null
     * as empty.
     */
    public List<IconList> icons;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos, Object item);
    }

    /**
     * Read by BoundClickListener at click time, so a listener set after items are bound still
     * receives clicks; null means clicks are ignored.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Assigned directly by callers. "course" switches both the inflated layout and the show event
     * that is logged; any other value, including null, uses the default ones. Set it before
     * holders are created, because a holder keeps the layout it was inflated with.
     */
    public String pageType;

    public FindDocTopItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that lets BoundClickListener reach the listener of the adapter it was built
     * with.
     */
    public static OnItemClickListener getOnItemClickListener(FindDocTopItemAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each method first asks MagiRain.interceptMethod whether to take over the call; when that
        // returns true, MagiRain's result is used and the normal body is skipped.
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        } else if ("course".equals(pageType)) {
            return new IconViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_find_top_item_course, parent, false));
        } else {
            return new IconViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_find_top_item, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "getItemCount", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Zero before any data has been set.
        return icons != null ? icons.size() : 0;
    }

    /**
     * Replaces the whole list rather than appending, then redraws every row. iconBeanList must not
     * be null, because ArrayList.addAll throws on null after clear has already emptied the list.
     */
    public void addAllData(List<IconList> iconBeanList) {
        if (MagiRain.interceptMethod(this, new Object[]{iconBeanList}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "addAllData", "V", "Ljava/util/List;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (icons == null) {
            icons = new ArrayList<>();
        }
        icons.clear();
        icons.addAll(iconBeanList);
        notifyDataSetChanged();
    }

    /**
     * Returns null for positions at or past the end, and whenever icons is null.
     */
    public IconList getItem(int pos) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(pos)}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "getItem", "Lcom/baidu/chengpian/uniformcomponent/model/IconList;", "I")) {
            return (IconList) MagiRain.doReturnElseIfBody();
        }
        if (isIndexOutOfBounds(pos)) {
            return icons.get(pos);
        }
        return null;
    }

    /**
     * Returns true when icons exists and pos is below its size, which is the check getItem relies
     * on; with 3 items, pos 2 gives true and pos 3 gives false.
     */
    public boolean isIndexOutOfBounds(int pos) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(pos)}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "isIndexOutOfBounds", "Z", "I")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        return icons != null && icons.size() > pos;
    }

    /**
     * True when the item title contains the 签到 text. Any exception, such as a null item from
     * getItem or a null title, is printed and reported as false.
     */
    public boolean isSignIn(int pos) {
        boolean contains;
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(pos)}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "isSignIn", "Z", "I")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        try {
            contains = getItem(pos).mIconTitle.contains("签到");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return contains;
    }

    /**
     * Steps run in order: log the show event, set the static icon, toggle the animation, set the
     * title and click listener, then resolve the badge. Each badge branch returns early, and every
     * other path ends by hiding the badge.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int pos) {
        boolean showTag;
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(pos)}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
        } else if (holder != null && (holder instanceof IconViewHolder) && icons != null) {
            IconViewHolder itemHolder = (IconViewHolder) holder;
            IconList iconBean = getItem(pos);
            if (iconBean != null) {
                if ("course".equals(pageType)) {
                    BdStatisticsService.getInstance().logEvent("course_tools_show", "act_id", 6364, "type", iconBean.mIconTitle);
                } else {
                    BdStatisticsService.getInstance().logEvent("find_doc_top_item_show", "act_id", 6351, "type", iconBean.mIconTitle);
                    // The 8241 event is sent once per IconList object, because isShown is stored
                    // on the item itself; rebinding the same object does not resend it, and course
                    // pages never send it.
                    if (!iconBean.isShown) {
                        BdStatisticsService.getInstance().logEvent("8241", "act_id", "8241", "type", iconBean.identifier);
                        iconBean.isShown = true;
                    }
                }
                // Made visible on each bind, so a recycled holder whose icon was hidden by
                // hideIcon shows it again.
                itemHolder.getIconView(itemHolder).setVisibility(View.VISIBLE);
                setImg(iconBean.mIconID, itemHolder.getIconView(itemHolder), iconBean.mIconUrl);
                // Only a non-empty mAfxUrl ending in .mp4 shows the video view and starts a
                // download; for example "a.mp4" plays, while "a.webp" or an empty value hides the
                // view.
                if (TextUtils.isEmpty(iconBean.mAfxUrl) || !iconBean.mAfxUrl.endsWith(".mp4")) {
                    itemHolder.getVideoView(itemHolder).setVisibility(View.GONE);
                } else {
                    itemHolder.getVideoView(itemHolder).setVisibility(View.VISIBLE);
                    setAfx(itemHolder, iconBean);
                }

                itemHolder.getTitleView(itemHolder).setText(iconBean.mIconTitle);
                ClickUtils.applyClickEffect(itemHolder.itemView);
                // A new listener is made on each bind and captures this position and item, so a
                // click reports the data from the latest bind.
                itemHolder.itemView.setOnClickListener(new BoundClickListener(this, pos, iconBean));
                // Badge handling depends on mBadgeDisplay: "3" is for sign-in icons, "2" is always
                // shown, and "1" reappears when mDate changes. Any other value, or an empty badge
                // URL, falls through to hiding the badge.
                if (!TextUtils.isEmpty(iconBean.mBadgeUrl)) {
                    // Mode "3" applies only when the title marks a sign-in icon; a "3" on any
                    // other icon matches no branch and the badge is hidden.
                    if ("3".equals(iconBean.mBadgeDisplay) && isSignIn(pos)) {
                        // 已登录且今天已签到时不显示角标
                        if (!AccountManager.getInstance().getUserService().isLogin() || !SignInManager.getInstance().isMarkedToday("is_signin_today")) {
                            showTag = true;
                        } else {
                            showTag = false;
                        }
                        if (showTag) {
                            itemHolder.getTagView(itemHolder).setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.getTagView(itemHolder).setVisibility(View.GONE);
                        }
                        // Glide loads with the application context, so the request is not tied to
                        // the lifecycle of the screen showing this list.
                        Glide.with(AccountManager.getInstance().getAppService().getAppContext()).asBitmap().load(iconBean.mBadgeUrl).into(itemHolder.getTagView(itemHolder));
                        return;
                    } else if ("2".equals(iconBean.mBadgeDisplay)) {
                        Glide.with(AccountManager.getInstance().getAppService().getAppContext()).asBitmap().load(iconBean.mBadgeUrl).into(itemHolder.getTagView(itemHolder));
                        itemHolder.getTagView(itemHolder).setVisibility(View.VISIBLE);
                        return;
                    } else if ("1".equals(iconBean.mBadgeDisplay)) {
                        Glide.with(AccountManager.getInstance().getAppService().getAppContext()).asBitmap().load(iconBean.mBadgeUrl).into(itemHolder.getTagView(itemHolder));
                        itemHolder.getTagView(itemHolder).setVisibility(View.VISIBLE);
                        String latestUpdateDate = iconBean.mDate;
                        // A per-title flag, defaulting to true, decides the badge's visibility and
                        // overrides the VISIBLE set just above.
                        boolean isThisShow = PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).getBoolean("KEY_FIND_DOC_TOP_ICON_IS_SHOW" + iconBean.mIconTitle, true);
                        if (isThisShow) {
                            itemHolder.getTagView(itemHolder).setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.getTagView(itemHolder).setVisibility(View.INVISIBLE);
                        }
                        String preUpdateDate = PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).getString("KEY_FIND_DOC_TOP_IS_AGAIN_SHOW" + iconBean.mIconTitle, "");
                        // When a date was stored before and mDate differs from it, the new date is
                        // stored, the badge is shown and the flag is reset to true. Example:
                        // stored "A" with mDate "B" stores "B" and shows the badge; a later bind
                        // with "B" again leaves visibility to the flag.
                        if (!preUpdateDate.equals("") && !preUpdateDate.equals(latestUpdateDate)) {
                            PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).putString("KEY_FIND_DOC_TOP_IS_AGAIN_SHOW" + iconBean.mIconTitle, latestUpdateDate);
                            itemHolder.getTagView(itemHolder).setVisibility(View.VISIBLE);
                            PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).putBoolean("KEY_FIND_DOC_TOP_ICON_IS_SHOW" + iconBean.mIconTitle, true);
                            return;
                        }
                        // On the first bind (nothing stored) or when the date is unchanged, mDate
                        // is only recorded and visibility stays as the flag set it.
                        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).putString("KEY_FIND_DOC_TOP_IS_AGAIN_SHOW" + iconBean.mIconTitle, latestUpdateDate);
                        return;
                    }
                }
            }
            // Reached when the item is null, has no badge URL, or its display mode matched no
            // branch; this clears any badge left on a recycled holder.
            itemHolder.getTagView(itemHolder).setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty URL is loaded remotely, with iconId passed along to ImageLoader2. Otherwise
     * iconId is used as a drawable resource, with -1 meaning the bundled default icon.
     */
    private void setImg(int iconId, ImageView view, String iconUrl) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(iconId), view, iconUrl}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "setImg", "V", "ILandroid/widget/ImageView;Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
        } else if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader2.getInstance().loadImage(context, iconUrl, iconId, view);
        } else {
            view.setImageResource(iconId == -1 ? R.drawable.find_doc_default_icon_s : iconId);
        }
    }

    /**
     * Holder for one tile. Its getters return the fields of the holder passed in, not of the
     * receiver, and every caller passes the holder itself.
     */
    class IconViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public ImageView iconView;
        public ImageView tagView;
        public AlphaVideo videoView;

        public IconViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_ai_page_item);
            iconView = itemView.findViewById(R.id.iv_ai_page_item);
            tagView = itemView.findViewById(R.id.iv_tag);
            videoView = itemView.findViewById(R.id.afx_view);
        }

        public ImageView getIconView(IconViewHolder holder) {
            return holder.iconView;
        }

        public AlphaVideo getVideoView(IconViewHolder holder) {
            return holder.videoView;
        }

        public WKTextView getTitleView(IconViewHolder holder) {
            return holder.titleView;
        }

        public ImageView getTagView(IconViewHolder holder) {
            return holder.tagView;
        }
    }

    /**
     * Starts downloading mAfxUrl through the afx service; playback happens later in
     * VideoDownloadCallback.onSuccess, on this same holder object.
     */
    private void setAfx(IconViewHolder holder, IconList iconBean) {
        if (MagiRain.interceptMethod(this, new Object[]{holder, iconBean}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "setAfx", "V", "Lcom/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter$FindDocTopAdapter;Lcom/baidu/chengpian/uniformcomponent/model/IconList;")) {
            MagiRain.doElseIfBody();
        } else {
            ServiceLocator.getInstance().getAfxService().download(AccountManager.getInstance().getAppService().getAppContext(), iconBean.mAfxUrl, new VideoDownloadCallback(this, iconBean, holder));
        }
    }

    /**
     * Stored for BoundClickListener to read; passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (MagiRain.interceptMethod(this, new Object[]{onItemClickListener}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter", "setOnItemClickListener", "V", "Lcom/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter$OnItemClickListener;")) {
            MagiRain.doElseIfBody();
        } else {
            this.itemClickListener = onItemClickListener;
        }
    }

}
