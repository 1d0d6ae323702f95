/*
 * A card view for one newbie gift. Every constructor inflates item_newbie_gift into this layout,
 * looks up the cover, the text views, the collect button and a vertical document list backed by a
 * GiftItemAdapter. setGiftData then fills the card from a CommonDialogEntity.GiftListBean and
 * resizes the list by whether the gift has a description. Taps on the collect button go, with the
 * position stored by setGiftData, to the GiftItemListener, which must be set with setItemListener
 * before the button can be tapped.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.operationsh5module.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import imageloader.ImageLoader;

public class NewbieGiftItem extends RelativeLayout implements View.OnClickListener {

    public WKImageView coverImage;
    public WKTextView titleView;
    public WKTextView subTitleView;
    public WKTextView descriptionView;
    public WKTextView docCountView;

    public RecyclerView recyclerView;
    public GiftItemAdapter adapter;

    public int position;
    public View collectButton;
    public GiftItemListener itemListener;

    public NewbieGiftItem(Context context) {
        super(context);
        initView(context);
    }

    public NewbieGiftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewbieGiftItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** The document list is twice as tall when the gift has no description. */
    private void initRecyclerView(String desc) {
        // The cast requires the list's parent in item_newbie_gift to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int height = (int) getContext().getResources().getDimension(R.dimen.newbie_doc_list_height);
        // For example, with newbie_doc_list_height at 120 px, a gift with a null or empty desc
        // gets a 240 px list, taking the space freed by the hidden description; otherwise it gets
        // 120 px.
        layoutParams.height = TextUtils.isEmpty(desc) ? height * 2 : height;
        recyclerView.setLayoutParams(layoutParams);

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_newbie_gift, this);

        View rootView = findViewById(R.id.newbie_gift_item_root);
        this.coverImage = (WKImageView) findViewById(R.id.newbie_gift_item_image);
        this.titleView = (WKTextView) findViewById(R.id.newbie_gift_item_title);
        this.subTitleView = (WKTextView) findViewById(R.id.newbie_gift_item_sub_title);
        this.descriptionView = (WKTextView) findViewById(R.id.newbie_gift_item_description);
        this.docCountView = (WKTextView) findViewById(R.id.newbie_gift_item_doc_num);
        this.recyclerView = (RecyclerView) findViewById(R.id.newbie_gift_item_list);

        collectButton = findViewById(R.id.newbie_gift_collect_btn);
        collectButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter's row listener holds this card, so document clicks can reach the card they
        // belong to.
        adapter = new GiftItemAdapter(new DocItemClickListener(this), context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Sends the clicked view and the index last passed to setGiftData, so one listener can
        // serve many cards.
        itemListener.onCollectClick(v, position);
    }

    public void setGiftData(CommonDialogEntity.GiftListBean gift, int position) {
        if (adapter == null) {
            return;
        }
        // Sizing runs on every bind, so a recycled card that moves between gifts with and without
        // a description gets the right height each time.
        initRecyclerView(gift.desc);
        adapter.updateData(gift.docs);

        adapter.setFlowGift(gift.isFlow);

        // Kept for onClick, which reports this index rather than working it out from the view.
        this.position = position;
        titleView.setText(gift.title);
        // Both format strings take one argument: studyNum here and total below.
        this.subTitleView.setText(getResources().getString(R.string.newbie_gift_item_sub_title, gift.studyNum));
        // TextUtils.isEmpty treats null and "" alike, matching the test that doubled the list
        // height.
        if (TextUtils.isEmpty(gift.desc)) {
            descriptionView.setVisibility(GONE);
        } else {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(gift.desc);
        }
        this.docCountView.setText(getResources().getString(R.string.newbie_gift_item_doc_num, gift.total));
        ImageLoader.getInstance().loadImage(getContext(), gift.img, coverImage, false);
    }

    public void setItemListener(GiftItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface GiftItemListener {
        void onCollectClick(View v, int position);
    }


}
