package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.webkit.WebView;

import cn.norvavio.ainote.feature.update.UpdateInfo;
import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.ainote.navigation.Home;
import cn.norvavio.ainote.navigation.Login;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.bridge.NoteLogHandler;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * AppActivity's setContent: the app's root composable. It keeps one navigator for the activity
 * (handing it to the activity, which then takes deferred navigation intents), applies the theme
 * to the window whenever it changes, and shows the navigation host from the start route.
 */
public final class ContentSetup implements Function0 {
    public final AppActivity activity;
    public final boolean isTabletMode;
    public final Object startRoute;

    public ContentSetup(AppActivity activity, boolean isTabletMode, Object startRoute) {
        this.activity = activity;
        this.isTabletMode = isTabletMode;
        this.startRoute = startRoute;
    }

    @Override
    public final Object invoke() {
        ContentSetter.setContent(activity, new ComposableLambdaImpl(-1370512946, true, (Function2) (composer, changed) -> {
            appRoot(activity, startRoute, (Composer) composer, 0);
            return Unit.INSTANCE;
        }));
        return Unit.INSTANCE;
    }

    public static void appRoot(AppActivity activity, Object startRoute, Composer composer, int changed) {
        composer.startReplaceGroup(-1893262379);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            SettingsNavigator created = new SettingsNavigator();
            buildGraph(created);
            remembered = created;
            composer.updateRememberedValue(remembered);
        }
        SettingsNavigator navigator = (SettingsNavigator) remembered;
        activity.navController = navigator;
        EffectsKt.LaunchedEffect(navigator, new SuspendTask2(activity, navigator, null, 0), composer, 0);
        State theme = SnapshotStateKt.collectAsState(ThemeManager.themeState, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        EffectsKt.LaunchedEffect(theme.getValue(), new SuspendTask2(activity, theme, null, 1), composer, 0);
        SettingsNavigator.NavHost(navigator, startRoute, composer, 0);
        homeLayer(navigator, composer);
        privacyConsent(activity, composer);
        composer.endReplaceGroup();
    }

