/*
 * Tracks a process's startup as a chain of registered stages and reports each stage as it closes.
 * start opens a session record and the first stage; enterStage, flushStage and completeProcess
 * then move between and close stages. Each close writes an event to the store and, when a trace
 * context exists, builds an envelope that goes to the uploader. The locked entry points call
 * helpers such as beginStage and finishCurrentStage, which rely on the lock being held.
 * recoverPending reloads pending uploads, merges them per session and resends them.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import cn.norvavio.ainote.core.telemetry.startup.HttpNode;
import cn.norvavio.ainote.core.telemetry.startup.NodeReportEnvelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class TelemetryRecorder {

    public final SessionStore eventStore;
    public final TelemetryUploader uploader;
    public final ValueSource wallClock;
    public final ValueSource monotonicClock;
    public final ValueSource processIdProvider;
    public final ValueSource traceIdProvider;
    public final ValueSource configProvider;
    public final Logger2 logger;
    /**
     * Its nodeOrder is the ordering that a stage's pending nodes are sorted by before they are
     * reported.
     */
    public final TelemetryConfig eventFilter;
    /**
     * start, enterStage, flushStage, completeProcess, recordStage and recoverPending synchronize
     * on this; the other methods expect to run inside one of them.
     */
    public final Object lock = new Object();

    /**
     * Session id taken from processIdProvider in start. While it is null, enterStage, flushStage,
     * completeProcess, finishStage and advanceStage return without effect.
     */
    public String processName;
    /**
     * Set by finishStage, or by completeProcess for a terminal or ended session. It blocks further
     * stage changes until start runs again.
     */
    public boolean finished;
    public String threadName = "main";
    /**
     * Wall-clock base of the session; stage offsets and total elapsed times are measured from it.
     */
    public long startTime;
    /**
     * Holds startTimeoutMs when given, otherwise the monotonic clock reading at start. It is
     * stored in the session record and normalized into the trace context.
     */
    public long timeout;
    /**
     * Counts closed stages in this session, so the first closed stage is 1; it only feeds the log
     * summary.
     */
    public int sequence;
    /**
     * The stage currently open, or null after a stage has been closed and before the next one
     * begins.
     */
    public String currentStage;
    public long stageStartTime;
    /**
     * Nodes gathered for the open stage; a fresh list replaces it whenever a stage begins or
     * closes.
     */
    public ArrayList pendingNodes = new ArrayList<>();
    /**
     * Trace context for stage envelopes. While it is null, closed stages are stored as sent with
     * no payload and nothing is uploaded.
     */
    public TraceContext uploadContext;
    /**
     * Stages already closed this session, so each stage id is reported at most once; start clears
     * it.
     */
    public final LinkedHashSet<String> reportedStages = new LinkedHashSet<>();

    /**
     * Clocks, id providers and logger are fixed here; the caller supplies only the store,
     * uploader, client config source and node ordering.
     */
    public TelemetryRecorder(
            SessionStore eventStore,
            TelemetryUploader uploader,
            ValueSource configProvider,
            TelemetryConfig eventFilter
    ) {
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.wallClock = WallClockSource.INSTANCE;
        this.monotonicClock = MonotonicClockSource.INSTANCE;
        this.processIdProvider = new IndexedSupplier(15);
        this.traceIdProvider = new IndexedSupplier(16);
        this.configProvider = configProvider;
        this.logger = Logger3.LOGGER;
        this.eventFilter = eventFilter;
    }

    /**
     * Resets the whole session under the lock, so a second call starts over. Example: start("S0",
     * 1000L, null) sets startTime to 1000 and timeout to the current monotonic reading. It then
     * saves a non-terminal session record with an empty list and opens S0 stamped at 1000.
     */
    public final void start(String firstStage, Long processStartedAt, Long startTimeoutMs) {
        synchronized (lock) {
            processName = (String) processIdProvider.get();
            finished = false;
            threadName = "main";
            sequence = 0;
            startTime = processStartedAt != null
                    ? processStartedAt
                    : ((Number) wallClock.get()).longValue();
            timeout = startTimeoutMs != null
                    ? startTimeoutMs
                    : ((Number) monotonicClock.get()).longValue();
            // Clearing the closed-stage set lets a new session report stage ids that the previous
            // session already closed.
            reportedStages.clear();
            // requireNonNull throws NullPointerException if the id provider returned null. That
            // leaves processName null, so later stage calls stay no-ops.
            eventStore.saveSession(
                    new StartupSessionRecord(
                            Objects.requireNonNull(processName),
                            false,
                            threadName,
                            timeout,
                            0L,
                            null,
                            null,
                            new ArrayList<>()
                    )
            );
            // Built from the session id and the normalized timeout; finishCurrentStage builds
            // every stage envelope from it.
            uploadContext = new TraceContext(processName, TimeValues.normalize(timeout));
            // The first stage starts at startTime rather than now, so its offset is zero before
            // normalization.
            beginStage(firstStage, startTime);
        }
    }

    /**
     * Ordinary stage transition. It is ignored before start, after a final close, for unregistered
     * ids, for stages already closed and for the stage already open.
     */
    public final void enterStage(String stageId) {
        synchronized (lock) {
            if (processName == null || finished) {
                return;
            }
            if (!StageRegistry.isRegistered(stageId)) {
                logger.warn("[StartupTelemetry] drop unregistered stage " + stageId);
                return;
            }
            if (reportedStages.contains(stageId) || StringUtils2.areEqual(currentStage, stageId)) {
                return;
            }
            // The open stage is closed as success with code OK and the success flag false, which
            // gives it a duration ending now before the new stage starts.
            if (currentStage != null && !CollectionHelpers.contains(reportedStages, currentStage)) {
                finishCurrentStage("success", "OK", false, null, null);
            }
            beginStage(stageId, null);
        }
    }

    /**
     * Closes stageId without ending the process, so later stages can still follow. An unknown
     * status becomes success and its code drops to OK. A null status also becomes success unless
     * flushStatuses contains null, but it keeps an allowed code. Example: status "bogus" with
     * allowed code "X" gives success and OK; status null with "X" gives success and X.
     */
    public final void flushStage(String stageId, FlushRequest request) {
        synchronized (lock) {
            if (processName == null || finished) {
                return;
            }
            if (!StageRegistry.isRegistered(stageId)) {
                logger.warn("[StartupTelemetry] drop unregistered flushStage " + stageId);
                return;
            }
            if (reportedStages.contains(stageId)) {
                logger.warn("[StartupTelemetry] duplicate flush ignored " + stageId);
                return;
            }
            // True when the status is null or one of the flush statuses; only then may the
            // request's code pass through.
            boolean isBounded =
                    request.status == null
                            || StageRegistry.flushStatuses.contains(request.status);
            String status;
            boolean useRequestStatus =
                    CollectionHelpers.contains((Iterable) StageRegistry.flushStatuses, request.status);
            if (useRequestStatus) {
                status = request.status;
            } else {
                status = "success";
            }
            String safeCode;
            if (isBounded && (request.code != null && AllowedCodes.codes.contains(request.code))) {
                safeCode = request.code;
            } else {
                safeCode = "OK";
            }

            // If another stage is open, advanceStage closes it as an ordinary success and opens
            // stageId. The earlier checks ensure it accepts stageId, so the close below always
            // applies to stageId.
            if (!StringUtils2.areEqual(currentStage, stageId)) {
                advanceStage(stageId);
            }
            finishCurrentStage(
                    status,
                    safeCode,
                    false,
                    null,
                    null
            );
        }
    }

    /**
     * Ends the process. With a stage open, it delegates to finishStage, which closes that stage as
     * final. With none open, it falls back to the stored session. Nothing happens if no session is
     * found, and a terminal session just sets finished. Otherwise it writes a process-end report
     * for the session's last stage, or S0 if there is none.
     */
    public final void completeProcess(
            String status,
            String code,
            String errorCode
    ) {
        synchronized (lock) {
            if (processName == null || finished) {
                return;
            }
            String stage = currentStage;
            if (stage == null) {
                StartupSessionRecord session = eventStore.findSession(processName);
                if (session == null) {
                    return;
                }
                if (session.terminal) {
                    finished = true;
                    return;
                }
                String lastStage = session.lastStageId;
                String stageId = lastStage != null ? lastStage : "S0";
                // Example: status "cancelled" outside finalStatuses becomes failed, and an
                // unlisted code then becomes STARTUP_UNEXPECTED_ERROR. An unlisted code with an
                // accepted non-failed status becomes OK.
                String resolvedStatus = StageRegistry.finalStatuses.contains(status) ? status : "failed";
                String safeCode = AllowedCodes.codes.contains(code)
                        ? code
                        : (resolvedStatus.equals("failed") ? "STARTUP_UNEXPECTED_ERROR" : "OK");
                // The same code goes in as both summary code and node code; elapsed time runs from
                // startTime on the wall clock.
                reportProcessEnd(
                        session,
                        stageId,
                        resolvedStatus,
                        safeCode,
                        safeCode,
                        errorCode,
                        TimeValues.normalize(((Number) wallClock.get()).longValue() - startTime),
                        ((Number) monotonicClock.get()).longValue()
                );
                finished = true;
                return;
            }
            finishStage(
                    status,
                    new StageRequest(
                            stage,
                            errorCode,
                            code,
                            null,
                            56
                    ));
        }
    }

    /**
     * Opens stageId without closing anything, so callers must close the previous stage first.
     * explicitTime replaces the wall clock for the start stamp. It writes an active event only
     * when a session id exists. An unregistered id is logged and leaves all state unchanged.
     */
    public final void beginStage(String stageId, Long explicitTime) {
        if (!StageRegistry.isRegistered(stageId)) {
            logger.warn("[StartupTelemetry] drop unregistered stage " + stageId);
            return;
        }

        currentStage = stageId;
        stageStartTime = explicitTime != null
                ? explicitTime
                : ((Number) wallClock.get()).longValue();
        pendingNodes = new ArrayList<>();
        String name = processName;
        if (name == null) {
            return;
        }
        String stage = currentStage;
        if (stage == null) {
            return;
        }
        EventEnvelope active = new EventEnvelope(
                stage,
                "active",
                null,
                false,
                null,
                null,
                null,
                null,
                false,
                0x3f0
        );
        eventStore.upsertEvent(name, active);
    }

    /**
     * Closes the open stage and reports it; it does nothing when no stage is open or the stage was
     * already closed. success is true only when called from finishStage. In that case the summary
     * also gets an error code (default startup_failed), the total elapsed time and, for failed, a
     * sanitized error.
     */
    public final void finishCurrentStage(
            String status,
            String code,
            boolean success,
            String errorCode,
            Object error
    ) {
        String stageId = currentStage;
        if (stageId == null) {
            return;
        }
        if (reportedStages.contains(stageId)) {
            return;
        }

        long wallNow = ((Number) wallClock.get()).longValue();
        long monotonicNow = ((Number) monotonicClock.get()).longValue();
        // Example: startTime 1000, stageStartTime 1200 and wallNow 1500 give duration 300, total
        // 500 and offset 200 before normalization.
        long durationMs = TimeValues.normalize(wallNow - stageStartTime);
        long totalElapsedMs = TimeValues.normalize(wallNow - startTime);
        long stageStartOffsetMs = TimeValues.normalize(stageStartTime - startTime);

        sequence += 1;

        List nodes =
                CollectionHelpers.sortedWith(pendingNodes, eventFilter.nodeOrder);

        // With no gathered nodes, the report falls back to a single node from defaultNodeIds
        // spanning the whole stage. A stage without a default id is reported with no nodes.
        if (nodes.isEmpty()) {
            String nodeId = StageRegistry.defaultNodeIds.get(stageId);
            if (nodeId != null) {
                nodes = ListFactory.listOf(
                        new ReportNode(
                                nodeId,
                                stageStartOffsetMs,
                                status,
                                durationMs,
                                32,
                                code
                        )
                );
            }
        }

        String processKey = StringBuilderHelper.concat(processName, ":", stageId);
        String summary = ReportFormatter.format(
                processKey,
                threadName,
                sequence,
                stageStartOffsetMs,
                durationMs,
                totalElapsedMs,
                status,
                code,
                success,
                success ? (errorCode != null ? errorCode : "startup_failed") : null,
                success ? Long.valueOf(totalElapsedMs) : null,
                nodes,
                success && status.equals("failed")
                        ? ErrorSanitizer.sanitizeError(error)
                        : null
        );

        // Without a trace context no envelope is built. The envelope includes the error whenever
        // the status is failed, unlike the summary, which also needs success.
        TraceContext traceContext = uploadContext;
        NodeReportEnvelope envelope = null;
        if (traceContext != null) {
            ReportRequest request = new ReportRequest(
                    stageId,
                    nodes,
                    status,
                    code,
                    success,
                    stageStartOffsetMs,
                    durationMs,
                    totalElapsedMs,
                    threadName,
                    monotonicNow,
                    totalElapsedMs,
                    status.equals("failed")
                            ? ErrorSanitizer.sanitizeError(error)
                            : null,
                    253952
            );
            envelope = NodeReportUtils.buildEnvelope(
                    traceContext,
                    request,
                    (String) traceIdProvider.get(),
                    monotonicNow,
                    (ClientContext) configProvider.get()
            );
        }

        ReportNode firstNode = (ReportNode) CollectionHelpers.firstOrNull(nodes);
        String firstNodeId = firstNode != null ? firstNode.name : null;
        Boolean bool = success;
        // The event is stored before upload: pending_upload with the encoded envelope, or sent
        // with no payload when there is no envelope. recoverPending later reads pending uploads
        // back from this store.
        eventStore.upsertEvent(
                processName,
                new EventEnvelope(
                        stageId,
                        envelope != null ? "pending_upload" : "sent",
                        firstNodeId,
                        bool,
                        envelope != null ? EnvelopeCodec.encode(envelope) : null,
                        envelope != null ? envelope.getEventId() : null,
                        envelope != null ? envelope.getEvent() : null,
                        envelope != null ? envelope.getSchemaVersion() : null,
                        envelope != null && envelope.getPayload() != null
                                && envelope.getPayload().getTerminal() != null,
                        0x600
                )
        );

        // Marked closed before upload and logging, so a repeated call for this stage returns at
        // the reported check.
        reportedStages.add(stageId);
        pendingNodes = new ArrayList<>();
        if (envelope != null) {
            uploader.upload(envelope);
        }
        logger.info("[StartupTelemetry] " + summary);
        // Leaves no stage open until beginStage sets the next one.
        currentStage = null;
    }

    /**
     * Final close of the process; callers hold the lock. Example: with S1 open and a request for
     * S2, S1 closes as an ordinary success, then S2 opens now and is closed at once as final with
     * a near-zero duration. If no stage is open afterwards, it returns without setting finished.
     */
    public final void finishStage(String status, StageRequest request) {
        String requestedStageId = request.stageId;
        if (processName == null || finished) {
            return;
        }

        String resolvedStatus = StageRegistry.finalStatuses.contains(status) ? status : "failed";
        String code = request.code;

        if (requestedStageId != null && !requestedStageId.equals(currentStage)) {
            advanceStage(requestedStageId);
        }
        if (currentStage == null) {
            return;
        }

        // Codes outside AllowedCodes fall back to STARTUP_UNEXPECTED_ERROR for failed and to OK
        // otherwise.
        if (!AllowedCodes.codes.contains(code)) {
            code = resolvedStatus.equals("failed")
                    ? "STARTUP_UNEXPECTED_ERROR"
                    : "OK";
        }

        finishCurrentStage(
                resolvedStatus,
                code,
                true,
                request.errorCode,
                resolvedStatus.equals("failed") ? request.error : null
        );
        // From here on, enterStage, flushStage, completeProcess and advanceStage return early
        // until start runs again.
        finished = true;
    }

    /**
     * Locked entry to finishStage. The status is coerced here and again inside finishStage, with
     * the same result.
     */
    public final void recordStage(String status, StageRequest request) {
        if (!StageRegistry.finalStatuses.contains(status)) {
            status = "failed";
        }

        synchronized (lock) {
            finishStage(status, request);
        }
    }

    /**
     * Unlocked form of enterStage's checks and transition, for callers that already hold the lock.
     */
    public final void advanceStage(String stageId) {
        if (processName == null || finished) {
            return;
        }
        if (!StageRegistry.isRegistered(stageId)) {
            logger.warn("[StartupTelemetry] drop unregistered stage " + stageId);
            return;
        }
        if (reportedStages.contains(stageId) || StringUtils2.areEqual(currentStage, stageId)) {
            return;
        }
        if (currentStage != null && !CollectionHelpers.contains(reportedStages, currentStage)) {
            finishCurrentStage("success", "OK", false, null, null);
        }
        beginStage(stageId, null);
    }

    /**
     * Resends uploads left pending in the store. Records that neither decode as a node report nor
     * mention node_report are passed to updateEventStatus (when they have a payload and a stage)
     * and dropped. Decodable node reports are merged per session, their stored events are
     * repointed by matchEnvelopes, and the merged envelopes are uploaded.
     */
    public final void recoverPending() {
        synchronized (lock) {
            ArrayList pending = eventStore.getPendingUploads();
            ArrayList envelopeBacked = new ArrayList<>();
            for (Object item : pending) {
                PendingRecord record = (PendingRecord) item;
                NodeReportEnvelope decoded = EnvelopeCodec.decode(record.payload);
                boolean isNodeReport =
                        decoded != null && NodeReportUtils.isNodeReport(decoded);
                // Records kept here either decode as a node report or only name node_report in
                // their event field or payload text; the second pass sorts them apart.
                if (!isNodeReport) {
                    boolean eventIsNodeReport = StringUtils2.areEqual(record.event, "node_report");
                    boolean payloadLooksNodeReport =
                            StringSearch.contains(record.payload, "\"event\":\"node_report\"", false);
                    if (!eventIsNodeReport && !payloadLooksNodeReport) {
                        if (record.payload.length() > 0 && record.stageId != null) {
                            eventStore.updateEventStatus(record.sessionId, record.stageId);
                        }
                        continue;
                    }
                }
                envelopeBacked.add(record);
            }

            // Decodes again and keeps only records that yield a valid node report, each paired
            // with its envelope.
            ArrayList filtered = new ArrayList<>();
            for (Object item : envelopeBacked) {
                PendingRecord record = (PendingRecord) item;
                NodeReportEnvelope envelope =
                        EnvelopeCodec.decode(record.payload);
                boolean valid = envelope != null && NodeReportUtils.isNodeReport(envelope);
                RecordPair pair = valid ? new RecordPair(record, envelope) : null;
                if (pair != null) {
                    filtered.add(pair);
                }
            }

            ArrayList envelopeList = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(filtered, 10)
            );
            for (Object item : filtered) {
                envelopeList.add((NodeReportEnvelope) ((RecordPair) item).second);
            }

            // Passed to the merge together with a supplier of fresh trace ids.
            long nowMs = ((Number) monotonicClock.get()).longValue();
            ArrayList mergedEnvelopes =
                    NodeReportUtils.mergeBySession(envelopeList, () -> (String) traceIdProvider.get(), nowMs);
            // Runs before the uploads, so the store already points at the merged envelopes when
            // they are sent.
            matchEnvelopes(filtered, mergedEnvelopes);

            for (Object envelope : mergedEnvelopes) {
                uploader.upload((NodeReportEnvelope) envelope);
            }

            // Holds the payload text of each decoded record. The loop below skips any record whose
            // payload text equals one of these, so identical payloads count as one.
            ArrayList eventIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object item : filtered) {
                eventIds.add(((PendingRecord) ((RecordPair) item).first).payload);
            }
            Set protectedIds = CollectionHelpers.toSet(eventIds);

            // Records that could not be parsed as envelopes are re-queued as raw payloads.
            for (Object item : envelopeBacked) {
                PendingRecord record = (PendingRecord) item;
                if (!protectedIds.contains(record.payload)) {
                    UploadQueue queue = uploader.queue;
                    String payload = record.payload;
                    String label = record.label;
                    // A null label is queued as an empty string.
                    if (label == null) {
                        label = "";
                    }
                    queue.enqueue(payload, label);
                }
            }

            // Example: if merging yields two envelopes with 3 and 2 nodes, the log reads
            // requests=2 nodes=5.
            if (!mergedEnvelopes.isEmpty()) {
                int nodeCount = 0;
                for (Object item : mergedEnvelopes) {
                    nodeCount += ((NodeReportEnvelope) item).getPayload().getNodes().size();
                }
                logger.info(
                        "[StartupTelemetry] recover batch requests=" + mergedEnvelopes.size()
                                + " nodes=" + nodeCount
                );
            }
        }
    }

    /**
     * Repoints each recovered record's stored event at the merged envelope that now carries its
     * data, and rewrites it as pending_upload with that envelope's encoding. A record matches by
     * its first node's event id, else by a same-session envelope sharing its first node id, else,
     * for terminal-only reports, by a terminal-only envelope. Unmatched records and records
     * without a stage id are left as they are.
     */
    public final void matchEnvelopes(ArrayList pendingPairs, ArrayList envelopes) {
        if (pendingPairs.isEmpty() || envelopes.isEmpty()) {
            return;
        }
        // Maps node event id to envelope. When two envelopes hold the same id, the later one wins;
        // empty ids are not indexed.
        LinkedHashMap finalNodeMap = new LinkedHashMap();
        ArrayList terminalOnlyEnvelopes = new ArrayList();
        for (Object item : envelopes) {
            NodeReportEnvelope envelope = (NodeReportEnvelope) item;
            for (HttpNode node : envelope.getPayload().getNodes()) {
                if (node.getNodeEventId().length() > 0) {
                    finalNodeMap.put(node.getNodeEventId(), envelope);
                }
            }
            // Envelopes with a terminal part and no nodes, used to match terminal-only records.
            if (envelope.getPayload().getNodes().isEmpty()
                    && envelope.getPayload().getTerminal() != null) {
                terminalOnlyEnvelopes.add(envelope);
            }
        }

        for (Object pairObj : pendingPairs) {
            RecordPair pair = (RecordPair) pairObj;
            PendingRecord record = (PendingRecord) pair.first;
            NodeReportEnvelope envelope = (NodeReportEnvelope) pair.second;
            List nodes = envelope.getPayload().getNodes();
            HttpNode firstNode = (HttpNode) CollectionHelpers.firstOrNull(nodes);

            NodeReportEnvelope matched = null;
            String firstEventId;
            // A non-empty event id is looked up directly; a miss leaves matched null, and the
            // record is skipped.
            if (firstNode != null && (firstEventId = firstNode.getNodeEventId()) != null
                    && firstEventId.length() > 0) {
                matched = (NodeReportEnvelope) finalNodeMap.get(
                        ((HttpNode) CollectionHelpers.first(nodes)).getNodeEventId());
            } else if (CollectionHelpers.firstOrNull(nodes) != null) {
                for (Object candidateObj : envelopes) {
                    NodeReportEnvelope candidate = (NodeReportEnvelope) candidateObj;
                    if (!StringUtils2.areEqual(candidate.getSessionId(), envelope.getSessionId())) {
                        continue;
                    }
                    List<HttpNode> candidateNodes = candidate.getPayload().getNodes();
                    if (candidateNodes != null && candidateNodes.isEmpty()) {
                        continue;
                    }
                    boolean sharesNode = false;
                    for (HttpNode node : candidateNodes) {
                        if (StringUtils2.areEqual(node.getNodeId(),
                                ((HttpNode) CollectionHelpers.first(nodes)).getNodeId())) {
                            sharesNode = true;
                            break;
                        }
                    }
                    if (sharesNode) {
                        matched = candidate;
                        break;
                    }
                }
                if (matched == null) {
                    matched = (NodeReportEnvelope) CollectionHelpers.first(envelopes);
                }
            } else if (envelope.getPayload().getTerminal() != null) {
                for (Object candidateObj : terminalOnlyEnvelopes) {
                    NodeReportEnvelope candidate = (NodeReportEnvelope) candidateObj;
                    if (StringUtils2.areEqual(candidate.getSessionId(), envelope.getSessionId())) {
                        matched = candidate;
                        break;
                    }
                }
                if (matched == null) {
                    matched = (NodeReportEnvelope) CollectionHelpers.firstOrNull(terminalOnlyEnvelopes);
                }
                if (matched == null) {
                    matched = (NodeReportEnvelope) CollectionHelpers.lastOrNull(envelopes);
                }
            }

            if (matched == null) {
                continue;
            }
            String stageId = record.stageId;
            if (stageId == null) {
                continue;
            }
            String sessionId = record.sessionId;
            EventEnvelope event = new EventEnvelope(
                    stageId,
                    "pending_upload",
                    null,
                    record.success,
                    EnvelopeCodec.encode(matched),
                    matched.getEventId(),
                    matched.getEvent(),
                    matched.getSchemaVersion(),
                    matched.getPayload().getTerminal() != null,
                    0x204
            );
            eventStore.upsertEvent(sessionId, event);
        }
    }

    /**
     * Writes a one-node final report for a session with no open stage. The node id comes from the
     * session's lastStepId, else the stage's default, else s0.process_ready. The node spans offset
     * 0 to elapsedMs, and the summary uses sequence 1.
     */
    public final void reportProcessEnd(
            StartupSessionRecord session,
            String stageId,
            String status,
            String code,
            String detailedCode,
            String errorCode,
            long elapsedMs,
            long timestamp
    ) {
        String sessionId = session.sessionId;
        String processKey = StringBuilderHelper.concat(sessionId, ":", stageId);
        String stageNodeId = session.lastStepId;
        if (stageNodeId == null) {
            stageNodeId = StageRegistry.defaultNodeIds.get(stageId);
            if (stageNodeId == null) {
                stageNodeId = "s0.process_ready";
            }
        }
        List nodes = ListFactory.listOf(
                new ReportNode(
                        stageNodeId,
                        0L,
                        status,
                        elapsedMs,
                        34,
                        detailedCode
                )
        );

        String summary = ReportFormatter.format(
                processKey,
                threadName,
                1,
                0L,
                elapsedMs,
                elapsedMs,
                status,
                code,
                true,
                errorCode,
                elapsedMs,
                nodes,
                null
        );

        // A zero start stamp on the session falls back to timestamp. Example: startedClientTs 0
        // and timestamp 5000 give a context built from normalize(5000).
        long effectiveStartTime = session.startedClientTs;
        if (effectiveStartTime == 0L) {
            effectiveStartTime = timestamp;
        }

        long timeoutMs = TimeValues.normalize(effectiveStartTime);
        TraceContext context = new TraceContext(sessionId, timeoutMs);

        ReportRequest startRequest = new ReportRequest(
                stageId,
                null,
                status,
                code,
                true,
                0L,
                elapsedMs,
                elapsedMs,
                threadName,
                timestamp,
                elapsedMs,
                null,
                249922
        );

        NodeReportEnvelope envelope = NodeReportUtils.buildEnvelope(
                context,
                startRequest,
                (String) traceIdProvider.get(),
                ((Number) monotonicClock.get()).longValue(),
                (ClientContext) configProvider.get()
        );

        String eventStatus
 = envelope != null ? "pending_upload" : "sent";
        // The stored event carries the session's lastStepId, which may be null, rather than the
        // fallback node id used in the report.
        String lastStepId = session.lastStepId;
        String payload = envelope != null ? EnvelopeCodec.encode(envelope) : null;
        String eventId = envelope != null ? envelope.getEventId() : null;
        String eventName = envelope != null ? envelope.getEvent() : null;
        Integer schemaVersion = envelope != null ? envelope.getSchemaVersion() : null;
        boolean sessionTerminalFlag =
                envelope != null && envelope.getPayload() != null
                        && envelope.getPayload().getTerminal() != null;
        EventEnvelope eventEnvelope = new EventEnvelope(
                stageId,
                eventStatus,
                lastStepId,
                true,
                payload,
                eventId,
                eventName,
                schemaVersion,
                sessionTerminalFlag,
                0x600
        );
        eventStore.upsertEvent(sessionId, eventEnvelope);

        // As in finishCurrentStage, the event is stored before the envelope is uploaded.
        if (envelope != null) {
            uploader.upload(envelope);
        }
        logger.info("[StartupTelemetry] " + summary);
    }
}
