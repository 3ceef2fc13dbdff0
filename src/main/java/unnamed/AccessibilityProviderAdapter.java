/*
 * Adapts the platform AccessibilityNodeProvider callbacks to an ObjectWrapper host. Each override
 * passes its virtual view id and arguments to a host method. Node lookups unwrap the
 * AccessibilityNodeInfoCompat the host returns into its platform info, and pass null through when
 * the host has no node.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityProviderAdapter extends AccessibilityNodeProvider {
    public final ObjectWrapper host;

    public AccessibilityProviderAdapter(ObjectWrapper host) {
        this.host = host;
    }

    /**
     * The platform node is wrapped in a new AccessibilityNodeInfoCompat before the host sees it,
     * so the host works only with the compat type.
     */
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i2, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.host.onSessionEvent(i2, new AccessibilityNodeInfoCompat(accessibilityNodeInfo), str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i2) {
        AccessibilityNodeInfoCompat findChild = this.host.findChild(i2);
        if (findChild == null) {
            return null;
        }
        return findChild.info;
    }

    /**
     * Text search is never delegated: apart from dereferencing host, it returns null for every
     * query.
     */
    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i2) {
        this.host.getClass();
        return null;
    }

    /**
     * The focus type argument is handed to host.findByIndex, and a null result there becomes a
     * null focus.
     */
    @Override
    public final AccessibilityNodeInfo findFocus(int i2) {
        AccessibilityNodeInfoCompat findByIndex = this.host.findByIndex(i2);
        if (findByIndex == null) {
            return null;
        }
        return findByIndex.info;
    }

    @Override
    public final boolean performAction(int i2, int i3, Bundle bundle) {
        return this.host.onTransact(i2, i3, bundle);
    }
}
