package event;

/**
 * The free trial was granted.
 */
public class TrialSuccessEvent {
}
