package unnamed;

/**
 * Run on the feedback page once it has loaded: window.wps.<method>(params) calls the feedback
 * bridge and returns a promise that its answer resolves: at once, or, when the bridge answers
 * {"__async":true}, later through __aiNoteFeedbackWpsBridgeCallback.
 */
public final class FeedbackBridgeScript {
    public static final String SOURCE = "(function() {\n"
            + "  var bridge = window.ainoteFeedbackWpsBridge;\n"
            + "  if (!bridge || window.__aiNoteFeedbackWpsBridgeCallback) return;\n"
            + "  var pending = {};\n"
            + "  var next = 0;\n"
            + "  window.__aiNoteFeedbackWpsBridgeCallback = function(id, result) {\n"
            + "    var resolve = pending[id];\n"
            + "    if (resolve) { delete pending[id]; resolve(result); }\n"
            + "  };\n"
            + "  window.wps = window.wps || {};\n"
            + "  ['getSystemInfo', 'isLogin', 'getUserId', 'getUserInfo', 'isVip', 'isSupportShare', 'isCloudServiceEnable',\n"
            + "   'enableCloudService', 'getLogInfo', 'uploadFile', 'abortUploadFile', 'chooseImage', 'chooseVideo', 'selectFiles',\n"
            + "   'getImageBase64'].forEach(function(name) {\n"
            + "    window.wps[name] = function(params) {\n"
            + "      var id = 'cb' + (++next);\n"
            + "      return new Promise(function(resolve) {\n"
            + "        pending[id] = resolve;\n"
            + "        var answer = bridge.invoke(name, JSON.stringify(params || {}), id);\n"
            + "        var result = JSON.parse(answer);\n"
            + "        if (!result || !result.__async) { delete pending[id]; resolve(result); }\n"
            + "      });\n"
            + "    };\n"
            + "  });\n"
            + "})();";

    private FeedbackBridgeScript() {
    }
}
