/*
 * Modifier node that puts a hover pointer icon on the view behind the current PointerIconService,
 * and uses the default icon when it is given null.
 */
package unnamed;

public final class HoverIconModifierNode extends HoverIconNodeBase {
	public HoverIconModifierNode(IconDescriptor descriptor, IconOptions options) {
		super(descriptor, options);
	}

	@Override
	public final void setIcon(HoverIcon pointerIcon) {
		// When the node's context provides no service, nothing happens.
		PointerIconService service = (PointerIconService) NodeLocals.currentValueOf(this, ServiceKey.pointerIconService);
		if (service != null) {
			// The cast assumes the provided service is a ViewPointerIconService; any other
			// implementation throws ClassCastException.
			ViewPointerIconService viewService = (ViewPointerIconService) service;
			if (pointerIcon == null) {
				HoverIcon.Companion.getClass();
				pointerIcon = PointerIcons.defaultIcon;
			}
			PointerIconApi.INSTANCE.applyIcon(viewService.view, pointerIcon);
		}
	}

	@Override
	public final boolean isHoverIconSupported(int pointerType) {
		// Pointer types 3 and 4 are excluded, and every other type gets the hover icon.
		return pointerType != 3 && pointerType != 4;
	}

	@Override
	public final Object getDebugName() {
		return "androidx.compose.ui.input.pointer.PointerHoverIcon";
	}
}
