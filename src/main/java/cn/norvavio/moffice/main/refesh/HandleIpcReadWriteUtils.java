/*
 * Coordinates one shared token-refresh run through a single static AccountIpcTaskExecState guarded
 * by a static lock. A caller passes its start time to cpReadAndWrite, which creates, reuses or
 * restarts the state and returns it. The caller decides from the returned state whether to run or
 * reuse a recent ksosid. When the run ends, cpWrite stores the ksosid, finish time and flags in
 * the same object. Both methods change the state only while holding lock, so the
 * read-decide-update in cpReadAndWrite is never interleaved with cpWrite on the same lock.
 */
package cn.norvavio.moffice.main.refesh;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HandleIpcReadWriteUtils {
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	@NotNull
	public static final String TAG = "HandleCpReadWrite";
	/**
	 * Created lazily by the first cpReadAndWrite call with a non-null startTime; until then
	 * cpWrite finds null and records nothing.
	 */
	private static AccountIpcTaskExecState value;
	@NotNull
	private final static Object lock = new Object();

	public static final class Companion {
		/**
		 * Returns the shared state after possibly updating it, or null only when startTime is
		 * null.
		 */
		@Nullable
		public final AccountIpcTaskExecState cpReadAndWrite(@Nullable Long startTime,
				boolean isFinish) {
			LogCore.Companion.i("HandleCpReadWrite",
					"cpReadAndWrite0 " + startTime + isFinish + " pro" + LoginCoreConfig.Companion.getProcessName());
			// A null start time returns before taking the lock and leaves the state untouched.
			if (startTime == null) {
				return null;
			}
			synchronized (getLock()) {
				LogCore.Companion.i("HandleCpReadWrite",
						"cpReadAndWrite1 pro" + LoginCoreConfig.Companion.getProcessName());
				if (getValue() == null) {
					// The first caller creates the state from its startTime and isFinish and gets
					// that new object back at once.
					AccountIpcTaskExecState it = new AccountIpcTaskExecState(startTime, isFinish, false,
			0L, null);
					setValue(it);
					LogCore.Companion.i("HandleCpReadWrite", "cpReadAndWrite2 startTime " + startTime + " " +getValue());
					return getValue();
				}

				AccountIpcTaskExecState state = getValue();
				// A state that is idle and holds no ksosid is returned as it is; the caller
				// decides what to do with it.
				if (state == null || !state.isStarted()) {
					state = getValue();
					// Not running and no ksosid to hand over yet: return the current state unchanged
					if (TextUtils.isEmpty(state != null ? state.getFinishKsosid() : null)) {
						return getValue();
					}
				}

				String processName = LoginCoreConfig.Companion.getProcessName();
				state = getValue();
				LogCore.Companion.i("HandleCpReadWrite",
						"cpReadAndWrite3 pro" + processName + " hasKsosid "
								+ !TextUtils.isEmpty(state == null ? null : state.getFinishKsosid()));
				state = getValue();
				// Only an idle state with a recorded finish time can be restarted. A state whose
				// isStarted is true falls through and is returned unchanged, so a run already in
				// progress is shared rather than restarted.
				if (state != null && !state.isStarted()) {
					state = getValue();
					if ((state == null ? null : state.getFinishTime()) != null) {
						long timeMillis = System.currentTimeMillis();
						state = getValue();
						// getFinishTime is compared with null above and then unboxed here into a
						// long.
						long finishTime = state.getFinishTime();

						// The last result is too old, so a new run starts
						if (timeMillis - finishTime > LoginStatusApi.Companion.getInstance().getNearTimeMillis()) {
							LogCore.Companion.i("HandleCpReadWrite", "cpReadAndWrite4 pro" + LoginCoreConfig.Companion.getProcessName());
							AccountIpcTaskExecState current = getValue();
							if (current != null) {
								current.setStarted(true);
							}

							current = getValue();
							if (current != null) {
								current.setStartTime(startTime);
							}

							current = getValue();
							if (current != null) {
								// Clearing the ksosid marks the earlier result as consumed, so a
								// later caller cannot pick up the stale value.
								current.setFinishKsosid((String) null);
							}
						}
					}
				}
				state = getValue();
				LogCore.Companion.i("HandleCpReadWrite",
						"cpReadAndWrite5 startTime " + startTime + " " + state);
				return getValue();
			}
		}

		/**
		 * Records the outcome of a run. isFinish true sets started to false, so the state becomes
		 * reusable or restartable by cpReadAndWrite.
		 */
		public final void cpWrite(long finishTime, boolean isFinish, @NotNull String ksosid) {
			LogCore.Companion.i("HandleCpReadWrite",
					"cpWrite finishTime " + finishTime + " isFinish " + isFinish + " hasKsosid " + !TextUtils.isEmpty(ksosid));
			synchronized (getLock()) {
				AccountIpcTaskExecState state = getValue();
				// Each setter is skipped when no state exists yet, so calling cpWrite before any
				// cpReadAndWrite has no effect.
				if (state != null) {
					state.setFinishKsosid(ksosid);
				}

				state = getValue();
				if (state != null) {
					state.setFinishTime(finishTime);
				}

				state = getValue();
				if (state != null) {
					state.setFinish(isFinish);
				}

				state = getValue();
				if (state != null) {
					state.setStarted(!isFinish);
				}
			}

			// This log runs after the lock is released, so it may show a state already changed by
			// another thread.
			LogCore.Companion.i("HandleCpReadWrite", "cpWrite " + getValue());
		}

		public final Object getLock() {
			return lock;
		}

		/**
		 * Unsynchronized accessor; the methods in this class call it only while holding lock.
		 */
		public final AccountIpcTaskExecState getValue() {
			return value;
		}

		public final void setValue(AccountIpcTaskExecState accountIpcTaskExecState) {

			value = accountIpcTaskExecState;
		}

		private Companion() {
		}

		/**
		 * The marker argument is ignored; this constructor only backs the static Companion field.
		 */
		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
