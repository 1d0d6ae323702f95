/*
 * Binds a list of package-sale entries to one of two card layouts, and the layout is picked from a
 * global config value each time a holder is created. setData replaces the list and refreshes the
 * view. onBindViewHolder then checks which holder class it got and fills that card. In both
 * layouts the side padding and the background color depend on the row's position, and a package
 * image, a document count and a name are filled in. Each card gets a click listener that holds
 * this adapter and the row's bean, and it reads the context back through the static getContext.
 */
package com.baidu.wkcircle.index.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexPackageSaleEntity;

import java.util.List;

import imageloader.ImageLoader;

public class IndexPackageItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called, and getItemCount then reports zero, so no row is bound.
     * setData stores the caller's list as given, with no copy.
     */
    public List<IndexPackageSaleEntity.DataBean.PackageListBean> packageList;
    /**
     * Used for inflating, color lookups and image loads, and passed to the click listeners, which
     * cast it to Activity before routing.
     */
    public Context context;

    public IndexPackageItemListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passing null empties the adapter. notifyDataSetChanged makes every visible row rebind
     * against the new list.
     */
    public void setData(List<IndexPackageSaleEntity.DataBean.PackageListBean> packageList) {
        this.packageList = packageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return packageList == null ? 0 : packageList.size();
    }

    /**
     * Static accessor that PackagePageClickListener and PackagePageClickListenerAlt use to reach
     * the context.
     */
    public static Context getContext(IndexPackageItemListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes a position within 0..getItemCount()-1, so packageList is non-null
        // here.
        IndexPackageSaleEntity.DataBean.PackageListBean packageBean = packageList.get(position);
        if (holder instanceof ItemStyle1ViewHolder) {
            ItemStyle1ViewHolder viewHolder = (ItemStyle1ViewHolder) holder;
            viewHolder.packageBean = packageBean;
            // With three items, row 0 gets 15dp left and 8dp right, row 1 gets 8dp right, and row
            // 2 gets 15dp right. A single-item list matches the first branch only, so its right
            // padding stays 8dp.
            if (position == 0) {
                viewHolder.itemView.setPadding(DensityUtils2.dpToPx(15.0F), 0, DensityUtils2.dpToPx(8.0F), 0);
            } else if (position == packageList.size() - 1) {
                viewHolder.itemView.setPadding(0, 0, DensityUtils2.dpToPx(15.0F), 0);
            } else {
                viewHolder.itemView.setPadding(0, 0, DensityUtils2.dpToPx(8.0F), 0);
            }
            //设置背景颜色
            if (position == 0) {
                viewHolder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.color_E62C3654));
            } else if (position == 1) {
                viewHolder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.color_E637473A));
            } else if (position == 2) {
                viewHolder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.color_E6372D3B));
            } else {
                viewHolder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.color_E6462C28));
            }

            // This layout loads packBackground with no transformation. The other layout loads
            // packImg.
            ImageLoader.getInstance().loadImage(context, packageBean.packBackground, viewHolder.packageImage);
            String docNum = packageBean.packDocNum;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(docNum);
            //设置docNum字体大小
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            // The 13dp span covers only the count. Its end is exclusive, so the "套" appended next
            // does not pick it up. For "12", "12" is drawn at 13dp and "套" at 10dp.
            spannableStringBuilder.setSpan(sizeSpan, 0, docNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //追加"套"
            spannableStringBuilder.append("套");
            //设置套的字体大小
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(10, true);
            // The range runs from the end of the count to the end of the builder, which covers
            // just the appended "套".
            spannableStringBuilder.setSpan(sizeSpan1, docNum.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.docNumText.setText(spannableStringBuilder);

            viewHolder.nameText.setText(packageBean.packName);

            // A new listener is set on every bind, so a recycled view always reports the bean it
            // currently shows.
            viewHolder.itemView.setOnClickListener(new PackagePageClickListener(this, packageBean));
        } else if (holder instanceof ItemStyle2ViewHolder) {
            // Uses the same padding rule as the first layout, but a lighter set of four position
            // colors on backgroundImage.
            ItemStyle2ViewHolder viewHolder = (ItemStyle2ViewHolder) holder;
            viewHolder.packageBean = packageBean;
            if (position == 0) {
                viewHolder.itemView.setPadding(DensityUtils2.dpToPx(15.0F), 0, DensityUtils2.dpToPx(8.0F), 0);
            } else if (position == packageList.size() - 1) {
                viewHolder.itemView.setPadding(0, 0, DensityUtils2.dpToPx(15.0F), 0);
            } else {
                viewHolder.itemView.setPadding(0, 0, DensityUtils2.dpToPx(8.0F), 0);
            }
            //设置背景颜色
            if (position == 0) {
                viewHolder.backgroundImage.setBackgroundColor(context.getResources().getColor(R.color.color_EDF1E2));
            } else if (position == 1) {
                viewHolder.backgroundImage.setBackgroundColor(context.getResources().getColor(R.color.color_EBF1F9));
            } else if (position == 2) {
                viewHolder.backgroundImage.setBackgroundColor(context.getResources().getColor(R.color.color_E5ECE8));
            } else {
                viewHolder.backgroundImage.setBackgroundColor(context.getResources().getColor(R.color.color_DEE0F6));
            }

            // The image is cut with rounded corners of 5dp radius on the top edge only.
            ImageLoader.getInstance().createRequest(context, packageBean.packImg, null, new GlideRoundedCornersTransformation(context, DensityUtils2.dpToPx(5.0F)
                    , 0, GlideRoundedCornersTransformation.CornerType.TOP)).into(viewHolder.packageImage);

            // The count and "套" are shown as one plain string at a single text size, unlike the
            // spans in the first layout.
            viewHolder.docNumText.setText(packageBean.packDocNum + "套");
            viewHolder.nameText.setText(packageBean.packName);

            // Its click behaves the same as the first layout's PackagePageClickListener.
            viewHolder.itemView.setOnClickListener(new PackagePageClickListenerAlt(this, packageBean));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. A config value of "1" gives the first layout, and any other value,
        // null included, gives the second. Calling equals on the literal means a null value raises
        // no exception.
        if ("1".equals(WKConfig.getInstance().getPackageCardStyle())) {
            return new ItemStyle1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_package_item_style1, parent, false));
        } else {
            return new ItemStyle2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_package_item_style2, parent, false));
        }
    }

    /**
     * Holder for the first layout: a background image under a colored cover, with count and name
     * texts.
     */
    public static class ItemStyle1ViewHolder extends RecyclerView.ViewHolder {
        public ImageFilterView packageImage;
        public ImageFilterView coverImage;
        public WKTextView docNumText;
        public WKTextView nameText;
        public IndexPackageSaleEntity.DataBean.PackageListBean packageBean;

        public ItemStyle1ViewHolder(@NonNull View itemView) {
            super(itemView);
            packageImage = itemView.findViewById(R.id.ifv_package_img);
            coverImage = itemView.findViewById(R.id.ifv_package_img_cover);
            docNumText = itemView.findViewById(R.id.tv_package_text1);
            nameText = itemView.findViewById(R.id.tv_package_text2);
        }
    }

    /**
     * Holder for the second layout: a colored background view behind a rounded package image, with
     * the same two text ids as the first layout.
     */
    public static class ItemStyle2ViewHolder extends RecyclerView.ViewHolder {
        public ImageFilterView packageImage;
        public ImageFilterView backgroundImage;
        public WKTextView docNumText;
        public WKTextView nameText;
        public IndexPackageSaleEntity.DataBean.PackageListBean packageBean;

        public ItemStyle2ViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.ifv_package_img_bg);
            packageImage = itemView.findViewById(R.id.ifv_package_img);
            docNumText = itemView.findViewById(R.id.tv_package_text1);
            nameText = itemView.findViewById(R.id.tv_package_text2);
        }
    }
}
