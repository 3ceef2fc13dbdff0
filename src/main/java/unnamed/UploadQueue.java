/*
 * Queues JSON events and posts each one to a configured endpoint, signed with HMAC-SHA256. enqueue
 * adds an event under the lock and calls dispatch, which hands events to the executor while fewer
 * than maxConcurrent are active. deliver sends an event, retrying with jittered delays on
 * retryable results or exceptions, and notifies the listener on acceptance. Each outcome is kept
 * in a shared list capped at 40 records. The queue and activeCount are only touched while holding
 * lock.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.text.Regex;
import kotlin.text.MatchResult;

public final class UploadQueue {
    /**
     * Extracts the integer "code" field from a response body without full JSON parsing; for
     * example, {"code": 10000} yields group "10000".
     */
    public static final Regex CODE_PATTERN = new Regex("\"code\"\\s*:\\s*(-?\\d+)");
    public static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Number of events handed to the executor; read and changed only under lock, together with
     * queue.
     */
    public int activeCount;
    public final EndpointConfig endpoint;
    public final ValueConverter sleeper;
    public final TelemetryConfig config;
    public final SessionJsonFunction eventListener;
    public final Logger2 logger;
    public final Function0 clock;
    public final Function0 nonceSupplier;
    public final Executor executor;
    public final Function0 jitter;
    public final SamplingPolicy samplingPolicy;
    /**
     * Pending UploadEvents in FIFO order: enqueue adds at the tail and dispatch takes from the
     * head.
     */
    public final ArrayDeque queue = new ArrayDeque();
    public final Object lock = new Object();

    /**
     * Only the endpoint, config and listener come from the caller. The logger, sleeper, clock and
     * nonce suppliers, executor, jitter and sampling policy are fixed defaults.
     */
    public UploadQueue(EndpointConfig endpoint, TelemetryConfig config, SessionJsonFunction eventListener) {
        Logger2 logger = Logger3.LOGGER;
        ValueConverter sleeper = new ValueConverter(17);
        ProviderSwitch clock = new ProviderSwitch(17);
        ProviderSwitch nonceSupplier = new ProviderSwitch(18);
        Object value = TelemetryExecutor.EXECUTOR_HOLDER.getValue();
        value.getClass();
        Executor burstExecutor = (Executor) value;
        JitterPolicy jitterPolicy = JitterPolicy.DEFAULT;
        this.endpoint = endpoint;
        this.sleeper = sleeper;
        this.config = config;
        this.eventListener = eventListener;
        this.logger = logger;
        this.clock = clock;
        this.nonceSupplier = nonceSupplier;
        this.executor = burstExecutor;
        this.jitter = jitterPolicy;
        this.samplingPolicy = SamplingPolicy.DEFAULT;
    }

    public final void enqueue(String jsonPayload, String eventType) {
        jsonPayload.getClass();
        eventType.getClass();
        synchronized (this.lock) {
            this.queue.addLast(new UploadEvent(eventType, jsonPayload));
        }
        // Called after releasing the lock so dispatch can take it itself and start work
        // immediately.
        dispatch();
    }

    public final SendResult send(UploadEvent event) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        String payload = event.payload;
        Charset charset = Charsets.UTF_8;
        byte[] bytes = payload.getBytes(charset);
        int length = bytes.length;
        TelemetryConfig telemetryConfig = this.config;
        int maxBytes = telemetryConfig.maxEventBytes;
        String appId = telemetryConfig.appId;
        boolean retryable = false;
        // Compares the UTF-8 byte length, not the char count, with maxEventBytes. An oversized
        // event returns status 413, non-retryable, without any network call.
        if (length > maxBytes) {
            this.logger.log("[StartupTelemetry] http fail " + event.name + " event_exceeds_32kib");
            return new SendResult(false, false, 413, null);
        }
        String timestamp = String.valueOf(((Number) this.clock.invoke()).longValue());
        String nonce = (String) this.nonceSupplier.invoke();
        String appSecret = telemetryConfig.appSecret;
        this.samplingPolicy.getClass();
        Mac mac = Mac.getInstance("HmacSHA256");
        byte[] keyBytes = appSecret.getBytes(charset);
        mac.init(new SecretKeySpec(Objects.requireNonNull(keyBytes), "HmacSHA256"));
        // The signed message is appId, timestamp, nonce and payload joined by newlines; the same
        // three values go out as headers so the signature can be recomputed from the request.
        byte[] message = (appId + "\n" + timestamp + "\n" + nonce + "\n" + payload).getBytes(charset);
        byte[] digest = mac.doFinal(message);
        // Lowercase hex encoding of the signature
        char[] hex = new char[digest.length * 2];
        // Each byte becomes two lowercase hex digits: 0x3F gives "3f", and -1 is masked to 255 and
        // gives "ff".
        int index = 0;
        for (byte value : digest) {
            int position = index * 2;
            hex[position] = "0123456789abcdef".charAt((value & 0xff) >>> 4);
            hex[position + 1] = "0123456789abcdef".charAt(value & 0xf);
            index++;
        }
        String signature = new String(hex);
        String url = telemetryConfig.endpointUrl;
        Map headers = MapFactory.mapOf(new Pair[]{new Pair("Content-Type", "application/json"), new Pair("X-App-Id", appId), new Pair("X-Timestamp", timestamp), new Pair("X-Nonce", nonce), new Pair("X-Signature", signature)});
        EndpointConfig endpointConfig = this.endpoint;
        MediaType mediaType = (MediaType) endpointConfig.mediaType;
        OkHttpClient client = (OkHttpClient) endpointConfig.client;
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", RequestBody.Companion.create(payload, mediaType));
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        Request request = builder.build();
        // Runs the request synchronously on the calling thread.
        Response response = new NetCall(client, request, false).execute();
        int status;
        String body;
        try {
            status = response.code();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            } else {
                body = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseHelper.closeFinally(response, th);
            }
        }
        response.close();
        MatchResult match;
        Integer code;
        // code stays null when the body is missing, blank, lacks a "code" field, or the digits do
        // not parse.
        if (body != null && !TextSearch.isBlank(body) && (match = CODE_PATTERN.find(body, 0)) != null) {
            String group = match.getGroupValues().get(1);
            code = StringExtensions.toIntOrNull(10, group);
        } else {
            code = null;
        }
        // Acceptance needs both HTTP 200 and code 10000; a 200 with any other code is a failure.
        boolean accepted = status == 200 && code != null && code.intValue() == 10000;
        // Server codes 50000001..50000005 and HTTP 408/425 are worth retrying
        if (status == 200 && code != null && 50000001 <= code.intValue() && code.intValue() < 50000006) {
            retryable = true;
        } else if (status == 408 || status == 425) {
            retryable = true;
        }
        // Any other non-accepted result, such as HTTP 500 with no code, is final and is not
        // retried by deliver.
        return new SendResult(accepted, retryable, status, code);
    }

    /**
     * Each pass claims one event under the lock and submits it outside the lock, so executor work
     * never runs while the lock is held. Example: maxConcurrent 2, activeCount 0 and three queued
     * events give two submitted tasks, with one event left waiting.
     */
    public final void dispatch() {
        while (true) {
            Frame frame = new Frame();
            synchronized (this.lock) {
                if (this.activeCount < this.config.maxConcurrent && !this.queue.isEmpty()) {
                    Object next = this.queue.removeFirst();
                    next.getClass();
                    frame.value = next;
                    this.activeCount++;
                } else {
                    return;
                }
            }
            this.executor.execute(new SaveTask(12, this, frame));
        }
    }

    public final void record(String eventName, boolean accepted, String detail, Integer status, Integer code) {
        // The clock value is multiplied by 1000 for the record timestamp.
        TelemetryRecord telemetryRecord = new TelemetryRecord(((Number) this.clock.invoke()).longValue() * 1000, eventName, status, code, accepted, detail);
        // RecentRecords is static, so every UploadQueue instance shares the same list and lock.
        synchronized (RecentRecords.LOCK) {
            RecentRecords.RECORDS.addLast(telemetryRecord);
            // Keep only the 40 most recent records
            while (true) {
                ArrayDeque records = RecentRecords.RECORDS;
                if (records.size() <= 40) {
                    return;
                }
                records.removeFirst();
            }
        }
    }

    public final void deliver(UploadEvent event) {
        TelemetryConfig telemetryConfig = this.config;
        // When the network is disabled the event is only recorded, not logged or sent.
        if (!telemetryConfig.networkEnabled || this.endpoint == null) {
            record(event.name, false, "network_disabled", null, null);
            return;
        }
        if (telemetryConfig.appSecret.length() == 0) {
            this.logger.log("[StartupTelemetry] http fail " + event.name + " missing_app_secret");
            record(event.name, false, "missing_app_secret", null, null);
            return;
        }
        int maxRetries = telemetryConfig.maxRetries;
        Exception exc = null;
        // Allows up to maxRetries + 1 attempts. A negative maxRetries makes no attempt and goes
        // straight to "retries_exhausted -".
        if (maxRetries >= 0) {
            int attempt = 0;
            while (true) {
                try {
                    SendResult result = send(event);
                    if (result.accepted) {
                        SessionJsonFunction listener = this.eventListener;
                        if (listener != null) {
                            listener.invoke(event.name);
                        }
                        record(event.name, true, "accepted", Integer.valueOf(result.status), result.code);
                        return;
                    }
                    // Retryable results and thrown exceptions both fall through to another
                    // attempt; any other failure is logged, recorded and ends delivery.
                    if (result.retryable) {
                        exc = new Exception("retryable status " + result.status);
                    } else {
                        String str = "status=" + result.status + " code=" + (result.code != null ? result.code : "-");
                        this.logger.log("[StartupTelemetry] http fail " + event.name + " " + str);
                        record(event.name, false, str, Integer.valueOf(result.status), result.code);
                        return;
                    }
                } catch (Exception e) {
                    exc = e;
                }
                // The delay is taken only between attempts, never after the final one.
                if (attempt < maxRetries) {
                    // Uses the retryDelays entry for this attempt, or 4000 ms when the list is
                    // shorter.
                    Long configuredDelay = (Long) ListAccess.getOrNull(telemetryConfig.retryDelays, attempt);
                    long baseDelay = configuredDelay != null ? configuredDelay : 4000L;
                    // Adds jitter times 20% of the base; for example, base 1000 with jitter 0.5
                    // waits 1000 + floor(0.5 × 200) = 1100.
                    long delayWithJitter = baseDelay + ((long) Math.floor(((Number) this.jitter.invoke()).doubleValue() * (baseDelay * 0.2d)));
                    this.sleeper.invoke(delayWithJitter);
                }
                if (attempt == maxRetries) {
                    break;
                } else {
                    attempt++;
                }
            }
        }
        // Reports the last failure, for example "retries_exhausted retryable status 408", or "-"
        // when there is no message.
        String message = exc != null ? exc.getMessage() : null;
        if (message == null) {
            message = "-";
        }
        String str2 = "retries_exhausted ".concat(message);
        this.logger.log("[StartupTelemetry] http fail " + event.name + " " + str2);
        record(event.name, false, str2, null, null);
    }
}
