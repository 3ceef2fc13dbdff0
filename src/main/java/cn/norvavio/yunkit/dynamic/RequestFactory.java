/*
 * Builds a YunRequest from a proxied API method by reflection. It merges class and method
 * annotations to choose the HTTP method, the host endpoint, the signing key pair, the API aliases
 * and the path. It then applies cookie declarations and turns each annotated parameter into a body
 * field, query parameter, path value, header or cookie. All of this state sits on one
 * SignReqBuilder, which is finally asked to build the request.
 */
package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.YunBase;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.entry.DefaultEntryService;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Cookie;
import cn.norvavio.yunkit.runtime.CookieField;
import cn.norvavio.yunkit.runtime.CookieMap;
import cn.norvavio.yunkit.runtime.Delete;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Header;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.PathField;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.Put;
import cn.norvavio.yunkit.runtime.Query;
import cn.norvavio.yunkit.runtime.QueryArray;
import cn.norvavio.yunkit.runtime.QueryBean;
import cn.norvavio.yunkit.runtime.SignVersion;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.JsonUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.CoroutineErrors;
import unnamed.DataConfigManager;
import unnamed.HostService;
import unnamed.ServerEndpoint;

/**
 * 负责构造Request
 */
public class RequestFactory {

    private SignVersionProcessor mSignProcessor = new SignVersionProcessor();

    private SignReqBuilder buildSign(YunBase base,
                                     SignVersion annSignVersion, final ServerEndpoint entryService, int type) {
        SignKeyPair keyPair = mSignProcessor.process(YunConfig.instance().getContext(), base,
                annSignVersion);
        // The anonymous subclass reports the endpoint's name as the service identity. The endpoint
        // and key pair are also handed to the base constructor.
        return new SignReqBuilder(entryService, keyPair, type) {
            @Override
            public String getServiceIdentify() {
                return entryService.name();
            }
        };
    }

    private String[][] getCookieFields(Method method, Object[] args) {
        ArrayList<String[]> regResult = new ArrayList<>();

        Annotation[][] annotations = method.getParameterAnnotations();
        if (args != null && args.length > 0) {
            for (int index = 0; index < args.length; index++) {
                // getParameterAnnotations is indexed the same way as the argument array, so
                // annotations[index] belongs to args[index].
                Annotation[] anns = annotations[index];
                for (Annotation a : anns) {
                    if (a instanceof CookieField) {
                        String name = ((CookieField) a).value();
                        Object value = args[index];
                        regResult.add(new String[]{name, value != null ? value.toString() : ""});
                    }
                }
            }
        }

        return regResult.toArray(new String[0][0]);
    }

    /**
     * 处理方法参数
     */
    private void parseMethodParameter(final SignReqBuilder builder, Method method, Object[]
            args) throws Exception {

        // Each argument is handled together with its own annotation array, in declaration order.
        Annotation[][] annotations = method.getParameterAnnotations();
        if (args != null && args.length > 0) {
            for (int index = 0; index < args.length; index++) {
                Annotation[] parameterAnnotations = annotations[index];
                if (parameterAnnotations != null) {
                    parseParameterAnnotation(builder, parameterAnnotations, args[index]);
                }
            }
        }
    }

