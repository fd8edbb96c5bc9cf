package event;

/**
 * The user signed in.
 */
public class LoginSuccessEvent {
}
