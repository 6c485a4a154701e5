package app.ui.compat;

/**
 * The common base of the SurfaceStateHolder variants.
 */
public abstract class SurfaceStateHolder {
}