    /**
     * 具体解析参数标注
     */
    private void parseParameterAnnotation(final SignReqBuilder builder,
                                          Annotation[] parameterAnnotations, Object arg)
            throws Exception {
        for (Annotation annotation : parameterAnnotations) {
            if (annotation != null) {
                if (annotation instanceof Body) {
                    Body body = (Body) annotation;
                    // A null argument throws only when the body is not nullable. A nullable null
                    // argument adds nothing to the body.
                    if (!body.nullable() && arg == null) {
                        throw new IllegalArgumentException(body.value() + "can not null");
                    }
                    if (arg != null) {
                        // In bean mode the whole object becomes the body JSON and body.value() is
                        // ignored. Arrays are wrapped in a JSONArray, YunData objects are turned
                        // into JSON, and any other value is added as it is.
                        if (body.bean()) {
                            try {
                                builder.addBody(JsonUtil.toJson(arg));
                            } catch (JSONException e) {
                                throw new IllegalArgumentException(e);
                            }
                        } else if (arg.getClass().isArray()) {
                            builder.addBody(body.value(), new JSONArray(arg));
                        } else if (arg instanceof YunData) {
                            builder.addBody(body.value(), JsonUtil.toJson(arg));
                        } else {
                            builder.addBody(body.value(), arg);
                        }
                    }
                } else if (annotation instanceof PathField) {
                    PathField field = (PathField) annotation;
                    // Replaces the @PathField name in the current path with the argument's text. A
                    // null argument becomes the text "null" because String.valueOf is used.
                    builder.setPath(Util.interpolation(builder.getPath(),
                            new String[][]{{field.value(), String.valueOf(arg)}}));
                } else if (annotation instanceof Query) {

                    Query query = (Query) annotation;
                    String key = query.value();
                    if (arg == null) {
                        // This return leaves the whole annotation loop, so any later annotations
                        // on the same parameter are skipped. The caller still goes on to the next
                        // parameter.
                        return;
                    }
                    String value;
                    // 查询数组参数
                    if (arg.getClass().isArray()) {
                        // Array elements are boxed one by one with reflection so primitive arrays
                        // also work. They are then joined with commas, so {1,2,3} gives a single
                        // parameter with value 1,2,3.
                        final int length = Array.getLength(arg);
                        final Object[] objects = new Object[length];
                        for (int i = 0; i < length; i++) {
                            objects[i] = Array.get(arg, i);
                        }
                        value = TextUtil.join(',', objects);
                    } else {
                        value = String.valueOf(arg);
                    }
                    builder.addParameter(key, value);
                } else if (annotation instanceof QueryBean) {
                    // Every top-level key of the bean's JSON becomes a query parameter, with its
                    // value read through optString.
                    JSONObject json = JsonUtil.toJson(arg);
                    JSONArray jsonArray = json.names();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        builder.addParameter(jsonArray.getString(i),
                                json.optString(jsonArray.getString(i)));
                    }
                } else if (annotation instanceof QueryArray) {
                    QueryArray queryArray = (QueryArray) annotation;
                    final String key = queryArray.value();
                    if (arg == null) {
                        return;
                    }
                    // 查询数组参数
                    if (arg.getClass().isArray()) {
                        final int length = Array.getLength(arg);
                        for (int i = 0; i < length; i++) {
                            builder.addParameter(key, String.valueOf(Array.get(arg, i)));
                        }
                    }
                } else if (annotation instanceof Header) {
                    Header header = (Header) annotation;

                    if (arg == null) {
                        return;
                    }

                    String headerName = header.value();
                    String headerValue = arg.toString();
                    // When base64 is requested, the header value is Base64-encoded before it is
                    // added.
                    if (header.base64()) {
                        headerValue = Base64.encodeToString(headerValue, 2);
                    }
                    builder.addHeader(headerName, headerValue);
                } else if (annotation instanceof CookieMap) {
                    // Cookie Map
                    if (!(arg instanceof Map)) {
                        CoroutineErrors.warn(
                                "CookieMap should be use Map type");
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    Map<Object, Object> tmpMap = (Map<Object, Object>) arg;
                    // Each entry is appended to the Cookie header as key=value. A null key or
                    // value throws here, and create rethrows that as IllegalArgumentException.
                    for (Map.Entry<Object, Object> entry : tmpMap.entrySet()) {
                        builder.appendHeader("Cookie",
                                entry.getKey().toString() + "=" + entry.getValue().toString());
                    }
                }
            }
        }

    }

