/*
 * A single BinaryFunction class serves as the recompose callback for five different composables
 * and picks one by switchId. Each constructor stores its arguments in the generic first to fifth
 * slots and fixes switchId; the general constructor takes any id. invoke casts the slots back to
 * the types its branch expects, then calls that composable with the composer and adjusted flags. A
 * constructor's slot order must match the casts in its branch, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import cn.norvavio.ainote.feature.account.profile.UserProfile;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction implements BinaryFunction
{
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final AnyFunction fifth;
	/**
	 * Passed unchanged to whichever composable is called.
	 */
	public final boolean needsLaunch;
	/**
	 * Flags from the original call; invoke forces the low bit on with label | 1 before
	 * ComposeUtils.updateChangedFlags.
	 */
	public final int label;
	/**
	 * 0 is scaffold content, 1 web view content, 2 header, 3 profile, and any other value the app
	 * bar scaffold.
	 */
	public final int switchId;

	public DelegatingFunction(LayoutSpec layout, ScreenState state, ScopeHandle coroutineScope, boolean needsLaunch, MutableState scaffoldState, ComposableLambda actions, int label)
	{
		this.switchId = 0;
		this.first = layout;
		this.second = state;
		this.third = coroutineScope;
		this.needsLaunch = needsLaunch;
		this.fourth = scaffoldState;
		this.fifth = actions;
		this.label = label;
	}

	/**
	 * fifth holds actions and fourth the within-app-bar content; the default branch reads them
	 * back from the same slots.
	 */
	public DelegatingFunction(LayoutSpec layout, ComposableLambda actions, ScreenState state, Modifier floatingButton, boolean needsLaunch, ComposableLambda withinAppBarContent, int label)
	{
		this.switchId = 4;
		this.first = layout;
		this.fifth = actions;
		this.second = state;
		this.third = floatingButton;
		this.needsLaunch = needsLaunch;
		this.fourth = withinAppBarContent;
		this.label = label;
	}

	public DelegatingFunction(boolean needsLaunch, WebContentState content, WebView webView, ContainerType containerType, Function0 userName, Function0 methodName, int label)
	{
		this.switchId = 1;
		this.needsLaunch = needsLaunch;
		this.first = content;
		this.second = webView;
		this.third = containerType;
		this.fourth = userName;
		this.fifth = methodName;
		this.label = label;
	}

	/**
	 * Used for branches 2 and 3, which have no typed constructor; the caller's switchId must match
	 * the slot types given.
	 */
	public DelegatingFunction(Object first, Object second, boolean needsLaunch, Object third, Object fourth, BinaryFunction fifth, int label, int switchId)
	{
		this.switchId = switchId;
		this.first = first;
		this.second = second;
		this.needsLaunch = needsLaunch;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.label = label;
	}

	@Override
	public final Object invoke(Object composer, Object obj2)
	{
		switch (this.switchId)
		{
			case 0:
			{
				LayoutSpec layout = (LayoutSpec) this.first;
				ScreenState state = (ScreenState) this.second;
				ScopeHandle scope = (ScopeHandle) this.third;
				MutableState lazyValue = (MutableState) this.fourth;
				ComposableLambda elevation = (ComposableLambda) this.fifth;
				Composer composeContext = (Composer) composer;
				// Example: label 6 becomes 6 | 1 = 7 before being passed on.
				int flags = ComposeUtils.updateChangedFlags(this.label | 1);
				BaseBreakIterator.scaffoldContent(layout, state, scope, this.needsLaunch, lazyValue, elevation, composeContext, flags);
				return Unit.INSTANCE;
			}
			case 1:
			{
				WebContentState content = (WebContentState) this.first;
				WebView webView = (WebView) this.second;
				ContainerType containerType = (ContainerType) this.third;
				Function0 bytes = (Function0) this.fourth;
				Function0 bytes2 = (Function0) this.fifth;
				Composer composeContext = (Composer) composer;
				int flags = ComposeUtils.updateChangedFlags(this.label | 1);
				WebScreens.webViewContent(this.needsLaunch, content, webView, containerType, bytes, bytes2, composeContext, flags);
				return Unit.INSTANCE;
			}
			case 2:
			{
				Modifier modifier = (Modifier) this.first;
				Function0 onBack = (Function0) this.second;
				TaskFactory taskFactory = (TaskFactory) this.third;
				FourColors onNavigateToRequests = (FourColors) this.fourth;
				BinaryFunction onNavigateToEvents = (BinaryFunction) this.fifth;
				Composer composeContext = (Composer) composer;
				int flags = ComposeUtils.updateChangedFlags(this.label | 1);
				JsonHelper.headerContent(modifier, onBack, this.needsLaunch, taskFactory, onNavigateToRequests, onNavigateToEvents, composeContext, flags);
				return Unit.INSTANCE;
			}

			case 3:
			{
				UserProfile data = (UserProfile) this.first;
				List list = (List) this.second;
				Function0 onBack = (Function0) this.third;
				Function1 onNavigateToSettings = (Function1) this.fourth;
				BinaryFunction onNavigateToUserManager = (BinaryFunction) this.fifth;
				Composer composeContext = (Composer) composer;
				int flags = ComposeUtils.updateChangedFlags(this.label | 1);
				Logger3.profileContent(data, list, this.needsLaunch, onBack, onNavigateToSettings, onNavigateToUserManager, composeContext, flags);
				return Unit.INSTANCE;
			}
			// Reached for switchId 4 and any id outside 0 to 3.
			default:
			{
				LayoutSpec layout = (LayoutSpec) this.first;
				ComposableLambda actions = (ComposableLambda) this.fifth;
				ScreenState state = (ScreenState) this.second;
				Modifier floatingActionButton = (Modifier) this.third;
				ComposableLambda withinAppBarContent = (ComposableLambda) this.fourth;
				Composer composeContext = (Composer) composer;
				int flags = ComposeUtils.updateChangedFlags(this.label | 1);
				AppBarScreens.appBarScaffold(layout, actions, state, floatingActionButton, this.needsLaunch, withinAppBarContent, composeContext, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
