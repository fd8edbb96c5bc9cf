package event;

/**
 * Pictures were picked for the stitch screen (posted sticky).
 */
public class PictureSelectedEvent {
}
