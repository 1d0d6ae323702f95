/*
 * Lays out a list of feature items as a paged grid of up to eight tiles per page (two rows of
 * four) inside a horizontal pager, with a row of page dots below it when there is more than one
 * page. RoleFunctionPanel works out the page count and holds the pager state.
 * HorizontalPagerContent derives one shared tile width from the measured width, and PagerPage
 * slices the item list for each page. FunctionPanelPage splits each slice into two rows, and
 * FunctionPanelRow decides for each item whether the red notice badge shows before
 * FunctionPanelItemView draws the tile. A tap hands the tapped item straight back through
 * onItemClick, and clickedMap is only read here.
 */
package com.baidu.chengpiankmp.role.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.role.model.FeaturePanelListItem
import com.baidu.wkcoil.WkAsyncImage

/**
 * Horizontal padding on each side of a page; HorizontalPagerContent subtracts it twice when sizing
 * tiles, so both places must stay in step.
 */
private val PagePadding = 28.dp
private val ItemSpacing = 26.dp
private val ItemPadding = 24.dp
private val ItemSize = 40.dp
/**
 * Caps the icon container size and is the denominator of the icon-to-container ratio.
 */
private val ItemReferenceSize = 70.dp
private val BadgeSize = 8.dp
private val IndicatorHeight = 16.dp
private val IndicatorSpacing = 12.dp
private val IndicatorDotSize = 6.dp
private val IndicatorDotSpacing = 3.dp
/**
 * Bottom padding of the whole panel; IndicatorPageBottomPadding replaces it when the page dots are
 * shown.
 */
private val PageBottomPadding = 20.dp
private val IndicatorPageBottomPadding = 5.dp

@Composable
fun RoleFunctionPanel(
    items: List<FeaturePanelListItem>,
    clickedMap: Map<String, Boolean>,
    onItemClick: (FeaturePanelListItem) -> Unit
) {
    // Returning here, before rememberPagerState, means an empty list composes nothing at all.
    if (items.isEmpty()) {
        return
    }
    // Eight items per page: two rows of four
    val pageCount = (items.size + 7) / 8
    // The page count is a ceiling division: 8 items give (8+7)/8 = 1 page, and 9 items give 16/8 =
    // 2.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val showsPageIndicator = pageCount > 1

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 16.dp,
                bottom = if (showsPageIndicator) IndicatorPageBottomPadding else PageBottomPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight lets the pager take all height left over after the indicator. The constraints
        // scope is passed down so the tile width can come from the measured maxWidth.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            HorizontalPagerContent(
                pagerState = pagerState,
                items = items,
                clickedMap = clickedMap,
                onItemClick = onItemClick,
                scope = this
            )
        }
        // The indicator row is skipped for a single page, and the Column's bottom padding shrinks
        // to match.
        if (showsPageIndicator) {
            Spacer(modifier = Modifier.height(IndicatorSpacing))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IndicatorHeight),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading pagerState.currentPage here recomposes the dots as the user swipes,
                // highlighting the dot whose index equals the current page.
                repeat(pageCount) { index ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = IndicatorDotSpacing)
                            .size(IndicatorDotSize)
                            .background(
                                color = if (index == pagerState.currentPage) {
                                    Color(0xE6FFFFFF)
                                } else {
                                    Color(0x4DFFFFFF)
                                },
                                shape = CircleShape
                            )
                    )
                }
            }
        }
    }
}

@Composable
private fun HorizontalPagerContent(
    pagerState: PagerState,
    items: List<FeaturePanelListItem>,
    clickedMap: Map<String, Boolean>,
    onItemClick: (FeaturePanelListItem) -> Unit,
    scope: BoxWithConstraintsScope
) {
    // Subtract both page paddings and the three gaps between four tiles, then split the rest four
    // ways. For example, 360dp gives 360 - 56 - 78 = 226dp, so each tile is 56.5dp wide.
    val contentWidth = scope.maxWidth
    val availableWidth = contentWidth - (PagePadding * 2) - (ItemSpacing * 3)
    val itemWidth = availableWidth / 4

    // Every page gets the full item list and picks out its own slice from the page index.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        PagerPage(
            items = items,
            itemWidth = itemWidth,
            clickedMap = clickedMap,
            onItemClick = onItemClick,
            scope = this,
            page = page
        )
    }
}

