/*
 * Implements many small one-argument callbacks in one class: the int `n` picks the branch that
 * `invoke` runs, and `p0`–`p3` hold the four values that branch captured. Depending on the branch,
 * it reacts to a menu choice, starts a text-input session, steps a fling or a targeted scroll
 * animation, builds a configured web view, registers or returns cleanup actions, advances
 * transition animations by frame time, routes a filtered account list, or performs a navigation.
 * Each branch casts the fields and the argument to its own types. A mismatch between `n` and the
 * captured values surfaces only as a ClassCastException when `invoke` is called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.ServiceWorkerController;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.webkit.WebViewFeature;
import cn.norvavio.ainote.R;
import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.text.StringsKt;

public final class FourArgLambdaDispatcher implements OneArgFunction {
    /**
     * Branch selector fixed at construction. Values 0–9 have their own cases, and any other value
     * falls through to the navigation branch at the end of `invoke`.
     */
    public final int n;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    /**
     * Fixes the branch to 9. The slots are not in argument order: `function0` goes to `p1` and
     * `accountSelection` to `p2`, which is the layout branch 9 reads back.
     */
    public FourArgLambdaDispatcher(LoginScreenState screenState, AccountSelection accountSelection, Function0 function0, Function2 function2) {
        this.n = 9;
        this.p0 = screenState;
        this.p2 = accountSelection;
        this.p1 = function0;
        this.p3 = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.n) {
            case 0:
                // Used as the Toast duration below, where 0 is the platform's short-duration
                // value.
                int i = 0;
                ((Choice) obj).getClass();
                // Choice ordinals map as follows: 0 runs `p3`, 1 runs `p2`, 5 runs `p1`, 2–4 open
                // a fixed web page through `p0` as a Context, and 6 shows a toast. Reordering the
                // Choice constants changes which action each entry triggers.
                switch (((Choice) obj).ordinal()) {
                    case 0:
                        ((Function0) this.p3).invoke();
                        break;
                    case 1:
                        ((Function0) this.p2).invoke();
                        break;
                    case 2:
                        ((Context) this.p0).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://notes.example/hub/tutorial.html")));
                        break;
                    case 3:
                        ((Context) this.p0).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policies/agreements/online-service")));
                        break;
                    case 4:
                        ((Context) this.p0).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policies/privacy/note")));
                        break;
                    case 5:
                        ((Function0) this.p1).invoke();
                        break;
                    case 6:
                        Toast.makeText((Context) this.p0, R.string.cloud_main_third_party_account_share, i).show();
                        break;
                    default:
                        // Any other ordinal is treated as an impossible case and never reaches the
                        // return below.
                        CoroutineErrors.throwNoWhenBranchMatched();
                        return null;
                }
                return Unit.INSTANCE;
            case 1:
                InputSessionHost sessionHost = (InputSessionHost) this.p0;
                ValueHolder valueHolder = (ValueHolder) this.p1;
                EditorValue editorValue = (EditorValue) this.p2;
                ImeOptions imeOptions = (ImeOptions) this.p3;
                // When the host is inactive, no input is started, but a release task is still
                // returned.
                if (sessionHost.isActive()) {
                    ComposeHolder composeHolder = sessionHost.composeHolder;
                    Callback onEditCommand = sessionHost.onEditCommand;
                    Callback onImeAction = sessionHost.onImeAction;
                    // The frame is handed to the forwarding callback before the session exists and
                    // only filled in after `startInput` returns. Edit commands routed through it
                    // can therefore reach the session created here.
                    Frame frame = new Frame();
                    ForwardingCallback forwardingCallback = new ForwardingCallback(composeHolder, onEditCommand, frame, 19);
                    InputServiceAdapter inputService = valueHolder.service;
                    inputService.startInput(editorValue, imeOptions, forwardingCallback, onImeAction);
                    InputSession inputSession = new InputSession(valueHolder, inputService);
                    // The same session is recorded in both the shared holder and the host, so
                    // either side can find the active session.
                    valueHolder.currentSession.set(inputSession);
                    frame.value = inputSession;
                    sessionHost.session = inputSession;
                }
                // Returned whether or not a session was started.
                return new ReleaseTask(1);
            case 2:
                FloatRef previousValue = (FloatRef) this.p0;
                ScrollHandler scrollHandler = (ScrollHandler) this.p1;
                FloatRef velocity = (FloatRef) this.p2;
                ScrollScope scrollScope = (ScrollScope) this.p3;
                AnimationScope flingAnimation = (AnimationScope) obj;
                // Computes the step since the last frame. For example, previous 10 and current
                // value 25 give a delta of 15, which is passed to `scrollBy`.
                float floatValue = ((Number) flingAnimation.value.getValue()).floatValue() - previousValue.element;
                float consumed = scrollHandler.scrollBy(floatValue);
                previousValue.element = ((Number) flingAnimation.value.getValue()).floatValue();
                // Velocity is read from the animation's vector through its converter, so the
                // caller's `velocity` ref always holds the latest frame's speed.
                velocity.element = ((Number) ((Function1) flingAnimation.typeConverter.convert).invoke(flingAnimation.velocityVector)).floatValue();
                // With a delta of 15, consuming 14 leaves 1, which exceeds 0.5 and stops the
                // fling. Consuming 14.8 leaves 0.2, and the fling continues.
                if (Math.abs(floatValue - consumed) > 0.5f) {
                    flingAnimation.running.setValue(Boolean.FALSE);
                    flingAnimation.cancel.invoke();
                }
                scrollScope.getClass();
                return Unit.INSTANCE;
            case 3:
                MutableState lazyValue2 = (MutableState) this.p0;
                MutableState lazyValue22 = (MutableState) this.p1;
                MutableState lazyValue23 = (MutableState) this.p2;
                MutableState lazyValue24 = (MutableState) this.p3;
                ((DisposableEffectScope) obj).getClass();
                // Only null-checks the scope. The four states are captured into the returned
                // cleanup task.
                return new CleanupTask(lazyValue2, lazyValue22, lazyValue23, lazyValue24, 1);
            case 4:
                WebController webViewNavigator = (WebController) this.p0;
                ParsedInfo pageHandler = (ParsedInfo) this.p1;
                Function1 function1 = (Function1) this.p2;
                String str = (String) this.p3;
                ((Context) obj).getClass();
                // The argument is the Context to create the view in. The -1, -1 layout params make
                // it fill its parent.
                WebViewWrapper webViewView = new WebViewWrapper((Context) obj);
                webViewView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                CookieManager instance = CookieManager.getInstance();
                instance.setAcceptCookie(true);
                instance.setAcceptThirdPartyCookies(webViewView, true);
                // The parsed page info is stored on the navigator's router before any client is
                // attached, so it is in place by the time navigation callbacks run.
                webViewNavigator.navigator.noteRouter.cachedLink = pageHandler;
                CookieManager instance2 = CookieManager.getInstance();
                instance2.setAcceptThirdPartyCookies(webViewView, true);
                WebSettings settings = webViewView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // -1 selects the default cache behaviour, and mixed-content mode 1 blocks insecure
                // content on secure pages.
                settings.setCacheMode(-1);
                settings.setMixedContentMode(1);
                settings.setMediaPlaybackRequiresUserGesture(false);
                // A fixed 100% text zoom keeps page text independent of the system font-size
                // setting.
                settings.setTextZoom(100);
                String userAgentString = settings.getUserAgentString();
                userAgentString.getClass();
                // An app token is appended to the agent string. If the result mentions Android but
                // not Mobile (case-insensitive), "Safari/" becomes "Mobile Safari/", so pages
                // serve their phone layout.
                String concat = userAgentString.concat(" notesapp/1.11.0-10131803");
                if (StringIndexKt.contains(concat, "Android", true) && !StringIndexKt.contains(concat, "Mobile", true)) {
                    concat = StringsKt.replace(concat, "Safari/", "Mobile Safari/", false);
                }
                settings.setUserAgentString(concat);
                // Mode 2 disables the over-scroll glow and stretch effect.
                webViewView.setOverScrollMode(2);
                // A static flag limits service-worker setup to the first web view built in the
                // process. It is set before the checks, so an unsupported feature or a failed
                // install is not retried.
                if (!RuntimeFlags.serviceWorkerChecked) {
                    RuntimeFlags.serviceWorkerChecked = true;
                    if (!WebViewFeature.isFeatureSupported("SERVICE_WORKER_BASIC_USAGE") || !WebViewFeature.isFeatureSupported("SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST")) {
                        BridgeLogger.warn("OfflineServiceWorkerClient", "SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST 不支持，只能依赖 bootstrap 脚本注销 failover SW");
                    } else {
                        Throwable failure = null;
                        // Any Throwable during setup is caught and logged as an error instead of
                        // aborting web view creation.
                        try {
                            MultiRoleHelper multiRoleHelper = RuntimeHolder.serviceWorkers;
                            ServiceWorkerClientCompat client = new ServiceWorkerClientCompat(15);
                            multiRoleHelper.getClass();
                            ServiceWorkerFeature.INSTANCE.getClass();
                            // The platform controller is fetched lazily and cached on the helper,
                            // so later callers reuse it.
                            if (multiRoleHelper.controller == null) {
                                multiRoleHelper.controller = ServiceWorkerController.getInstance();
                            }
                            ((ServiceWorkerController) multiRoleHelper.controller).setServiceWorkerClient(new ClientAdapter(client));
                        } catch (Throwable th) {
                            failure = th;
                        }
                        if (failure == null) {
                            BridgeLogger.info("OfflineServiceWorkerClient", "Service Worker 请求拦截已安装");
                        } else {
                            BridgeLogger.error("OfflineServiceWorkerClient", "Service Worker 请求拦截安装失败", failure);
                        }
                    }
                }
                WebViewNavigator navigationListener = webViewNavigator.navigator;
                navigationListener.getClass();
                // The navigation client, chrome client and download listener are all built from
                // the same web controller, tying page loads, file choosing and downloads to one
                // navigator and activity.
                webViewView.setWebViewClient(new WebViewNavigationClient(navigationListener));
                DispatchHolder dispatchHolder = webViewNavigator.chromeDispatch;
                dispatchHolder.getClass();
                webViewView.setWebChromeClient(new FileChooserChromeClient(dispatchHolder));
                ExecutorService executor = DownloadExecutors.executor;
                webViewView.setDownloadListener(new DownloadHandler(webViewNavigator.activity));
                Set set = BridgeInjector.ALLOWED_ORIGINS;
                // Injects the page bridge with a bound action on this controller and view, plus a
                // reference to the navigator's `resolveNoteFileId`, so page script can ask the app
                // for file ids.
                BridgeInjector.inject(webViewView, new BoundAction(9, webViewNavigator, webViewView), new MethodReference(1, webViewNavigator.navigator, WebViewNavigator.class, "resolveNoteFileId", "resolveNoteFileId(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 21));
                StartupLogger.logStartupEvent("S7", "success", null);
                StartupLogger.logStartupStep("F4");
                // The caller receives the finished view before any page load. The load task is
                // posted, so it runs on the view's queue only after this branch returns the view.
                function1.invoke(webViewView);
                webViewView.post(new WebViewTask(7, webViewView, str));
                return webViewView;
            case 5:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.p0;
                MutableState lazyValue25 = (MutableState) this.p1;
                MutableState lazyValue26 = (MutableState) this.p2;
                MutableState lazyValue27 = (MutableState) this.p3;
                ((DisposableEffectScope) obj).getClass();
                // The observer writes into the three states. The returned removal object holds the
                // same owner and observer so they can be detached later.
                LifecycleStateObserver observer = new LifecycleStateObserver(lazyValue25, lazyValue26, lazyValue27, 0);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new ObserverRemoval(5, lifecycleOwner, observer);
            case 6:
                MutableState lazyValue28 = (MutableState) this.p0;
                TransitionState transitionState = (TransitionState) this.p1;
                FloatRef scaleRef = (FloatRef) this.p2;
                FrameScope frameScope = (FrameScope) this.p3;
                long longValue = ((Long) obj).longValue();
                ValueSource valueSource = (ValueSource) lazyValue28.getValue();
                // A non-null value source overrides the frame time passed in. Otherwise the frame
                // time itself is used as the clock.
                long longValue2 = valueSource != null ? ((Number) valueSource.getValue()).longValue() : longValue;
                long startTime = transitionState.startTime;
                ItemList animations = transitionState.animations;
                // restart every animation when time starts or the duration scale changes
                if (startTime == Long.MIN_VALUE || scaleRef.element != ThemeUiKt.durationScale(frameScope.context())) {
                    transitionState.startTime = longValue;
                    Object[] objArr = animations.items;
                    int i2 = animations.size;
                    for (int i3 = 0; i3 < i2; i3++) {
                        ((TransitionAnimation) objArr[i3]).restart = true;
                    }
                    scaleRef.element = ThemeUiKt.durationScale(frameScope.context());
                }
                // With a zero duration scale, every animation jumps straight to its target and is
                // flagged to restart. The running flag is left unchanged in this path.
                if (scaleRef.element == 0.0f) {
                    Object[] objArr2 = animations.items;
                    int i4 = animations.size;
                    for (int i5 = 0; i5 < i4; i5++) {
                        TransitionAnimation animation = (TransitionAnimation) objArr2[i5];
                        animation.value.setValue(animation.animation.targetValue());
                        animation.restart = true;
                    }
                } else {
                    // Play time is elapsed time divided by the scale. For example, 300 elapsed at
                    // scale 2 gives 150, and at scale 0.5 it gives 600.
                    long j2 = (long) ((longValue2 - transitionState.startTime) / scaleRef.element);
                    Object[] objArr3 = animations.items;
                    int i6 = animations.size;
                    boolean z = true;
                    for (int i7 = 0; i7 < i6; i7++) {
                        TransitionAnimation animation2 = (TransitionAnimation) objArr3[i7];
                        if (!animation2.finished) {
                            animation2.owner.refreshing.setValue(Boolean.FALSE);
                            if (animation2.restart) {
                                animation2.restart = false;
                                // A restarting animation takes the current play time as its
                                // offset, so its own clock starts again at 0 on this frame.
                                animation2.startOffset = j2;
                            }
                            long j3 = j2 - animation2.startOffset;
                            animation2.value.setValue(animation2.animation.valueAt(j3));
                            animation2.finished = animation2.animation.isFinishedAt(j3);
                        }
                        // One unfinished animation clears `z`, so running becomes false only once
                        // every animation has finished.
                        if (!animation2.finished) {
                            z = false;
                        }
                    }
                    transitionState.running.setValue(!z);
                }
                return Unit.INSTANCE;
            case 7:
                AttachedNode attachedNode = (AttachedNode) this.p0;
                ComposableCache composableCache = (ComposableCache) this.p1;
                AttachmentOptions attachmentOptions = (AttachmentOptions) this.p2;
                AttachmentScope attachmentScope = (AttachmentScope) this.p3;
                // The attachment is replaced on each call, and the returned detach action refers
                // to the same node.
                attachedNode.attachment = new NodeAttachment(composableCache, attachmentOptions, attachmentScope);
                return new DetachAction(10, attachedNode);
            case 8:
                FloatRef scrolled = (FloatRef) this.p0;
                ScrollDispatcher scrollDispatcher = (ScrollDispatcher) this.p1;
                ScrollTarget scrollTarget = (ScrollTarget) this.p2;
                StopCondition stopCondition = (StopCondition) this.p3;
                AnimationScope scrollAnimation = (AnimationScope) obj;
                Unit unitResult = Unit.INSTANCE;
                // Computes the delta since the last frame. For example, scrolled 40 and value 55
                // give 15.
                float floatValue2 = ((Number) scrollAnimation.value.getValue()).floatValue() - scrolled.element;
                if (!ValueChecks.isZero(floatValue2)) {
                    // stop as soon as part of the delta could not be consumed
                    if (!ValueChecks.isZero(floatValue2 - scrollDispatcher.dispatch(scrollTarget, floatValue2))) {
                        scrollAnimation.running.setValue(Boolean.FALSE);
                        scrollAnimation.cancel.invoke();
                        return unitResult;
                    }
                    // Only fully dispatched deltas are added, so `scrolled` counts the distance
                    // actually moved. In the example it becomes 55.
                    scrolled.element += floatValue2;
                }
                // The stop test sees the accumulated distance and ends the animation once it
                // reports true, even if no delta was applied this frame.
                if (((Boolean) stopCondition.test(scrolled.element)).booleanValue()) {
                    scrollAnimation.running.setValue(Boolean.FALSE);
                    scrollAnimation.cancel.invoke();
                }
                return unitResult;
            case 9:
                List list = (List) obj;
                list.getClass();
                ((LoginScreenState) this.p0).status.setValue(null);
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    String userid = ((AuthedUsersV1.User) item).userid;
                    // Users with a null or empty user id are dropped before sorting.
                    if (userid != null && userid.length() != 0) {
                        arrayList.add(item);
                    }
                }
                List sorted = CollectionUtils.sortedWith(arrayList, ((AccountSelection) this.p2).comparator);
                // An empty result, including when every user lacked an id, runs `p1`. Otherwise
                // `p3` receives the selection and the sorted list.
                if (sorted.isEmpty()) {
                    ((Function0) this.p1).invoke();
                } else {
                    ((Function2) this.p3).invoke(this.p2, sorted);
                }
                return Unit.INSTANCE;
            default:
                BooleanRef navigated = (BooleanRef) this.p0;
                Navigator navigator = (Navigator) this.p1;
                RouteNode routeNode = (RouteNode) this.p2;
                Bundle bundle = (Bundle) this.p3;
                NavOptions options = (NavOptions) obj;
                options.getClass();
                // The flag is set before navigating, so it stays true even if `navigate` throws.
                navigated.element = true;
                navigator.navigate(routeNode, bundle, options, EmptyList.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor, where `i` chooses the branch and the four values fill `p0`–`p3` in
     * argument order.
     */
    public FourArgLambdaDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.n = i;
        this.p0 = obj;
        this.p1 = obj2;
        this.p2 = obj3;
        this.p3 = obj4;
    }
}
