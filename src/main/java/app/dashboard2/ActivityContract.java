package app.dashboard2;

/**
 * The screen hosting the liked tab (DashboardActivity2); liked-feed steps reach the home tab through it.
 */
public interface ActivityContract {
}
