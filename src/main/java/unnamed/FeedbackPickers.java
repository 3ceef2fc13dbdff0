package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The feedback screen's pickers (videos, any file, images: MediaPickRunnable's kinds 0, 1, 2),
 * registered on the activity while the page shows. A bridge request opens the picker of its kind;
 * the picked files (none when cancelled) are copied by the bridge's attachment loader, and the
 * reply goes to the page.
 */
public final class FeedbackPickers implements PickerService {
    private static final int[] REQUEST_CODES = {4111, 4112, 4113};

    public final HostContext activity;
    public final WpsJsBridge bridge;
    private MediaPickRunnable pending;

    public FeedbackPickers(HostContext activity, WpsJsBridge bridge) {
        this.activity = activity;
        this.bridge = bridge;
    }

    /**
     * Registers the pickers and hands them to the bridge; the disposal that it returns releases
     * them and takes them from the bridge.
     */
    public static CleanupTask register(HostContext activity, WpsJsBridge bridge) {
        FeedbackPickers picker = new FeedbackPickers(activity, bridge);
        Releasable[] pickers = new Releasable[3];
        for (int kind = 0; kind < 3; kind++) {
            int code = REQUEST_CODES[kind];
            activity.registerForResult(code, picker::picked);
            pickers[kind] = () -> activity.unregisterForResult(code);
        }
        bridge.attachmentLoader.pickerCallback = picker;
        return new CleanupTask(pickers[0], pickers[1], pickers[2], Lists.listOf(bridge), 0);
    }

    @Override
    public void open(MediaPickRunnable request) {
        pending = request;
        int code = REQUEST_CODES[request.kind];
        if (request.kind == 1) {
            // androidx's OpenMultipleDocuments with the loader's MIME types.
            new ManagedActivityLauncher(activity, code).launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, FeedbackAttachmentLoader.ALL_MIME_TYPES).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        } else {
            new PickMediaLauncher(activity, code, true).launch(new PickRequest(request.kind == 2 ? ImageOnlyType.INSTANCE : new SingleMimeType("video/*")));
        }
    }

    /** The reply's shape by kind: images FileTask2 variant 1, videos 2, any file 0. */
    private void picked(int resultCode, Intent data) {
        MediaPickRunnable request = pending;
        Uri[] uris = HomeNotePage.pickedUris(resultCode, data);
        List files = uris == null ? Collections.emptyList() : Arrays.asList(uris);
        int variant = request.kind == 2 ? 1 : request.kind == 0 ? 2 : 0;
        request.loader.dispatchPickerTask(request.callback, new FileTask2(request.loader, files, request.id, variant));
    }

    @Override
    public Object invoke(Object callbackId, Object response) {
        bridge.deliver((String) callbackId, (String) response);
        return Unit.INSTANCE;
    }
}
