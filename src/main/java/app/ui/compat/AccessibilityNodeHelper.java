/*
 * The final provider field is set once by whichever constructor runs; by default createNodeInfo
 * and findFocus give null and performAction gives false.
 */
package app.ui.compat;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Holds a provider chosen by API level; its lookups return nothing unless overridden.
 */
public class AccessibilityNodeHelper {

  @Nullable
  public final Object provider;

  public AccessibilityNodeHelper() {
    // API 26 and newer get NodeProviderApi26, older levels a ClickListenerFactory; both receive
    // this helper before provider is assigned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      provider = new NodeProviderApi26(this);
    } else {
      provider = new ClickListenerFactory(this);
    }
  }

  @Nullable
  public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
    return null;
  }

  public boolean performAction(int virtualViewId, int action, Bundle arguments) {
    return false;
  }

  @Nullable
  public AccessibilityNodeInfoCompat findFocus(int focus) {
    return null;
  }

  /**
   * Skips the API-level choice and stores the given provider, which may be null.
   */
  public AccessibilityNodeHelper(Object provider) {
    this.provider = provider;
  }

}
