// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback: gets the loaded metadata or the
// failure.
package unnamed;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onError(Throwable throwable);

    public void onLoaded(SessionStore metadata) {
        onMetadataLoadSuccess(metadata);
    }

    public void onMetadataLoadSuccess(SessionStore metadata) {
    }
}
