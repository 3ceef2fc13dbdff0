/*
 * Builds the settings navigation graph and renders each of its pages in Compose. register declares
 * the graph's routes and binds each route class, plus OnlineWebView, to a SettingsPageContent
 * whose idx selects the page. invoke later runs with the back stack entry and composer and
 * switches on idx. Every page builds its navigation callbacks around the owning SettingsNavigator
 * and remembers them in the composer, rebuilding them only on first composition or when the
 * navigator changes, so recompositions reuse the same instances. Web pages get their URL,
 * JavaScript bridges and optional injected script from the case that shows them.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.navigation.OnlineWebView;
import cn.norvavio.ainote.navigation.SettingsHybridPage;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.longofflinejni.jni.OfflineNative;

import java.util.List;
import java.util.Objects;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Holds which page to render (idx) and the navigator its callbacks act on; register creates one
 * instance per route.
 */
public final class SettingsPageContent implements TernaryFunction {
    public final int idx;
    public final SettingsNavigator owner;

    public SettingsPageContent(SettingsNavigator settingsNavigator, int i) {
        this.idx = i;
        this.owner = settingsNavigator;
    }

    /**
     * The settings graph: SettingsGraph starts at Settings and holds the settings screens (whose pages share the
     * graph's view model); each route shows its kind of page. Home's online pages stand outside it.
     */
    public static void register(SettingsNavigator navigator) {
        navigator.navigation(cn.norvavio.ainote.navigation.SettingsGraph.INSTANCE, cn.norvavio.ainote.navigation.Settings.INSTANCE,
                cn.norvavio.ainote.navigation.AccountSecurity.class, cn.norvavio.ainote.navigation.Feedback.class,
                cn.norvavio.ainote.navigation.Settings.class, cn.norvavio.ainote.navigation.Profile.class, SettingsHybridPage.class,
                cn.norvavio.ainote.navigation.ThemeMode.class, cn.norvavio.ainote.navigation.About.class,
                cn.norvavio.ainote.navigation.OpenSourceNotices.class, cn.norvavio.ainote.navigation.ReleaseNotes.class);
        // The idx given to each instance is the case invoke runs: 0 for AccountSecurity through 8
        // for OpenSourceNotices, and 9 for ReleaseNotes, which lands in the default branch.
        navigator.composable(cn.norvavio.ainote.navigation.AccountSecurity.class, new SettingsPageContent(navigator, 0));
        navigator.composable(cn.norvavio.ainote.navigation.Feedback.class, new SettingsPageContent(navigator, 1));
        navigator.composable(OnlineWebView.class, new SettingsPageContent(navigator, 2));
        navigator.composable(cn.norvavio.ainote.navigation.Settings.class, new SettingsPageContent(navigator, 3));
        navigator.composable(cn.norvavio.ainote.navigation.Profile.class, new SettingsPageContent(navigator, 4));
        navigator.composable(SettingsHybridPage.class, new SettingsPageContent(navigator, 5));
        navigator.composable(cn.norvavio.ainote.navigation.ThemeMode.class, new SettingsPageContent(navigator, 6));
        navigator.composable(cn.norvavio.ainote.navigation.About.class, new SettingsPageContent(navigator, 7));
        navigator.composable(cn.norvavio.ainote.navigation.OpenSourceNotices.class, new SettingsPageContent(navigator, 8));
        navigator.composable(cn.norvavio.ainote.navigation.ReleaseNotes.class, new SettingsPageContent(navigator, 9));
    }

