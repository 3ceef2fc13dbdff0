package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Base64Alphabet {
    /** The shared main-thread handler, made on first use. */
    public static volatile android.os.Handler mainHandler;


    private static final byte[] URL_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(StandardCharsets.US_ASCII);

    private Base64Alphabet() {
    }

    /** The Base64URL character of a 6-bit value. */
    public static byte charAt(int index) {
        return URL_SAFE[index];
    }

    /** 1 when a > b, else 0 (the decoder combines these flags with bit operations). */
    public static int greaterThan(int a, int b) {
        return a > b ? 1 : 0;
    }

    /** 1 when a < b, else 0. */
    public static int lessThan(int a, int b) {
        return a < b ? 1 : 0;
    }

    /** 1 when a == b, else 0. */
    public static int equalTo(int a, int b) {
        return a == b ? 1 : 0;
    }

    /** whenTrue when the flag is set (non-zero), else whenFalse. */
    public static int select(int flag, int whenTrue, int whenFalse) {
        return flag != 0 ? whenTrue : whenFalse;
    }

    /**
     * Logs a trace file line by line; the file is left in place for the report.
     */
    public static void clearTraceFile(String path) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                StringUtils2.logInfo("KApm.SignalAnrTracer", line);
            }
        }
    }

    /** The image request's extra for key: its own, else the loader default's, else the key's default. */
    public static Object getExtra(LoadRequest request, ExtraKey key) {
        Object value = request.extras.map.get(key);
        if (value == null && request.defaults != null) {
            value = request.defaults.extras.map.get(key);
        }
        return value != null ? value : key.defaultValue;
    }

    /** The decode options' extra for key, else the key's default. */
    public static Object getOptionExtra(LoadOptions options, ExtraKey key) {
        Object value = options.extras.map.get(key);
        return value != null ? value : key.defaultValue;
    }

    /** The current value of a composition local as seen from a modifier node. */
    public static Object read(Object node, androidx.compose.runtime.CompositionLocal local) {
        return NodeUtils.currentValueOf(node, local);
    }

    /** The preset (empty) stack trace of a QuietCancellationException of mode 1. */
    public static final StackTraceElement[] stackTrace = new StackTraceElement[0];

    /**
     * The home screen: the note WebView of webViewHost shown in place and run by the home page
     * container (shown while isThisPage, visible, back through onBack), the home note launched
     * into it for the signed-in user (HomeNotePage.open through controller, the home view model),
     * its events handed to the view model's page steps, and over it the dialogs of screenState (the update prompt, with the other five callbacks); the
     * page's pending permission request is dropped when the screen leaves (SwitchFunction 28).
     * progress, the page's loading progress, is drawn by nothing here.
     */
    public static void appContent(boolean isThisPage, boolean visible, HomeScreenState screenState, float progress, HomeWebViewHost webViewHost,
            HomeViewModel controller, cn.norvavio.ainote.ui.AppActivity activity, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function0 onUpdate, kotlin.jvm.functions.Function0 onLater, Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1802441541);
        androidx.compose.runtime.EffectsKt.LaunchedEffect(webViewHost, (kotlin.jvm.functions.Function2) (scope, continuation) ->
                HomeNotePage.open(activity, controller, webViewHost.webView, (kotlin.coroutines.Continuation) continuation), composer, 0);
        // A new page generation's WebView takes the old one's place.
        composer.startMovableGroup(-1802441542, screenState.webViewPageGeneration);
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView((kotlin.jvm.functions.Function1) context -> webViewHost.webView, modifier, null, composer, 0, 4);
        composer.endMovableGroup();
        // The home WebView's events (WebViewNavigationClient) reach the view model's page steps while Home shows:
        // page started and commit visible step 20, page finished 18, a main-frame error nothing; a lost renderer
        // step 21 (busy off, the start-up's failure), then 19 (once the launch is ready, a new page generation).
        androidx.compose.runtime.MutableState started = StateFactory.rememberUpdated(controller.step("onPageStarted", 20), composer);
        androidx.compose.runtime.MutableState finished = StateFactory.rememberUpdated(controller.step("onPageFinished", 18), composer);
        androidx.compose.runtime.MutableState visibleCommit = StateFactory.rememberUpdated(controller.step("onPageCommitVisible", 20), composer);
        androidx.compose.runtime.MutableState error = StateFactory.rememberUpdated((kotlin.jvm.functions.Function2) (code, description) -> kotlin.Unit.INSTANCE, composer);
        MultiStepTask rendererLost = controller.step("onRenderProcessGone", 21);
        MultiStepTask newGeneration = controller.step("recreateWebView", 19);
        androidx.compose.runtime.MutableState gone = StateFactory.rememberUpdated((kotlin.jvm.functions.Function2) (view, url) -> {
            rendererLost.invoke();
            return newGeneration.invoke();
        }, composer);
        NavigationCallbacksHolder callbacks = (NavigationCallbacksHolder) webViewHost.controller.navigator.linkRouter.target;
        androidx.compose.runtime.EffectsKt.DisposableEffect(callbacks, (kotlin.jvm.functions.Function1) effect -> {
            callbacks.callbacks = new CallDispatcher(started, finished, visibleCommit, error, gone);
            return (androidx.compose.runtime.DisposableEffectResult) () -> callbacks.callbacks = null;
        }, composer, 0);
        WebPermissionHelper permissions = (WebPermissionHelper) webViewHost.controller.chromeDispatch.tertiary;
        androidx.compose.runtime.EffectsKt.DisposableEffect(permissions, new SwitchFunction(28, permissions, null), composer, 0);
        // The microphone monitor, attached while Home shows: the page's microphone.getAvailability reads it.
        Object microphone = composer.rememberedValue();
        if (microphone == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            microphone = StateFactory.mutableStateOf(AvailabilityResult.DEFAULT);
            composer.updateRememberedValue(microphone);
        }
        androidx.compose.runtime.EffectsKt.DisposableEffect(activity, new SwitchFunction(9, activity, microphone), composer, 0);
        AppUiUtils.WebViewContainer(activity, isThisPage, webViewHost, visible, activity, onBack, composer, 0);
        ComposeUtils.UpdateDialogContent(screenState.isKeepAliveActive, screenState.errorDialog, screenState.showLogShareDialog,
                screenState.showOverlayPermissionDialog, screenState.showNotificationPermissionDialog, screenState.appUpdateDialog,
                screenState.apkDownloadState, activity, onConfirm, onCancel, onDismiss, onUpdate, onLater, composer, 0, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new AppContentLambda(isThisPage, visible, screenState, progress, webViewHost,
                    controller, activity, onBack, onConfirm, onCancel, onDismiss, onUpdate, onLater, modifier, changed));
        }
    }
}
