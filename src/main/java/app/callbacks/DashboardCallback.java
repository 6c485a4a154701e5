package app.callbacks;

/**
 * The feed tab strip's selection listener; TabLayout reaches the home fragment through it.
 */
public interface DashboardCallback {
}
