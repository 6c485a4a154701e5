/*
 * Empty final subclass of SurfaceStateHolder with no added members.
 */
package app.ui.compat;

public final class SurfaceStateHolderE extends SurfaceStateHolder {}
