package unnamed;

import java.io.File;

import cn.norvavio.longofflinejni.bridge.NoteLogHandlerKt;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

/** Bridge actions that run on the bridge's executor; kind 1 packs the feedback logs and answers with the zip's path. */
public final class BridgeAction implements Function0 {
    public final WpsJsBridge bridge;
    public final int kind;

    public BridgeAction(WpsJsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            File zip = NoteLogHandlerKt.getFeedbackLogZip(bridge.appContext.context);
            if (zip == null) {
                return new JSONObject().put("code", -1).put("message", "no log").toString();
            }
            return new JSONObject().put("code", 0).put("filePath", zip.getAbsolutePath()).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
