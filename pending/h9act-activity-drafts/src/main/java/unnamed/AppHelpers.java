package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Helpers reached through one name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Shows the given theme on the activity's window. */
    public static void applyTheme(Activity activity, AppTheme theme) {
        DelayKt.applyThemeToActivity(activity, theme);
    }

    /** Whether an account is signed in, as the login SDK reports it. */
    public static boolean isLoggedIn() {
        return LoginSdkInitializer.isLoggedIn();
    }

    /** kotlinx-serialization's buildSerialDescriptor: a descriptor of the given name and kind, filled by builder. */
    public static SerialDescriptor keyedState(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }
}
