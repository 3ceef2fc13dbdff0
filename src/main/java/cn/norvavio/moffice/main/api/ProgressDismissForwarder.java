package cn.norvavio.moffice.main.api;

/**
 * The progress callback LoginCore passes on the toRegister path: there is no progress to dismiss.
 */
public final class ProgressDismissForwarder implements OnRegisterProgressDismissCallback {
	@Override
	public final void progressDismiss() {
	}
}
