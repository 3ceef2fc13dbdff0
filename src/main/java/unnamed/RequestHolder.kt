package unnamed

import android.app.Application
import android.os.Build
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.yunkit.YunContext
import cn.norvavio.yunkit.model.session.Session
import org.json.JSONObject
import java.util.Locale

/** The app's context for the cloud SDK: the signed-in session and the app and device values. */
class RequestHolder(val application: Application) : YunContext() {

    override fun getSession(): Session? {
        val api = LoginStatusApi.getInstance()
        if (!api.isSign()) return null
        return Session.fromJson(JSONObject().put("wps_sid", api.getWpsSid()).put("userid", api.getUserId()))
    }

    override fun getAppName(): String = "ainote"

    override fun getAppVersion(): String = StringIndexKt.beforeDelimiter("1.11.0-10131803", '-')

    override fun getAppChannel(): String = ""

    override fun getAppPlatformUId(): String = application.packageName

    override fun getDeviceId(): String = ValueKind(0).getDeviceId(application)

    override fun getDeviceName(): String = Build.MODEL ?: ""

    override fun getDeviceType(): String = "android"

    override fun getPlatform(): String = "android"

    override fun getPlatformLanguage(): String = Locale.getDefault().toLanguageTag()

    override fun getUserAgent(): String = "noteapp/1.11.0-10131803"
}