@Composable
private fun PagerPage(
    items: List<FeaturePanelListItem>,
    itemWidth: Dp,
    clickedMap: Map<String, Boolean>,
    onItemClick: (FeaturePanelListItem) -> Unit,
    scope: PagerScope,
    page: Int
) {
    // The slice is clamped to the list end, so the last page can be short. With 11 items, page 1
    // takes indices 8 until 11, three items.
    val startIndex = page * 8
    val endIndex = minOf(startIndex + 8, items.size)
    FunctionPanelPage(
        items = items.subList(startIndex, endIndex),
        itemWidth = itemWidth,
        clickedMap = clickedMap,
        onItemClick = onItemClick
    )
}

@Composable
private fun FunctionPanelPage(
    items: List<FeaturePanelListItem>,
    itemWidth: Dp,
    clickedMap: Map<String, Boolean>,
    onItemClick: (FeaturePanelListItem) -> Unit
) {
    // This padding matches the PagePadding taken off in the width calculation, so four tiles and
    // three gaps fill the row exactly.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = PagePadding),
        verticalArrangement = Arrangement.spacedBy(ItemPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // On a page with four or fewer items the second row gets an empty list. It still takes
        // half the height through its weight, so the first row stays in place.
        val firstRowItems = items.take(4)
        val secondRowItems = items.drop(4).take(4)
        // The first row sits at the bottom of its half and the second at the top of its half,
        // which pulls both rows toward the middle with ItemPadding between them.
        FunctionPanelRow(
            items = firstRowItems,
            itemWidth = itemWidth,
            clickedMap = clickedMap,
            onItemClick = onItemClick,
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Bottom
        )
        FunctionPanelRow(
            items = secondRowItems,
            itemWidth = itemWidth,
            clickedMap = clickedMap,
            onItemClick = onItemClick,
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        )
    }
}

@Composable
private fun FunctionPanelRow(
    items: List<FeaturePanelListItem>,
    itemWidth: Dp,
    clickedMap: Map<String, Boolean>,
    onItemClick: (FeaturePanelListItem) -> Unit,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top
) {
    // The ItemSpacing gaps here are the same three gaps subtracted in HorizontalPagerContent.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
        verticalAlignment = verticalAlignment
    ) {
        // The badge shows only for open items, and then when newCount is positive, or when the
        // item is unlocked above level 1 and not yet marked clicked. A key missing from clickedMap
        // yields null, which is not true, so it counts as unclicked. For example, open, unlocked,
        // level 3 and absent from the map shows the badge.
        items.forEach { item ->
            val hasNew = item.isOpen &&
                ((item.isUnlocked && item.unlockLevel > 1 && clickedMap[item.key] != true) || item.newCount > 0)
            FunctionPanelItemView(
                item = item,
                width = itemWidth,
                showsNotice = hasNew,
                onClick = { onItemClick(item) }
            )
        }
    }
}

@Composable
private fun FunctionPanelItemView(
    item: FeaturePanelListItem,
    width: Dp,
    showsNotice: Boolean,
    onClick: () -> Unit
) {
    // The container follows the tile width but never exceeds 70dp. The icon keeps 40/70 of it: a
    // 56.5dp tile gives a 56.5dp container and an icon of about 32.3dp, while a 90dp tile gives
    // 70dp and 40dp.
    val iconContainerSize = width.coerceAtMost(ItemReferenceSize)
    // Icon keeps the 40:70 ratio to its container
    val iconSize = iconContainerSize * (ItemSize / ItemReferenceSize)
    // The interaction source is remembered so it survives recomposition. It is paired with a null
    // indication, so tapping shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .width(width)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(iconContainerSize)
                .background(
                    color = Color(0x335C5C5C),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // With an empty icon string the image is skipped, leaving only the rounded background
            // square.
            if (item.icon.isNotEmpty()) {
                WkAsyncImage(
                    url = item.icon,
                    modifier = Modifier.size(iconSize),
                    contentScale = ContentScale.Crop,
                    contentDescription = item.name
                )
            }
            // The badge is pinned to the container's top-right corner and pushed 2dp outward on
            // both axes.
            if (showsNotice) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 2.dp, y = (-2).dp)
                        .size(BadgeSize)
                        .background(
                            color = Color(0xFFFF5462),
                            shape = CircleShape
                        )
                )
            }
            // Open but locked items show their unlock level in the same top-right corner.
            if (item.isOpen && !item.isUnlocked) {
                Text(
                    text = "Lv.${item.unlockLevel}",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 3.dp, end = 3.dp),
                    color = Color(0xFF818999),
                    fontSize = 10.sp
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The name is limited to one line and ellipsized within the tile width set on the Column.
        Text(
            text = item.name,
            color = Color(0xCCFFFFFF),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
