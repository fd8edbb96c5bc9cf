/*
 * Keeps watermark items in per-key lists and handles hit tests, selection and locking for them.
 * The single instance is created lazily, but the lists and the current key are static. Each
 * getInstance call therefore points items at the given key's list, and addItem, removal, selection
 * and hit tests then use that list. Hit tests map the touch point into each item's bitmap space
 * through the inverse of the item's matrix.
 */
package overlay;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemManager {
    /**
     * Created at most once through double-checked locking; volatile makes the fully built instance
     * visible to other threads.
     */
    private static volatile ItemManager instance = null;
    private static HashMap itemsByKey = new HashMap();
    // Items of the key last passed to getInstance.
    private static List items = new ArrayList();
    private static String currentKey = "";
    private WatermarkItem selectedItem;

    /**
     * Always returns the same instance, but first switches items to the list for key, so
     * getInstance("a") followed by addItem puts the item in the list stored under "a".
     */
    public static ItemManager getInstance(String key) {
        if (instance == null) {
            synchronized(ItemManager.class) {
                if (instance == null) {
                    instance = new ItemManager();
                }
            }
        }

        currentKey = key;
        items = getItems(key);
        return instance;
    }

    /**
     * Returns the live stored list, creating and storing an empty one when the key is new, so
     * callers change the map's own list.
     */
    public static List getItems(String key) {
        if (!itemsByKey.containsKey(key)) {
            itemsByKey.put(key, new ArrayList());
        }

        return (List)itemsByKey.get(key);
    }

    public void addItem(WatermarkItem watermarkItem) {
        items.add(watermarkItem);
    }

    public void deselectAll() {
        for(int i = 0; i < items.size(); ++i) {
            ((WatermarkItem)items.get(i)).setSelected(false);
        }

        this.selectedItem = null;
    }

    public WatermarkItem findUnlockedItemAt(float x, float y) {
        float[] touchPoint = new float[]{x, y};
        float[] transformedPoint = new float[2];

        // Walks from the end, so the most recently added match wins when items overlap.
        for(int i = items.size() - 1; i >= 0; --i) {
            WatermarkItem item = (WatermarkItem)items.get(i);
            Matrix invertedMatrix = new Matrix();
            // The inverse undoes the item's move, scale and rotation, turning screen coordinates
            // into bitmap coordinates, where the hit rectangle and bounds are defined.
            item.getMatrix().invert(invertedMatrix);
            invertedMatrix.mapPoints(transformedPoint, touchPoint);
            if (!item.isLocked() && item.isSelected() && item.getHitRect().contains(transformedPoint[0], transformedPoint[1])) {
                return item;
            }
        }

        return null;
    }

    public WatermarkItem findItemAt(float x, float y) {
        float[] touchPoint = new float[]{x, y};
        float[] transformedPoint = new float[2];

        for(int i = items.size() - 1; i >= 0; --i) {
            WatermarkItem item = (WatermarkItem)items.get(i);
            Matrix invertedMatrix = new Matrix();
            item.getMatrix().invert(invertedMatrix);
            invertedMatrix.mapPoints(transformedPoint, touchPoint);
            if (item.getBounds().contains(transformedPoint[0], transformedPoint[1])) {
                return item;
            }
        }

        return null;
    }

    public void lockItems(String key) {
        List targetItems = getItems(key);
        if (targetItems != null && !targetItems.isEmpty()) {
            Iterator iterator = targetItems.iterator();

            while(iterator.hasNext()) {
                WatermarkItem item = (WatermarkItem)iterator.next();
                item.setLocked(true);
            }
        }

    }

    /**
     * Locks every key's items, then unlocks the kept key's items; unlocking first would be undone
     * by the loop.
     */
    public void lockAllExcept(String keyToKeepUnlocked) {
        Iterator iterator = itemsByKey.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.lockItems((String)entry.getKey());
        }

        this.unlockItems(keyToKeepUnlocked);
    }

    /**
     * Recycles each bitmap in the current list before emptying it; the isRecycled check avoids
     * recycling a bitmap twice.
     */
    public void clearItems() {
        for(int i = 0; i < items.size(); ++i) {
            Bitmap bitmap = ((WatermarkItem)items.get(i)).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        items.clear();
    }

    public void removeItem(WatermarkItem watermarkItem) {
        Bitmap bitmap = watermarkItem.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        items.remove(watermarkItem);
    }

    /**
     * If several other items were selected, the last one in list order is saved; if none was, the
     * item saved earlier stays unchanged.
     */
    public void selectItem(WatermarkItem watermarkItem) {
        for(int i = 0; i < items.size(); ++i) {
            WatermarkItem item = (WatermarkItem)items.get(i);
            if (item == watermarkItem) {
                item.setSelected(true);
            } else {
                // Remember the previously selected item so it can be restored.
                if (item.isSelected()) {
                    this.selectedItem = item;
                }

                item.setSelected(false);
            }
        }

    }

    /**
     * Reselects the saved item without deselecting the others, so the item passed to selectItem
     * stays selected too.
     */
    public void restoreSelection() {
        if (this.selectedItem != null) {
            this.selectedItem.setSelected(true);
        }

    }

    public void unlockItems(String key) {
        List targetItems = getItems(key);
        if (targetItems != null && !targetItems.isEmpty()) {
            Iterator iterator = targetItems.iterator();

            while(iterator.hasNext()) {
                WatermarkItem item = (WatermarkItem)iterator.next();
                item.setLocked(false);
            }
        }

    }
}
