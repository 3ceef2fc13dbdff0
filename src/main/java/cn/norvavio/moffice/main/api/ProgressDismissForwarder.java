package cn.norvavio.moffice.main.api;

/**
 * Forwards dismissal to LoginCore$3, so callers depend only on this interface.
 */
public final class ProgressDismissForwarder implements OnRegisterProgressDismissCallback {
	@Override
	public final void progressDismiss() {
		LoginCore$3.dismissProgress();
	}
}
