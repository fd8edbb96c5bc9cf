package event;

/**
 * A picture was added to the picker's list.
 */
public class PictureAddEvent {
}
