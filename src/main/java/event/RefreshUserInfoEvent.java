package event;

/**
 * The user's account data changed; screens showing it reload it.
 */
public class RefreshUserInfoEvent {
}