    @Override
    public final Object invoke(Object entryArg, Object composerArg, Object changedArg) {
        // Set to 1 only when the package check below succeeds, then written into the injected
        // script.
        int wechatInstalled = 0;
        Object noValue = null;
        Unit unit = Unit.INSTANCE;
        // Composer's empty marker: rememberedValue returns it when nothing is stored yet in the
        // current slot, so comparing against it detects first composition.
        Object resultCallback = Composer.Companion.getEmpty();
        SettingsNavigator settingsNavigator = this.owner;
        BackStackEntry backStackEntry = (BackStackEntry) entryArg;
        // Within each case the rememberedValue and updateRememberedValue calls use composer slots
        // in call order. Adding, removing or conditionally skipping one shifts every later slot
        // between compositions.
        switch(this.idx) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // getClass throws on a null local activity before the cast.
                Object activityValue = composer.consume(ActivityLocals.localActivity);
                activityValue.getClass();
                AppActivity appActivity = (AppActivity) activityValue;
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Shared graph view model; its userInfoController and profileController feed the
                // bridge and the log-out prompts.
                AiSettingViewModel viewModel = Notifier.resolveViewModel(settingsNavigator, backStackEntry, composer);
                Object object = composer.rememberedValue();
                // The security bridge is built once and not rebuilt when its inputs change. It
                // wires the activity, the account service from the app's entry point, user-info
                // refresh and web log-out requests.
                if(object == resultCallback) {
                    // The entry point is resolved from the application context and cast to
                    // AppComponentImpl to reach accountServiceProvider.
                    AccountService accountService = (AccountService) ((AppComponentImpl) (SettingsEntryPoint) EntryPointResolver.resolve(SettingsEntryPoint.class, context.getApplicationContext())).accountServiceProvider.get();
                    object = new SecurityJsBridge(appActivity, accountService, new IndexedAction(11), new ActivityAction(21, appActivity),
                            new MethodReference(0, viewModel.userInfoController, AccountSwitcher.class, "refreshUserInfo", "refreshUserInfo()V", 0, 0, 1),
                            new LambdaDispatcher(1, viewModel.profileController, LogoutCoordinator.class, "onWebLogoutRequested",
                            "onWebLogoutRequested(Lcn/norvavio/ainote/feature/account/security/WpsLogoutOpts;)V", 0, 0,
                            16));
                    composer.updateRememberedValue(object);
                }

                SecurityJsBridge securityBridge = (SecurityJsBridge) object;
                String title = StringResources.get(R.string.settings_account_security, composer);
                boolean changed = composer.changed(settingsNavigator);
                Object backAction = composer.rememberedValue();
                // Keyed on the navigator: a new navigator yields a fresh back action, otherwise
                // the stored one is reused.
                if(changed || backAction == resultCallback) {
                    backAction = new NavigationAction(settingsNavigator, 6);
                    composer.updateRememberedValue(backAction);
                }

                Function0 onBack = (Function0) backAction;
                List bridges = Lists.listOf(securityBridge);
                Context bridgeContext = securityBridge.context;
                // getPackageInfo throws NameNotFoundException when the package is absent, leaving
                // wechatInstalled at 0.
                try {
                    bridgeContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    wechatInstalled = 1;
                }
                catch(PackageManager.NameNotFoundException e) {
                    // WeChat is not installed
                }

                // The injected script sets window.isInstallWechat to that 0 or 1 and defines
                // window.wps.logout. That function sends its options as JSON to
                // window.android.onLogout, using an empty object when no options are given. Errors
                // in either step are logged to the page console, not thrown.
                WebPages.showWebPage(title, "https://account.notes.example/safe/?isandroidapp=true", onBack, null, false, false, bridges,
                        StringsKt.trimIndent("\n            (function() {\n                try {\n                    window.isInstallWechat = "
                        + wechatInstalled
                        + ";\n                    window.wps = window.wps || {};\n                    window.wps.logout = function(opts) {\n                        try {\n                            window.android.onLogout(JSON.stringify(opts || {}));\n                        } catch (e) {\n                            console.error('[wps.logout bridge]', e);\n                        }\n                    };\n                } catch (e) {\n                    console.error('[wps bootstrap]', e);\n                }\n            })();\n            "),
                        null, composer, 48, 312);
                // The log-out the page asks for (onLogout) confirms and ends here, as Profile's does.
                MutableState<String> logoutMessage = ProfilePage.remembered(composer, "");
                // logoutMessage starts remembered as empty; the text under the page appears only
                // once it holds something non-empty.
                ProfilePage.logoutPrompts(viewModel.profileController, new NavigationAction(settingsNavigator, 8), new NavigationAction(settingsNavigator, 9),
                        logoutMessage, composer);
                if(!logoutMessage.getValue().isEmpty()) {
                    UiKit.text(logoutMessage.getValue(), RootModifier.INSTANCE, composer);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Object object = composer.rememberedValue();
                // Feedback bridge built once from the application context plus account and network
                // services resolved through the entry point; requireNonNull throws if the
                // application context is null.
                if(object == resultCallback) {
                    Object entryPoint = EntryPointResolver.resolve(SettingsEntryPoint.class, context.getApplicationContext());
                    entryPoint.getClass();
                    SettingsEntryPoint settingsEntryPoint = (SettingsEntryPoint) entryPoint;
                    AppComponentImpl component;
                    object = new FeedbackJsBridge(Objects.requireNonNull(context.getApplicationContext()),
                            (AccountService) (component = (AppComponentImpl) settingsEntryPoint).accountServiceProvider.get(), (NetworkService) component.networkServiceProvider.get());
                    composer.updateRememberedValue(object);
                }

                FeedbackJsBridge feedbackBridge = (FeedbackJsBridge) object;
                // The page's pickers, registered on the activity while the page shows.
                HostContext activity = (HostContext) composer.consume(ActivityLocals.localActivity);
                // Keyed on the bridge instance: the pickers are registered for
                // feedbackBridge.bridge on first composition and again only if a different bridge
                // is remembered.
                EffectsKt.DisposableEffect(feedbackBridge, (Function1) scope -> FeedbackPickers.register(activity, feedbackBridge.bridge), composer, 0);
                String title = StringResources.get(R.string.settings_feedback, composer);
                Object versionResult;
                // Mirrors runCatching: a thrown native error becomes a Failure, which the next
                // step maps to null like a missing version.
                try {
                    String offlinePkgVersion = OfflineNative.getOfflinePkgVersion("n");
                    if(offlinePkgVersion != null) {
                        versionResult = StringUtils.trimmed(offlinePkgVersion).toString();
                    }
                    else {
                        versionResult = null;
                    }
                }
                catch(Throwable e) {
                    versionResult = new Failure(e);
                }

                // A Failure and a null both end as the empty string below.
                String resourceVersion = (String) (!(versionResult instanceof Failure) ? versionResult : noValue);
                String emptyText = "";
                // No resource version means no suffix. E.g. a trimmed version of 42 makes
                // app_version the fixed app version plus _res42, URI-encoded.
                if(resourceVersion == null) {
                    resourceVersion = "";
                }

                // The query joins fixed product fields with app_version and app_dist, each
                // URI-encoded.
                String url = "https://get.notes.example/feedback/m?"
                        .concat(LogHelper.join("product_id=YOUR_PRODUCT_ID&product_name=NoteApp&app_type=clientandroid&app_name=noteapp&app_version=",
                        Uri.encode("1.11.0-10131803_11100".concat(resourceVersion.length() > 0 ? "_res".concat(resourceVersion) : emptyText)),
                        "&app_dist=", Uri.encode("note_android"), "&tofeedback=true"));
                boolean changed = composer.changed(settingsNavigator);
                Object backAction = composer.rememberedValue();
                if(changed || backAction == resultCallback) {
                    backAction = new NavigationAction(settingsNavigator, 5);
                    composer.updateRememberedValue(backAction);
                }

                Function0 onBack = (Function0) backAction;
                List bridges = Lists.listOf(feedbackBridge);
                // Shown with the feedback bridge, WpsBridgeScript.SCRIPT as the injected script
                // and WebPageExtras.feedback.
                WebPages.showWebPage(title, url, onBack, null, false, false, bridges, WpsBridgeScript.SCRIPT, WebPageExtras.feedback, composer, 0, 56);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                // The OnlineWebView route object is rebuilt from the back stack entry's arguments
                // and supplies the URL to load.
                String url = ((OnlineWebView) ClassMapper.findArgument(backStackEntry, ClassReferences.forClass(OnlineWebView.class))).getUrl();
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                // Back action for the standalone web view, keyed on the navigator like the others.
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 4);
                    composer.updateRememberedValue(object);
                }