    private void processCookie(SignReqBuilder builder, Cookie cookie, Method method, Object[] args) {
        StringBuilder tmp = new StringBuilder();
        String[] cookieKVs = cookie.value();
        final int length = cookieKVs.length;
        if (length % 2 == 0) {
            String[][] cookieFields = getCookieFields(method, args);
            boolean v = true;
            for (int i = 0; i < length; i++) {
                tmp.append(cookieKVs[i]);
                // v is true on names, which are followed by "=". It is false on values, which are
                // followed by ";" except for the last value.
                if (v) {
                    tmp.append("=");
                } else if (i != length - 1) {
                    tmp.append(";");
                }
                v = !v;
            }
            builder.addHeader("Cookie", Util.interpolation(tmp.toString(), cookieFields));
        } else {
            CoroutineErrors.warn("Cookie 数组长度必须是偶数");
        }
    }
    /**
     * Returns 2 for Post, 0 for Get, 1 for Put and 3 for anything else, which is Delete given how
     * create calls it. Only the first non-null argument counts, so when Post and Get are both
     * present the result is Post's 2. With none present it throws.
     */
    private int resoleType(Method method, Object... annotations) {
        int type = -1;
        for (Object annotation : annotations) {
            if (annotation != null) {
                if (annotation instanceof Post) {
                    type = 2;
                } else if (annotation instanceof Get) {
                    type = 0;
                } else if (annotation instanceof Put) {
                    type = 1;
                } else {
                    type = 3;
                }
                break;
            }
        }
        if (type == -1) {
            throw new IllegalArgumentException(
                    method.getDeclaringClass().getName() + "." + method.getName() +
                            "\nnot declaring http method(@Get,@Post,@Put or @Delete)");
        }
        return type;
    }

    /**
     * Domain, or ApiConf Key
     */
    private ServerEndpoint resolveByHost(final String host) {
        // "{name}" is treated as a configuration key: the configured endpoint is looked up by
        // name, and a DefaultEntryService for that name is used when none is found.
        if (host.startsWith("{") && host.endsWith("}")) {
            String path = host.substring(1, host.length() - 1);
            ServerEndpoint config = DataConfigManager.INSTANCE.findConfig(path);
            if (config != null) {
                return config;
            }
            return new DefaultEntryService(path);
        }

        // Any other string is a literal domain whose URL is always built with https.
        return new HostService() {
            @Override
            public String host() {
                return host;
            }

            @Override
            public String url() {
                return "https://" + host;
            }
        };
    }

    /**
     * 构造Request
     */
    public YunRequest create(ApiRequest apiRequest, YunBase base, Class<?> clz,
                              Method method, Object[] args) throws YunException {
        // 类和方法的注解
        Annotation[] ans = clz.getDeclaredAnnotations();
        Annotation[] mas = method.getDeclaredAnnotations();

        // Class annotations are added before method annotations, and getByType then reads from
        // this combined set.
        AnnotationHelper helper = new AnnotationHelper();
        helper.add(ans);
        helper.add(mas);

        Api api = helper.getByType(Api.class);
        Path path = helper.getByType(Path.class);
        Alias alias = helper.getByType(Alias.class);
        SignVersion signVersion = helper.getByType(SignVersion.class);

        // The order of these arguments matters, because resoleType takes the first annotation
        // present.
        int type = resoleType(method,
                helper.getByType(Post.class),
                helper.getByType(Get.class),
                helper.getByType(Put.class),
                helper.getByType(Delete.class)
        );

        ServerEndpoint entry = resolveByHost(api.host());
        SignReqBuilder reqBuilder = buildSign(base, signVersion, entry, type);

        // Module alias and method alias are added in that order. A method without @Alias adds an
        // empty alias.
        reqBuilder.addHeader("host", entry.host())
                .addApiAlias(apiRequest.getModuleAlias())
                .addApiAlias(alias != null ? alias.value() : "");

        // The class-level path comes first, then the method path. @PathField substitution happens
        // later and works on this joined path.
        reqBuilder.addPath(api.path())
                .addPath(path.value());

        // Cookies are handled before the parameters, so CookieMap entries are appended after the
        // @Cookie header.
        Cookie cookie = helper.getByType(Cookie.class);
        if (cookie != null && cookie.value() != null) {
            this.processCookie(reqBuilder, cookie, method, args);
        }

        // Parameter errors, including a null non-nullable body, are logged and then thrown, so
        // no partial request is built.
        try {
            parseMethodParameter(reqBuilder, method, args);
        } catch (Exception e) {
            YunLog.getInstance().e(e, "parseMethodParameter");
            throw new IllegalArgumentException(e);
        }

        return reqBuilder.buildRequest();
    }
}
