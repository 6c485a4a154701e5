/*
 * Passes the platform's accessibility queries for virtual views to an AccessibilityNodeHelper.
 * Compat node results are unwrapped into platform objects.
 */
package app.ui.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The platform node provider that answers through an AccessibilityNodeHelper.
 */
public class ClickListenerFactory extends AccessibilityNodeProvider {
    public final AccessibilityNodeHelper helper;

    public ClickListenerFactory(AccessibilityNodeHelper helper) {
        this.helper = helper;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = helper.createNodeInfo(virtualViewId);
        // A helper that has no node for the id returns null, which is passed through as null.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return helper.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = helper.findFocus(focus);
        return info == null ? null : info.unwrap();
    }
}
