// Stands in for the disposal of an attachment effect (kind 10): the node lets go of what was attached.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DetachAction implements DisposableEffectResult {
    public final int kind;
    public final AttachedNode node;

    public DetachAction(int kind, AttachedNode node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public void dispose() {
        node.attachment = null;
    }
}
