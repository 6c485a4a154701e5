package app.ui.compat;

/**
 * The node provider used from API 26 on; it answers the same way.
 */
public final class NodeProviderApi26 extends ClickListenerFactory {
    public NodeProviderApi26(AccessibilityNodeHelper helper) {
        super(helper);
    }
}
