// Stands in for emoji2's MetadataRepoLoaderCallback.
package unnamed;

public interface FontLoadCallback {
    void onSuccess(Object metadataRepo);

    void onError(Throwable error);
}
