/*
 * Supplies the pages for a ViewPager. Each position gets a page view from the registered page-view
 * listener, or an error view when no document is loaded; the view is tagged with its position and
 * added to the container. Alongside the pager's own bookkeeping, the adapter keeps a sorted window
 * of at most three page positions in firstPosition, secondPosition and thirdPosition, with -1
 * marking an empty slot. trackPosition updates that window before each new page is added and
 * prunes children that lie too far away; destroyItem shrinks it. Pruned pages go through
 * detachView so the listener can recycle them, and the page count is pushed in through
 * autoSetPageCount.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import adapter.ReaderPageAdapter;
import controller.ReaderController;

import com.baidu.bdlayout.ui.base.BDReaderRootViewBase;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class BookViewAdapter extends PagerAdapter implements ReaderPageAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Context handed to every page view and error view that this adapter creates.
     */
    public Context context;
    /**
     * Count reported to the pager; it stays 0 until autoSetPageCount is called.
     */
    public int pageCount = 0;
    /**
     * The three window fields hold strictly ascending positions, and any -1 slots sit after the
     * filled ones.
     */
    public int firstPosition = -1;
    public int secondPosition = -1;
    public int thirdPosition = -1;

    /**
     * Keeps track of up to three neighbouring page positions held by the container
     * and removes children that fall out of that window.
     */
    private void trackPosition(ViewGroup container, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65537, this, container, position) == null) {
            // The child count before the new page is added decides which case applies. Each
            // child's Integer tag, set in instantiateItem, names its position, and the lookups
            // below unbox it, so every child must carry one.
            int itemSize = container.getChildCount(); 
            // Empty container: the window restarts with just this position.
            if (itemSize == 0) {
                this.firstPosition = position;
                this.secondPosition = -1;
                this.thirdPosition = -1;
                return;
            } else if(itemSize != 1) {
                if(itemSize == 2) {
                    // Two children, same position again: the old view is detached so the one about
                    // to be added replaces it, and the window is unchanged.
                    if (position == this.firstPosition || position == this.secondPosition) {
                        for(int i = 0; i < itemSize; ++i) {
                            View view = container.getChildAt(i);
                            if (view != null && ((Integer)view.getTag()).intValue() == position) {
                                this.detachView(container, view);
                                break;
                            }
                        }
                    } else if (position < this.firstPosition) {
                        // A position more than two below first leaves no kept page adjacent, so
                        // every view goes and the window restarts. For example, (4,5) with 1
                        // becomes (1).
                        if (position < this.firstPosition - 2) {
                            this.removeAllViews(container);
                            this.firstPosition = position;
                            this.secondPosition = -1;
                            this.thirdPosition = -1;
                        } else if (position < this.secondPosition - 2) {
                            for(int i = 0; i < itemSize; ++i) {
                                View view = container.getChildAt(i);
                                if (view != null && ((Integer)view.getTag()).intValue() == this.secondPosition) {
                                    this.detachView(container, view);
                                    break;
                                }
                            }

                            this.secondPosition = this.firstPosition;
                            this.firstPosition = position;
                            this.thirdPosition = -1;
                        } else {
                            this.thirdPosition = this.secondPosition;
                            this.secondPosition = this.firstPosition;
                            this.firstPosition = position;
                        }
                    } else if (position > this.secondPosition) {
                        // Mirror of the lower case: (4,5) with 8 clears to (8), with 7 detaches 4
                        // and gives (5,7), and with 6 gives (4,5,6).
                        if (position > this.secondPosition + 2) {
                            this.removeAllViews(container);
                            this.firstPosition = position;
                            this.secondPosition = -1;
                            this.thirdPosition = -1;
                        } else if (position > this.firstPosition + 2) {
                            for(int i = 0; i < itemSize; ++i) {
                                View view = container.getChildAt(i);
                                if (view != null && ((Integer)view.getTag()).intValue() == this.firstPosition) {
                                    this.detachView(container, view);
                                    break;
                                }
                            }

                            this.firstPosition = this.secondPosition;
                            this.secondPosition = position;
                            this.thirdPosition = -1;
                        } else {
                            this.thirdPosition = position;
                        }
                    } else {
                        // Between first and second: the position is inserted in the middle,
                        // keeping the window sorted.
                        this.thirdPosition = this.secondPosition;
                        this.secondPosition = position;
                    }
                } else {
                    // Three or more children: a repeated position only replaces its view, and
                    // every other case detaches at least one view so the window stays at three.
                    if (position == this.firstPosition || position == this.secondPosition || position == this.thirdPosition) {
                        for(int i = 0; i < itemSize; ++i) {
                            View view = container.getChildAt(i);
                            if (view != null && ((Integer)view.getTag()).intValue() == position) {
                                this.detachView(container, view);
                                break;
                            }
                        }
                    } else if (position < this.firstPosition) {
                        if (position < this.firstPosition - 2) {
                            this.removeAllViews(container);
                            this.firstPosition = position;
                            this.secondPosition = -1;
                            this.thirdPosition = -1;
                        } else if (position < this.secondPosition - 2) {
                            for(int i = itemSize - 1; i >= 0; --i) {
                                View view = container.getChildAt(i);
                                if (view != null && (((Integer)view.getTag()).intValue() == this.secondPosition || ((Integer)view.getTag()).intValue() == this.thirdPosition)) {
                                    this.detachView(container, view);
                                }
                            }

                            this.secondPosition = this.firstPosition;
                            this.firstPosition = position;
                            this.thirdPosition = -1;
                        } else {
                            // Close enough below: only the top page is dropped and the window
                            // slides down, so (4,5,6) with 3 gives (3,4,5).
                            for(int i = itemSize - 1; i >= 0; --i) {
                                View view = container.getChildAt(i);
                                if (view != null && ((Integer)view.getTag()).intValue() == this.thirdPosition) {
                                    this.detachView(container, view);
                                    break;
                                }
                            }

                            this.thirdPosition = this.secondPosition;
                            this.secondPosition = this.firstPosition;
                            this.firstPosition = position;
                        }
                    } else if (position > this.thirdPosition) {
                        // Above third: (4,5,6) with 9 clears to (9); with 8, which is more than
                        // two past 5, it drops 4 and 5 and gives (6,8); with 7 it drops 4 and
                        // slides to (5,6,7).
                        if (position > this.thirdPosition + 2) {
                            this.removeAllViews(container);
                            this.firstPosition = position;
                            this.secondPosition = -1;
                            this.thirdPosition = -1;
                        } else if (position > this.secondPosition + 2) {
                            for(int i = itemSize - 1; i >= 0; --i) {
                                View view = container.getChildAt(i);
                                if (view != null && (((Integer)view.getTag()).intValue() == this.secondPosition || ((Integer)view.getTag()).intValue() == this.firstPosition)) {
                                    this.detachView(container, view);
                                }
                            }

                            this.firstPosition = this.thirdPosition;
                            this.secondPosition = position;
                            this.thirdPosition = -1;
                        } else {
                            for(int i = 0; i < itemSize; ++i) {
                                View view = container.getChildAt(i);
                                if (view != null && ((Integer)view.getTag()).intValue() == this.firstPosition) {
                                    this.detachView(container, view);
                                    break;
                                }
                            }

                            this.firstPosition = this.secondPosition;
                            this.secondPosition = this.thirdPosition;
                            this.thirdPosition = position;
                        }
                    } else if (position > this.secondPosition) {
                        // Between second and third, the lowest page is dropped, so (2,4,6) with 5
                        // gives (4,5,6).
                        for(int i = 0; i < itemSize; ++i) {
                            View view = container.getChildAt(i);
                            if (view != null && ((Integer)view.getTag()).intValue() == this.firstPosition) {
                                this.detachView(container, view);
                                break;
                            }
                        }

                        this.firstPosition = this.secondPosition;
                        this.secondPosition = position;
                    } else {
                        // Between first and second, the highest page is dropped, so (2,4,6) with 3
                        // gives (2,3,4).
                        for(int i = itemSize - 1; i >= 0; --i) {
                            View view = container.getChildAt(i);
                            if (view != null && ((Integer)view.getTag()).intValue() == this.thirdPosition) {
                                this.detachView(container, view);
                                break;
                            }
                        }

                        this.thirdPosition = this.secondPosition;
                        this.secondPosition = position;
                    }
                }
            } else if (position != this.firstPosition && Math.abs(position - this.firstPosition) <= 2) {
                if (position < this.firstPosition) {
                    this.secondPosition = this.firstPosition;
                    this.firstPosition = position;
                } else {
                    this.secondPosition = position;
                }

                this.thirdPosition = -1;
            } else {
                // The same position again, or one more than two away, detaches the lone child and
                // restarts the window at this position; a null child leaves the window untouched.
                View view = container.getChildAt(0);
                if (view != null) {
                    this.detachView(container, view);
                    this.firstPosition = position;
                    this.secondPosition = -1;
                    this.thirdPosition = -1;
                }
            }
        }
    }

    /**
     * Detaches every child. The count is read once and index 0 is taken each time, because each
     * removal shifts the rest down. A null container does nothing.
     */
    private void removeAllViews(ViewGroup container) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, this, container) == null) {
            if (container == null) {
                return;
            }
            int count = container.getChildCount();

            for(int i = 0 ;i < count; ++i) {
                View view = container.getChildAt(0);
                if (view != null) {
                    this.detachView(container, view);
                }
            }

        }
    }

    /**
     * Gives the view to the page-view listener's recycleView, when a listener is registered,
     * before removing it from the container. A null container or view makes this a no-op, and all
     * pruning in trackPosition passes through here.
     */
    private void detachView(ViewGroup container, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, this, container, view) == null) {
            if (container != null && view != null) {
                if (ReaderController.getInstance().getUiListeners().pageViewListener != null) {
                    ReaderController.getInstance().getUiListeners().pageViewListener.recycleView(view);
                }

                container.removeView(view);
            }
        }
    }

    public BDReaderRootViewBase createPageView(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, index);
            if (result != null) {
                return (BDReaderRootViewBase)result.objValue;
            }
        }

        // With no loaded document, an error view carrying the index is returned. Otherwise the
        // listener builds the page and is told it is single when only firstPosition is tracked.
        // Because instantiateItem runs trackPosition first, this flag already counts the new
        // position; for example, the first page put into an empty container gets true.
        if (ReaderController.getInstance().getBookManager().document == null) {
            BDReaderNormalErrorView errorView = new BDReaderNormalErrorView(this.context);
            errorView.setPageIndex(index);
            return errorView;
        } else {
            boolean single = this.secondPosition == -1 && this.thirdPosition == -1;
            return ReaderController.getInstance().getUiListeners().pageViewListener.createRootView(index, this.context, this, single);
        }
    }

    @Override
    public int getCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }

        // Reports the count last passed to autoSetPageCount.
        return this.pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048584, this, view, object);
            if (result != null) {
                return result.booleanValue;
            }
        }

        // Pages are their own keys: instantiateItem returns the view itself, so identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048578, this, container, position, object) == null) {
            // Keeps the window in step with the pager's removals. Destroying the lowest shifts the
            // rest down, so (4,5,6) destroying 4 gives (5,6,-1); destroying the highest clears
            // third. The view is removed directly, without going through recycleView.
            if (position == this.firstPosition) {
                this.firstPosition = this.secondPosition;
                this.secondPosition = this.thirdPosition;
                this.thirdPosition = -1;
            } else if (position == this.thirdPosition) {
                this.thirdPosition = -1;
            }

            if (container != null) {
                container.removeView((View)object);
            }
        }
    }

    @Override
    public void setFoldedStatus(boolean canScroll) {
        Interceptable interceptable = $ic;
        // Apart from the call on the static Interceptable there is no body, so with it unset this
        // call does nothing. setExtraCounts and onClickExpand work the same way.
        if (interceptable != null) {
            interceptable.invokeZ(1048579, this, canScroll);
        }
    }

    @Override
    public void autoSetPageCount(int pageCount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, pageCount) == null) {
            // Stored before notifying, so getCount already returns the new value when the pager
            // queries it again.
            this.pageCount = pageCount;
            /**
             * notifyDataSetChanged()方法作用提示数据源已变化，该adapter是数据的桥梁，当数据发生改变时
             * 必定需要调用该方法来通知适配器,即整个adapter的数据
             */
            this.notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048583, this, container, position);
            if (result != null) {
                return result.objValue;
            }
        }

        // Order matters here. trackPosition prunes the container and updates the window before the
        // new page exists, so the new child is neither counted nor detached, and createPageView
        // sees the updated window.
        this.trackPosition(container, position);
        View pageView = this.createPageView(position);
        // A null page is not added, although the window has already been updated to include this
        // position.
        if (pageView == null) {
            return null;
        } else {
            // This tag is what later trackPosition calls match children against.
            pageView.setTag(position);
            container.addView(pageView);
            return pageView;
        }
    }

    @Override
    public void setExtraCounts(int footer, int recommend) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeII(1048582, this, footer, recommend);
        }
    }

    @Override
    public void notifyDataChanged() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Lets callers holding only the ReaderPageAdapter interface trigger a pager refresh.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickExpand(String from) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048585, this, from);
        }
    }

    public BookViewAdapter(Context context) {
        // The page count starts at 0 and the window is empty, so the pager shows nothing until
        // autoSetPageCount is called.
        this.context = context;
    }
}
