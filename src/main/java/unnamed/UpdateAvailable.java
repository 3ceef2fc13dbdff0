package unnamed;

import cn.norvavio.ainote.feature.update.UpdateInfo;

/** Update check result: a newer version is out. */
public final class UpdateAvailable extends Notifier {
    public final UpdateInfo info;

    public UpdateAvailable(UpdateInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UpdateAvailable && info.equals(((UpdateAvailable) obj).info));
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateAvailable(info=" + info + ")";
    }
}
