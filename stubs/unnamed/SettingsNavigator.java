package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for navigation's NavHostController and NavHost: a back stack of typed routes kept in
 * snapshot state, a graph that maps each route class to its content (a nested graph's route to
 * its start route, its screens to the graph), and NavHost, which shows the top entry's content with the entry as its
 * view-model store owner.
 */
public final class SettingsNavigator {
    /** The controller state: graph, current destination and the lifecycle it follows. */
    public final NavGraphState state = new NavGraphState();
    private final Map<Class, Function3> destinations = new HashMap<>();
    private final Map<Class, Object> graphStarts = new HashMap<>();
    private final Map<Class, Object> graphOf = new HashMap<>();
    private final MutableState<List<BackStackEntry>> backStack =
            SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.referentialEqualityPolicy());

    // The next three are read only by NavigationAction's case 1, which nothing builds; attached stays false and
    // the controller's queue stays empty.
    /** Whether back leads to an earlier screen. */
    public final BooleanState canNavigateBack = new BooleanState();
    public boolean attached;
    public final NavBackQueue controller = new NavBackQueue();

    /** Registers a destination: content is called with (entry, composer, changed). */
    public void composable(Class route, Function3 content) {
        destinations.put(route, content);
    }

    /**
     * Registers a nested graph: navigating to graphRoute shows startRoute. Its screens (members) reached from
     * outside it get the graph's entry beneath them, as navigation puts a nested graph's entry under its screens.
     */
    public void navigation(Object graphRoute, Object startRoute, Class... members) {
        graphStarts.put(graphRoute.getClass(), startRoute);
        for (Class member : members) {
            graphOf.put(member, graphRoute);
        }
    }

    public List<BackStackEntry> getBackStack() {
        return backStack.getValue();
    }

    /** The top entry that holds a screen, or null before the first navigation. */
    public BackStackEntry getCurrentBackStackEntry() {
        List<BackStackEntry> entries = backStack.getValue();
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (!entries.get(i).graph) {
                return entries.get(i);
            }
        }
        return null;
    }

    public void navigate(Object route) {
        navigate(route, null);
    }

    public void navigate(Object route, Function1 builder) {
        NavOptionsBuilder options = new NavOptionsBuilder();
        if (builder != null) {
            builder.invoke(options);
        }
        List<BackStackEntry> entries = new ArrayList<>(backStack.getValue());
        if (options.popUpToId == 0) {
            // Id 0 is the root graph's (NavHost's graph has no route), which holds every entry.
            popAbove(entries, 0);
        }
        if (options.destination != null) {
            Class target = JvmClassMappingKt.getJavaClass(options.destination);
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (entries.get(i).routeClass == target) {
                    popAbove(entries, options.inclusive ? i : i + 1);
                    break;
                }
            }
        }
        if (options.launchSingleTop && !entries.isEmpty() && entries.get(entries.size() - 1).routeClass == route.getClass()) {
            popAbove(entries, entries.size() - 1);
        }
        push(entries, route);
        backStack.setValue(entries);
    }

    /** Pops the top screen (and a nested graph left without screens); false when only one screen is left. */
    public boolean popBackStack() {
        List<BackStackEntry> entries = new ArrayList<>(backStack.getValue());
        int screens = 0;
        for (BackStackEntry entry : entries) {
            if (!entry.graph) {
                screens++;
            }
        }
        if (screens <= 1) {
            return false;
        }
        popAbove(entries, entries.size() - 1);
        while (entries.get(entries.size() - 1).graph) {
            popAbove(entries, entries.size() - 1);
        }
        backStack.setValue(entries);
        return true;
    }

    public void popBack() {
        popBackStack();
    }

    public static void navigateSingle(SettingsNavigator navigator, Object route) {
        navigator.navigate(route, (Function1) options -> {
            ((NavOptionsBuilder) options).launchSingleTop = true;
            return Unit.INSTANCE;
        });
    }

    /** The graph declares no deep links, so no intent is taken as one. */
    public boolean handleDeepLink(Intent intent) {
        return false;
    }

    private void push(List<BackStackEntry> entries, Object route) {
        // A graph's entry goes under its screen when the screen below is outside the graph.
        Object graph = graphOf.get(route.getClass());
        Class below = entries.isEmpty() ? null : entries.get(entries.size() - 1).routeClass;
        if (graph != null && below != graph.getClass() && graphOf.get(below) != graph) {
            entries.add(new BackStackEntry(graph, true));
        }
        Object start = graphStarts.get(route.getClass());
        if (start != null) {
            entries.add(new BackStackEntry(route, true));
            push(entries, start);
        } else {
            entries.add(new BackStackEntry(route, false));
        }
    }

    private static void popAbove(List<BackStackEntry> entries, int from) {
        while (entries.size() > from) {
            entries.remove(entries.size() - 1).getViewModelStore().clear();
        }
    }

    /** NavHost: starts at startRoute and shows the current entry's content. */
    public static void NavHost(SettingsNavigator navigator, Object startRoute, Composer composer, int changed) {
        composer.startReplaceGroup(-1543802306);
        if (navigator.backStack.getValue().isEmpty()) {
            List<BackStackEntry> entries = new ArrayList<>();
            navigator.push(entries, startRoute);
            navigator.backStack.setValue(entries);
        }
        BackStackEntry entry = navigator.getCurrentBackStackEntry();
        Function3 content = navigator.destinations.get(entry.routeClass);
        if (content == null) {
            throw new IllegalStateException("No destination for route " + entry.routeClass.getName() + " in the navigation graph");
        }
        composer.startMovableGroup(-1118093934, entry.id);
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{CompositionLocals.LocalViewModelStoreOwner.provides(entry)},
                (Function2) (c, ch) -> {
                    content.invoke(entry, c, 0);
                    return Unit.INSTANCE;
                }, composer, 0);
        composer.endMovableGroup();
        composer.endReplaceGroup();
    }
}
