/*
 * Read-only okio file system that serves resources visible to a class loader. Listing, metadata
 * and reads go through a list of (file system, base path) roots: each request path is resolved
 * against "/", made relative, and appended to every root's base. list merges children from all
 * roots, while metadataOrNull and openReadOnly stop at the first root that answers, so earlier
 * roots shadow later ones. source instead asks the class loader for the resource URL directly.
 * Every mutating operation throws an IOException.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Pair;
import okio.FileSystem;
import okio.Path;
import okio.Sink;
import okio.Source;
import okio.FileMetadata;

public final class ClassLoaderFileSystem extends FileSystem {

    @Override
    public final Sink appendingSink(Path resourcePath) {
        // sneakyThrow lets the checked IOException escape an override that declares no throws
        // clause.
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void move(Path source, Path target) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void createDirectory(Path resourcePath) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void delete(Path resourcePath) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final List list(Path resourcePath) {
        Path fsRoot = SEPARATOR;
        String relativePath = PathResolver.resolve(fsRoot, resourcePath, true).relativeTo(fsRoot).toString();
        // The set drops entries found in more than one root and keeps the order in which they were
        // first seen.
        LinkedHashSet result = new LinkedHashSet();
        boolean found = false;
        for (Pair bundleArg : (List<Pair>) this.roots.getValue()) {
            FileSystem fileSystem = (FileSystem) bundleArg.getFirst();
            Path base = (Path) bundleArg.getSecond();
            // A root that throws IOException, such as one that lacks this directory, is skipped
            // and does not count as found.
            try {
                // lets the catch below compile; the call may throw it without declaring it
                if (false) {
                    throw (IOException) null;
                }
                Iterable children = fileSystem.list(base.resolve(relativePath));
                ArrayList kept = new ArrayList();
                for (Object child : children) {
                    // Children rejected by Logger2.keepPath are left out of the listing.
                    if (Logger2.keepPath((Path) child)) {
                        kept.add(child);
                    }
                }
                ArrayList mapped = new ArrayList(Iterables.sizeOrDefault(kept, 10));
                int size = kept.size();
                for (int index = 0; index < size; index++) {
                    Path child = (Path) kept.get(index);
                    String baseText = base.toString();
                    // The root's base prefix is cut off and backslashes become forward slashes, so
                    // each child is re-rooted under "/" whatever separator the root file system
                    // uses.
                    String name = StringUtils.stripPrefix(child.toString(), baseText).replace('\\', '/');
                    mapped.add(fsRoot.resolve(name));
                }
                MutableCollections.addAll(result, mapped);
                found = true;
            } catch (IOException ignored) {
            }
        }
        // One root that lists without error is enough, even if it yields no children. Only when
        // every root failed is the path reported through Errors.notFound.
        if (found) {
            return ListUtils.toList(result);
        }
        Errors.notFound(resourcePath, "file not found: ");
        return null;
    }

    @Override
    public final FileMetadata metadataOrNull(Path resourcePath) {
        // A path rejected by keepPath yields null without consulting any root.
        if (Logger2.keepPath(resourcePath)) {
            Path fsRoot = SEPARATOR;
            Path relative = PathResolver.resolve(fsRoot, resourcePath, true).relativeTo(fsRoot);
            Iterator it = ((List) this.roots.getValue()).iterator();
            while (it.hasNext()) {
                Pair bundleArg = (Pair) it.next();
                FileMetadata metadata = ((FileSystem) bundleArg.getFirst()).metadataOrNull(((Path) bundleArg.getSecond()).resolve(relative.toString()));
                if (metadata != null) {
                    return metadata;
                }
            }
        }
        return null;
    }

    @Override
    public final Source openReadOnly(Path resourcePath) {
        if (Logger2.keepPath(resourcePath)) {
            Path fsRoot = SEPARATOR;
            Path relative = PathResolver.resolve(fsRoot, resourcePath, true).relativeTo(fsRoot);
            Iterator it = ((List) this.roots.getValue()).iterator();
            while (it.hasNext()) {
                Pair bundleArg = (Pair) it.next();
                FileSystem fileSystem = (FileSystem) bundleArg.getFirst();
                // A FileNotFoundException from one root moves on to the next root; any other
                // IOException leaves the loop.
                try {
                    // lets the catch below compile; the call may throw it without declaring it
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    return fileSystem.openReadOnly(((Path) bundleArg.getSecond()).resolve(relative.toString()));
                } catch (FileNotFoundException unused) {
                }
            }
        }
        Errors.notFound(resourcePath, "file not found: ");
        return null;
    }

    @Override
    public final Sink openSink(Path resourcePath, boolean z) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final InputSource source(Path resourcePath) {
        try {
            if (Logger2.keepPath(resourcePath)) {
                Path fsRoot = SEPARATOR;
                // This lookup goes straight to the class loader rather than the roots, and it
                // resolves with the flag false, unlike the other lookups.
                String resourceName = PathResolver.resolve(fsRoot, resourcePath, false).relativeTo(fsRoot).toString();
                URL resource = this.classLoader.getResource(resourceName);
                if (resource != null) {
                    URLConnection openConnection = resource.openConnection();
                    if (openConnection instanceof JarURLConnection) {
                        ((JarURLConnection) openConnection).setUseCaches(false);
                    }
                    InputStream inputStream = openConnection.getInputStream();
                    return BridgeLogger.toSource(inputStream);
                }
            }
            Errors.notFound(resourcePath, "file not found: ");
            return null;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.delegate = FileSystem.SYSTEM;
        this.roots = new LazyRoots(new RootsLoader(4, this));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at call sites, so callers need no throws clause. The method
        // never returns normally.
        throw (T) thrown;
    }

    public final ClassLoader classLoader;
    public final FileSystem delegate;
    public final LazyRoots roots;
    public static final Path SEPARATOR;

    static {
        // read only for its class-initialization effect
        String directorySeparator = Path.DIRECTORY_SEPARATOR;
        // Root against which every request path is resolved and relativized.
        SEPARATOR = PathFactory.parse("/");
    }
}
