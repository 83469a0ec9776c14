/*
 * The space reserved in getItemOffsets and the strip painted in onDraw both come from size() and
 * hasDivider(), so each drawn divider fills exactly the gap left after its child.
 */
package com.alnelin.movie.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider after each item: below it in a vertical list, right of it in a horizontal one. The
 * divider is the drawable when one is set, otherwise an empty space of setSpace pixels. A subclass
 * whose isEnabled returns true gives dividers only to the holders accept takes.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable drawable;
    private int space;

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public boolean accept(RecyclerView.ViewHolder holder) {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    private boolean isVertical() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    /**
     * With isEnabled false, every child gets a divider and accept is not consulted.
     */
    private boolean hasDivider(RecyclerView parent, View child) {
        return !isEnabled() || accept(parent.getChildViewHolder(child));
    }

    /**
     * For example, a drawable 2 px high and 10 px wide gives 2 px gaps in a vertical list and 10
     * px in a horizontal one. space is 0 until setSpace is called.
     */
    private int size() {
        if (drawable == null) {
            return space;
        }
        return isVertical() ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            // A child without a divider gets no offset, so it sits flush against the next item.
            outRect.set(0, 0, 0, 0);
        } else if (isVertical()) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With only a space set, the gap stays empty.
        if (drawable == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                // The strip follows the child's margin and translation, so it moves with the item
                // during animations. For example, bottom 100, margin 4 and translationY 2.6 give
                // top 107.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                drawable.setBounds(child.getLeft(), top, child.getRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                drawable.setBounds(left, child.getTop(), left + size, child.getBottom());
            }
            drawable.draw(c);
        }
    }
}
