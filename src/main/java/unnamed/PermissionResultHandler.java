/*
 * Function1 whose behaviour depends on kind. Kind 0 adds the "first", "second" and "third"
 * elements of a TripleSerializer to a ClassSerialDescriptorBuilder. Any other kind handles the
 * result map of a WebView permission request held by a WebPermissionHelper. A requested resource
 * is granted when it needs no Android permission or that permission was granted. If none
 * qualifies, the request is denied, and the camera or microphone permissions refused beyond a
 * rationale are named in a message pushed to state flows.
 */
package unnamed;

import cn.norvavio.ainote.R;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionResultHandler implements Function1 {
    /**
     * 0 selects the serializer-descriptor path, and any other value selects the permission-result
     * path; it also decides how payload is cast.
     */
    public final int kind;
    public final Object payload;

    public PermissionResultHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                TripleSerializer serializer = (TripleSerializer) this.payload;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) argument;
                builder.element("first", serializer.firstSerializer.getDescriptor(), new ArrayList(), false);
                builder.element("second", serializer.secondSerializer.getDescriptor(), new ArrayList(), false);
                builder.element("third", serializer.thirdSerializer.getDescriptor(), new ArrayList(), false);
                return unit;
            }
            default:
                break;
        }
        // From here on, payload must be a WebPermissionHelper and the argument a map from
        // permission name to Boolean.
        WebPermissionHelper helper = (WebPermissionHelper) this.payload;
        Map results = (Map) argument;
        HostContext context = helper.context;
        PermissionRequest request = helper.pendingRequest;
        String[] resources = helper.pendingResources;
        // With no pending request or no resources there is nothing to answer, so only a warning is
        // logged and reset is not called.
        if (request != null && resources != null) {
            Logger3.info("WebViewPermissionHelper", "handlePermissionResult: " + results);
            // A granted READ_PHONE_STATE also registers the phone-state listener, but only once
            // MicAvailabilityMonitor has an application context.
            if (StringUtils2.areEqual(results.get("android.permission.READ_PHONE_STATE"), Boolean.TRUE)) {
                MicAvailabilityMonitor monitor = MicAvailabilityMonitor.INSTANCE;
                Context appContext = MicAvailabilityMonitor.appContext;
                if (appContext != null) {
                    MicAvailabilityMonitor.registerPhoneStateListener(appContext);
                }
            }

            ArrayList grantable = new ArrayList();
            int resourceCount = resources.length;

            for (int index = 0; index < resourceCount; ++index) {
                String resource = resources[index];
                String permission = TaskLog.permissionForResource(resource);
                // A resource that maps to no permission is always grantable. Otherwise the result
                // must be exactly TRUE, so a missing entry counts as refused.
                if (permission == null || StringUtils2.areEqual(results.get(permission), Boolean.TRUE)) {
                    grantable.add(resource);
                }
            }

            String[] granted = (String[]) grantable.toArray(new String[0]);
            // Denial happens only when nothing qualifies; a single grantable resource is enough to
            // grant a partial list instead.
            if (granted.length == 0) {
                Logger3.warn("WebViewPermissionHelper", "No resources can be granted, denying request");
                request.deny();
                Iterable entries = (Iterable) results.entrySet();
                ArrayList deniedEntries = new ArrayList();
                Iterator entryIterator = entries.iterator();

                // Entries that were refused and for which no rationale can be shown any more
                while (entryIterator.hasNext()) {
                    Object item = entryIterator.next();
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    // Each value is unboxed as a Boolean, so a null value in the results map
                    // throws NullPointerException here.
                    if (!(Boolean) entry.getValue() && !ComposeUtils.shouldShowRationale(context, key)) {
                        deniedEntries.add(item);
                    }
                }

                // Only the permission names of the collected entries are kept, in map iteration
                // order.
                ArrayList deniedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(deniedEntries, 10));
                Iterator deniedIterator = deniedEntries.iterator();

                while (deniedIterator.hasNext()) {
                    deniedPermissions.add((String) ((Map.Entry) deniedIterator.next()).getKey());
                }

                // The message is raised only when some refusal can no longer show a rationale;
                // otherwise the deny stands with no message.
                if (!deniedPermissions.isEmpty()) {
                    ProjectFileManager dialogState = helper.permissionChecker;
                    Collection labels = new ArrayList();
                    int count = deniedPermissions.size();

                    // Only camera and microphone get a label, so other refused permissions add
                    // nothing to the list.
                    for (int position = 0; position < count; ++position) {
                        String label = null;
                        String permission = (String) deniedPermissions.get(position);
                        if (StringUtils2.areEqual(permission, "android.permission.CAMERA")) {
                            label = context.getString(R.string.permission_name_camera);
                        } else if (StringUtils2.areEqual(permission, "android.permission.RECORD_AUDIO")) {
                            label = context.getString(R.string.permission_name_microphone);
                        }

                        if (label != null) {
                            labels.add(label);
                        }
                    }

                    // A null list means no label applied, which switches to the generic message.
                    if (labels.isEmpty()) {
                        labels = null;
                    }

                    String message;
                    if (labels != null) {
                        // Labels are joined with "、", so two labels A and B give "A、B". The
                        // message then goes to the checker's prefsProvider flow, and TRUE goes to
                        // its projectIds flow.
                        message = IterableUtils.joinToString(labels, "、", null, null, null, 62);
                    } else {
                        message = context.getString(R.string.permission_required_generic);
                    }

                    ((MutableStateFlow) dialogState.prefsProvider).setValue(message);
                    ((MutableStateFlow) dialogState.projectIds).setValue(Boolean.TRUE);
                }
            } else {
                // Only the qualifying subset is granted, which may be fewer resources than were
                // requested.
                Logger3.info("WebViewPermissionHelper", "Granting resources: " + ArrayJoin.joinToString(63, granted));
                request.grant(granted);
            }

            // Runs after either a grant or a deny, but not on the path with no pending request.
            helper.reset();
        } else {
            Logger3.warn("WebViewPermissionHelper", "handlePermissionResult: no current request");
        }

        return unit;
    }
}
