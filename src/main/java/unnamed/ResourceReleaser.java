/*
 * Runs one of several cleanup actions chosen by kind. The type of target depends on kind, so a
 * mismatched pair fails with ClassCastException when run is called. The actions unregister a
 * launcher, dismiss dialogs and popups, remove an overlay view, cancel pending work, clear
 * references and flags, and tear down login and file-chooser state.
 */
package unnamed;

import android.app.Dialog;
import android.view.ActionMode;

import cn.norvavio.moffice.extlibs.Login3rdManager;
import cn.norvavio.moffice.main.api.LoginCore;

import java.io.File;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;


public final class ResourceReleaser implements DisposeAction {
	public static void release(ResourceReleaser releaser) {
		releaser.run();
	}


	public final int kind;
	public final Object target;

	public ResourceReleaser(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind)
		{
			case 0:
			{
				LauncherHolder sp = (LauncherHolder) target;

				ResultLauncher launcher = sp.launcher;
				if (launcher != null) {
					launcher.unregister();
				} else {
					// A missing launcher is reported through CoroutineErrors.throwIllegalState
					// instead of being skipped.
					CoroutineErrors.throwIllegalState("Launcher has not been initialized");
				}

				return;
			}
			case 1:
			{
				((CallbackHolder) target).callback.release();
				return;
			}
			case 2:
			{
				CancelableDialog insetsDialog = (CancelableDialog) target;

				// The dialog is dismissed before its dismissHandler is notified, the same order
				// that kind 12 uses.
				insetsDialog.dismiss();
				insetsDialog.dismissHandler.handleDismiss();
				return;
			}
			case 3:
			{
				OverlayView hideView = (OverlayView) target;

				hideView.detach();
				hideView.setTag(2131231254, null);
				hideView.windowManager.removeViewImmediate(hideView);
				return;
			}
			case 4:
			{
				SelectionController controller = (SelectionController) target;

				TextToolbar toolbar = controller.toolbar;
				ToolbarPopup popup = toolbar.popup;
				if (popup != null) {
					popup.dismiss();
				}
				toolbar.reset();

				// The popup and toolbar are cleared before the action mode is finished. The
				// reference is set to null even when no action mode was active.
				ActionMode actionMode = controller.actionMode;
				if (actionMode != null) {
					actionMode.finish();
				}
				controller.actionMode = null;
				return;
			}
			case 5:
			{
				((BackHandlerCallback) target).handleOnBackPressed();
				return;
			}
			case 6:
			{
				CloseableResource resource = (CloseableResource) ((ConfigStore) target).lazyResource.getValue();
				if (resource != null) {
					resource.close();
				}
				return;
			}
			case 7:
			{
				MessageBridge bridge = (MessageBridge) target;

				PendingTask newMsgCallback = bridge.pendingTask;
				if (newMsgCallback != null) {
					newMsgCallback.cancel(null);
				}
				return;
			}
			case 8:
			{
				((StubLoader) target).inflate();
				return;
			}
			case 9:
			{
				MenuUpdater updater = (MenuUpdater) target;
				updater.pending = null;
				return;
			}
			case 10:
			{
				MenuVisibilityHolder holder = (MenuVisibilityHolder) target;

				VisibilityListener listener = holder.listener;
				if (listener != null) {
					listener.active = false;
				}

				holder.listener = null;
				return;
			}
			case 11:
			{
				MenuState menuState = ((MenuState) target);
				menuState.frozen = true;
				return;
			}
			case 12:
			{
				PopupDialog popupDialog = (PopupDialog) target;

				popupDialog.dismiss();
				popupDialog.dismissHandler.handleDismiss();
				return;
			}
			case 13:
			{
				NativeLoginSdkCoordinator coordinator = (NativeLoginSdkCoordinator) target;

				CompletableDeferred cb = coordinator.pendingCallback;
				if (cb != null) {
					// Completing the deferred with null resumes any coroutine still waiting on it
					// before the reference is dropped.
					cb.complete(null);
				}

				coordinator.pendingCallback = null;

				((ApmReporter) coordinator.dataUpdater.progressHolder).clearListeners();

				// 关闭登录弹窗
				Object outcome;
				// A failure during dismissal is captured as a FailedOutcome and only logged.
				// outcome stays null when there is no core, no dialog, or the dialog is not
				// showing.
				try {
					LoginCore loginCore = coordinator.loginCore;
					if (loginCore != null) {
						Dialog dlg = loginCore.getLoginWebviewDialog();
						if (dlg != null) {
							if (!dlg.isShowing()) {
								dlg = null;
							}

							if (dlg != null) {
								dlg.dismiss();
								outcome = Unit.INSTANCE;
							} else {
								outcome = null;
							}
						} else {
							outcome = null;
						}
					} else {
						outcome = null;
					}
				} catch (Throwable t) {
					outcome = new FailedOutcome(t);
				}
				Throwable e = Outcomes.errorOf(outcome);
				if (e != null) {
					BridgeLogger.warn("NativeLoginSdkCoordinator", "dispose dismiss failed", e);
				}

				// Sets FALSE whatever value was stored before.
				coordinator.loginShowing.set(Boolean.FALSE);

				// Each of these two steps swallows its own Throwable, so a failure cannot skip the
				// resets that follow.
				try {
					coordinator.contextHolder.getLifecycle().removeObserver(coordinator.resumeObserver);
				} catch (Throwable ignored) {
				}

				try {
					Login3rdManager lm = Login3rdManager.Companion.getInstance();
					lm.setQing3rdLoginCallback(null);
				} catch (Throwable ignored) {
				}

				coordinator.pendingSource.set(null);
				coordinator.lastSource.set(null);
				// The shared CollectionArrays.loginActive flag is cleared here as well as this
				// coordinator's own fields.
				CollectionArrays.loginActive = false;
				coordinator.loginCore = null;

				return;
			}
			case 14:
				((PredictiveBackHandlerCallback) target).handleOnBackPressed();
				return;
			case 15:
				return;
			default:
				FileChooserManager manager = (FileChooserManager) target;
				manager.reset();
				AppHelpers.cancelScope(manager.scope, null);

				LinkedHashSet tempFiles = manager.tempFiles;
				// A file that fails to delete is logged and the loop moves on. The set is cleared
				// afterwards whether or not every file was removed.
				for (File file : (LinkedHashSet<File>) tempFiles) {
					try {
						if (file.exists()) {
							file.delete();
						}
					} catch (Exception e) {
						BridgeLogger.error("FileChooserManager", "删除临时文件失败: " + file.getName(), e);
					}
				}
				tempFiles.clear();

				return;
		}
	}
}