    /**
     * The privacy consent, over the start screen while the gate isn't granted: agreeing stores the
     * consent and runs the start-up tasks (SwitchTask 7); declining tells that the terms must be
     * agreed to, whose OK closes the app (SwitchTask 1) and whose dismiss goes back to the terms.
     */
    public static void privacyConsent(AppActivity activity, Composer composer) {
        composer.startReplaceGroup(1542339315);
        Object granted = composer.rememberedValue();
        if (granted == Composer.Companion.getEmpty()) {
            granted = SnapshotStateKt.mutableStateOf(ColorUtils.shouldInitialize(activity), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(granted);
        }
        Object declined = composer.rememberedValue();
        if (declined == Composer.Companion.getEmpty()) {
            declined = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(declined);
        }
        MutableState consent = (MutableState) granted;
        MutableState required = (MutableState) declined;
        if (!(Boolean) consent.getValue()) {
            PrivacyDialogs.ShowAgreementContent(new SwitchTask(7, activity, consent), new SwitchTask(2, activity, required), composer, 0);
            if ((Boolean) required.getValue()) {
                Function0 backToTerms = () -> {
                    required.setValue(false);
                    return Unit.INSTANCE;
                };
                new DualContentLambda(backToTerms, new SwitchTask(1, backToTerms, activity), 0, (byte) 0).invoke(composer, 0);
            }
        }
        composer.endReplaceGroup();
    }

    /** The navigation graph: every route and the screen it shows. */
    public static void buildGraph(SettingsNavigator navigator) {
        // Home is drawn by the home layer over the routes (homeLayer), so its own content is empty.
        navigator.composable(Home.class, (entry, composer, changed) -> Unit.INSTANCE);
        // Login: a sign-in goes on to Home, back leaves the screen, and the app when no screen is under it.
        navigator.composable(Login.class, (entry, composer, changed) -> {
            AppActivity activity = (AppActivity) ((Composer) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Function0 back = () -> {
                if (!navigator.popBackStack()) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            };
            LoginScreens.LoginRoute(((Login) ((BackStackEntry) entry).toRoute()).getAddAccount(), new NavigationAction(navigator, 9),
                    back, RootModifier.INSTANCE, null, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        // The cloud-space-full screen: the page the access check redirected to.
        navigator.composable(CloudSpaceFull.class, (entry, composer, changed) -> {
            CloudSpaceFullScreen.show((BackStackEntry) entry, navigator, (Composer) composer);
            return Unit.INSTANCE;
        });
        SettingsPageContent.register(navigator);
    }

    /**
     * The home screen stays while Home is on the back stack, the page shown (isThisPage) only while
     * Home is the current route: its WebView, launch and page session outlive the routes opened over
     * it, as the home page container's isThisPage implies, and end when Home leaves the back stack.
     */
    private static void homeLayer(SettingsNavigator navigator, Composer composer) {
        BackStackEntry home = null;
        for (BackStackEntry entry : navigator.getBackStack()) {
            if (entry.routeClass == Home.class) {
                home = entry;
            }
        }
        composer.startReplaceGroup(-1330417437);
        if (home != null) {
            BackStackEntry entry = home;
            composer.startMovableGroup(-1330417438, entry.id);
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{CompositionLocals.LocalViewModelStoreOwner.provides(entry)},
                    (Function2) (c, ch) -> {
                        home(entry, navigator.getCurrentBackStackEntry() == entry, (Composer) c);
                        return Unit.INSTANCE;
                    }, composer, 0);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /**
     * The home route: its view model from the app's object graph, the note WebView (one for each page
     * generation) with its navigation, and the update prompt, which checks once; the screen's state from them, the log
     * handler's share request and the keep-alive service, drawn by the home screen (Base64Alphabet.appContent).
     */
    private static void home(BackStackEntry entry, boolean isThisPage, Composer composer) {
        composer.startReplaceGroup(-1330417436);
        AppActivity activity = (AppActivity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        HomeViewModel viewModel = (HomeViewModel) ViewModels.obtain(HomeViewModel.class, entry,
                ViewModelFactories.createFactory(entry, composer), entry.creationExtras(), composer);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            WebViewNavigator navigator = new WebViewNavigator(activity, new LinkRouter(new NavigationCallbacksHolder()), new FileChooserHandler(activity, 0));
            remembered = new WebController(navigator, HomeNotePage.chromeDispatch(activity), activity);
            composer.updateRememberedValue(remembered);
        }
        WebController session = (WebController) remembered;
        // Each page generation (MultiStepTask 19, after the renderer was lost) has a WebView of its own, into
        // which the home screen launches the note as at the start.
        int generation = (Integer) StateFactory.collectAsState(viewModel.countFlow, composer).getValue();
        boolean newGeneration = composer.changed(generation);
        Object host = composer.rememberedValue();
        if (newGeneration || host == Composer.Companion.getEmpty()) {
            Function0 none = () -> Unit.INSTANCE;
            // The WebView as the home WebView's factory makes it (FourArgLambdaDispatcher case 4), before any note is launched.
            WebView webView = (WebView) new FourArgLambdaDispatcher(session, null, (Function1) view -> Unit.INSTANCE, null, 4).invoke(activity);
            host = new HomeWebViewHost(webView, new PageState(entry.toRoute(), null, true), session, (Function1) link -> Unit.INSTANCE, none);
            composer.updateRememberedValue(host);
        }
        HomeWebViewHost webHost = (HomeWebViewHost) host;
        UpdatePromptViewModel prompt = (UpdatePromptViewModel) ViewModels.obtain(UpdatePromptViewModel.class, entry, ViewModelFactories.createFactory(entry, composer), entry.creationExtras(), composer);
        EffectsKt.LaunchedEffect(prompt, (Function2) (scope, continuation) -> prompt.step("check", 10).invoke(), composer, 0);
        // The tree holds no state for the error, overlay-permission and notification-permission dialogs. The page's
        // content is ready unless a new page generation is loading (busy from MultiStepTask 19 until a page finishes).
        HomeScreenState state = new HomeScreenState((AvatarSource) viewModel.loadingState.getValue(),
                !(Boolean) StateFactory.collectAsState(viewModel.busyFlow, composer).getValue(), generation,
                (UpdateInfo) StateFactory.collectAsState(prompt.updateInfoState, composer).getValue(), UpdateStyle.of(activity.getApplication(), composer),
                null, (Boolean) StateFactory.collectAsState(NoteLogHandler.INSTANCE.getShowShareDialog(), composer).getValue(), false, false,
                (Boolean) StateFactory.collectAsState(AppSignals.keepAliveState, composer).getValue());
        // The log-share dialog: Share zips the logs and opens the share sheet, closing the dialog when done; Cancel closes it (TaskDispatcher 24).
        Function0 shareLogs = () -> {
            NoteLogHandler.INSTANCE.shareLogs(activity, () -> Unit.INSTANCE, new TaskDispatcher(24));
            return Unit.INSTANCE;
        };
        Base64Alphabet.appContent(isThisPage, isThisPage && state.isWebViewContentReady, state, 0f, webHost, viewModel, activity, () -> Unit.INSTANCE, shareLogs, new TaskDispatcher(24),
                prompt.step("skip", 15), prompt.step("update", 16), prompt.step("dismiss", 17), RootModifier.INSTANCE, composer, 0);
        composer.endReplaceGroup();
    }
}
