/*
 * Runs one of two bridge jobs and returns the result as a JSON string. Mode 0 reads the file named
 * by filePath and, if TokenIdValidator accepts it, returns the file as Base64 together with its
 * MD5 in hex. Any other mode uploads a local file as a multipart form to an https URL whose host
 * matches FileSuffixes.SUFFIXES, with optional form fields, headers and progress reporting. While
 * that request runs, the call is kept in the session store's map under the task id. Checked
 * exceptions leave invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import cn.norvavio.longofflinejni.bridge.NoteLogHandlerKt;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class UploadWorker implements Function0 {
    /**
     * 0 selects the image read; every other value selects the upload.
     */
    public final int mode;
    public final WpsJsBridge context;
    public final JSONObject json;

    public UploadWorker(WpsJsBridge wpsJsBridge, JSONObject jSONObject, int mode) {
        this.mode = mode;
        this.context = wpsJsBridge;
        this.json = jSONObject;
    }

    @Override
    public final Object invoke() {
        try {
            String str;

            String filePath;
            String url;
            String str2;
            switch (mode) {
                case 0: {
                    //判断要上传的文件是否合法
                    FeedbackAttachmentLoader feedbackAttachmentLoader = context.attachmentLoader;
                    JSONObject json = this.json;
                    // The getClass() calls throughout only force a NullPointerException when the
                    // value is null.
                    json.getClass();
                    String optString2 = json.optString("filePath");
                    AppContextHolder appContextHolder = feedbackAttachmentLoader.contextHolder;
                    optString2.getClass();
                    // Only paths that checkTokenId accepts for the app context are read; any other
                    // path returns code -1 without touching the file.
                    boolean isValid = TokenIdValidator.checkTokenId(appContextHolder.context, optString2);
                    if (!isValid) {
                        str = new JSONObject().put("code", -1).put("message", "invalid image file").toString();
                        str.getClass();
                    } else {
                        // The whole file is read into memory once and used for both the MD5 and
                        // the Base64 text. A missing or unreadable file throws out of invoke
                        // instead of returning JSON.
                        byte[] byteArray = kotlin.io.FilesKt.readBytes(new File(optString2));
                        // 小写形式的16进制字符串
                        Function1 hexFormatter = new Function1() {
                            @Override
                            public Object invoke(Object b) {
                                // Each digest byte becomes two lowercase hex digits; for example,
                                // 15 becomes 0f.
                                return String.format("%02x", b);
                            }
                        };
                        byte[] digest = MessageDigest.getInstance("MD5").digest(byteArray);
                        String encodeToString = ByteArrays.joinToString(digest, hexFormatter);

                        // NO_WRAP keeps the Base64 text on one line, with no newlines.
                        str = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        str2 = encodeToString;

                        JSONObject responseJson = new JSONObject();
                        responseJson.put("code", 0);
                        responseJson.put("imageBase64", str);
                        responseJson.put("md5", str2);
                        str = responseJson.toString();
                        str.getClass();
                    }
                    return str;
                }

                default: {
                    //上传文件
                    SessionStore sessionStore = context.sessionStore;
                    ConcurrentHashMap startUploadCall = (ConcurrentHashMap) sessionStore.store;

                    JSONObject json = this.json;
                    json.getClass();
                    url = json.optString("url");
                    filePath = json.optString("filePath");
                    // optString gives an empty string for a missing key, so a blank taskId falls
                    // back to the lower-case taskid key. Both may be blank, and then there is no
                    // progress reporting and no call tracking.
                    String optString = json.optString("taskId");
                    if (StringUtils.isBlank(optString)) {
                        optString = json.optString("taskid");
                    }
                    optString.getClass();

                    File filex = new File(filePath);
                    url.getClass();

                    HttpUrl parsedUrl;
                    // HttpUrl.get throws on a malformed URL, and the null that results leads to
                    // the 400 result.
                    try {
                        parsedUrl = HttpUrl.get(url);
                    } catch (IllegalArgumentException runtimeException) {
                        parsedUrl = null;
                    }

                    // 只接受 https 且主机在允许列表中的地址，并检查本地文件
                    validate:
                    {
                        // The labeled block leaves str null only when every check passes. A
                        // non-https URL or an unlisted host gives 400. A listed host with no
                        // regular file at the path gives 404. A file that is neither a feedback
                        // log zip nor accepted by checkTokenId gives 403.
                        if (parsedUrl != null && StringUtils2.isEqualString(parsedUrl.scheme(), "https")) {
                            String hostx = parsedUrl.host();

                            Locale locale = Locale.US;
                            locale.getClass();
                            String lowerCasex = hostx.toLowerCase(locale);
                            lowerCasex.getClass();

                            // The host is lower-cased and stripped of trailing dots, so
                            // Example.COM. compares as example.com.
                            String trimmedHost = StringUtils.trimEnd(lowerCasex, '.');
                            Iterable iterable = (Iterable) FileSuffixes.SUFFIXES;

                            // An empty suffix collection skips the loop and gives 400.
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    String str3 = (String) it.next();
                                    // A host matches a suffix exactly or as a subdomain: with
                                    // suffix example.com, a.example.com matches but badexample.com
                                    // does not. The first match decides the file checks.
                                    if (StringUtils2.isEqualString(trimmedHost, str3) || StringExtensions.endsWith(trimmedHost, "." + str3, false)) {

                                        if (filex.exists() && filex.isFile()) {
                                            filePath.getClass();
                                            Context appContextx = (Context) sessionStore.handle;
                                            if (NoteLogHandlerKt.isFeedbackLogZip(appContextx, filePath) || TokenIdValidator.checkTokenId(appContextx, filePath)) {
                                                str = null;
                                            } else {
                                                str = ValueKind.buildResponseJson("", 403, "invalid upload file");
                                            }
                                            break validate;
                                        }
                                        str = ValueKind.buildResponseJson("", 404, "file not found");
                                        break validate;
                                    }
                                }
                            }
                        }
                        str = ValueKind.buildResponseJson("", 400, "invalid upload url");
                    }
                    if (str != null) {
                        return str;
                    }
                    String optString3 = json.optString("fileName");
                    optString3.getClass();
                    // The file name comes from fileName, else from name when name ends in .zip,
                    // else from the file on disk. For example, name logs.zip gives file name
                    // logs.zip.
                    String str4 = StringUtils.isBlank(optString3) ? null : optString3;
                    if (str4 == null) {
                        optString3 = json.optString("name");
                        optString3.getClass();
                        if (!StringExtensions.endsWith(optString3, ".zip", true)) {
                            str4 = filex.getName();
                            str4.getClass();
                        } else {
                            str4 = optString3;
                        }
                    }
                    String optString4 = json.optString("name");
                    optString4.getClass();
                    // The form field is name, unless name is blank or ends in .zip, in which case
                    // it is file. With name logs.zip, the part goes under field file with file
                    // name logs.zip.
                    if (StringUtils.isBlank(optString4) || StringExtensions.endsWith(optString4, ".zip", true)) {
                        optString4 = "file";
                    }


                    //开始尝试上传
                    DispatchHolder multiPartBuilder = new DispatchHolder(0);
                    multiPartBuilder.setMultipartBody(MultipartBody.FORM);
                    JSONObject optJSONObject = json.optJSONObject("formData");
                    if (optJSONObject != null) {
                        // Every formData key becomes a plain-text part, and optString turns
                        // non-string values into text.
                        Iterator keys = optJSONObject.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            key.getClass();
                            String optString5 = optJSONObject.optString(key);
                            optString5.getClass();
                            RequestBody partBody = RequestBody.Companion.create(optString5, null);

                            ((ArrayList) multiPartBuilder.tertiary).add(MultipartPartFactory.createPart(key, null, partBody));
                        }
                    }

                    //创建file请求部分
                    RequestBody.Companion factory = RequestBody.Companion;
                    // The MIME type comes from the lower-cased extension, so report.PDF is looked
                    // up as pdf. An unknown or missing extension falls back to
                    // application/octet-stream.
                    String fileExtension = kotlin.io.FilesKt.getExtension(filex);
                    Locale locale = Locale.US;
                    locale.getClass();
                    String lowerCase2 = fileExtension.toLowerCase(locale);
                    lowerCase2.getClass();

                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    str2 = "application/octet-stream";
                    String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(lowerCase2);
                    if (mimeTypeFromExtension != null) {
                        str2 = mimeTypeFromExtension;
                    }
                    MediaType mediaType = ArrayUtils.parse(str2);
                    factory.getClass();

                    FileBody fileBody = new FileBody(1, mediaType, filex);

                    //创建文件传输进度上传回调并添加部件
                    if (!StringUtils.isBlank(optString)) {
                        // When there is a task id, the file body is wrapped with an UploadProgress
                        // bound to the session store and that id.
                        fileBody = new FileBody(0, fileBody, new UploadProgress(sessionStore, optString));
                    }
                    // Adds the file part under the form field name and file name chosen above.
                    multiPartBuilder.addHeader(optString4, str4, fileBody);

                    //创建请求body
                    MultipartBody buildMultipartBody = multiPartBuilder.buildMultipartBody();

                    //创建请求builder
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    //获取请求方法
                    str4 = json.optString("method", "POST");
                    str4.getClass();
                    String lowerCase3 = str4.toUpperCase(locale);
                    lowerCase3.getClass();
                    // The method is upper-cased, and only POST or PUT are kept; anything else
                    // becomes POST, since the request always carries the multipart body. For
                    // example, put becomes PUT and get becomes POST.
                    str2 = (lowerCase3.equals("POST") || lowerCase3.equals("PUT")) ? lowerCase3 : "POST";
                    //设置请求方法和请求体
                    builder.method(str2, buildMultipartBody);

                    //获取并设置请求头
                    JSONObject optJSONObject2 = json.optJSONObject("header");
                    if (optJSONObject2 != null) {
                        Iterator keys2 = optJSONObject2.keys();
                        while (keys2.hasNext()) {
                            String next = (String) keys2.next();
                            // A Content-Type from the caller is never copied, so the multipart
                            // body supplies the type. Other headers are set with header, which
                            // replaces an earlier value of the same name.
                            if (!StringExtensions.equalsIgnoreCase(next, "Content-Type", true)) {
                                next.getClass();
                                String optString6 = optJSONObject2.optString(next);
                                optString6.getClass();
                                builder.header(next, optString6);
                            }
                        }
                    }

                    //构建请求对象
                    Request build = builder.build();

                    //创建请求调用
                    OkHttpClient okHttpClient = (OkHttpClient) sessionStore.client;
                    okHttpClient.getClass();
                    RealCall call = new RealCall(okHttpClient, build, false);

                    if (!StringUtils.isBlank(optString)) {
                        // Registering the call by task id lets other code reach the running call;
                        // put replaces any call stored earlier under the same id.
                        startUploadCall.put(optString, call);
                    }

                    //开始上传
                    try {
                        //获取上传后的回复
                        Response execute = call.execute();
                        try {
                            int code = execute.code();

                            ResponseBody responseBody = execute.body();
                            String text;
                            if (responseBody != null) {
                                // The body is read fully into a string before the response is
                                // closed, and a missing body becomes an empty string.
                                text = responseBody.string();
                            } else {
                                text = null;
                            }

                            if (text == null) {
                                text = "";
                            }

                            String message = execute.message();
                            // A message is passed only for non-2xx codes. A 404 with reason Not
                            // Found yields buildResponseJson(text, 404, "Not Found"), while a 201
                            // passes null.
                            if (execute.isSuccessful()) {
                                message = null;
                            }
                            str = ValueKind.buildResponseJson(text, code, message);
                        } catch (Throwable th) {
                            // closeFinally closes the response, adding any close failure as
                            // suppressed, and then the original throwable is rethrown.
                            CloseableKt.closeFinally(execute, th);
                            throw th;
                        }
                        execute.close();
                        return str;
                    } finally {
                        // Runs in finally so the entry is cleared on an exception or cancellation
                        // as well; only this call's entry, not a later upload's under the same id.
                        if (!StringUtils.isBlank(optString)) {
                            startUploadCall.remove(optString, call);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Function0.invoke declares no checked exceptions, so an IOException from execute or a
            // JSONException passes through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and
        // this method never returns normally.
        throw (T) thrown;
    }
}
