/*
 * Single-method test that reports whether a given View matches.
 */
package app.ui.compat;

import android.view.View;

public interface ViewPredicate {
  boolean matches(View view);
}
