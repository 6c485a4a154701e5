/*
 * Marker interface with no members; LoginFragment keeps its host only when the host implements it.
 */
package app.dashboard2;

public interface LoginCallbacks {
}
