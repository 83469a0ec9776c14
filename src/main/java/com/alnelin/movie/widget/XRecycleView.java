package com.alnelin.movie.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its LoadMoreListener for the next page once the last item scrolls into
 * view. setLoadMore(true) marks a page request in flight so scrolling does not ask again; the
 * caller clears it with setLoadMore(false) when the page has arrived.
 */
public class XRecycleView extends RecyclerView {

    private LoadMoreListener loadMoreListener;
    private boolean loadingMore;

    public XRecycleView(Context context) {
        this(context, null);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Checked when a scroll comes to rest and while scrolling down, so a fling that ends on the
     * last item also loads.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || loadingMore) {
            return;
        }
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || layoutManager == null || adapter.getItemCount() == 0) {
            return;
        }
        int lastVisible = findLastVisiblePosition(layoutManager);
        if (lastVisible >= adapter.getItemCount() - 1) {
            loadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }

    /**
     * Callers implement one of the two names: the view calls onLoadMore, which by default goes to
     * loadMore.
     */
    public interface LoadMoreListener {
        default void onLoadMore() {
            loadMore();
        }

        default void loadMore() {
            onLoadMore();
        }
    }
}
