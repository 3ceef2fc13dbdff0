/*
 * Assembles, once at class load, the JavaScript text in SCRIPT that defines window.wps methods
 * forwarding to a native object named ainoteFeedbackWpsBridge. Nine parts are built in order,
 * blank ones are dropped, and the rest are joined with newlines. The parts are a guarded opening,
 * callback bookkeeping, the shared invoke function, upload tasks, one forwarding method per listed
 * name, uploadFile, default feedback hooks, the ready flag and the closing. Every generated
 * definition keeps an existing one, so the script only fills gaps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Builds the JavaScript that installs the feedback bridge on window.wps.
public abstract class WpsBridgeScript {
    public static final String SCRIPT;

    static {
        String[] parts = new String[9];
        // Each name becomes one line of methodsPart through methodLine. The lines are
        // joined with newlines.
        List methodNames = Lists.asList(new String[]{"getSystemInfo", "isLogin", "getUserId", "getUserInfo", "isVip",
                "isCloudServiceEnable", "enableCloudService", "isSupportShare", "getLogInfo", "chooseImage",
                "chooseVideo", "selectFiles", "getImageBase64"});
        // The opening wraps everything in a function that returns at once when the ready flag is
        // already set, so injecting the script again defines nothing twice. It also ensures
        // window.wps, window.splash and window.feedback exist and sets window.__AI_NOTE_ANDROID__.
        String header = TextTrimmer.trimIndent(new StringBuilder("\n        (function() {\n            if (window['__AINOTE_FEEDBACK_WPS_BRIDGE_READY__']) return;\n            window.wps = window.wps || {};\n            ")
                .append("window.__AI_NOTE_ANDROID__ = true;\nwindow.splash = window.splash || {};\nwindow.feedback = window.feedback || {};")
                .append("\n        ").toString());
        // callbacks maps callback ids to complete functions and uploadTasks maps task ids to
        // tasks, both numbered by the shared callbackSeq. parseResult turns an empty reply into {}
        // and bad JSON into {code: -1, message}, and paramsFrom drops function-valued options
        // before serialization. completeLater runs callbacks on a zero-delay timer and logs their
        // exceptions. The global callback function removes its entry so each id completes once,
        // while the progress function keeps the task for further updates.
        String callbacksPart = TextTrimmer.trimIndent("\n        var callbacks = {};\n        var uploadTasks = {};\n        var callbackSeq = 0;\n\n        function parseResult(raw) {\n            if (!raw) return {};\n            try { return JSON.parse(raw); } catch (e) { return { code: -1, message: String(e && e.message || e) }; }\n        }\n\n        function paramsFrom(options) {\n            var params = {};\n            if (!options || typeof options !== 'object') return params;\n            Object.keys(options).forEach(function(key) {\n                if (typeof options[key] !== 'function') params[key] = options[key];\n            });\n            return params;\n        }\n\n        function completeLater(callback, value) {\n            if (typeof callback !== 'function') return;\n            setTimeout(function() {\n                try { callback(value); } catch (e) { console.error('[AiNoteFeedbackBridge] callback failed', e); }\n            }, 0);\n        }\n\n        window['__aiNoteFeedbackWpsBridgeCallback'] = function(callbackId, result) {\n            var callback = callbacks[callbackId];\n            if (!callback) return;\n            delete callbacks[callbackId];\n            completeLater(callback, result || {});\n        };\n\n        window['__aiNoteFeedbackWpsBridgeProgress'] = function(taskId, result) {\n            var task = uploadTasks[taskId];\n            if (!task || typeof task.progressCallback !== 'function') return;\n            completeLater(task.progressCallback, result || {});\n        };\n        ");
        // invoke registers complete under an id like 'ainote_wps_3_<time>', or uses an empty id
        // without complete, and passes method, JSON params and id to the native invoke. A reply
        // with __async true returns undefined and leaves the callback for the global callback
        // function. Any other reply, or a thrown error turned into {code: -1, message}, is removed
        // from callbacks, handed to complete asynchronously and returned.
        String invokePart = TextTrimmer.trimIndent("\n        function invoke(method, options) {\n            var complete = options && typeof options.complete === 'function' ? options.complete : null;\n            var callbackId = complete ? ('ainote_wps_' + (++callbackSeq) + '_' + Date.now()) : '';\n            if (complete) callbacks[callbackId] = complete;\n            try {\n                var nativeBridge = window['ainoteFeedbackWpsBridge'];\n                if (!nativeBridge || typeof nativeBridge.invoke !== 'function') throw new Error('ainoteFeedbackWpsBridge unavailable');\n                var raw = nativeBridge.invoke(method, JSON.stringify(paramsFrom(options)), callbackId);\n                var result = parseResult(raw);\n                if (result && result.__async === true) return undefined;\n                if (complete) {\n                    delete callbacks[callbackId];\n                    completeLater(complete, result);\n                }\n                return result;\n            } catch (e) {\n                var error = { code: -1, message: String(e && e.message || e) };\n                if (complete) {\n                    delete callbacks[callbackId];\n                    completeLater(complete, error);\n                }\n                return error;\n            }\n        }\n        ");
        // Each of the thirteen names yields one forwarding line, and the lines are joined with
        // newlines.
        String methodsPart = CollectionUtils.joinToString(methodNames, "\n", null, null, (Function1) WpsBridgeScript::methodLine, 30);
        // uploadFile returns its task at once so callers can chain onProgressUpdate or abort, and
        // abortUploadFile is the method abort invokes. taskId is added to the copied options so
        // progress calls can find the task. The complete wrapper removes the task and calls the
        // caller's complete only if the task was not aborted. Being a function, the wrapper is
        // left out of the sent params but still registered by invoke.
        String uploadPart = TextTrimmer.trimIndent(new StringBuilder("\n        window.wps.uploadFile = window.wps.uploadFile || function(options) {\n            var taskId = 'ainote_feedback_upload' + '_' + (++callbackSeq) + '_' + Date.now();\n            var task = createUploadTask(taskId, '")
                .append("abortUploadFile")
                .append("');\n            var originalComplete = options && typeof options.complete === 'function' ? options.complete : null;\n            var uploadOptions = {};\n            options = options || {};\n            Object.keys(options).forEach(function(key) { uploadOptions[key] = options[key]; });\n            uploadOptions.taskId = taskId;\n            uploadOptions.complete = function(result) {\n                delete uploadTasks[taskId];\n                if (!task.aborted && originalComplete) originalComplete(result);\n            };\n            invoke('uploadFile', uploadOptions);\n            return task;\n        };\n        ")
                .toString());
        parts[0] = header;
        parts[1] = callbacksPart;
        parts[2] = invokePart;
        // onProgressUpdate stores one callback and returns the task for chaining. abort marks the
        // task and deletes it from uploadTasks, so later progress is dropped and completion skips
        // the caller's callback. It then invokes abortMethod with the given options plus taskId.
        parts[3] = "function createUploadTask(taskId, abortMethod) {\n    var task = {\n        progressCallback: null,\n        aborted: false,\n        onProgressUpdate: function(callback) {\n            task.progressCallback = callback;\n            return task;\n        },\n        abort: function(options) {\n            task.aborted = true;\n            delete uploadTasks[taskId];\n            var params = options && typeof options === 'object' ? options : {};\n            params.taskId = taskId;\n            invoke(abortMethod, params);\n        }\n    };\n    uploadTasks[taskId] = task;\n    return task;\n}";
        parts[4] = methodsPart;
        parts[5] = uploadPart;
        // Empty defaults, so pages can call these hooks without checking that they exist.
        parts[6] = "window.feedback.sendFeedbackProductInfos = window.feedback.sendFeedbackProductInfos || function() {};\nwindow.splash.sendFeedbackProductInfos = window.splash.sendFeedbackProductInfos || function() {};";
        // Set last, so a failure earlier in the script leaves the flag unset and a later injection
        // runs again.
        parts[7] = "window['__AINOTE_FEEDBACK_WPS_BRIDGE_READY__'] = true;";
        parts[8] = "})();";
        Iterable allParts = Lists.asList(parts);
        ArrayList nonBlankParts = new ArrayList<>();
        // Blank parts are dropped so no empty lines appear between parts.
        for (Object part : allParts) {
            if (!TextChecks.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        SCRIPT = CollectionUtils.joinToString(nonBlankParts, "\n", null, null, null, 62);
    }

    /**
     * One method of window.wps, calling the native bridge through invoke. The generated script
     * defines the function only if window.wps has no entry of that name yet, so an existing
     * definition is kept. (The first commit keeps this step as ValueConverter2's case 25, a
     * library copy out of the build.)
     */
    static String methodLine(Object name) {
        String str = (String) name;
        // e.g. "isVip" gives "window.wps.isVip = window.wps.isVip || function(options) { return
        // invoke('isVip', options); };". Names are inserted without escaping, so each must be a
        // plain identifier.
        return "window.wps." + str + " = window.wps." + str + " || function(options) { return invoke('" + str + "', options); };";
    }
}
