/*
 * Drives a three-page bottom editing panel for a document editor as a RecyclerView adapter: page 0
 * holds typeface controls (font, heading, size, font and background colors), page 1 holds
 * paragraph controls (alignment, indent, lists, line height) and page 2 holds word count, search
 * and catalog entries. Callers push state in through setConfigData, setIconStatusData and
 * updateDocNum, and each bind copies that state into the page's views. setIconStatusData also
 * writes the customFontColor and customBgColor flags on the shared DocEditCallbacks singleton.
 * User taps go out through listeners fetched from that singleton at click time. Call setConfigData
 * before setIconStatusData, because only the latter triggers a rebind.
 */
package com.baidu.datalib.docedit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.docedit2.DocEditCallbacks;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditConfigDataEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.widget.DocEditTypeFaceColorView;
import com.baidu.datalib.docedit.widget.DocEditTypeFaceFontView;
import com.baidu.datalib.docedit.widget.DocEditTypeFaceSelectView;
import com.baidu.datalib.docedit.widget.DocEditTypeFaceTitleView;
import com.baidu.datalib.docedit.widget.DocEditTypeFaceWordView;

import java.util.ArrayList;
import java.util.List;

public class DocEditBottomPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int PAGE_TYPE_AIGC = 0;
    public static final int PAGE_TYPE_TYPEFACE = 1;
    public static final int PAGE_TYPE_PARAGRAPH = 2;
    public static final int PAGE_TYPE_MORE = 3;

    /**
     * Inflater context for every page; it is set once in the constructor.
     */
    public Context context;
    /**
     * Option lists for the size, color, background and line-height pickers. When it is null, the
     * typeface page skips its pickers and click handlers.
     */
    public DocEditConfigDataEntity configData;
    /**
     * Formatting state at the caret. Every bind reads it, and setIconStatusData replaces it.
     */
    public DocEditIconStatusEntity iconStatus;
    /**
     * Preset palettes built once in the constructor. updateEditorStatus compares the current
     * colors against them, and the typeface page's color rows display them.
     */
    public List<String> fontColors;
    public List<String> bgColors;
    /**
     * Number shown on the "more" page. updateDocNum changes it.
     */
    public int docCount;

    public DocEditBottomPanelAdapter(Context context) {
        this.context = context;
        bgColors = buildBgColors();
        fontColors = buildFontColors();
    }

    /**
     * Holds the four preset background swatches, in display order, as hex strings.
     */
    public final List<String> buildBgColors() {
        List<String> list = new ArrayList<>();
        list.add("#FFFF00");
        list.add("#00FFFF");
        list.add("#5ACF50");
        list.add("#496AE0");
        return list;
    }

    /**
     * Holds the five preset font color swatches, in display order, as hex strings.
     */
    public final List<String> buildFontColors() {
        List<String> list = new ArrayList<>();
        list.add("#000000");
        list.add("#FF0000");
        list.add("#0000FF");
        list.add("#DFC311");
        list.add("#39AE2E");
        return list;
    }

    // Marks whether the current font/background colors are outside the preset palettes
    public final void updateEditorStatus() {
        // Without status there is nothing to compare, so both flags keep their previous values.
        if (iconStatus != null) {
            // Precedence groups this as (palette contains color) OR (color empty), so an empty or
            // null color also counts as not custom. For example, "#FF0000" gives false, while
            // "#123456" is not in the palette and gives true.
            if (fontColors != null && fontColors.contains(iconStatus.color) || TextUtils.isEmpty(iconStatus.color)) {
                DocEditCallbacks.getInstance().customFontColor = false;
            } else {
                DocEditCallbacks.getInstance().customFontColor = true;
            }

            // Same rule against the background palette. For example, "#00FFFF" gives false and
            // "#ABCDEF" gives true.
            if (bgColors != null && bgColors.contains(iconStatus.background) || TextUtils.isEmpty(iconStatus.background)) {
                DocEditCallbacks.getInstance().customBgColor = false;
            } else {
                DocEditCallbacks.getInstance().customBgColor = true;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Page type is fixed by position: 0 is typeface, 1 is paragraph, and every later position
        // is the "more" page. This matches the fixed count of 3.
        if (position == 0) {
            return PAGE_TYPE_TYPEFACE;
        } else if (position == 1) {
            return PAGE_TYPE_PARAGRAPH;
        } else {
            return PAGE_TYPE_MORE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout without attaching it, so RecyclerView can add it
        // to the parent itself.
        if (viewType == PAGE_TYPE_TYPEFACE) {
            return new TypefaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_panel_typeface, parent, false));
        } else if (viewType == PAGE_TYPE_PARAGRAPH) {
            return new ParagraphViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_panel_paragraph, parent, false));
        } else {
            return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_panel_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypefaceViewHolder) {
            TypefaceViewHolder typefaceHolder = (TypefaceViewHolder) holder;

            // The pickers and their click handlers need both objects. If either is null, this
            // block is skipped and only the selection state below is refreshed.
            if (configData != null && iconStatus != null) {
                typefaceHolder.fontView.setIconStatusEntity(iconStatus);
                typefaceHolder.titleView.setData(configData.header);
                typefaceHolder.fontColorView.setData(fontColors, "font_color");
                typefaceHolder.bgColorView.setData(bgColors, "bg_color");
                typefaceHolder.selectView.refreshDataStatus(iconStatus);
                // Each handler reads configData and iconStatus when the tap happens, not when the
                // view was bound, so it picks up later setter calls. It then fills the shared
                // selectView with the option list and current value, shows it, and logs an action
                // code.
                typefaceHolder.fontSizeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typefaceHolder.selectView.setData(configData.size, iconStatus.size, "font_size",
                                "editor_word");
                        typefaceHolder.selectView.setVisibility(View.VISIBLE);
                        BdStatisticsService.getInstance().trackAction("7761");
                    }
                });

                typefaceHolder.fontColorView.setOnMoreColorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typefaceHolder.selectView.setData(configData.color, iconStatus.color, "font_color",
                                "editor_word");
                        typefaceHolder.selectView.setVisibility(View.VISIBLE);
                        BdStatisticsService.getInstance().trackAction("7763");
                    }
                });

                typefaceHolder.bgColorView.setOnMoreColorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typefaceHolder.selectView.setData(configData.bgColor, iconStatus.background, "bg_color",
                                "editor_word");
                        typefaceHolder.selectView.setVisibility(View.VISIBLE);
                        BdStatisticsService.getInstance().trackAction("7765");
                    }
                });
            }

            // Selection highlights are refreshed on every bind that has status, even if configData
            // is missing.
            if (iconStatus != null) {
                typefaceHolder.titleView.setSelectedTitle(iconStatus.header);
                typefaceHolder.fontSizeView.setWordContent(iconStatus.size, "wordSize");
                typefaceHolder.fontColorView.setSelectColor(iconStatus.color);
                typefaceHolder.bgColorView.setSelectColor(iconStatus.background);
            }


        } else if (holder instanceof ParagraphViewHolder) {
            ParagraphViewHolder paragraphHolder = (ParagraphViewHolder) holder;

            if (iconStatus != null) {
                paragraphHolder.lineHeightView.setWordContent(iconStatus.lineHeight, "lineHeight");
                // First reset all four alignment icons to their unselected drawables, then
                // highlight at most one. Without the reset, a rebound view would keep the previous
                // highlight. Any align value other than the four listed leaves none highlighted.
                paragraphHolder.alignLeftView.setImageResource(R.drawable.ic_doc_edit_align_left);
                paragraphHolder.alignRightView.setImageResource(R.drawable.ic_doc_edit_align_right);
                paragraphHolder.alignCenterView.setImageResource(R.drawable.ic_doc_edit_align_center);
                paragraphHolder.alignAllView.setImageResource(R.drawable.ic_doc_edit_align_all);
                paragraphHolder.selectView.refreshDataStatus(iconStatus);

                if ("left".equals(iconStatus.align)) {
                    paragraphHolder.alignLeftView.setImageResource(R.drawable.ic_doc_edit_align_left_select);
                } else if ("right".equals(iconStatus.align)) {
                    paragraphHolder.alignRightView.setImageResource(R.drawable.ic_doc_edit_align_right_select);
                } else if ("center".equals(iconStatus.align)) {
                    paragraphHolder.alignCenterView.setImageResource(R.drawable.ic_doc_edit_align_center_select);
                } else if ("justify".equals(iconStatus.align)) {
                    paragraphHolder.alignAllView.setImageResource(R.drawable.ic_doc_edit_align_all_select);
                }

                // Each toggle swaps between an active and an inactive drawable according to its
                // boolean in iconStatus.
                paragraphHolder.indentView.setImageResource(iconStatus.indent ? R.drawable.ic_doc_edit_indent : R.drawable.ic_doc_edit_indent_gray);
                paragraphHolder.outdentView.setImageResource(iconStatus.outdent ? R.drawable.ic_doc_edit_outdent : R.drawable.ic_doc_edit_outdent_gray);
                paragraphHolder.bulletListView.setImageResource(iconStatus.bulletList ? R.drawable.ic_tool_bullet_list_selected : R.drawable.ic_tool_bullet_list);
                paragraphHolder.orderListView.setImageResource(iconStatus.orderedList ? R.drawable.ic_tool_order_list_select : R.drawable.ic_tool_order_list);

                paragraphHolder.lineHeightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is filled only when both objects exist. It is made visible
                        // and the action is logged even when they do not.
                        if (configData != null && iconStatus != null) {
                            paragraphHolder.selectView.setData(configData.lineHeight, iconStatus.lineHeight,
                                    "line_height", "editor_word");
                        }
                        paragraphHolder.selectView.setVisibility(View.VISIBLE);
                        BdStatisticsService.getInstance().trackAction("7770");
                    }
                });
            }
        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder moreHolder = (MoreViewHolder) holder;
            // docCount is formatted into the text through %s, so it shows whatever updateDocNum
            // last stored (0 before any call).
            moreHolder.wordCountText.setText(String.format("共%s字", docCount));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three pages, one per position branch in getItemViewType.
        return 3;
    }

    /**
     * Only stores the config and does not rebind. It takes effect on the next notifyDataSetChanged
     * from setIconStatusData or updateDocNum.
     */
    public void setConfigData(DocEditConfigDataEntity configData) {
        this.configData = configData;
    }

    /**
     * Recomputes the custom-color flags before notifying, so views bound during the refresh see
     * flags that match the new status.
     */
    public void setIconStatusData(DocEditIconStatusEntity entity) {
        this.iconStatus = entity;
        updateEditorStatus();
        notifyDataSetChanged();
    }

    /**
     * Caches the typeface page's child views. Their ids come from item_bottom_panel_typeface.
     */
    public static class TypefaceViewHolder extends RecyclerView.ViewHolder {
        public DocEditTypeFaceFontView fontView;
        public DocEditTypeFaceTitleView titleView;
        public DocEditTypeFaceWordView fontSizeView;
        public DocEditTypeFaceColorView fontColorView;
        public DocEditTypeFaceColorView bgColorView;
        public DocEditTypeFaceSelectView selectView;

        public TypefaceViewHolder(@NonNull View itemView) {
            super(itemView);
            fontView = itemView.findViewById(R.id.view_font);
            titleView = itemView.findViewById(R.id.view_title);
            fontSizeView = itemView.findViewById(R.id.view_font_size);
            fontColorView = itemView.findViewById(R.id.view_word_color);
            bgColorView = itemView.findViewById(R.id.view_bg_color);
            selectView = itemView.findViewById(R.id.view_select);
        }
    }

    /**
     * Caches the paragraph page's views. All eight icon buttons share a single click listener.
     */
    public static class ParagraphViewHolder extends RecyclerView.ViewHolder {
        public WKImageView alignLeftView;
        public WKImageView alignCenterView;
        public WKImageView alignRightView;
        public WKImageView alignAllView;
        public WKImageView indentView;
        public WKImageView outdentView;
        public WKImageView bulletListView;
        public WKImageView orderListView;
        public DocEditTypeFaceWordView lineHeightView;
        public DocEditTypeFaceSelectView selectView;

        public ParagraphViewHolder(@NonNull View itemView) {
            super(itemView);
            alignLeftView = itemView.findViewById(R.id.iv_align_left);
            alignCenterView = itemView.findViewById(R.id.iv_align_center);
            alignRightView = itemView.findViewById(R.id.iv_align_right);
            alignAllView = itemView.findViewById(R.id.iv_align_all);
            indentView = itemView.findViewById(R.id.iv_indent);
            outdentView = itemView.findViewById(R.id.iv_outdent);
            bulletListView = itemView.findViewById(R.id.iv_bullet_list);
            orderListView = itemView.findViewById(R.id.iv_order_list);
            lineHeightView = itemView.findViewById(R.id.view_line_height);
            selectView = itemView.findViewById(R.id.view_select);

            // alignClickListener is a field initializer, so Java runs it after super(itemView) and
            // before this constructor body. It is therefore already non-null when these lines
            // assign it.
            alignLeftView.setOnClickListener(alignClickListener);
            alignCenterView.setOnClickListener(alignClickListener);
            alignRightView.setOnClickListener(alignClickListener);
            alignAllView.setOnClickListener(alignClickListener);
            indentView.setOnClickListener(alignClickListener);
            outdentView.setOnClickListener(alignClickListener);
            bulletListView.setOnClickListener(alignClickListener);
            orderListView.setOnClickListener(alignClickListener);
        }

        /**
         * Sends a tap to the paragraph listener on the DocEditCallbacks singleton, choosing the
         * method by the tapped view's id. The listener is looked up on each tap, so it can be
         * registered after this holder exists. If none is registered, the tap is ignored.
         */
        public View.OnClickListener alignClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DocEditCallbacks.getInstance().getParagraphSelectListener() == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.iv_align_left) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onAlignLeft();
                } else if (id == R.id.iv_align_center) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onAlignCenter();
                } else if (id == R.id.iv_align_right) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onAlignRight();
                } else if (id == R.id.iv_align_all) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onAlignJustify();
                } else if (id == R.id.iv_indent) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onIndent();
                } else if (id == R.id.iv_outdent) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onOutdent();
                } else if (id == R.id.iv_bullet_list) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onBulletList();
                } else if (id == R.id.iv_order_list) {
                    DocEditCallbacks.getInstance().getParagraphSelectListener().onOrderedList();
                }
            }
        };
    }

    /**
     * Stores the count and rebinds every page, which also rebinds the typeface and paragraph pages
     * from current state.
     */
    public void updateDocNum(int docCount) {
        this.docCount = docCount;
        notifyDataSetChanged();
    }

    /**
     * Caches the "more" page's three tappable rows and its word-count label.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout wordCountLayout;
        public ConstraintLayout wordSearchLayout;
        public ConstraintLayout catalogLayout;
        public WKTextView wordCountText;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            wordCountLayout = itemView.findViewById(R.id.cons_word_count);
            wordSearchLayout = itemView.findViewById(R.id.cons_word_search);
            catalogLayout = itemView.findViewById(R.id.cons_catalog);
            wordCountText = itemView.findViewById(R.id.tv_word_count);

            wordCountLayout.setOnClickListener(itemClickListener);
            wordSearchLayout.setOnClickListener(itemClickListener);
            catalogLayout.setOnClickListener(itemClickListener);
        }

        /**
         * Like the paragraph listener, this resolves the singleton's more-panel listener on each
         * tap. It returns without action when none is set, and otherwise calls the method matching
         * the row id. Ids other than the three rows are ignored.
         */
        public View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (DocEditCallbacks.getInstance().getBottomPanelMoreClickListener() == null) {
                    return;
                }
                if (viewId == R.id.cons_word_count) {
                    DocEditCallbacks.getInstance().getBottomPanelMoreClickListener().onWordCountClick();
                } else if (viewId == R.id.cons_word_search) {
                    DocEditCallbacks.getInstance().getBottomPanelMoreClickListener().onWordSearchClick();
                } else if (viewId == R.id.cons_catalog) {
                    DocEditCallbacks.getInstance().getBottomPanelMoreClickListener().onCatalogClick();
                }
            }
        };
    }
}
