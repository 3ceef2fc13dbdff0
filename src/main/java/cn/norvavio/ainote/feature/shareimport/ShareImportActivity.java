/*
 * Runs a share import in a lifecycle-scoped coroutine and keeps a request id that lasts across
 * recreation. onCreate takes the id from the saved bundle, or makes a fresh random UUID when there
 * is none, then launches a SuspendTask with the localized in-progress text. onSaveInstanceState
 * writes the id back under the same key, so a recreated instance reuses it and does not start a
 * new id.
 */
package cn.norvavio.ainote.feature.shareimport;

import android.os.Bundle;

import cn.norvavio.ainote.R;

import java.util.UUID;

import unnamed.HostContext;
import unnamed.Notifier;
import unnamed.StringUtils2;
import unnamed.SuspendTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ShareImportActivity extends HostContext {
    /**
     * Set in onCreate; onSaveInstanceState throws if it is still unset.
     */
    public String requestId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String id = bundle != null ? bundle.getString("share_import_request_id") : null;
        if (id == null) {
            String generated = UUID.randomUUID().toString();
            generated.getClass();
            id = generated;
        }
        this.requestId = id;
        String text = getString(R.string.share_import_in_progress);
        text.getClass();
        BuildersKt.launch(Notifier.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, text, null, 27));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        String id = this.requestId;
        if (id == null) {
            StringUtils2.throwUninitialized("requestId");
            throw null;
        }
        bundle.putString("share_import_request_id", id);
        super.onSaveInstanceState(bundle);
    }
}
