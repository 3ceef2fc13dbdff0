/*
 * One suspend lambda class holds eighteen separate bodies: the int state picks the body and
 * payload is the object it works on. create copies the lambda for a new completion, keeping state
 * and payload; invoke builds that copy and calls its invokeSuspend with Unit; invokeSuspend then
 * switches on state. Every body first rethrows a failed resume value, and none passes its own
 * continuation on, so each finishes within that one call. The bodies cover UI state, a cached
 * changelog file, a blocking access-check request, journal trimming, account refresh and choosing
 * a pending share request.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import cn.norvavio.ainote.feature.changelog.ChangelogCache;
import cn.norvavio.ainote.feature.cloudspace.AccessCheckParser;
import cn.norvavio.ainote.feature.cloudspace.CloudSpaceApiService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.connection.RealCall;

public final class MultiStateCoroutine
extends SuspendLambda
implements BinaryFunction, SuspendScopeBlock {

	/**
	 * Picks the body in create, invoke and invokeSuspend. Values 0 to 16 have their own case; any
	 * other value runs the default body, where payload must be a Context.
	 */
	public final int state;
	/**
	 * The type this must have depends on state, so a mismatched payload fails with
	 * ClassCastException as soon as create casts it.
	 */
	public final Object payload;

	public MultiStateCoroutine(Object payload, Continuation completion, int state) {
		// Arity 2: the lambda takes a receiver (the scope) plus its continuation.
		super(2, completion);

		this.state = state;
		this.payload = payload;
	}

	@Override 
	public final Continuation create(Object obj, Continuation resumableContinuation2) {
		// Each case casts payload to its state's type before copying, so a wrong type is caught
		// when the coroutine starts rather than inside the body.
		switch (state) {
			case 0: return new MultiStateCoroutine((ShowableDialog) this.payload, resumableContinuation2, 0);
			case 1: return new MultiStateCoroutine((StartupTask) this.payload, resumableContinuation2, 1);
			case 2: return new MultiStateCoroutine((AppLoadingState) this.payload, resumableContinuation2, 2);
			case 3: return new MultiStateCoroutine((Initializer) this.payload, resumableContinuation2, 3);
			case 4: return new MultiStateCoroutine((ChangelogRepository) this.payload, resumableContinuation2, 4);
			case 5: return new MultiStateCoroutine((CloudSpaceChecker) this.payload, resumableContinuation2, 5);
			case 6: return new MultiStateCoroutine((ThrottledWriter) this.payload, resumableContinuation2, 6);
			case 7: return new MultiStateCoroutine((WebView) this.payload, resumableContinuation2, 7);
			case 8: return new MultiStateCoroutine((MutableState) this.payload, resumableContinuation2, 8);
			case 9: return new MultiStateCoroutine((UpdatePromptViewModel) this.payload, resumableContinuation2, 9);
			case 10: return new MultiStateCoroutine((HomeViewModel) this.payload, resumableContinuation2, 10);
			case 11: return new MultiStateCoroutine((SessionStore) this.payload, resumableContinuation2, 11);
			case 12: return new MultiStateCoroutine((RefreshHolder) this.payload, resumableContinuation2, 12);
			case 13: return new MultiStateCoroutine((TextClassifierHolder) this.payload, resumableContinuation2, 13);
			case 14: return new MultiStateCoroutine((AccountSwitcher) this.payload, resumableContinuation2, 14);
			case 15: return new MultiStateCoroutine((AiSettingViewModel) this.payload, resumableContinuation2, 15);
			case 16: return new MultiStateCoroutine((ShareImportDeliverer) this.payload, resumableContinuation2, 16);
			// A state above 16 or below 0 is copied as 17, which still reaches the default body.
			default: return new MultiStateCoroutine((Context) this.payload, resumableContinuation2, 17);
		}
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		switch (state) {
			// Building a fresh copy for every call keeps runs from sharing coroutine state. Unit
			// is the first resume value, and throwOnFailure lets it through.
			case 0: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 1: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 2: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 3: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 4: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 5: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 6: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 7: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 8: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 9: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 10: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 11: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 12: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 13: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 14: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 15: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			case 16: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
			default: return ((MultiStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object object) {
		String branch;
		Object object2;
		Throwable error;
		switch (state) {
			case 0: {
				// Rethrows the exception when the coroutine was resumed with a failed Result;
				// every body begins with this check.
				ResultKt.throwOnFailure(object);
				((ShowableDialog) this.payload).show();
				return Unit.INSTANCE;
			}
			case 1: {
				ResultKt.throwOnFailure(object);
				StartupTask startupTask = (StartupTask) this.payload;
				ColdStartTracer.traceColdStart("app.shortcut.register", new SwitchProvider(3, startupTask));
				return Unit.INSTANCE;
			}
			case 2: {
				ResultKt.throwOnFailure(object);
				AppLoadingState appLoadingState = (AppLoadingState) this.payload;
				// A non-null payload is published to the shared StateHolder.defaultState flow, and
				// a null payload sets that flow to null, so collectors see either the newest state
				// or null.
				if (appLoadingState != null) {
					MutableStateFlow liveState = StateHolder.defaultState;
					liveState.getClass();
					liveState.setValue(appLoadingState);
				} else {
					StateHolder.defaultState.setValue(null);
				}
				return Unit.INSTANCE;
			}
			case 3: {
				ResultKt.throwOnFailure(object);
				((Initializer) this.payload).initialize();
				return Unit.INSTANCE;
			}
			case 4: {
				ResultKt.throwOnFailure(object);
				ChangelogRepository repository = (ChangelogRepository) this.payload;
				// The empty list is kept aside as the result for whenever reading or decoding the
				// cache throws.
				object2 = kotlin.collections.CollectionsKt.emptyList();
				Object object3 = object2;
				try {
					KSerializer local1 = (KSerializer) ChangelogCache.Companion.serializer();
					Json quotaDownloader = repository.json;
					File file = repository.cacheFile;
					Charset charset = Charsets.UTF_8;
					// Reads the whole cache file as UTF-8 and decodes it with the repository's
					// Json. Any throw, including a missing file or bad JSON, is caught below as a
					// Failure.
					object = kotlin.io.FilesKt.readText(file, charset);
					ChangelogCache changelogCache = (ChangelogCache) (quotaDownloader.decodeFromString(local1, (String) object));
					object = changelogCache.getList();
				} catch (Throwable throwable) {
					object = new Failure(throwable);
				}
				Throwable e = ResultUnwrapper.exceptionOrNull(object);
				if (e != null) {
					// A missing file goes unlogged because it only means there is no cache yet;
					// any other error is logged as a warning. Both cases fall back to the empty
					// list.
					if (!(e instanceof FileNotFoundException)) {
						Logger3.warnError("ChangelogRepository", "load cache failed", e);
					}
					object = object3;
				}
				// object now holds either the decoded list or the empty fallback, so the Failure
				// test always takes its first branch and a List is returned.
				return (List) (!(object instanceof Failure) ? object : object2);
			}
			case 5: {
				ResultKt.throwOnFailure(object);
				CloudSpaceApiService spaceApi = ((CloudSpaceChecker) this.payload).spaceApi;
				// branch is read before the try, so the error fallback below can still record it.
				branch = spaceApi.config.branch;

				try {
					// An empty branch is logged as <empty> so the value is still visible in the
					// line.
					Logger3.info("CloudSpaceApiService", "access check start, branch=" + (branch.length() == 0 ? "<empty>" : branch));
					Request.Builder requestBuilder = new Request.Builder();
					// The endpoint comes from a JVM system property when that is set, otherwise
					// from the built-in default address.
					requestBuilder.url(System.getProperty("ainote.access.check.url", "https://api.example/notes/v2/api/access/check"));
					requestBuilder.header("Accept", "application/json");
					requestBuilder.header("X-Client-Type", "sample-client-android");
					requestBuilder.get();
					Request request = requestBuilder.build();
					// execute() blocks the calling thread until the response arrives, so this body
					// should run off the main thread.
					Response response = new RealCall(spaceApi.client, request, false).execute();

					try {
						ResponseBody responseBody = response.body();
						// string() reads the whole body into memory. A missing body becomes null
						// and is handled like an empty one just below.
						String body = responseBody != null ? responseBody.string() : null;
						int v9 = response.code();
						// An empty body counts as a failure whatever the status code, and the code
						// is kept in both the log and the result.
						if (body == null || body.length() == 0) {
							Logger3.warn("CloudSpaceApiService", "access check empty body, http=" + v9);
							AccessCheckFailed accessError = new AccessCheckFailed("Empty response http=" + v9);
							object = new AccessCheckResult(branch, v9, null, accessError);
						} else if (v9 == 200) {
							CharSequence v11 = "";
							int v12 = 0;
							// Finds the first non-whitespace character. For a body of two spaces
							// followed by a JSON object, v12 stops at 2 and v11 starts with the
							// brace. An all-whitespace body leaves v11 empty and takes the
							// non-JSON branch.
							while (true) {
								if (v12 >= body.length()) {
									break;
								} else if (!ArrayUtils.isWhitespace(body.charAt(v12))) {
									v11 = body.subSequence(v12, body.length());
									break;
								} else {
									++v12;
								}
							}
							// Only text that starts with an opening brace is parsed, and the
							// parser gets the original body, leading whitespace included.
							if (StringExtensions.startsWith(v11.toString(), "{", false)) {
								Json parser = spaceApi.parser;
								Integer status = v9;
								object = new AccessCheckResult(branch, status, body, AccessCheckParser.parseAccessCheck(parser, body));
							} else {
								// The log line and the error keep only the first 200 characters of
								// the body.
								String bodyPreview = StringUtils.take(200, body);
								Logger3.warn("CloudSpaceApiService", "access check non-json, http=" + v9 + " body=" + bodyPreview);
								AccessCheckFailed accessError = new AccessCheckFailed("http=" + v9 + " body=" + bodyPreview);
								object = new AccessCheckResult(branch, v9, body, accessError);
							}
						} else {
							String bodyPreview = StringUtils.take(200, body);
							Logger3.warn("CloudSpaceApiService", "access check non-json, http=" + v9 + " body=" + bodyPreview);
							AccessCheckFailed accessError = new AccessCheckFailed("http=" + v9 + " body=" + bodyPreview);
							object = new AccessCheckResult(branch, v9, body, accessError);
						}
					} catch (Throwable c) {
						// closeFinally closes the response while keeping c as the primary error.
						// The rethrow then sends c to the outer catch, which turns it into a
						// Failure.
						CloseableKt.closeFinally(response, c);
						throw c;
					}
					// Reached only when the inner block did not throw, so this closes the response
					// on the success path.
					response.close();
				} catch (Throwable throwable2) {
					object = new Failure(throwable2);
				}
				// A throw from building, sending, reading or parsing ends up here. The result then
				// has no status or body and carries the error message, or Unknown error when the
				// message is null.
				Throwable e2 = ResultUnwrapper.exceptionOrNull(object);
				if (e2 != null) {
					Logger3.error("CloudSpaceApiService", "Cloud space access check failed", e2);
					String message = e2.getMessage();
					if (message == null) {
						message = "Unknown error";
					}
					AccessCheckFailed accessError = new AccessCheckFailed(message);
					object = new AccessCheckResult(branch, null, null, accessError);
				}
				// Only the outcome leaves this body; the branch, status and body are dropped.
				return ((AccessCheckResult) object).outcome;
			}
			case 6: {
				ResultKt.throwOnFailure(object);
				ThrottledWriter writer = (ThrottledWriter) this.payload;
				// Every check and change on the writer runs under writer.lock, so none of it
				// interleaves with other code holding the same lock.
				synchronized (writer.lock) {
					// Does nothing before the writer is initialized or after it is closed.
					if (!writer.initialized || writer.closed) {
						return Unit.INSTANCE;
					}

					try {
						// A failed trim only sets trimFailed; the rebuild check below still runs.
						writer.trim();
					} catch (IOException e3) {
						writer.trimFailed = true;
					}
					try {
						// Rebuilds once opCount reaches 2000: a count of 1999 skips the rebuild,
						// 2000 triggers it.
						boolean v2 = writer.opCount >= 2000;
						if (v2) {
							writer.rebuild();
						}
					} catch (IOException e4) {
						// After a failed rebuild, output becomes a buffered blackhole sink, so
						// later writes are discarded instead of reaching the failed output.
						writer.rebuildFailed = true;
						okio.Sink cVar = okio.Okio.blackhole();
						writer.output = okio.Okio.buffer(cVar);
					}

					return Unit.INSTANCE;
				}
			}
			case 7: {
				ResultKt.throwOnFailure(object);
				WebView target = (WebView) this.payload;
				// A null WebView leaves the recorder's previous reference in place.
				if (target != null) {
					RecordingConstants companion = RecordingConstants.INSTANCE;
					WebRecorder recorder = RecordingConstants.recorder();
					recorder.getClass();
					// The WeakReference lets the WebView be collected once nothing else holds it,
					// so readers of webViewRef must handle a cleared reference.
					recorder.webViewRef = new WeakReference<>(target);
				}
				return Unit.INSTANCE;
			}
			case 8: {
				ResultKt.throwOnFailure(object);
				return Unit.INSTANCE;
			}
			case 9: {
				ResultKt.throwOnFailure(object);
				UpdateRepository key = ((UpdatePromptViewModel) this.payload).updateRepository;
				// Whatever checkForUpdate returns becomes this body's result, with no check of its
				// value.
				object = key.checkForUpdate(false);
				return object;
			}
			case 10: {
				ResultKt.throwOnFailure(object);
				HomeViewModel viewModel = (HomeViewModel) this.payload;
				ColdStartTracer.traceColdStart("cs.home.prepareSession", new HomeViewModelLoader(viewModel, 1));
				return Unit.INSTANCE;
			}
			case 11: {
				ResultKt.throwOnFailure(object);
				// pending must hold an AuthLocalCleaner; any other type fails with
				// ClassCastException.
				AuthLocalCleaner clearer = (AuthLocalCleaner) ((SessionStore) this.payload).pending;
				clearer.clearAll();
				return Unit.INSTANCE;
			}
			case 12: {
				ResultKt.throwOnFailure(object);
				RefreshHolder refreshHolder = (RefreshHolder) this.payload;
				refreshHolder.sessionCleaner.clear();
				return Unit.INSTANCE;
			}
			case 13: {
				ResultKt.throwOnFailure(object);
				TextClassifierHolder holder = (TextClassifierHolder) this.payload;
				Context context = holder.context;
				WidgetType widgetType = holder.widgetType;
				TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
				// Ordinal 0 selects edittext and ordinal 1 selects textview. Any other ordinal
				// calls noWhenBranchMatched, and if that returns, the body returns null without
				// creating a session.
				int v7 = widgetType.ordinal();
				String v6;
				if (v7 != 0) {
					if (v7 != 1) {
						CoroutineErrors.noWhenBranchMatched();
						return null;
					}

					v6 = "textview";
				} else {
					v6 = "edittext";
				}

				TextClassifierHelper.noop();
				// The classification context combines the app's package name with that widget-type
				// string.
				TextClassificationContext id = TextClassifierHelper.contextBuilder(context.getPackageName(), v6).build();
				TextClassifier v4 = manager.createTextClassificationSession(id);
				object = v4;
				// The new session is stored on the holder and also returned as the body's result.
				holder.classifier = v4;
				return object;
			}
			case 14: {
				Unit v3 = Unit.INSTANCE;
				ResultKt.throwOnFailure(object);
				AccountSwitcher switcher = (AccountSwitcher) this.payload;
				AccountProfileStore store = switcher.accountStore;
				switcher.loginManager.getClass();
				// The refresh runs as one of the login SDK's tasks, one at a time (StatusRegistry.j's lock), as a log-out
				// does (LogoutCoordinator): it neither reads a session that a log-out is changing nor applies what it read
				// after a log-out ended that session, so it never brings back an account logged out meanwhile.
				synchronized (switcher.loginManager.registry) {
				// A logged-out state ends the body with a warning, before any fetch is made.
				boolean v5 = LoginSdkInitializer.isLoggedIn();
				if (!v5) {
					Logger3.warn("SettingsAccountSwitch", "[refreshUserInfo] \u5df2\u767b\u51fa\uff0c\u8df3\u8fc7\u5237\u65b0");
					return v3;
				}

				object = switcher.userRepository.refreshProfile(false);
				// Only a successful fetch updates the store. A failure is logged, and the body
				// still returns Unit; null (the session's user is not the cached one) changes nothing.
				if (object != null && !(object instanceof Failure)) {
					AccountSnapshot profile = (AccountSnapshot) object;
					store.applySnapshot(profile);
					Logger3.debug("SettingsAccountSwitch", "[refreshUserInfo] current=" + profile.getCurrent().getUserId() + ", all=" + ((List) store.getProfiles().getValue()).size());
				}

				error = ResultUnwrapper.exceptionOrNull(object);
				if (error != null) {
					Logger3.error("SettingsAccountSwitch", "[refreshUserInfo] failed", error);
				}

				return v3;
				}
			}
			case 15: {
				ResultKt.throwOnFailure(object);
				ContentLoader contentLoader = ((AiSettingViewModel) this.payload).contentLoader;
				MutableStateFlow stateFlow = contentLoader.state;
				// A load starts only when the state is not already LoadingState, so repeated
				// triggers during a load launch nothing new.
				if (!(stateFlow.getValue() instanceof LoadingState)) {
					stateFlow.setValue(new LoadingState(true));
					// The load runs in a separate coroutine on contentLoader.scope. This body
					// returns right after launching it, with the state already showing loading.
					BuildersKt.launch(contentLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(contentLoader, null, 0));
				}
				return Unit.INSTANCE;
			}
			case 16: {
				ResultKt.throwOnFailure(object);
				ShareImportDeliverer deliverer = (ShareImportDeliverer) this.payload;
				// Stale entries are dropped first, measured against the time that deliverer.clock
				// supplies; this step runs outside LOCK.
				long l = ((Number) deliverer.clock.invoke()).longValue();
				PendingShareStore.removeStaleEntries(deliverer.store, l);
				// This is the same store the cleanup above used.
				PendingShareStore store2 = ((ShareImportDeliverer) this.payload).store;
				store2.getClass();
				synchronized (PendingShareStore.LOCK) {
					// Only names accepted by FileNameFilter(2) are listed. A null listing, which
					// listFiles gives for a missing directory or an I/O error, counts as no files.
					File[] files = store2.pendingDir.listFiles(new FileNameFilter(2));
					if (files == null) {
						files = new File[0];
					}

					ArrayList<ShareImportRequest> arrayList = new ArrayList<>();
					for (File file2 : files) {
						try {
							String fileContents = kotlin.io.FilesKt.readText(file2, Charsets.UTF_8);
							object2 = AppHelpers.parseShareRequest(fileContents);
						} catch (Throwable throwable3) {
							object2 = new Failure(throwable3);
						}
						error = ResultUnwrapper.exceptionOrNull(object2);
						// Files that cannot be read or parsed are deleted, so later passes do not
						// read them again.
						if (error != null) {
							file2.delete();
						}
						// A failed read becomes null, and every null entry, including a null parse
						// result, is skipped.
						if (object2 instanceof Failure) {
							object2 = null;
						}
						if ((object2) != null) {
							arrayList.add((ShareImportRequest) object2);
						}
					}
					// Picks the smallest request, compared by creation time, then by id.
					Function1[] array = new Function1[]{CreatedAtProperty.INSTANCE, RequestIdProperty.INSTANCE};
					Iterator iterator2 = arrayList.iterator();
					if (iterator2.hasNext()) {
						Object object5 = iterator2.next();
						// A single scan keeps the smaller of the held request and the next one.
						// Only a positive comparison replaces the held request, so a tie on both
						// keys keeps the one listed first. For example, createdAt 100 then 90
						// keeps 90; equal times with ids a then b keep a.
						while (iterator2.hasNext()) {
							Object object6 = iterator2.next();
							int result9 = 0;
							for (Function1 node : array) {
								Object object11 = node.invoke(object5);
								Object object12 = node.invoke(object6);
								result9 = Notifier.compareValues((Comparable) object11, ((Comparable) object12));
								if (result9 != 0) {
									break;
								}
							}
							if (result9 > 0) {
								object5 = object6;
							}
						}
						object2 = object5;
					} else {
						// No valid request means the body returns null.
						object2 = null;
					}
				}
				// This body does not delete the chosen request's file.
				return (ShareImportRequest) object2;
			}
			default: {
				ResultKt.throwOnFailure(object);
				Object lock = PendingShareStore.LOCK;
				Context context = (Context) this.payload;

				// Unlike state 16, the store comes from the Context, staleness is measured against
				// System.currentTimeMillis(), and no lock is taken.
				PendingShareStore store = StorageDir.getPendingShareStore(context);
				long l = System.currentTimeMillis();
				PendingShareStore.removeStaleEntries(store, l);
				return Unit.INSTANCE;
			}
		}
	}
}
