// Stands in for Compose UI's PointerInteropFilter.DispatchToViewState: whether events go to the view.
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
