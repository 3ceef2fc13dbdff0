/*
 * Coroutine body that downloads the first page of version history for client type android_64 and
 * returns its changelog entries. It builds a GET request with query parameters and headers and
 * executes it on the calling thread with the api's OkHttp client. It then checks the HTTP status,
 * the body and the API's own result code before decoding with the api's Json codec. Each failure
 * is rethrown unchecked to the coroutine's caller, and a missing data or list becomes an empty
 * list.
 */
package cn.norvavio.ainote.feature.changelog;

import java.util.List;

import unnamed.ApiContext;
import unnamed.BinaryFunction;
import kotlinx.serialization.KSerializer;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EmptyLists;
import okhttp3.HttpUrl;
import unnamed.Logger3;
import okhttp3.internal.connection.RealCall;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ChangelogHistoryFetcher extends SuspendLambda implements BinaryFunction {
    /**
     * Supplies the OkHttp client and the Json codec used by invokeSuspend.
     */
    public final ApiContext api;

    public ChangelogHistoryFetcher(ApiContext api, Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }

    @Override // unnamed.SuspendingFunction
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance bound to the same api; the scope argument is
        // ignored.
        return new ChangelogHistoryFetcher(api, continuation);
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object scope, Object continuation) {
        return ((ChangelogHistoryFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendingFunction
    public final Object invokeSuspend(Object obj) {
        try {
            // Propagates a failed resume result before any network work starts.
            ResultKt.throwOnFailure(obj);
            List list = null;
            // A system property can override the endpoint; only page 1 with at most 50 items is
            // requested, so older versions beyond that are not fetched.
            HttpUrl.Builder queryBuilder = HttpUrl.get(System.getProperty("ainote.changelog.history.url", "https://notes.example/app/internal/api/versions/history")).newBuilder();
            queryBuilder.addQueryParameter("client_type", "android_64");
            queryBuilder.addQueryParameter("page", "1");
            queryBuilder.addQueryParameter("page_size", "50");
            HttpUrl httpUrlBuild = queryBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(httpUrlBuild);
            requestBuilder.addHeader("X-Internal-Token", "YOUR_INTERNAL_TOKEN");
            requestBuilder.addHeader("Accept", "application/json");
            requestBuilder.get();
            Request request = requestBuilder.build();
            ApiContext api = this.api;
            OkHttpClient okHttpClient = api.client;
            okHttpClient.getClass();
            // Blocking call on the caller's thread; the coroutine does not suspend while the
            // request runs.
            Response responseExecute = new RealCall(okHttpClient, request, false).execute();
            // Closes the response on failure, like Kotlin's use {}
            try {
                // Non-2xx statuses throw; e.g. a 404 becomes IllegalStateException("HTTP 404").
                if (!responseExecute.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + responseExecute.code());
                }
                ResponseBody body = responseExecute.body();
                String s;
                if (body != null) {
                    s = body.string();
                } else {
                    s = null;
                }
                // A null body or an empty string is treated as an error rather than as an empty
                // list.
                if (s == null || s.length() == 0) {
                    throw new IllegalStateException("Empty response body");
                }
                HistoryResponse response = (HistoryResponse) api.json
                        .decodeFromString((KSerializer) HistoryResponse.Companion.serializer(), s);
                // The API reports success with code 10000 inside the JSON, so any other code
                // throws with the server's message even on HTTP 200.
                if (response.getCode() != 10000L) {
                    throw new IllegalStateException("API code=" + response.getCode() + " msg=" + response.getMsg());
                }
                HistoryData data = response.getData();
                if (data != null) {
                    list = data.getList();
                }
                // A missing data object or list yields an empty list, never null.
                if (list == null) {
                    list = EmptyLists.EMPTY;
                }
                Logger3.info("ChangelogApiService", "fetched " + list.size() + " versions");
            } catch (Throwable e) {
                // closeFinally closes the response, attaching any close error to e as suppressed,
                // and e is then rethrown.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(responseExecute, e);
                }
            }
            // The success path closes the response here, after the body string has been fully
            // read.
            responseExecute.close();
            return list;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, whether checked or unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
