/*
 * Shows a screenshot-protected dialog where the user types a password for registration. onCreate
 * styles the window and then calls init, which inflates the layout and routes the submit, back and
 * visibility-toggle clicks into onClick. It enables submit only for 8 to 16 characters. Submitting
 * hands the text to the SubmitCallback, and the caller reports back through setProgressBarShow and
 * through onError, which turns the tip line red. The views are created in onCreate, so the view
 * getters return null before then.
 */
package cn.norvavio.moffice.main.register;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.main.utils.KToast;

import unnamed.Api30StatusBarController;
import unnamed.Api35StatusBarController;
import unnamed.LegacyStatusBarController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.InsetsRect;
import unnamed.InsetsApplier;
import unnamed.WindowStyleHelper;

public final class RegisterDialog extends Dialog implements View.OnClickListener {

    private View mProgressBar;
    private View mRootView;
    private EditText mPassword;
    private TextView mErrorTips;
    private View mSettingBtn;
    private ImageView mTogglePasswordView;
    /**
     * True while the password is shown as plain text. togglePasswordState reads it to choose the
     * next state and only then flips it, so it must stay in step with the field's actual
     * transformation.
     */
    private boolean isShowPassword = false;

    private SubmitCallback mCallback;//注册完成回调

    /**
     * @param context 上下文对象
     */
    public RegisterDialog(Context context) {
        super(context, R.style.RegisterDialog);
    }

    /**
     * Each lookup is guarded against a null root, so a missing view leaves its field null, and
     * every later use checks for that.
     */
    private final void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mRootView = mInflater.inflate(R.layout.suit_pc_register_dialog_layout, null);
        mPassword = mRootView != null ? (EditText) mRootView.findViewById(R.id.password_input) : null;
        mSettingBtn = mRootView != null ? mRootView.findViewById(R.id.button) : null;
        if (mSettingBtn != null) {
            mSettingBtn.setOnClickListener(this);
        }
        mProgressBar = mRootView != null ? mRootView.findViewById(R.id.loading) : null;
        if (mRootView != null) {
            View backButton = mRootView.findViewById(R.id.button_back);
            if (backButton != null) {
                backButton.setOnClickListener(this);
            }
        }
        mTogglePasswordView = mRootView != null ? (ImageView) mRootView.findViewById(R.id.toggle_password) : null;
        if (mTogglePasswordView != null) {
            mTogglePasswordView.setOnClickListener(this);
        }
        mErrorTips = mRootView != null ? (TextView) mRootView.findViewById(R.id.error_tips) : null;
        setContentView(mRootView);


        // 按系统栏区域设置内边距
        InsetsApplier.setInsetsListener(mRootView, (v, insets) -> {
            // Same padding logic as the static a below, installed as the root's insets listener.
            InsetsRect displayCutout = insets.windowInsets.getInsets(519);
            v.setPadding(displayCutout.left, displayCutout.top, displayCutout.right, displayCutout.bottom);
            return insets;
        });


