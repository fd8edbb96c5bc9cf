/*
 * A sticker canvas that draws and handles touches for WatermarkItem objects held by ItemManager,
 * looked up by the group id set in bindGroup. onDraw paints the group's unlocked items, putting
 * the selected one last. onTouch finds the item under the finger on down events, selects it and
 * then forwards every event to it. A tap on an unlocked item that was not picked on down goes to
 * handleStickerClick, and a tap on blank space goes to the listener. The listener also gets every
 * raw event before any handling.
 */
package com.wl.engine.powerful.camerax.view.editor.sticker;

import app.res.StringRes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import overlay.ItemManager;
import overlay.TransformableItem;
import overlay.WatermarkItem;

public class StickerLayout extends View implements View.OnTouchListener {
    public static final int strokeWidth = TransformableItem.getPointerCount();

    /**
     * Item that gets forwarded touch events; set on down, cleared only after an up-tap, and
     * otherwise kept until the next down replaces it.
     */
    private WatermarkItem currentSticker;
    private Paint paint;
    private String groupId;
    private StickerListener listener;
    /**
     * When set, a down that hits no item and no unlocked item returns false, so the touch is not
     * consumed.
     */
    private boolean onTouchPointInView;
    private Context context;

    public StickerLayout(Context context) {
        super(context);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOnTouchListener(this);
    }

    public void addSticker(WatermarkItem item) {
        // The check runs before adding, so a group holding 5 items still accepts one more and
        // reaches 6; after that only the toast shows.
        if(ItemManager.getInstance(groupId).getItems(groupId).size() <= 5) {
            ItemManager.getInstance(groupId).addItem(item);
            ItemManager.getInstance(groupId).selectItem(item);
            invalidate();
        }else {
            Toaster.showShort(getContext().getString(StringRes.sticker_limit_tip));
        }
    }

    public List<WatermarkItem> getStickers(boolean allItem) {
        // Returns a new list holding the group's items, or an empty one if getItems gives null, so
        // callers can change it without touching the manager.
        List<WatermarkItem> items =  ItemManager.getInstance(groupId).getItems(groupId);
        List<WatermarkItem> result = new ArrayList<>();
        if(items!=null) {
            if(allItem) {
                result.addAll(items);
            }else {
                for (WatermarkItem item : items) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 清除所有的item
     */
    public void clearStickers(){
        ItemManager.getInstance(groupId).clearItems();
        invalidate();
    }

    public void handleStickerClick(WatermarkItem item) {
        // A second tap on a selected item removes it; the listener is still told about the item
        // afterwards.
        if (item.isSelected()) { //当再次点击已选中的item时删除
            ItemManager.getInstance(groupId).removeItem(item);
            invalidate();
        }
        if (listener != null) {
           listener.onStickerSelected(item);
        }
    }

    /**
     * 绑定分组并设置item选中监听
     *
     * @param groupId  id
     * @param listener StickerListener
     */
    public void bindGroup(String groupId, StickerListener listener) {
        this.groupId = groupId;
        this.listener = listener;
        // Every other method looks up the manager by this id, so this must run first; it also
        // locks the items of the other groups.
        ItemManager.getInstance(groupId).lockAllExcept(groupId);
    }

    public void clearGroup(String groupId) {
        ItemManager.getInstance(groupId).unlockItems(groupId);
        invalidate();
    }

    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(strokeWidth);
        }
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<WatermarkItem> items =  ItemManager.getInstance(groupId).getItems(groupId);
        if(items!=null) {
            TransformableItem selectedItem = null;
            // Locked items are skipped; unselected items are drawn in list order and the selected
            // one last, so it sits on top.
            for (int i = 0; i < items.size(); i++) {
                TransformableItem it = items.get(i);
                if (!it.isLocked()) {
                    if (it.isSelected()) {
                        selectedItem = it;
                    } else{
                        it.draw(canvas, getPaint());
                    }
                }
            }
            if (selectedItem != null) {
                selectedItem.draw(canvas, getPaint());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        // Called for every event, not only down ones, and before any other handling.
        if( listener!=null){
            listener.onTouchDown(evt);
        }
        // Masking drops the pointer index, so a second finger's ACTION_POINTER_DOWN matches the
        // case below.
        int action = evt.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                currentSticker = ItemManager.getInstance(groupId).findItemAt(
                        evt.getX(), evt.getY());
                //在点击位置为空时，选取第二个触点的位置
                if(currentSticker == null&& evt.getPointerCount()==2){
                    // Only for exactly two pointers: if the first finger hits nothing, the second
                    // finger's position (index 1) is tried.
                    currentSticker = ItemManager.getInstance(groupId).findItemAt(
                            evt.getX(1), evt.getY(1));
                }
                if(currentSticker != null){
                    ItemManager.getInstance(groupId).selectItem(currentSticker);
                }else if(onTouchPointInView ) {
                    WatermarkItem s = ItemManager.getInstance(groupId).findUnlockedItemAt(evt.getX(), evt.getY());//找到没锁住的item
                    if (s == null) { // 点击不到任何一个item
                        // Returning here skips forwarding and invalidate, and the false result
                        // leaves the gesture unclaimed.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A null sticker here means no item was picked on down, so the up counts as a tap:
                // an unlocked item under the finger is clicked and the selection is restored.
                if (currentSticker == null) {
                    currentSticker = ItemManager.getInstance(groupId).findUnlockedItemAt(evt.getX(), evt.getY());//找到没锁住的item
                    if (currentSticker != null) {
                        handleStickerClick(currentSticker);
                        currentSticker = null;
                        ItemManager.getInstance(groupId).restoreSelection();
                        invalidate();
                    } else if (evt.getAction() == MotionEvent.ACTION_UP) {
                        if(listener!=null) {
                            // Reached only when the up lands on no unlocked item.
                            listener.onBlankTap(evt);
                        }
                    }
                }
                break;
        }
        if (currentSticker != null) {
            // The picked item gets every later event of the gesture, including the up, to move or
            // transform itself.
            currentSticker.onTouchEvent(evt);
        }

        invalidate();
        // Returning true only on ACTION_DOWN claims the gesture, so later events still arrive
        // here; false for them lets View.onTouchEvent run as well.
        return evt.getAction() == MotionEvent.ACTION_DOWN;
    }

    public void setIsOnTouchPointInView(boolean isOnTouchPointInView) {
        this.onTouchPointInView = isOnTouchPointInView;
    }

    public interface StickerListener {
        void onStickerSelected(WatermarkItem sticker);
        void onBlankTap(MotionEvent event);
        void onTouchDown(MotionEvent event);
    }
}
