package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import java.util.Map;

import java.util.UUID;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in for navigation's NavBackStackEntry: one entry of the back stack. It keeps its route
 * encoded with the route class's serializer (toRoute decodes it again), the route's arguments and
 * its own view-model store, cleared when the entry is popped.
 */
public final class BackStackEntry implements ViewModelStoreOwner {
    public final String id = UUID.randomUUID().toString();
    public final Class routeClass;
    /** The route encoded with its class's serializer. */
    public final String encodedRoute;
    /** The route's arguments, as the entry's view models get them by default. */
    public final Bundle arguments;
    /** True for a nested graph's own entry, which holds no screen. */
    public final boolean graph;
    /** The entry's destination: a GraphDestination for a nested graph's own entry, else the route class's. */
    public final Destination destination;
    /** The host's lifecycle state; the entry keeps no view-model store provider or saved state of its own. */
    public Lifecycle.State hostLifecycleState = Lifecycle.State.CREATED;
    public final StoreProvider viewModelStoreProvider = null;
    public final Bundle savedState = null;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    public final EntryState entryState = new EntryState(this);
    /** creationExtras(), built on its first call. */
    private CreationExtras creationExtras;

    public BackStackEntry(Object route, boolean graph) {
        this.routeClass = route.getClass();
        this.encodedRoute = Json.Default.encodeToString(serializerOf(routeClass), route);
        this.graph = graph;
        this.destination = graph ? new GraphDestination(routeClass) : new Destination(routeClass);
        Bundle args = new Bundle();
        for (Map.Entry<String, JsonElement> field : JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(encodedRoute)).entrySet()) {
            JsonPrimitive value = (JsonPrimitive) field.getValue();
            Boolean flag = JsonElementKt.getBooleanOrNull(value);
            if (flag != null) {
                args.putBoolean(field.getKey(), flag);
            } else {
                args.putString(field.getKey(), value.getContent());
            }
        }
        this.arguments = args;
    }

    static KSerializer serializerOf(Class routeClass) {
        return SerializersKt.serializer(JvmClassMappingKt.getKotlinClass(routeClass));
    }

    public Object toRoute(KClass route) {
        return Json.Default.decodeFromString(serializerOf(JvmClassMappingKt.getJavaClass(route)), encodedRoute);
    }

    public Object toRoute() {
        return Json.Default.decodeFromString(serializerOf(routeClass), encodedRoute);
    }

    /** The creation extras of the entry's view models: its route arguments as the default-args bundle. */
    public CreationExtras creationExtras() {
        if (creationExtras != null) {
            return creationExtras;
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(SavedStateHandle.DEFAULT_ARGS_KEY, new Bundle(arguments));
        creationExtras = extras;
        return extras;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public String toString() {
        return routeClass.getSimpleName() + encodedRoute;
    }
}