        if (mPassword != null) {
            mPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String password = String.valueOf(s);
                    // Lengths 8 to 16 inclusive enable submit: "abc12345" (8) enables it, while
                    // seven or seventeen characters disable it. Before the first edit, the button
                    // keeps whatever state the layout gives it.
                    if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16) {
                        if (mSettingBtn != null) {
                            mSettingBtn.setEnabled(false);
                        }
                    } else {
                        if (mSettingBtn != null) {
                            mSettingBtn.setEnabled(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * 内部切换密码可见性
     */

    private final void togglePasswordState() {
        // Masks the text when it is currently shown, otherwise reveals it, and swaps the eye icon
        // to match.
        if (isShowPassword) {
            if (mPassword != null) {
                mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (mTogglePasswordView != null) {
                mTogglePasswordView.setImageResource(R.drawable.pc_password_invisible);
            }
        } else {
            if (mPassword != null) {
                mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            if (mTogglePasswordView != null) {
                mTogglePasswordView.setImageResource(R.drawable.pc_password_visible);
            }
        }
        if (mPassword != null) {
            // Puts the cursor back at the end of the text after the transformation change.
            int selection = String.valueOf(mPassword.getText()).length();
            mPassword.setSelection(selection);
        }
        isShowPassword = !isShowPassword;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit resets the tip colour to grey before handing over the text. Validation, progress
        // and errors are left to the callback, and with no callback the click does nothing more.
        if (id == R.id.button) {
            if (mErrorTips != null) {
                mErrorTips.setTextColor(Color.parseColor("#A4A4A4"));//恢复错误码为非红色
            }
            String password = String.valueOf(mPassword != null ? mPassword.getText() : null);
            if (mCallback != null) {
                mCallback.onSubmitPassword(password);
            }
        } else if (id == R.id.toggle_password) {
            togglePasswordState();
        } else if (id == R.id.button_back) {
            onBackPressed();
        }
    }

    /**
     * False when the view was never inflated.
     */
    public final boolean isProgressBarShow() {
        return mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    public final void setProgressBarShow(boolean isShow) {
        if (mProgressBar != null) {
            // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public final RegisterDialog setCallback(SubmitCallback callback) {
        mCallback = callback;
        return this;
    }

    public final void onError(String errorStr, String errorCode) {
        // An empty message only shows a generic sync-failure toast and leaves the tip line
        // untouched.
        if (TextUtils.isEmpty(errorStr)) {
            KToast.Companion.showShort(getContext(), getContext().getString(R.string.mobileds_sync_failed));
            return;
        }

        // For PasswordWeak, the tip's text and visibility stay as they are and only its colour
        // turns red, so the existing hint is highlighted. Any other code replaces the text with
        // errorStr and shows it.
        if (!"PasswordWeak".equals(errorCode)) {
            if (mErrorTips != null) {
                mErrorTips.setVisibility(View.VISIBLE);
            }

            if (mErrorTips != null) {
                mErrorTips.setText(errorStr);
            }
        }
        if (mErrorTips != null) {
            mErrorTips.setTextColor(Color.parseColor("#FF4747"));//错误码设为红色
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays while a
            // password is typed.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

            // 设置状态栏（顶部状态栏）颜色 暗色系
            boolean isNightTheme = false;

            WindowStyleHelper.applyStyle(window, isNightTheme);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // The theme is fixed to light: this sets a white status bar, and below, dark icons are
            // requested through a controller chosen by platform level (35 and up, 30 to 34, below
            // 30).
            window.setStatusBarColor(isNightTheme ? Color.TRANSPARENT : Color.WHITE);

            window.getDecorView();
            //修改状态栏字体颜色为深色
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 35 ? new Api35StatusBarController(window)
                    : sdkInt >= 30 ? new Api30StatusBarController(window)
                    : new LegacyStatusBarController(window)).setLightStatusBarIcons(!isNightTheme);
        }

        // Runs after the window setup, so the views and listeners exist only from this point on.
        init(getContext());
    }

    public final SubmitCallback getMCallback() {
        return mCallback;
    }

    public final TextView getMErrorTips() {
        return mErrorTips;
    }

    public final EditText getMPassword() {
        return mPassword;
    }

    public final View getMProgressBar() {
        return mProgressBar;
    }

    public final View getMRootView() {
        return mRootView;
    }

    public final View getMSettingBtn() {
        return mSettingBtn;
    }

    public final ImageView getMTogglePasswordView() {
        return mTogglePasswordView;
    }

    public final boolean isShowPassword() {
        return isShowPassword;
    }

    public final void setMCallback(SubmitCallback mCallback) {
        this.mCallback = mCallback;
    }

    public final void setMErrorTips(TextView mErrorTips) {
        this.mErrorTips = mErrorTips;
    }

    public final void setMPassword(EditText mPassword) {
        this.mPassword = mPassword;
    }

    public final void setMProgressBar(View mProgressBar) {
        this.mProgressBar = mProgressBar;
    }

    public final void setMRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    /**
     * Replacing a view doesn't attach this dialog's click listener to it. A new submit button
     * would still be enabled or disabled by the text watcher, which reads this field, but its
     * clicks would not reach onClick.
     */
    public final void setMSettingBtn(View mSettingBtn) {
        this.mSettingBtn = mSettingBtn;
    }

    public final void setMTogglePasswordView(ImageView mTogglePasswordView) {
        this.mTogglePasswordView = mTogglePasswordView;
    }

    /**
     * Changes only the flag, not the field's transformation or icon; the next toggle acts on this
     * value.
     */
    public final void setShowPassword(boolean isShowPassword) {
        this.isShowPassword = isShowPassword;
    }

    /**
     * 接口回调
     */
    public interface SubmitCallback {

        /**
         * Receives the field's text as typed; its length was checked only through the submit
         * button's enabled state.
         */
        void onSubmitPassword(String password);

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final String TAG = "RegisterDialog";
    /** Pads the view by the system bars and display cutout; the insets are returned unchanged. */
    public static unnamed.InsetsCompat a(View v, unnamed.InsetsCompat insets) {
        InsetsRect displayCutout = insets.windowInsets.getInsets(519);
        v.setPadding(displayCutout.left, displayCutout.top, displayCutout.right, displayCutout.bottom);
        return insets;
    }

    public static final Companion Companion = new Companion(null);
}
