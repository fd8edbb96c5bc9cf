/*
 * Reserves one pixel below each list row except the last and paints a line of the constructor's
 * colour into that gap. getItemOffsets makes the room during layout and onDraw fills it. Both skip
 * the same positions, so a line is drawn only where space was reserved.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line of the given colour (e.g. "#ffececec") under every row but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height = 1;

    public DividerDecoration(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // colour fails at construction.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // For 5 items, positions 0 to 3 get the gap and 4 does not. A position of -1, as for a
        // view being removed, gets none.
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.Adapter adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (adapter == null || position < 0 || position >= adapter.getItemCount() - 1) {
                continue;
            }
            // The line starts at the child's bottom edge, inside the one-pixel offset, and spans
            // the list's width minus its side paddings.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
