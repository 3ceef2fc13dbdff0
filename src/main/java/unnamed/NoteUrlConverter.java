package unnamed;

import android.net.Uri;

/**
 * Moves note URLs between the app's public note host and the host of the environment the offline
 * engine works against, named by the system property "ainote.notes.host" (none: the public host).
 * toPublic false gives the environment's URL, true the public one that the WebView loads.
 */
public final class NoteUrlConverter {
    public static final String PUBLIC_HOST = "www.notes.example";

    private NoteUrlConverter() {
    }

    public static String convert(String url, boolean toPublic) {
        String envHost = System.getProperty("ainote.notes.host", PUBLIC_HOST);
        String from = toPublic ? envHost : PUBLIC_HOST;
        String to = toPublic ? PUBLIC_HOST : envHost;
        Uri uri = Uri.parse(url);
        if (from.equals(to) || !from.equals(uri.getHost())) {
            return url;
        }
        String authority = uri.getPort() == -1 ? to : to + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    }
}
