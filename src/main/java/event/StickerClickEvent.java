/*
 * Carries the tapped WatermarkItem reference as given, so a receiver acts on the same item
 * instance.
 */
package event;

import overlay.WatermarkItem;

/**
 * A watermark sticker was tapped.
 */
public class StickerClickEvent {
    private final WatermarkItem item;

    public StickerClickEvent(WatermarkItem item) {
        this.item = item;
    }

    public WatermarkItem getItem() {
        return item;
    }
}
