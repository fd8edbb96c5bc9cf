package event;

/**
 * A VIP payment went through.
 */
public class PaySuccessEvent {
}
