/*
 * Multipurpose adapter that implements several callback and helper interfaces. The constructor
 * chosen fixes a type code and the target object. Methods that use target cast it to the class
 * they need, so they only work on a wrapper built for that purpose and otherwise fail with
 * ClassCastException. It covers edit-text and text-view helpers, menu callbacks, content info, a
 * node set, parcel writes, canvas transforms, Gson object construction, a cache file path, a login
 * configuration and a login callback that drives a NativeLoginSdkCoordinator.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import cn.norvavio.longofflinejni.network.SystemNetworkCallback;
import cn.norvavio.moffice.main.api.LoginCallback;
import cn.norvavio.moffice.main.api.LoginCore;
import cn.norvavio.moffice.main.debug.ILoginCoreConfig;
import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState;
import cn.norvavio.yunkit.YunConfig;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class ObjectWrapper implements MenuCallback, ILoginCoreConfig, ContentInfoAccess, ObjectConstructor, NetworkInfoProvider, LoginCallback {
	/**
	 * Set by every constructor. construct branches on 9 and 10, toString on 12 and 15, and all
	 * other values take the default branches.
	 */
	public final int type;
	/**
	 * The wrapped object; its class depends on the constructor, and it stays null with the (int,
	 * boolean) constructor.
	 */
	public Object target;

	public ObjectWrapper(EditText editText) {
		this.type = 18;
		EditTextHelper editTextHelper = new EditTextHelper();
		editTextHelper.editText = editText;
		EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
		editTextHelper.textWatcher = editTextWatcher;
		editText.addTextChangedListener(editTextWatcher);
		// Double-checked locking: the outer check avoids the lock once the factory exists, and the
		// inner check stops two threads that passed it together from both creating one.
		if (SpannableEditableFactory.instance == null) {
			synchronized (SpannableEditableFactory.lock) {
				if (SpannableEditableFactory.instance == null) {
					SpannableEditableFactory factory = new SpannableEditableFactory();
					// If the watcher class fails to load, the error is ignored and the factory is
					// still published, with watcherClass left as it was.
					try {
						SpannableEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
								SpannableEditableFactory.class.getClassLoader());
					} catch (Throwable th) {
					}
					SpannableEditableFactory.instance = factory;
				}
			}
		}
		editText.setEditableFactory(SpannableEditableFactory.instance);
		this.target = editTextHelper;
	}

	@Override
	public ClipData getClip2() {
		return ((ContentInfo) this.target).getClip();
	}

	@Override
	public int getFlags2() {
		return ((ContentInfo) this.target).getFlags();
	}

	@Override
	public boolean businessIntercept() {
		return true;
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
		// Follows the listener to its toolbar and notifies the toolbar's menu host first. It
		// returns true only if the toolbar has an item listener and the action bar's window
		// callback handles the item; every other path returns false.
		ActionMenuItemClickListener listener = ((ActionMenuView) this.target).onMenuItemClickListener;
		if (listener != null) {
			Toolbar toolbar = (Toolbar) ((ToolbarMenuClickHandler) listener).toolbar;
			toolbar.menuHostHelper.onMenuItemSelected();
			ToolbarItemClickListener itemClickListener = toolbar.onMenuItemClickListener;
			if (itemClickListener != null
					? ((ActionBarMenuClicker) itemClickListener).actionBar.windowCallback.onMenuItemSelected(0, menuItem)
					: false) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void configUpdateUserId(String str) {
		str.getClass();
		BridgeLogger.debug("AiNoteLoginCoreConfig", "configUpdateUserId: ".concat(str));
	}

	@Override
	public void consumeUpgradeEvent(JSONObject jSONObject) {
		BridgeLogger.debug("AiNoteLoginCoreConfig", "consumeUpgradeEvent (skip), data=" + jSONObject);
	}

	@Override
	public void consumptionSession(JSONObject jSONObject) {
		jSONObject.getClass();
		BridgeLogger.debug("AiNoteLoginCoreConfig", "consumptionSession: " + jSONObject.optString("userId", ""));
	}

	@Override
	public ContentInfo getContentInfo() {
		return (ContentInfo) this.target;
	}

	@Override
	public void onPrepareMenu(MenuBuilder menuBuilder) {
		MenuCallback callback = ((ActionMenuView) this.target).menuBuilderCallback;
		if (callback != null) {
			callback.onPrepareMenu(menuBuilder);
		}
	}

	@Override
	public int getSource2() {
		return ((ContentInfo) this.target).getSource();
	}

	/**
	 * Requires an attached node; an unattached one is reported through StateChecks.illegalState
	 * before the add.
	 */
	public void addNode(UiNode node) {
		if (!node.isAttached()) {
			StateChecks.illegalState("DepthSortedSet.add called on an unattached node");
		}
		((NodeTreeSet) this.target).add(node);
	}

	@Override
	public String getDymicServerEntryUrl(String str) {
		if (str != null) {
			switch (str.hashCode()) {
				case -1177318867:
					if (!str.equals("account")) {
						break;
					}
					break;
				case -781139321:
					if (!str.equals("wpscom")) {
						break;
					}
					return YunConfig.server(str, "https://intl.example");
				case 113349285:
					if (!str.equals("wpscn")) {
						break;
					}
					return YunConfig.server(str, "https://home.example");
				case 1321337121:
					if (!str.equals("kdocs_host")) {
						break;
					}
					return YunConfig.server(str, "https://docs.example");
			}
		}
		return YunConfig.server("account", "https://account.example");
	}

	@Override
	public String getNetworkType() {
		((SdkConfig) this.target).getClass();
		return SystemNetworkCallback.Companion.getCurrentNetworkType(((SdkConfig) this.target).context);
	}

	@Override
	public String getProcessName() {
		return "";
	}

	public void onSessionEvent(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, String str, Bundle bundle) {
	}

	public AccessibilityNodeInfoCompat findChild(int i) {
		return null;
	}

	@Override
	public void invokeLogin(Context context) {
		context.getClass();
		BridgeLogger.debug("AiNoteLoginCoreConfig", "invokeLogin (由宿主自行处理)");
	}

	@Override
	public AccountIpcTaskExecState ipcReadAndWrite(Long l, boolean z) {
		return null;
	}

	@Override
	public void ipcWrite(long j, boolean z, String str) {
		str.getClass();
	}

	/**
	 * Reports a single main process without multiprocess support. ipcReadAndWrite returns null and
	 * ipcWrite only null-checks its string.
	 */
	@Override
	public boolean isMainProcess() {
		return true;
	}

	@Override
	public boolean isSupportMultiProcess() {
		return false;
	}

	public void writeByte2(byte b) {
		((Parcel) this.target).writeByte(b);
	}

	public void writeFloat2(float f) {
		((Parcel) this.target).writeFloat(f);
	}

	// Writes the unit type as a byte (0, 1 or 2), followed by the value when the type is not 0.
	public void writeLong(long j) {
		// A unitType of 0 maps to byte 0, 4294967296L to 1 and 8589934592L to 2.
		long b = TextUnits.unitType(j);
		byte b2 = 0;
		if (!TextUnit.rawEquals(b, 0L)) {
			if (TextUnit.rawEquals(b, 4294967296L)) {
				b2 = 1;
			} else if (TextUnit.rawEquals(b, 8589934592L)) {
				b2 = 2;
			}
		}
		writeByte2(b2);
		// The float follows only when the unit type is not 0, so a reader must read the byte first
		// to know whether a value comes next.
		if (!TextUnit.rawEquals(TextUnits.unitType(j), 0L)) {
			writeFloat2(TextUnits.value(j));
		}
	}

	public AccessibilityNodeInfoCompat findByIndex(int i) {
		return null;
	}

	/**
	 * Returns a constant true state when EmojiCompat's load state is 1. Otherwise it returns a
	 * false mutable state and registers a LoadStateCallback built with that state and this
	 * wrapper.
	 */
	public State getWrappedValue() {
		EmojiCompat emojiCompat = EmojiCompat.getInstance();
		if (emojiCompat.getLoadState() == 1) {
			return new BooleanValue(true);
		}
		MutableState state = JsonHelper.stateOf(Boolean.FALSE);
		emojiCompat.registerCallback(new LoadStateCallback(state, this));
		return state;
	}

	public void setBounds(float f, float f2, float f3, float f4) {
		Canvas callOptions = ((DispatchHolder) this.target).getCanvas();
		// getSize packs two floats, the first in the high 32 bits and the second in the low 32
		// bits. With 100 and 50 packed, f = f3 = 10 and f2 = f4 = 5, the result is 80 and 40.
		float intBitsToFloat = Float.intBitsToFloat((int) (((DispatchHolder) this.target).getSize() >> 32)) - (f3 + f);
		float intBitsToFloat2 = Float.intBitsToFloat((int) (((DispatchHolder) this.target).getSize() & 4294967295L)) - (f4 + f2);
		long floatToRawIntBits = ((Float.floatToRawIntBits(intBitsToFloat) & 4294967295L) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L);
		// Rejects a negative width or height; because the test is !(x >= 0), a NaN size is
		// rejected too.
		if (!(Float.intBitsToFloat((int) (floatToRawIntBits >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (floatToRawIntBits & 4294967295L)) >= 0.0f)) {
			ArgumentChecks.illegalArgument("Width and height must be greater than or equal to zero");
		}
		((DispatchHolder) this.target).setSize(floatToRawIntBits);
		callOptions.translate(f, f2);
	}

	@Override
	public void onLoginFailed(String str, String str2) {
		LoginNextStep completeLogin = LoginNextStep.CompleteLogin;
		BridgeLogger.warn("NativeLoginSdkCoordinator", "[sdkLoginCallback] onLoginFailed msg=" + str + " code=" + str2);
		// Clears the global SDK-login flag and preDrawEnabled before either branch runs, so both
		// outcomes leave them off.
		ArrayUtils.sdkLoginActive = false;
		((NativeLoginSdkCoordinator) this.target).preDrawEnabled.setValue(Boolean.FALSE);
		// For this code no toast is shown: the dialog is closed, states are reset and the outcome
		// goes to resultChannel or eventChannel.
		boolean alreadyAllLogin = StringUtils2.areEqual(str2, "alreadyAllLogin");
		NativeLoginSdkCoordinator coordinator = (NativeLoginSdkCoordinator) this.target;
		if (alreadyAllLogin) {
			Unit unit = Unit.INSTANCE;
			Object outcome;
			// Closes the login web view dialog only when it exists and is showing. A Throwable
			// here is wrapped in a Failure, so it is logged below instead of ending the method.
			try {
				LoginCore loginCore = coordinator.loginCore;
				if (loginCore != null) {
					Dialog loginWebviewDialog = loginCore.getLoginWebviewDialog();
					if (loginWebviewDialog != null) {
						if (!loginWebviewDialog.isShowing()) {
							loginWebviewDialog = null;
						}
						if (loginWebviewDialog != null) {
							loginWebviewDialog.dismiss();
							outcome = unit;
						} else {
							outcome = null;
						}
					} else {
						outcome = null;
					}
				} else {
					outcome = null;
				}
			} catch (Throwable th) {
				outcome = new Failure(th);
			}
			Throwable failure = ResultUnwrapper.exceptionOrNull(outcome);
			if (failure != null) {
				BridgeLogger.error("NativeLoginSdkCoordinator", "alreadyAllLogin dismiss failed", failure);
			}
			coordinator.dataUpdater.resetAllStates();
			coordinator.loginSdkInitializer.getClass();
			boolean signedIn = LoginSdkInitializer.isLoggedIn() && LoginSdkInitializer.getUserId2().length() > 0;
			// Completion is chosen only when this coordinator is not yet logged in and the SDK
			// reports a login with a non-empty user id; otherwise the already-signed-in step
			// applies.
			LoginNextStep nextStep = !coordinator.isLoggedIn && signedIn ? completeLogin : LoginNextStep.ShowAlreadySignedIn;
			if (nextStep == completeLogin) {
				// With no pending source, control falls through to the path below even when
				// completion was chosen.
				LoginSource source = coordinator.takeLoginSource();
				if (source != null) {
					BridgeLogger.info("NativeLoginSdkCoordinator", "[alreadyAllLogin] SDK session ready, complete login source=" + source);
					coordinator.resultChannel.tryEmit(source);
					return;
				}
			}
			// Clears the pending source and emits Unit on eventChannel instead of a result.
			coordinator.pendingSource.set(null);
			coordinator.eventChannel.tryEmit(unit);
			return;
		}
		// For any other code, drops the pending source and shows a toast with the message, or with
		// the retry string when the message is null or blank.
		coordinator.pendingSource.set(null);
		Context applicationContext2 = ((NativeLoginSdkCoordinator) this.target).contextHolder;
		if (str != null) {
			if (StringUtils.isBlank(str)) {
				str = null;
			}
			if (str == null) {
				str = applicationContext2.getString(R.string.login_failed_retry);
				str.getClass();
			}
		} else {
			str = applicationContext2.getString(R.string.login_failed_retry);
			str.getClass();
		}
		Toast.makeText(applicationContext2, str, 0).show();
		DymicDataUpdater dymicDataUpdater = ((NativeLoginSdkCoordinator) this.target).dataUpdater;
		// Resets the updater only when its state is not IDLE.
		if (((MutableStateFlow) dymicDataUpdater.stateHolder).getValue() != AuthStep.IDLE) {
			dymicDataUpdater.resetAllStates();
		}
	}

	@Override
	public void onLoginSuccess() {
		// Takes the source first and clears the flag even when none is pending. With no source,
		// only a warning is logged and preDrawEnabled is left unchanged.
		LoginSource source = ((NativeLoginSdkCoordinator) this.target).takeLoginSource();
		ArrayUtils.sdkLoginActive = false;
		if (source == null) {
			BridgeLogger.warn("NativeLoginSdkCoordinator", "[sdkLoginCallback] onLoginSuccess without active login source");
			return;
		}
		((NativeLoginSdkCoordinator) this.target).preDrawEnabled.setValue(Boolean.FALSE);
		((NativeLoginSdkCoordinator) this.target).resultChannel.tryEmit(source);
	}

	public void dispatchEvent(int i) {
		ConfigManager configManager = (ConfigManager) this.target;
		// Iterating a CopyOnWriteArrayList walks a snapshot, so observers added or removed during
		// the loop do not disturb it; null entries are skipped. The event id goes into
		// updateCallbacks only after every observer has run.
		for (EventObserver observer : (CopyOnWriteArrayList<EventObserver>) configManager.observers) {
			if (observer != null) {
				observer.onEvent(i);
			}
		}
		configManager.updateCallbacks.add(i);
	}

	public boolean onTransact(int i, int i2, Bundle bundle) {
		return false;
	}

	public boolean removeNode(UiNode node) {
		if (!node.isAttached()) {
			StateChecks.illegalState("DepthSortedSet.remove called on an unattached node");
		}
		return ((NodeTreeSet) this.target).remove(node);
	}

	@Override
	public Object construct() {
		// Type 9 allocates an instance without running a constructor. Type 10 builds an EnumMap
		// keyed by the first type argument, which must be a Class. Every other type calls the
		// wrapped no-arg Constructor.
		switch (this.type) {
			case 9:
				Class cls = (Class) this.target;
				try {
					return InstanceAllocator.INSTANCE.allocateInstance(cls);
				} catch (Exception e) {
					throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
				}
			case 10:
				Object enumMap = null;
				Type type = (Type) this.target;
				if (type instanceof ParameterizedType) {
					Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
					if (type2 instanceof Class) {
						enumMap = new EnumMap((Class) type2);
					} else {
						CoroutineErrors.failWithType(type, "Invalid EnumMap type: ");
					}
				} else {
					CoroutineErrors.failWithType(type, "Invalid EnumMap type: ");
				}
				return enumMap;
			default:
				Constructor constructor = (Constructor) this.target;
				try {
					return constructor.newInstance(null);
				} catch (InstantiationException e) {
					throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e);
				} catch (InvocationTargetException e2) {
					// Passes the constructor's own exception, the cause, rather than the
					// InvocationTargetException wrapper.
					Preconditions.throwRuntime("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e2.getCause());
					return null;
				} catch (IllegalAccessException e3) {
					BaseBreakIterator baseBreakIterator = ReflectionSupport.breakIterator;
					Preconditions.throwRuntime("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
					return null;
				}
		}
	}

	@Override
	public void setWaitScreen(boolean z) {
		NativeLoginSdkCoordinator nativeLoginSdkCoordinator = (NativeLoginSdkCoordinator) this.target;
		WaitScreenController controller = (WaitScreenController) nativeLoginSdkCoordinator.dataUpdater.progressFlow;
		MutableStateFlow mutableLiveState = controller.stepState;
		ApmReporter apmReporter = controller.reporter;
		MutableStateFlow busyState = controller.busyState;
		AuthStep authStep = AuthStep.AWAITING_SDK_API_RESULT;
		// When shown, a pending resume finishes: listeners and busy are cleared and the step moves
		// to AWAITING_HOME_AFTER_ACCOUNT_SELECTION. Without a pending resume, AWAITING_SDK
		// advances to AWAITING_SDK_API_RESULT, and other steps are left alone.
		if (z) {
			if (controller.resumePending) {
				controller.resumePending = false;
				apmReporter.clearListeners();
				busyState.setValue(Boolean.FALSE);
				mutableLiveState.setValue(AuthStep.AWAITING_HOME_AFTER_ACCOUNT_SELECTION);
			} else if (mutableLiveState.getValue() == AuthStep.AWAITING_SDK) {
				apmReporter.clearListeners();
				busyState.setValue(Boolean.FALSE);
				mutableLiveState.setValue(authStep);
			}
		} else if (mutableLiveState.getValue() == authStep) {
			controller.resumePending = true;
			busyState.setValue(Boolean.TRUE);
			Job task = (Job) apmReporter.state;
			if (task != null) {
				task.cancel(null);
			}
			apmReporter.state = null;
			apmReporter.state = BuildersKt.launch((CoroutineScope) apmReporter.data, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedResetLambda(
					apmReporter, null, 1));
		}
		// Showing the wait screen always turns preDrawEnabled off, whatever step the controller
		// was in.
		if (z) {
			MutableStateFlow mutableLiveState3 = nativeLoginSdkCoordinator.preDrawEnabled;
			Boolean bool = Boolean.FALSE;
			mutableLiveState3.getClass();
			mutableLiveState3.setValue(bool);
		}
	}

	/**
	 * Rotates about the pivot packed in j, with x in the high 32 bits and y in the low 32: move
	 * the origin to the pivot, rotate, then move back. For pivot (10, 20) that is translate(10,
	 * 20), rotate(f), translate(-10, -20).
	 */
	public void transformPoint(float f, long j) {
		Canvas callOptions = ((DispatchHolder) this.target).getCanvas();
		callOptions.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
		callOptions.rotate(f);
		callOptions.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
	}

	@Override
	public String toString() {
		switch (this.type) {
			case 12:
				return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
			case 15:
				return ((NodeTreeSet) this.target).toString();
			default:
				return super.toString();
		}
	}

	/**
	 * Same pivot pattern as transformPoint, but scaling by f and f2, so the pivot stays fixed
	 * while the rest scales around it.
	 */
	public void translatePoint(float f, float f2, long j) {
		Canvas callOptions = ((DispatchHolder) this.target).getCanvas();
		callOptions.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
		callOptions.scale(f, f2);
		callOptions.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
	}

	/**
	 * Builds dir/str_hash.bin, where dir comes from the lazy target and hash is the first 4 bytes
	 * of str2's SHA-1 as 8 lowercase hex digits. %02x on a Byte prints a negative byte in two
	 * digits, so -1 becomes ff.
	 */
	public File buildCacheFile(String str, String str2) {
		try {
			str.getClass();
			str2.getClass();
			File file = (File) ((Lazy) this.target).getValue();
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
			byte[] bytes = str2.getBytes(Charsets.UTF_8);
			bytes.getClass();
			byte[] digest = messageDigest.digest(bytes);
			StringBuilder sb = new StringBuilder(8);
			for (int i = 0; i < 4; i++) {
				Object[] objArr = new Object[1];
				objArr[0] = Byte.valueOf(digest[i]);
				objArr = Arrays.copyOf(objArr, 1);
				sb.append(String.format("%02x", objArr));
			}
			return new File(file, str + "_" + sb + ".bin");
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	public void translate(float f, float f2) {
		((DispatchHolder) this.target).getCanvas().translate(f, f2);
	}

	public ObjectWrapper(int i, boolean z) {
		this.type = i;
	}

	/**
	 * The directory sits in a Lazy, so the SwitchProvider runs on the first getValue, which here
	 * is buildCacheFile.
	 */
	public ObjectWrapper(File file) {
		this.type = 5;
		SwitchProvider switchProvider = new SwitchProvider(7, file);
		this.target = LazyKt.lazy(switchProvider);
	}

	public ObjectWrapper(SdkConfig sdkConfig) {
		this.type = 2;
		sdkConfig.getClass();
		this.target = sdkConfig;
	}

	public ObjectWrapper(TextView textView) {
		this.type = 19;
		this.target = new TextViewHelper(textView);
	}

	public ObjectWrapper(int i, Object obj) {
		this.type = i;
		this.target = obj;
	}

	/**
	 * Type 24 gets a GrowableArray with room for 16 intervals, and 15 gets a NodeTreeSet ordered
	 * by Notifier.nodeComparator. Any other type gets an AccessibilityProviderAdapter built with
	 * this wrapper.
	 */
	public ObjectWrapper(int i) {
		this.type = i;
		if (i == 24) {
			this.target = new GrowableArray(new Interval[16]);
		} else if (i != 15) {
			this.target = new AccessibilityProviderAdapter(this);
		} else {
			this.target = new NodeTreeSet(Notifier.nodeComparator);
		}
	}

	public ObjectWrapper(ContentInfo contentInfo) {
		this.type = 12;
		contentInfo.getClass();
		this.target = contentInfo;
	}

	public ObjectWrapper(BottomSheetBehavior bottomSheetBehavior) {
		this.type = 6;
		this.target = bottomSheetBehavior;
		new TaskRunner(2, this);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
