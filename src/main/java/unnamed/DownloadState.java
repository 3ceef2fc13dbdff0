package unnamed;

/** State of the offline-package cache row: IdleState, LoadingState or SizeState. */
public abstract class DownloadState {
}
