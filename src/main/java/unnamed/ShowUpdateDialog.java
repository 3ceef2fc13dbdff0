/*
 * Wraps an UpdateInfo as an update action, with value equality, hashing and string form all based
 * on that single field.
 */
package unnamed;

import cn.norvavio.ainote.feature.update.UpdateInfo;

public final class ShowUpdateDialog implements UpdateAction {
    public final UpdateInfo updateInfo;

    public ShowUpdateDialog(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShowUpdateDialog)) {
                return false;
            }
            // Two instances are equal when their UpdateInfo values are equal, so equal actions
            // also share a hash code.
            return StringUtils2.areEqual(this.updateInfo, ((ShowUpdateDialog) obj).updateInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.updateInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowDialog(updateInfo=" + this.updateInfo + ')';
    }
}
