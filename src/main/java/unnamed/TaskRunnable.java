/*
 * Packs one of three tasks into a Runnable, chosen by kind. Kind 0 hands its values to
 * AccountJSkit.invokeMethodTask. Kind 1 measures a paragraph of text inside a nested mutable
 * snapshot under a trace section. Kind 2 downloads a URL and saves it through FileSaver, reporting
 * to a ResultCallback. Each constructor fixes kind and fills the shared fields with its own types,
 * and run casts them back by the same kind.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSCallbackImpl;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public final class TaskRunnable implements Runnable {

    /**
     * The five fields below hold different types per kind, so run must read them with the casts
     * that match the constructor that set kind.
     */
    public final int kind;
    public final Object target;
    public final Serializable argument;
    public final Object extra;
    public final Object handler;
    public final String text;

    public TaskRunnable(TextStyleSpec style, LayoutMode direction, String text, FontResolver fontResolver, DensitySpec density) {
        this.kind = 1;
        this.target = style;
        this.argument = direction;
        this.text = text;
        this.extra = fontResolver;
        this.handler = density;
    }

    public TaskRunnable(AccountJSkit kit, Frame first, Frame second, AccountJSCallbackImpl callback, String message) {
        this.kind = 0;
        this.target = kit;
        this.argument = first;
        this.extra = second;
        this.handler = callback;
        this.text = message;
    }

    /**
     * In this form text holds the URL and handler the file name, unlike kind 0 where handler is
     * the callback.
     */
    public TaskRunnable(String url, ResultCallback callback, String mimeType, Context context, String fileName) {
        this.kind = 2;
        this.text = url;
        this.target = callback;
        this.argument = mimeType;
        this.extra = context;
        this.handler = fileName;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AccountJSkit.invokeMethodTask((AccountJSkit) target, (Frame) argument, (Frame) extra, (AccountJSCallbackImpl) handler, text);
                return;
            case 1: {
                final TextStyleSpec style = (TextStyleSpec) target;
                final LayoutMode direction = (LayoutMode) argument;
                final FontResolver fontResolver = (FontResolver) extra;
                final DensitySpec density = (DensitySpec) handler;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    // Only an EditableSnapshot can nest a mutable child; a read-only current
                    // snapshot or a null child ends the task with IllegalStateException.
                    final StateSnapshot current = SnapshotRegistry.currentSnapshot();
                    final EditableSnapshot parent = current instanceof EditableSnapshot ? (EditableSnapshot) current : null;
                    EditableSnapshot snapshot;
                    if (parent == null || (snapshot = parent.createNested(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }

                    // Measure inside the nested snapshot; it is disposed right away if anything fails.
                    try {
                        // enter makes the child current and returns the prior snapshot, which the
                        // finally restores even when measuring throws.
                        final StateSnapshot previous = snapshot.enter();
                        try {
                            final TextStyleSpec resolved = TextStyleDefaults.resolve(style, direction);
                            final EmptyItemList none = EmptyItemList.INSTANCE;
                            // The measure result is not kept here.
                            new ParagraphMeasurer(text, resolved, none, none, density, fontResolver).measure();
                        } finally {
                            StateSnapshot.restoreCurrent(previous);
                        }
                    } catch (Throwable t) {
                        snapshot.dispose();
                        throw t;
                    }

                    // Changes are applied only after measuring succeeds, and the child is disposed
                    // on this path too.
                    snapshot.applyChanges().check();
                    snapshot.dispose();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            default: {
                final ResultCallback callback = (ResultCallback) target;
                String mimeType = (String) argument;
                final Context context = (Context) extra;
                final String fileName = (String) handler;
                HttpURLConnection connection = null;

                try {
                    final HttpURLConnection opened = (HttpURLConnection) new URL(text).openConnection();
                    // Connect and read each wait up to 120000 ms, two minutes.
                    opened.setConnectTimeout(120000);
                    opened.setReadTimeout(120000);
                    opened.setRequestMethod("GET");
                    opened.setRequestProperty("User-Agent", "okhttp/4.12.0 noteapp/1.11.0-10131803");
                    connection = opened;

                    // Any status other than 200, other 2xx codes included, reports false with the
                    // code and returns; the finally still disconnects.
                    if (connection.getResponseCode() != 200) {
                        Logger3.warn("WebViewDownloadHelper", "[downloadAndSave] HTTP error: " + connection.getResponseCode());
                        callback.invoke(Boolean.FALSE, "HTTP error: " + connection.getResponseCode());
                        return;
                    }

                    if (mimeType == null) {
                        mimeType = "application/octet-stream";
                    }

                    final boolean saved;
                    // The stream is closed before the callback runs, whether or not saving
                    // succeeded.
                    try (InputStream inputStream = connection.getInputStream()) {
                        saved = FileSaver.save(context, inputStream, fileName, mimeType);
                    }

                    // The callback gets (true, null) on success or (false, "Save failed").
                    Object error = null;
                    if (!saved) {
                        error = "Save failed";
                    }
                    callback.invoke(Boolean.valueOf(saved), error);
                } catch (Exception e) {
                    // Any exception, from a bad URL to an I/O failure, reports false with its
                    // message, which can be null.
                    Logger3.error("WebViewDownloadHelper", "[downloadAndSave] error", e);
                    callback.invoke(Boolean.FALSE, e.getMessage());
                } finally {
                    // connection is set only after setup completes, so a failure while opening or
                    // configuring skips disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
        }
    }

}
