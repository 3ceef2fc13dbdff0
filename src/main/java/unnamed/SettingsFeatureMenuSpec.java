/*
 * Value object for a settings menu entry: a title resource id, an action and a badge flag, with
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class SettingsFeatureMenuSpec {

    public final int titleRes;
    public final SettingsFeatureAction action;
    public final boolean showBadge;
    public SettingsFeatureMenuSpec(int titleRes, SettingsFeatureAction action, boolean showBadge) {
        this.titleRes = titleRes;
        this.action = action;
        this.showBadge = showBadge;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsFeatureMenuSpec)) {
            return false;
        }
        SettingsFeatureMenuSpec that = (SettingsFeatureMenuSpec)o;
        // The action is compared by reference, so two distinct but equal action objects make the
        // specs unequal.
        if (titleRes != that.titleRes || action != that.action || showBadge != that.showBadge) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Computes ((hash(titleRes) * 31) + action.hashCode()) * 31 + hash(showBadge), so action
        // must be non-null here. For example, titleRes 1, an action hashing to 0 and showBadge
        // false give 961 + 1237 = 2198.
        return Boolean.hashCode(showBadge)
               + (action.hashCode() + Integer.hashCode(titleRes) * 31) * 31;
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsFeatureMenuSpec(titleRes=");
        sb.append(titleRes);
        sb.append(", action=");
        sb.append(action);
        sb.append(", showBadge=");
        sb.append(showBadge);
        sb.append(')');
        return sb.toString();
    }
}
