/*
 * Static logging facade whose calls all end at one replaceable ILog held in the static field
 * mLogImp. Each static method on LogCore forwards to the matching Companion method. The Companion
 * reads mLogImp at call time and passes the message on. The one-argument overloads fill in the
 * fixed tag "LoginCoreTag". Calling setLogImp swaps the sink for every later call in the process,
 * including calls made through code that already holds the Companion.
 */
package cn.norvavio.moffice.main.log;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogCore {

	public static final class Companion {

		/**
		 * The tagless overloads route through the two-argument form, so a custom ILog sees TAG as
		 * the tag.
		 */
		public final void d(@NotNull String message) {

			d(TAG, message);
		}

		public final void d(@NotNull String tag, @NotNull String message) {
			// The sink is fetched on every call rather than cached, so a replacement set through
			// setLogImp takes effect on the next message.
			getMLogImp().d(tag, message);
		}

		public final void e(@NotNull String message, @NotNull Throwable t) {
			e(TAG, message, t);
		}

		public final void e(@NotNull String tag, @NotNull String msg, @NotNull Throwable t) {
			getMLogImp().e(tag, msg, t);
		}

		public final void i(@NotNull String message) {
			i(TAG, message);
		}

		public final void i(@NotNull String tag, @NotNull String message) {
			getMLogImp().i(tag, message);
		}

		/**
		 * Replaces the process-wide sink. Because mLogImp is static, this changes logging for
		 * every caller, not only the one that set it.
		 */
		public final void setLogImp(@NotNull ILog logImp) {
			setMLogImp(logImp);
		}

		public final void w(@NotNull String message) {
			w(TAG, message);
		}

		public final void w(@NotNull String tag, @NotNull String message) {
			getMLogImp().w(tag, message);
		}

		public final void e(@NotNull String tag, @NotNull String message) {
			getMLogImp().e(tag, message);
		}
		public final void e(@NotNull String message) {
			e(TAG, message);
		}

		@NotNull
		public final ILog getMLogImp() {
			return mLogImp;
		}

		public final void setMLogImp(@NotNull ILog logImp) {
			mLogImp = logImp;
		}

		private Companion() {
		}

		/**
		 * The marker argument is ignored. This constructor only exists so the static Companion
		 * field can be built from outside the private no-argument constructor.
		 */
		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}

	}

	public LogCore() {
	}

	public static void d(@NotNull String message) {
		Companion.d(message);
	}

	public static void d(@NotNull String tag, @NotNull String message) {
		Companion.d(tag, message);
	}

	public static void e(@NotNull String message) {
		Companion.e(message);
	}

	public static void e(@NotNull String tag, @NotNull String message) {
		Companion.e(tag, message);
	}

	public static void e(@NotNull String message, @NotNull Throwable t) {
		Companion.e(message, t);
	}

	public static void e(@NotNull String tag, @NotNull String msg, @NotNull Throwable t) {
		Companion.e(tag, msg, t);
	}

	public static void i(@NotNull String message) {
		Companion.i(message);
	}

	public static void i(@NotNull String tag, @NotNull String message) {
		Companion.i(tag, message);
	}

	public static void w(@NotNull String message) {
		Companion.w(message);
	}

	public static void w(@NotNull String tag, @NotNull String message) {
		Companion.w(tag, message);
	}

	public static void setLogImp(@NotNull ILog logImp) {
		Companion.setLogImp(logImp);
	}
	/**
	 * Tag used by every overload that takes no tag argument.
	 */
	@NotNull
	private static final String TAG = "LoginCoreTag";
	
	/**
	 * Starts as DefaultLoginCoreLogImp, so logging works before any setLogImp call, but debug
	 * output is dropped until another sink is installed.
	 */
	private static ILog mLogImp = new DefaultLoginCoreLogImp();
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

}
