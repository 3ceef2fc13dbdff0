/*
 * A single Function1 whose behavior is fixed by caseIndex at construction. invoke switches on that
 * index and casts p to the type the chosen case expects, so passing the wrong type fails with
 * ClassCastException. Cases range from returning constants or Unit to checking and deleting files,
 * reading the current context, and filling in NavOptionsBuilder fields. Any index other than 0 to
 * 28 reaches the default, which sets up navigation to CloudSpaceFull.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.io.File;
import kotlin.reflect.KClass;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class MultiCaseFunction implements Function1 {
    /**
     * Chooses the branch in invoke; 0 to 28 are explicit and any other value runs the default.
     */
    public final int caseIndex;

    public MultiCaseFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p) {
        // Stays null and is returned by cases 5 and 6 when there is nothing to give back.
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                // Cases 0 and 2 give the same result, as do 1 and 3, 25 and 27, and 26 and 28.
                return Transitions.enter(null, 3);
            case 1:
                return Transitions.exit(null, 3);
            case 2:
                return Transitions.enter(null, 3);
            case 3:
                return Transitions.exit(null, 3);
            case 4: {
                PropertyKey key = PropertyKeys.defaultKey;
                return unit;
            }
            case 5:
                // Returns null for a missing or empty user id, so callers never receive an empty
                // string.
                if (((AuthedUsersV1.User) p).userid == null || ((AuthedUsersV1.User) p).userid.length() <= 0) {
                    return obj;
                }
                return ((AuthedUsersV1.User) p).userid;
            case 6: {
                Context context = (Context) p;
                // Unwraps a single ContextWrapper level; a context that is not a wrapper yields
                // null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : obj;
            }
            case 7:
                // True for any annotation that is not a FixedProvider.
                return !(((Annotation) p) instanceof FixedProvider);
            case 8:
                return Boolean.TRUE;
            case 9:
                return unit;
            case 10:
                return unit;
            case 11:
                return StringExtensions.trim((String) p).toString();
            case 12:
                // True for any non-empty string, including one that is only whitespace.
                return ((String) p).length() > 0;
            case 13:
                return unit;
            case 14:
                return (ValueHolder) p;
            case 15:
                return new PathEntry();
            case 16: {
                int value = StaticConfig.value;
                return unit;
            }
            case 17:
                ((Releasable) p).release();
                return unit;
            case 18: {
                // The context is read through the consumer's LocalContext, and the choice depends
                // only on the leanback system feature.
                LocalConsumer consumer = (LocalConsumer) p;
                androidx.compose.runtime.CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                Object kind;
                // Leanback devices (TV) get a different device kind
                if (!((Context) LocalAccess.currentValueOf(consumer, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    kind = MobileKind.INSTANCE;
                } else {
                    kind = TvKind.INSTANCE;
                }
                return kind;
            }
            case 19:
                SemanticsUtil.apply((SemanticsReceiver) p, 0);
                return unit;
            case 20:
                // True only for a regular file; directories and missing paths give false.
                return Boolean.valueOf(((File) p).isFile());
            case 21:
                // Directories go through deleteRecursively so their contents are removed; any
                // other path uses File.delete.
                if (((File) p).isDirectory()) {
                    FileVisitor.deleteRecursively((File) p);
                } else {
                    ((File) p).delete();
                }
                return unit;
            case 22:
                return unit;
            case 23: {
                TraversableNode node = (TraversableNode) (Traversable) p;
                // The node is marked inactive before it is invalidated, and the case always
                // returns false.
                node.active = false;
                CancelUtil.invalidateNode(node);
                return Boolean.FALSE;
            }
            case 24:
                ((NavOptionsBuilder) p).launchSingleTop = true;
                return unit;
            case 25:
                return EnterTransitionDefaults.NONE;
            case 26:
                return ExitTransitionDefaults.NONE;
            case 27:
                return EnterTransitionDefaults.NONE;
            case 28:
                return ExitTransitionDefaults.NONE;
            default: {
                // Targets CloudSpaceFull by its Kotlin class with target id -1. The last write
                // leaves inclusive true and saveState false.
                NavOptionsBuilder sink = (NavOptionsBuilder) p;
                KClass route = Reflection.getOrCreateKotlinClass(CloudSpaceFull.class);
                sink.targetRoute = route;
                sink.inclusive = false;
                sink.setTargetId(-1);
                sink.inclusive = true;
                sink.saveState = false;
                return unit;
            }
        }
    }
}
