// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback: gets the loaded metadata or the
// failure; and savedstate's SavedStateWriter.putStringList.
package unnamed;

public abstract class BundleWriter {
    public abstract void onError(Throwable throwable);

    public void onNext(SessionStore metadata) {
        onSubscribe(metadata);
    }

    public void onSubscribe(SessionStore metadata) {
    }

    public static void putStringList(android.os.Bundle bundle, String key, java.util.ArrayList list) {
        bundle.putStringArrayList(key, list);
    }
}
