package event;

/**
 * The photo editor's stickers were removed.
 */
public class StickerRemoveEvent {
}
