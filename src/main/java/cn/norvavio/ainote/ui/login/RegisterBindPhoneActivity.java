/*
 * Binds a phone number in one of two modes read from the launch intent. "register" needs a
 * non-empty request id and ssid, "post_login" needs a non-empty sid, and a missing or blank mode
 * means register. The valid parameters become a LoginTarget, which is stored on the activity and
 * handed to VerifyViewModel before the Compose content is set. With missing parameters the
 * activity logs a warning and finishes without content. Injection uses the same lazy component
 * holder and SavedStateHandleHolder extras handling as AppActivity.
 */
package cn.norvavio.ainote.ui.login;

import android.os.Bundle;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.BaseBreakIterator;
import kotlin.jvm.internal.Reflection;
import unnamed.ContentLambda;
import unnamed.ContentSetter;
import unnamed.SavedStateHandleHolder;
import unnamed.CoroutineErrors;
import unnamed.HostContext;
import unnamed.LazyComponentHolder;
import unnamed.LoginTarget;
import unnamed.Logger3;
import unnamed.PostLoginSession;
import unnamed.RegisterSession;
import unnamed.StringUtils;
import unnamed.Supplier;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelHolder;
import unnamed.ContextListener;

public final class RegisterBindPhoneActivity extends HostContext implements Supplier {
    /**
     * Set only after onCreate has validated the intent extras; stays null when the activity
     * finishes early.
     */
    public LoginTarget loginTarget;
    /**
     * Assigned only in register mode; post_login leaves it null.
     */
    public String requestId;
    public volatile LazyComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injectionPending = false;
    public SavedStateHandleHolder viewModelHolder;

    public RegisterBindPhoneActivity() {
        addOnContextAvailableListener(new ContextListener(this, 2));
    }

    @Override
    public final Object get() {
        return getComponentManager().get();
    }

    public final LazyComponentHolder getComponentManager() {
        // Double-checked locking on the volatile field, so concurrent callers share a single
        // holder.
        if (componentManager == null) {
            Object _sl = lock; synchronized (_sl) {
                if (componentManager == null) {
                    componentManager = new LazyComponentHolder(this, 0);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return BaseBreakIterator.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectAndCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof Supplier) {
            LazyComponentHolder topLevelViewModelProvider = (LazyComponentHolder) getComponentManager().factory;
            SavedStateHandleHolder contextHolder = ((ViewModelHolder) LazyComponentHolder.createViewModelProvider(topLevelViewModelProvider.activity, (HostContext) topLevelViewModelProvider.factory).get(Reflection.getOrCreateKotlinClass(ViewModelHolder.class))).holder;
            this.viewModelHolder = contextHolder;
            if (contextHolder.extras == null) {
                contextHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        // Injection and super.onCreate finish before any extras are read.
        injectAndCreate(bundle);
        String stringExtra = getIntent().getStringExtra("extra_mode");
        String str = "";
        String bindPhoneMode = stringExtra;
        if (bindPhoneMode == null) bindPhoneMode = "";
        // For example, a null or whitespace-only extra becomes "register"; any other value, such
        // as "login", matches neither branch and leaves loginTarget null.
        if (StringUtils.isBlank(bindPhoneMode)) bindPhoneMode = "register";
        LoginTarget loginTarget = null;
        if (bindPhoneMode.equals("register")) {
            String requestId = getIntent().getStringExtra("extra_request_id");
            if (requestId == null) requestId = str;
            String ssid = getIntent().getStringExtra("extra_ssid");
            if (ssid == null) ssid = str;
            // Both values must be non-empty, or the target stays null and the activity finishes;
            // the check is on length, so whitespace-only values pass.
            if (requestId.length() != 0 && ssid.length() != 0) {
                this.requestId = requestId;
                loginTarget = new RegisterSession(ssid);
            }
        } else if (bindPhoneMode.equals("post_login")) {
            stringExtra = getIntent().getStringExtra("extra_wps_sid");
            if (stringExtra == null) stringExtra = str;
            if (stringExtra.length() != 0) {
                loginTarget = new PostLoginSession(stringExtra);
            }
        }
        if (loginTarget == null) {
            // The raw extra is logged again, so a missing mode shows as null rather than the
            // "register" default.
            Object rawMode = getIntent().getStringExtra("extra_mode");
            Logger3.logWarning("RegisterBindPhoneActivity", "绑定手机号页参数缺失: mode=" + rawMode);
            // Returning right after finish keeps the view model from getting a target and stops
            // the content from being set.
            finish();
            return;
        }
        this.loginTarget = loginTarget;
        ((unnamed.VerifyViewModel) ViewModelProvider.create(this, getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(Reflection.getOrCreateKotlinClass(unnamed.VerifyViewModel.class))).target = loginTarget;
        // The log label mirrors the concrete target type; any other LoginTarget subtype goes to
        // unexpectedState and no content is set.
        String obj = loginTarget instanceof RegisterSession ? "register" : loginTarget instanceof PostLoginSession ? "post_login" : null;
        if (obj == null) {
            CoroutineErrors.unexpectedState();
            return;
        }
        String sessionId = loginTarget.getSessionId();
        String redacted = StringUtils.truncate(8, sessionId);
        // The ellipsis is added only when truncation actually shortened the session id, so the log
        // shows whether the token was cut.
        if (sessionId.length() > redacted.length()) {
            redacted = redacted + "...";
        }
        Logger3.logInfo("RegisterBindPhoneActivity", "绑定手机号页创建: target=" + obj + ", token=" + redacted);
        ContentLambda content = new ContentLambda(this, 0);
        // Content is set only after the target reaches the view model, so the screen never sees a
        // missing target.
        ContentSetter.setContent(this, new ComposableLambdaImpl(84631544, true, content));
    }

    @Override
    public final void onDestroy() {
        // The framework destroy runs first, and then the holder's extras are released so they do
        // not outlive the activity.
        super.onDestroy();
        SavedStateHandleHolder contextHolder = this.viewModelHolder;
        if (contextHolder != null) {
            contextHolder.extras = null;
        }
    }
}
