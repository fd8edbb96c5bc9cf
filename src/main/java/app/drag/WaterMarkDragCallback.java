/*
 * Drives long-press reordering, through ItemTouchHelper, for a RecyclerView backed by
 * WaterMarkEditItemAdapter. getMovementFlags allows vertical drags on data rows only. onMove swaps
 * the adapter's list entries, notifies the move and sets a flag. clearView runs when the drag
 * ends, reports through DragListener, then resets that flag for the next drag. Adapter positions
 * become list indices by subtracting the adapter's header count.
 */
package app.drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.adapter.WaterMarkEditItemAdapter;

import java.util.Collections;

/**
 * Long-press drag that reorders the rows of the watermark edit list. Only data rows move (the
 * add-custom-item footer stays last); when a drag ends the listener is told whether the order
 * changed, so that it can save the new order for the watermark.
 */
public class WaterMarkDragCallback extends ItemTouchHelper.Callback {

    public interface DragListener {
        /** A drag ended after moving rows: the current order should be kept. */
        void saveItemOrder();

        /** A drag ended where it started. */
        void onNothingToDo();

        /** A swipe, which this list does not act on. */
        void onNoOp();
    }

    private final WaterMarkEditItemAdapter adapter;
    private final DragListener listener;
    /**
     * Shared between onMove and clearView: set by any successful swap in the current drag, and
     * cleared after clearView reports.
     */
    private boolean moved;

    public WaterMarkDragCallback(WaterMarkEditItemAdapter adapter, DragListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Maps an adapter position to a list index. With one header and three items, positions 1 to 3
     * are data rows. Position 0 (the header), position 4 (past the data) and NO_POSITION (-1) are
     * not.
     */
    private boolean isDataRow(int position) {
        int index = position - adapter.getHeaderLayoutCount();
        return index >= 0 && index < adapter.getData().size();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A row that is not data, including one at NO_POSITION during a layout change, gets no
        // drag or swipe directions.
        if (!isDataRow(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        // The swipe flags are 0, so only up and down drags can start.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Moves onto a header or onto the row past the data are refused, so those rows stay where
        // they are.
        if (!isDataRow(from) || !isDataRow(to)) {
            return false;
        }
        int header = adapter.getHeaderLayoutCount();
        // The list changes before notifyItemMoved, so the adapter already holds the new order when
        // the move is animated.
        Collections.swap(adapter.getData(), from - header, to - header);
        adapter.notifyItemMoved(from, to);
        // A drag that moves a row down and back again still leaves moved true. saveItemOrder is
        // then called even though the final order matches the start.
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // listener may be null; every callback checks before calling it.
        if (listener != null) {
            listener.onNoOp();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            if (moved) {
                listener.saveItemOrder();
            } else {
                listener.onNothingToDo();
            }
        }
        // Reset after reporting so the next drag starts clean; clearView also runs for drags that
        // never moved a row.
        moved = false;
    }
}
