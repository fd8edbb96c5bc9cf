package event;

/**
 * The user turned the location service on; a location lookup may start now.
 */
public class LocationServiceEnabledEvent {
}
