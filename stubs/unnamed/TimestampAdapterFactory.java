// Stands in for Gson's SqlTimestampTypeAdapter.FACTORY; nothing registers it here.
package unnamed;

public final class TimestampAdapterFactory {
}