                OnlineWebPage.show(url, (Function0) object, null, composer, 0);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                // The view model is resolved for this back stack entry through
                // Notifier.resolveViewModel, the same call cases 0, 4, 6 and 7 use.
                AiSettingViewModel viewModel = Notifier.resolveViewModel(settingsNavigator, backStackEntry, composer);
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 15);
                    composer.updateRememberedValue(object);
                }

                Function0 onBack = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 17);
                    composer.updateRememberedValue(object);
                }

                Function0 onProfile = (Function0) object;
                // The non-short-circuit | makes all three changed calls run every time, so each
                // key's slot is read and updated. With ||, a true first result would skip the
                // rest.
                changed = composer.changed(viewModel) | composer.changed(settingsNavigator) | composer.changed(context);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    // The account security action needs the view model and context as well as the
                    // navigator, so it is rebuilt when any of the three changes.
                    object = new SettingsContextAction(viewModel, settingsNavigator, context);
                    composer.updateRememberedValue(object);
                }

                Function0 onAccountSecurity = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 18);
                    composer.updateRememberedValue(object);
                }

                Function0 onFeedback = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    // The only callback taking an argument (Function1), passed on as onTab.
                    object = new NavigationValueAction(settingsNavigator, 6);
                    composer.updateRememberedValue(object);
                }

                Function1 onTab = (Function1) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 19);
                    composer.updateRememberedValue(object);
                }

                Function0 onTheme = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 20);
                    composer.updateRememberedValue(object);
                }

                // Seven callbacks in order: back, profile, account security, feedback, tab, theme,
                // and the last remembered action.
                BaseBreakIterator.ShowScreen(onBack, onProfile, onAccountSecurity, onFeedback, onTab, onTheme, (Function0) object, null, viewModel, composer, 0);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AiSettingViewModel viewModel = Notifier.resolveViewModel(settingsNavigator, backStackEntry, composer);
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 7);
                    composer.updateRememberedValue(object);
                }

                Function0 onBack = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 8);
                    composer.updateRememberedValue(object);
                }

                Function0 onLoggedOut = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 9);
                    composer.updateRememberedValue(object);
                }

                // Profile page: a back action plus navigator actions 8 and 9, the same pair case 0
                // hands to logoutPrompts.
                ArrayUtils.SettingsList(onBack, onLoggedOut, (Function0) object, null, viewModel, composer, 0);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                SettingsHybridPage page = (SettingsHybridPage) ClassMapper.findArgument(backStackEntry, ClassReferences.forClass(SettingsHybridPage.class));
                String title = page.getTitle();
                String path = page.getPath();
                // A null path throws here rather than building a URL with null in it.
                path.getClass();
                // E.g. a path of help gives …/hybrid/subproject/help/index.html.
                String url = "https://www.pages.example/hybrid/subproject/" + path + "/index.html";
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 12);
                    composer.updateRememberedValue(object);
                }

                // Unlike the other web pages, the first boolean flag is true and no bridges or
                // script are passed.
                WebPages.showWebPage(title, url, (Function0) object, null, true, false, null, null, null, composer, 24576, 488);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AiSettingViewModel viewModel = Notifier.resolveViewModel(settingsNavigator, backStackEntry, composer);
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 11);
                    composer.updateRememberedValue(object);
                }

                // The theme screen gets only a back action, the root modifier and the view model.
                ThemeUiKt.ThemeSettingsScreen((Function0) object, RootModifier.INSTANCE, viewModel, composer, 0);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AiSettingViewModel viewModel = Notifier.resolveViewModel(settingsNavigator, backStackEntry, composer);
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 13);
                    composer.updateRememberedValue(object);
                }

                Function0 onBack = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 14);
                    composer.updateRememberedValue(object);
                }

                Function0 onOpenSourceNotices = (Function0) object;
                changed = composer.changed(settingsNavigator);
                object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 16);
                    composer.updateRememberedValue(object);
                }

                // About page: back, open-source notices and a third navigator action, built in
                // that order.
                JsonHelper.ListScreen(onBack, onOpenSourceNotices, (Function0) object, null, viewModel, composer, 0);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                String title = StringResources.get(R.string.settings_open_source_notices, composer);
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 21);
                    composer.updateRememberedValue(object);
                }

                // The notices come from a bundled asset file, not the network.
                WebPages.showWebPage(title, "file:///android_asset/open_source_notices.html", (Function0) object, null, false, false, null, null,
                        null, composer, 196656, 472);
                return unit;
            }
            // Reached for idx 9 (ReleaseNotes) and for any other value not matched above.
            default: {
                Composer composer = (Composer) composerArg;
                boolean changed = composer.changed(settingsNavigator);
                Object object = composer.rememberedValue();
                if(changed || object == resultCallback) {
                    object = new NavigationAction(settingsNavigator, 10);
                    composer.updateRememberedValue(object);
                }

                Notifier.showDialog((Function0) object, null, null, composer, 0);
                return unit;
            }
        }
    }
}
