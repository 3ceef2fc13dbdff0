/*
 * Holds five untyped fields whose meaning depends on which constructor filled them, and each
 * method casts them back to the types its constructor stored, so a method only works on an
 * instance built by the matching constructor. One role splits styled text into per-paragraph
 * measurement items. Another caches per-paragraph Bidi analysis over an Android Layout to place
 * cursors. Another manages the report directory, module startup and upload services through a
 * shared instance. Others hold keyed state flows, callback lists, cancellable jobs or font asset
 * lookup.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.norvavio.apm.common.file.AttachmentUploadService;
import cn.norvavio.apm.common.file.ReportFileUploadService;
import cn.syvofen.support.base.utils.KContextCompat;
import cn.syvofen.support.base.utils.KNetwork;

import java.io.File;
import java.io.Serializable;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import java.util.Collections;


public final class CallDispatcher implements ReportState {

    /**
     * Shared instance returned by getInstance; the report methods read its config field to decide
     * whether an upload may start. It is volatile so a write on one thread is seen by readers on
     * other threads without locking.
     */
    public static volatile CallDispatcher instance;

    /**
     * Returns the shared instance, or reports through Checks.throwRuntimeMessage while it is still
     * null; the trailing return null is reached only if that call returns instead of throwing.
     */
    public static CallDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        Checks.throwRuntimeMessage("you must init KApm sdk first");
        return null;
    }

    public Object state;
    /**
     * data is the only final field, so only constructors set it; the other four are reassigned by
     * methods such as getBidi, clearListeners and init.
     */
    public final Object data;
    public Object context;
    public Object cache;
    public Object config;

    public CallDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.data = obj;
        this.context = obj2;
        this.cache = obj3;
        this.config = obj4;
        this.state = obj5;
    }

    /**
     * Keyed-store role used by putAndNotify: data holds a copy of the initial map, cache and
     * config start as empty maps from id to MutableStateFlow, and state holds an observer built
     * with this instance.
     */
    public CallDispatcher(Map map) {
        this.data = new LinkedHashMap<>(map);
        this.context = new LinkedHashMap<>();
        this.cache = new LinkedHashMap<>();
        this.config = new LinkedHashMap<>();
        this.state = new DispatcherObserver(4, this);
    }

    /**
     * Callback-registry role: names, values and tags are copied into mutable lists, each pair from
     * items is wrapped in a CallbackAdapter into config, and each TaskInfo from tasks is wrapped
     * in an ItemWrapper into state. Reading items and tasks through getValue forces those lazy
     * values here.
     */
    public CallDispatcher(CallbackSource configSource) {

        this.data = CollectionHelpers.toMutableList(configSource.names);
        this.context = CollectionHelpers.toMutableList(configSource.values);
        this.cache = CollectionHelpers.toMutableList(configSource.tags);
        Iterable listCallbacks = (List) configSource.items.getValue();
        ArrayList mappedCallbacks = new ArrayList();
        for (Pair cb : (Iterable<Pair>) listCallbacks) {
            mappedCallbacks.add(new CallbackAdapter(13, cb));
        }
        this.config = mappedCallbacks;
        Iterable listTaskInfos = (List) configSource.tasks.getValue();
        ArrayList wrappedCallbacks = new ArrayList();
        for (TaskInfo ti : (Iterable<TaskInfo>) listTaskInfos) {
            wrappedCallbacks.add(new ItemWrapper(ti, 0));
        }
        this.state = wrappedCallbacks;
    }

    /**
     * Splits annotated text into paragraph items: style ranges are sorted, merged onto the base
     * paragraph style and flattened into non-overlapping ranges, and each range becomes a
     * ParagraphMeasure built from its substring, its non-paragraph annotations and the
     * placeholders inside it. The resulting list goes into state; cache and config are lazy values
     * read by getFontScaleX and getFontScaleY.
     */
    public CallDispatcher(EncodedPair encodedPair, ParagraphHolder baseParagraphHolder, List list, LayoutMetrics layoutMetrics, Options options) {
        this.data = encodedPair;
        this.context = list;
        // LazyThreadSafetyMode.NONE gives lazy values with no locking, so these two must only be
        // read from one thread.
        this.cache = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new LazyInit(this, 0));
        this.config = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new LazyInit(this, 1));
        ArrayList list2;
        BlockStyle paragraphStyle = baseParagraphHolder.blockStyle;
        EncodedPair defaultPair = AnnotationUtils.EMPTY;
        ArrayList encodedItems = encodedPair.styleRanges;
        String str = encodedPair.text;
        List emptyList = EmptyLists.EMPTY;
        List sortedItems;
        // A null style-range list counts as no ranges, which ends in a single item carrying the
        // paragraph style.
        if (encodedItems != null) {
            sortedItems = CollectionHelpers.sortedWith(encodedItems, new SortingComparator(6));
        } else {
            sortedItems = emptyList;
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = sortedItems.iterator();
        // Stack of currently open ranges with nested ranges above the ranges containing them; i is
        // the offset up to which output ranges have been emitted.
        BackStackList backStack = new BackStackList();
        int i = 0;
        // Splits the text into ranges, merging nested styles with the base paragraph style.
        while (true) {
            while (iterator.hasNext()) {
                EncodedItem nextRange = (EncodedItem) iterator.next();
                // Each range's style is merged onto the paragraph style first, so every emitted
                // range carries the paragraph attributes as well.
                EncodedItem encodedItem = EncodedItem.copy(nextRange, paragraphStyle.merge((BlockStyle) nextRange.item), 0, 14);
                Object rangeStyle = encodedItem.item;
                int rangeEnd = encodedItem.end;
                int rangeStart = encodedItem.start;
                while (true) {
                    // Before a range starting at rangeStart opens, the gap from i is filled from
                    // the innermost open range: it is cut at rangeStart if it still covers it,
                    // otherwise emitted to its end with every stacked range ending there popped.
                    // E.g. stack (0,10,A),(2,5,B), i=2, next start 7: emit (2,5,B), pop B, then
                    // emit (5,7,A) and i becomes 7.
                    if (i < rangeStart && !backStack.isEmpty()) {
                        EncodedItem encodedItem2 = (EncodedItem) backStack.last();
                        int stackEnd = encodedItem2.end;
                        Object stackStyle = encodedItem2.item;
                        if (rangeStart < stackEnd) {
                            arrayList.add(new EncodedItem(i, rangeStart, stackStyle));
                            i = rangeStart;
                        } else {
                            arrayList.add(new EncodedItem(i, stackEnd, stackStyle));
                            i = encodedItem2.end;
                            while (true) {
                                if (backStack.isEmpty() || i != ((EncodedItem) backStack.last()).end) {
                                    break;
                                } else {
                                    backStack.removeLast();
                                }
                            }
                        }
                    } else {
                        break;
                    }
                }
                // Text not covered by any open range gets the plain paragraph style; e.g. i=3 and
                // rangeStart=8 emit (3,8,paragraphStyle).
                if (i < rangeStart) {
                    arrayList.add(new EncodedItem(i, rangeStart, paragraphStyle));
                    i = rangeStart;
                }
                EncodedItem encodedItem3 = (EncodedItem) backStack.lastOrNull();
                if (encodedItem3 != null) {
                    int topEnd = encodedItem3.end;
                    Object topStyle = encodedItem3.item;
                    // A range identical in bounds to the top one replaces it, with the top style
                    // merged with the new style.
                    if (encodedItem3.start == rangeStart && topEnd == rangeEnd) {
                        backStack.removeLast();
                        backStack.addLast(new EncodedItem(rangeStart, rangeEnd, ((BlockStyle) topStyle).merge((BlockStyle) rangeStyle)));
                    } else if (encodedItem3.start == topEnd) {
                        arrayList.add(new EncodedItem(encodedItem3.start, topEnd, topStyle));
                        backStack.removeLast();
                        backStack.addLast(new EncodedItem(rangeStart, rangeEnd, rangeStyle));
                    } else if (topEnd >= rangeEnd) {
                        backStack.addLast(new EncodedItem(rangeStart, rangeEnd, ((BlockStyle) topStyle).merge((BlockStyle) rangeStyle)));
                    } else {
                        Checks.throwIllegalArgument();
                        throw null;
                    }
                } else {
                    backStack.addLast(new EncodedItem(rangeStart, rangeEnd, rangeStyle));
                }
            }
            break;
        }
        // After the last range, the still-open ranges are emitted up to their ends from the
        // innermost outward, popping every range whose end has been reached.
        while (i <= str.length() && !backStack.isEmpty()) {
            Object lastStyle = ((EncodedItem) backStack.last()).item;
            int lastEnd = ((EncodedItem) backStack.last()).end;
            arrayList.add(new EncodedItem(i, lastEnd, lastStyle));
            i = lastEnd;
            while (!backStack.isEmpty() && i == ((EncodedItem) backStack.last()).end) {
                backStack.removeLast();
            }
        }
        // Any tail after the last styled range uses the paragraph style.
        if (i < str.length()) {
            arrayList.add(new EncodedItem(i, str.length(), paragraphStyle));
        }
        // Empty text with no ranges still yields one empty item, so state always holds at least
        // one paragraph.
        if (arrayList.isEmpty()) {
            arrayList.add(new EncodedItem(0, 0, paragraphStyle));
        }
        int size = arrayList.size();
        ArrayList arrayList2 = new ArrayList(size);
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            EncodedItem encodedItem = (EncodedItem) arrayList.get(i2);
            int itemStart = encodedItem.start;
            int itemEnd = encodedItem.end;
            // An empty range gets an empty string without calling substring.
            String paraStr = itemStart != itemEnd ?
                    str.substring(itemStart, itemEnd) : "";
            // Annotations whose item is a BlockStyle are filtered out, since those paragraph
            // styles were already folded into the range style.
            List annotationList = AnnotationUtils.annotationsInRange(encodedPair, itemStart, itemEnd, (Function1) range -> !(((AnnotationRange) range).item instanceof BlockStyle));
            if (annotationList == null) {
                annotationList = emptyList;
            }
            EncodedPair subAnnotatedString = new EncodedPair(paraStr, annotationList);
            BlockStyle charStyle = (BlockStyle) encodedItem.item;
            // Integer.MIN_VALUE marks an unset text direction; then a copy of the range style is
            // built that takes the paragraph's direction and keeps every other attribute.
            int textDirection = charStyle.textDirection;
            int unsetDirection = Integer.MIN_VALUE;
            BlockStyle sanitizedCharSpanStyle = charStyle;
            if (textDirection == unsetDirection) {
                int paraDirection = paragraphStyle.textDirection;
                int textAlign = charStyle.textAlign;
                long lineHeight = charStyle.lineHeight;
                TextIndent textIndent = charStyle.textIndent;
                PlatformParagraphStyle platformStyle = charStyle.platformStyle;
                FontFamilyHolder lineHeightStyle = charStyle.lineHeightStyle;
                int lineBreak = charStyle.lineBreak;
                int hyphens = charStyle.hyphens;
                MotionSetting textMotion = charStyle.textMotion;
                sanitizedCharSpanStyle = new BlockStyle(textAlign, paraDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
            }

            ParagraphHolder paragraphHolder = new ParagraphHolder(baseParagraphHolder.spanStyle, paragraphStyle.merge(sanitizedCharSpanStyle));
            List safePlaceholders;
            if (subAnnotatedString.annotations != null) {
                safePlaceholders = subAnnotatedString.annotations;
            } else {
                safePlaceholders = emptyList;
            }
            // Placeholders come from the list in context; each one intersecting the range is
            // shifted to range-relative offsets, e.g. a placeholder at 12..13 in a range starting
            // at 10 becomes 2..3.
            List placeholders = (List) this.context;
            ArrayList mappedPlaceholders = new ArrayList(placeholders.size());

            for (int index = 0; index < placeholders.size(); index++) {
                EncodedItem placeholderItem = (EncodedItem) placeholders.get(index);
                int placeholderStart = placeholderItem.start;
                int placeholderEnd = placeholderItem.end;
                if (AnnotationUtils.intersects(itemStart, itemEnd, placeholderStart, placeholderEnd)) {
                    // A placeholder crossing the range boundary is only logged; it is still added
                    // with its shifted offsets, which then reach outside the range.
                    if (itemStart > placeholderStart || placeholderEnd > itemEnd) {
                        TextLogger.error("placeholder can not overlap with paragraph.");
                    }
                    mappedPlaceholders.add(new EncodedItem(placeholderStart - itemStart, placeholderEnd - itemStart, placeholderItem.item));
                }
            }

            ParagraphMeasure paragraph = new ParagraphMeasure(paraStr, paragraphHolder, safePlaceholders, mappedPlaceholders, options, layoutMetrics);
            // Each ParagraphItem keeps the range's absolute start and end next to its measurement.
            arrayList2.add(new ParagraphItem(paragraph, itemStart, itemEnd));
        }
        list2 = arrayList2;
        this.state = list2;
    }

    @Override
    public boolean hasPendingUpload() {
        // Returns true as soon as any paragraph's measurement reports isStale; state must hold the
        // ParagraphItem list from the text-splitting constructor.
        ArrayList arrayList = (ArrayList) this.state;
        for (int i = 0; i < arrayList.size(); i++) {
            if (((ParagraphItem) arrayList.get(i)).paragraph.isStale()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getFontScaleX() {
        // Reads the lazy value in cache, computing it on the first call; getFontScaleY does the
        // same with config.
        return ((Number) ((Lazy) this.cache).getValue()).floatValue();
    }

    @Override
    public float getFontScaleY() {
        return ((Number) ((Lazy) this.config).getValue()).floatValue();
    }

    /**
     * Appends the callback with its class as a Pair to the list in context, which must be an
     * ArrayList.
     */
    public void addCallback(Callback callback, KClass loggerConfig) {
        ((ArrayList) this.context).add(new Pair(callback, loggerConfig));
    }

    /**
     * Wraps the listener and its class in a ListenerEntry and appends it to the list in config.
     */
    public void addPendingCallback(Listener listener, KClass config) {
        ((ArrayList) this.config).add(new ListenerEntry(12, listener, config));
    }

    /**
     * Bidi role from the Layout constructor: data is the Layout, context the sorted paragraph end
     * offsets, cache one Bidi slot per paragraph, config flags for computed slots, and state a
     * reusable char buffer. Results are memoized per index, including a null result, so each
     * paragraph is analyzed once.
     */
    public Bidi getBidi(int i) {
        Layout layout = (Layout) this.data;
        ArrayList<Integer> ours = (ArrayList<Integer>) this.context;
        ArrayList<Bidi> andes = (ArrayList<Bidi>) this.cache;
        boolean[] boolArr = (boolean[]) this.config;
        if (boolArr[i]) {
            return andes.get(i);
        }
        // A paragraph spans from the previous end offset, or 0 for the first, to its own end; e.g.
        // ends [6, 15] give paragraph 1 the range 6..15 with length 9.
        int paraStart = 0;
        if (i != 0) {
            paraStart = ours.get(i - 1).intValue();
        }
        int paraEnd = ours.get(i).intValue();
        int paraLength = paraEnd - paraStart;
        char[] chars = null;
        char[] paraBuffer = (char[]) this.state;
        // The buffer in state is reused when it is long enough, otherwise a new one of exactly
        // paraLength is allocated.
        if (paraBuffer == null || paraBuffer.length < paraLength) {
            paraBuffer = new char[paraLength];
        }
        CharSequence text = layout.getText();
        TextUtils.getChars(text, paraStart, paraEnd, paraBuffer, 0);
        Bidi bidi = null;
        // A Bidi is built only when the text needs bidirectional handling; its base direction
        // follows the layout direction of the line holding the paragraph start, where -1 means
        // right-to-left and maps to the Bidi right-to-left flag 1.
        if (Bidi.requiresBidi(paraBuffer, 0, paraLength)) {
            int paragraphLine = layout.getLineForOffset(getParagraphStart(i));
            int dir = layout.getParagraphDirection(paragraphLine);
            int charDir = dir == -1 ? 1 : 0;
            bidi = new Bidi(paraBuffer, 0, null, 0, paraLength, charDir);
            // A single run means uniform direction, so null is cached instead and callers treat
            // the paragraph as single-direction text.
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        }
        andes.set(i, bidi);
        boolArr[i] = true;
        // With a Bidi kept, state keeps the earlier buffer, or becomes null when that buffer was
        // the one just used; with no Bidi, the buffer just used is stored for the next call.
        if (bidi != null) {
            char[] cachedBuffer = (char[]) this.state;
            if (paraBuffer != cachedBuffer) {
                chars = cachedBuffer;
            }
        } else {
            chars = paraBuffer;
        }
        this.state = chars;
        return bidi;
    }

    public void clearListeners() {

        // Job-holder role: cancels the jobs in config and state when present and clears both
        // fields, so a repeated call does nothing.
        Job responseListener = (Job) this.config;
        if (responseListener != null) {
            responseListener.cancel(null);
        }
        this.config = null;

        Job responseListener2 = (Job) this.state;
        if (responseListener2 != null) {
            responseListener2.cancel(null);
        }
        this.state = null;
    }

    public void checkReportFileUpload(boolean shouldSkip) {
        // Report role: cache is the report directory and context the Android Context; nothing
        // happens unless the directory is set and the shared instance has a config.
        File reportDir = (File) this.cache;
        ConfigProvider reportConfig = (ConfigProvider) getInstance().config;
        if (reportDir != null && reportConfig != null) {
            String processName = AppUiUtils.getProcessName((Context) this.context);
            StringUtils2.info("KApmCommon", StringBuilderHelper.concat("checkReportFileUpload..... processName = ", processName));
            // A null process name counts as not the crash process, so only a process whose name
            // ends in ":crash" skips the upload.
            if (processName == null || !processName.endsWith(":crash")) {
                // On the main thread the work is handed to a PendingCall idle handler on the main
                // message queue, so it runs once the queue is idle; on any other thread
                // startFileUploadService runs at once.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Looper.myQueue().addIdleHandler(
                            new PendingCall(this, shouldSkip, reportDir));
                    return;
                }
                startFileUploadService(reportDir, shouldSkip);
            }
        }
    }

    /**
     * Called by the ANR tracer once its trace wait is over; the reports written meanwhile are
     * uploaded now. hasTrace tells whether a trace file was moved in.
     */
    public void notifyTraceReady(boolean hasTrace) {
        // The false argument bypasses the check-only throttle in startFileUploadService.
        StringUtils2.info("KApmCommon", "notifyTraceReady hasTrace = " + hasTrace);
        checkReportFileUpload(false);
    }

    public float getHorizontalOffset(int offset, boolean primary) {
        // Clamps offset to the end of its line before asking the layout, so an offset past the
        // line end reads the line-end position; primary picks getPrimaryHorizontal, otherwise
        // getSecondaryHorizontal.
        Layout layout = (Layout) this.data;
        int line = layout.getLineForOffset(offset);
        int rightIndex = layout.getLineEnd(line);
        if (offset > rightIndex) {
            offset = rightIndex;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * Without forWordSelection, for an offset inside a line rather than at its start or end, and
     * at the start or end of the whole text, the plain layout position is returned. At any other
     * line edge the position comes from the line's bidi runs, so the cursor lands on the visual
     * edge of the run beginning or ending at offset.
     */
    public float getCursorHorizontal(int offset, boolean leadingEdge, boolean forWordSelection) {
        Layout layout = (Layout) this.data;
        if (!forWordSelection) {
            return getHorizontalOffset(offset, leadingEdge);
        }
        int wordSelectLine = LayoutUtils.getLineForOffset(layout, offset, forWordSelection);
        int wordSelectStart = layout.getLineStart(wordSelectLine);
        int wordSelectEnd = layout.getLineEnd(wordSelectLine);
        if (offset != wordSelectStart && offset != wordSelectEnd) {
            return getHorizontalOffset(offset, leadingEdge);
        }
        if (offset == 0 || offset == layout.getText().length()) {
            return getHorizontalOffset(offset, leadingEdge);
        }
        // forWordSelection is true here and is passed as leadingEdge, so an offset exactly at a
        // paragraph end maps to that paragraph instead of the next.
        int paraRunIndex = getRunIndex(offset, forWordSelection);
        int parDirAtRun = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paraRunIndex)));
        boolean directionIsRtl = parDirAtRun == -1;

        // Trailing whitespace is excluded from the line range passed to createLineBidi, and both
        // bounds are made relative to the paragraph start because the Bidi covers only that
        // paragraph.
        int wordSelectTrailEdge = findLastNonSpace(wordSelectEnd, wordSelectStart);
        int paragraphStart = getParagraphStart(paraRunIndex);
        int wordSelectStartFinal = wordSelectStart - paragraphStart;
        int wordSelectEndFinal = wordSelectTrailEdge - paragraphStart;
        Bidi paragraphBidi = getBidi(paraRunIndex);
        Bidi lineBidi = null;
        if (paragraphBidi != null) {
            lineBidi = paragraphBidi.createLineBidi(wordSelectStartFinal, wordSelectEndFinal);
        }
        // Mixed-direction line: pick the edge from the visually ordered runs.
        if (lineBidi != null && lineBidi.getRunCount() != 1) {
            int bidiRunCount = lineBidi.getRunCount();
            BidiRun[] bidiRuns = new BidiRun[bidiRunCount];
            for (int bidiRunIndex = 0; bidiRunIndex < bidiRunCount; bidiRunIndex++) {
                // Run bounds from the line Bidi are line-relative, so wordSelectStart, the
                // absolute line start, is added back; an odd level marks a right-to-left run.
                int bidiRunStart = wordSelectStart + lineBidi.getRunStart(bidiRunIndex);
                int bidiRunEnd = wordSelectStart + lineBidi.getRunLimit(bidiRunIndex);
                boolean bidiRunRtl = lineBidi.getRunLevel(bidiRunIndex) % 2 == 1;
                bidiRuns[bidiRunIndex] = new BidiRun(bidiRunRtl, bidiRunStart, bidiRunEnd);
            }

            int levelCount = lineBidi.getRunCount();
            byte[] levels = new byte[levelCount];
            for (int run = 0; run < levelCount; run++) {
                levels[run] = (byte) lineBidi.getRunLevel(run);
            }
            // reorderVisually rearranges bidiRuns in place from logical to visual order by their
            // levels, so index 0 becomes the leftmost run.
            Bidi.reorderVisually(levels, 0, bidiRuns, 0, bidiRuns.length);
            // At the line start, the run beginning at offset is found; if it is visually first and
            // the cursor belongs on its start side the line's left edge is used, if last and on
            // its end side the right edge, otherwise the start of the visually neighbouring run.
            if (offset == wordSelectStart) {

                int selectedBidiRunIndex = -1;
                for (int selectedRunIndex = 0; selectedRunIndex < bidiRuns.length; selectedRunIndex++) {
                    if (bidiRuns[selectedRunIndex].start == offset) {
                        selectedBidiRunIndex = selectedRunIndex;
                        break;
                    }
                }
                BidiRun bidiRun = bidiRuns[selectedBidiRunIndex];
                boolean isRtlRun = leadingEdge ? directionIsRtl : bidiRun.isRtl;
                boolean wordSelectEdgeIsStartRun = !directionIsRtl ? !isRtlRun : !isRtlRun;
                if (selectedBidiRunIndex == 0 && wordSelectEdgeIsStartRun) {
                    return layout.getLineLeft(wordSelectLine);
                }
                if (selectedBidiRunIndex == bidiRuns.length - 1 && !wordSelectEdgeIsStartRun) {
                    return layout.getLineRight(wordSelectLine);
                }

                return wordSelectEdgeIsStartRun ?
                        layout.getPrimaryHorizontal(bidiRuns[selectedBidiRunIndex - 1].start) :
                        layout.getPrimaryHorizontal(bidiRuns[selectedBidiRunIndex + 1].start);
            }


            // At the line end, an offset inside trailing whitespace is first moved back to the
            // last non-space character, where the runs stop, and the run ending there is matched
            // the same way using run ends.
            int wordSelectTrailEdgeForRuns = offset > wordSelectTrailEdge ?
                    findLastNonSpace(offset, wordSelectStart) : offset;

            int selectedBidiRunIndex = -1;
            for (int selectedRunIndex = 0; selectedRunIndex < bidiRuns.length; selectedRunIndex++) {
                if (bidiRuns[selectedRunIndex].end == wordSelectTrailEdgeForRuns) {
                    selectedBidiRunIndex = selectedRunIndex;
                    break;
                }
            }
            BidiRun bidiRun2 = bidiRuns[selectedBidiRunIndex];
            boolean trailEdgeIsStartRun = leadingEdge ? directionIsRtl : bidiRun2.isRtl;
            if (selectedBidiRunIndex == 0 && trailEdgeIsStartRun) {
                return layout.getLineLeft(wordSelectLine);
            }
            if (selectedBidiRunIndex == bidiRuns.length - 1 && !trailEdgeIsStartRun) {
                return layout.getLineRight(wordSelectLine);
            }
            return trailEdgeIsStartRun ?
                    layout.getPrimaryHorizontal(bidiRuns[selectedBidiRunIndex - 1].end) :
                    layout.getPrimaryHorizontal(bidiRuns[selectedBidiRunIndex + 1].end);
        }
        // Single-direction line: the edge is chosen from the paragraph direction for a leading
        // edge or from the first character's direction otherwise, flipped between line start and
        // line end; e.g. at the start of a left-to-right line this gives the left edge, at its end
        // the right edge.
        boolean graphemeRtl = layout.isRtlCharAt(wordSelectStart);
        boolean directionMatchesTextFlow = leadingEdge ? directionIsRtl : graphemeRtl;
        boolean snapToStartEdge = offset == wordSelectStart ? !directionMatchesTextFlow : directionMatchesTextFlow;
        return snapToStartEdge ?
                layout.getLineLeft(wordSelectLine) :
                layout.getLineRight(wordSelectLine);
    }

    /**
     * Maps offset to a paragraph index by binary search over the sorted end offsets; an offset
     * equal to an end belongs to the next paragraph unless leadingEdge is set. E.g. ends [6, 15]:
     * offset 3 gives 0, offset 8 gives 1, offset 6 gives 1, or 0 with leadingEdge.
     */
    public int getRunIndex(int offset, boolean leadingEdge) {
        ArrayList<Integer> ours = (ArrayList<Integer>) this.context;
        int index = Collections.binarySearch(ours, offset);
        int runIndex = index < 0 ? -index - 1 : index + 1;
        if (!leadingEdge || runIndex <= 0) {
            return runIndex;
        }
        int previousRunIndex = runIndex - 1;
        return offset == ours.get(previousRunIndex) ?
                previousRunIndex : runIndex;
    }

    public int getParagraphStart(int paragraphIndex) {
        // The first paragraph starts at 0 and each later one at the previous paragraph's end
        // offset.
        return paragraphIndex == 0 ?
                0 : ((ArrayList<Integer>) this.context).get(paragraphIndex - 1).intValue();
    }

    // Steps back over trailing whitespace; U+2007 (figure space) counts as a non-space.
    public int findLastNonSpace(int offset, int wordSelectStart) {
        while (offset > wordSelectStart) {
            char c = ((Layout) this.data).getText().charAt(offset - 1);
            // Returns offset unchanged when the character before it is not whitespace and never
            // moves below wordSelectStart; e.g. text "ab  " with offset 4 and start 0 gives 2.
            if (c != ' ' && c != '\n' && c != '\u1680'
                    && (StringUtils2.compare(c, 8192) < 0 || StringUtils2.compare(c, 8202) > 0 || c == '\u2007')
                    && c != '\u205f'
                    && c != '\u3000') {
                break;
            }
            offset--;
        }
        return offset;
    }

    public void init() {
        // Startup role from the Application constructor: data is the module set, cache the
        // listener and context the Application. It points the shared FileDirs.reporter at the
        // Application and its report directory, created when missing, runs an upload check, and in
        // the main process registers a connectivity receiver, kept in the reporter's config so it
        // is registered only once.
        HashSet modules = (HashSet) this.data;
        ComponentListener config = (ComponentListener) this.cache;
        CallDispatcher reporter = FileDirs.reporter;
        Application app = (Application) this.context;
        reporter.context = app;
        File crashLogDir =
                FileDirs.dirOf(app, "wpsx_apm_crash");
        reporter.cache = crashLogDir;
        if (!crashLogDir.exists()) {
            ((File) reporter.cache).mkdirs();
        }
        int i = 0;
        StringUtils2.info("KApmCommon", "init .......");
        // Passing true makes startFileUploadService skip the upload when one started within the
        // last 5000 ms.
        reporter.checkReportFileUpload(true);
        if (reporter.config == null) {
            String processName = AppUiUtils.getProcessName(app);
            if (processName != null && processName.equals(app.getPackageName())) {
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ProcessMessageReceiver netWorkReceiver = new ProcessMessageReceiver(3, reporter);
                reporter.config = netWorkReceiver;
                try {
                    // A failing registration is logged and startup goes on; the receiver stays in
                    // config, so no later init call retries it.
                    KContextCompat.registerReceiver(app, netWorkReceiver, filter);
                } catch (Exception e) {
                    StringUtils2.warn("KApmCommon", e.toString());
                }
            }
        }
        int moduleCount;
        if (modules == null) {
            moduleCount = 0;
        } else {
            moduleCount = modules.size();
        }
        if (moduleCount >= 1) {
            // Auto-start modules are registered first, the rest afterwards.
            ArrayList deferredModules = new ArrayList(moduleCount);
            // Each module gets init with the Application and listener, then the listener's onInit;
            // both groups follow the HashSet iteration order, which is unspecified.
            for (ApmComponent apmModule : (HashSet<ApmComponent>) modules) {
                if (apmModule.isAutoStart()) {
                    apmModule.init(app, config);
                    config.onInit(apmModule);
                    continue;
                }
                deferredModules.add(apmModule);
            }
            int size = deferredModules.size();
            while (i < size) {
                ApmComponent deferredModule = (ApmComponent) deferredModules.get(i);
                i++;
                deferredModule.init(app, config);
                config.onInit(deferredModule);
            }
        }
    }

    public void sendApmAttachment(String fileName) {
        // Starts AttachmentUploadService with the file name as ATTACHMENT_ID and a null
        // ATTACHMENT_LIST; a failure to start the service is logged, not thrown.
        Context ctx = (Context) this.context;
        try {
            StringUtils2.info("KApmCommon", "sendApmAttachment");
            Intent intent = new Intent(ctx, AttachmentUploadService.class);
            intent.putExtra("ATTACHMENT_ID", fileName);
            intent.putExtra("ATTACHMENT_LIST", (Serializable) null);
            ctx.startService(intent);
        } catch (Exception e) {
            StringUtils2.warn("KApmCommon", e.toString());
        }
    }

    /**
     * Stores data under id, then pushes it into the state flow registered for id in cache and the
     * one in config, when present, so collectors of either see the new value. id.getClass() makes
     * a null id throw NullPointerException before anything is stored.
     */
    public void putAndNotify(Object data, String id) {
        id.getClass();
        ((LinkedHashMap) this.data).put(id, data);
        MutableStateFlow cacheCallback =
                (MutableStateFlow) ((LinkedHashMap) this.cache).get(id);
        if (cacheCallback != null) {
            cacheCallback.setValue(data);
        }
        MutableStateFlow listenerCallback =
                (MutableStateFlow) ((LinkedHashMap) this.config).get(id);
        if (listenerCallback != null) {
            listenerCallback.setValue(data);
        }
    }

    /**
     * state is an AtomicLong holding the start time of the last upload. A check-only call within
     * 5000 ms of it returns early, e.g. last 10000 and now 13000 differ by 3000 and skip.
     * Otherwise the service starts only with the network up and at least one file accepted by
     * JsonFileFilter in reportDir, and the path sent is the cache directory rather than reportDir.
     */
    public void startFileUploadService(File reportDir, boolean checkOnly) {
        Context appContext = (Context) this.context;
        long curTime = System.currentTimeMillis();
        AtomicLong stateVar = (AtomicLong) this.state;
        long prevTime = stateVar.get();
        StringUtils2.info("KApmCommon", "startFileUploadService..... curTime = " + curTime + " last = " + prevTime);
        if (checkOnly && (curTime - prevTime) < 5000L) {
            return;
        }
        boolean networkAvailable = KNetwork.isNetworkAvailable(appContext);
        boolean hasJsonFiles = false;
        if (reportDir != null) {
            if (reportDir.exists()) {
                File[] jsonFiles = reportDir.listFiles(new JsonFileFilter());
                if (jsonFiles != null && jsonFiles.length > 0) {
                    hasJsonFiles = true;
                }
            }
        }
        StringUtils2.info("KApmCommon", "startFileUploadService networkAvailable = " + networkAvailable + " haveJsonFile = " + hasJsonFiles);
        if (networkAvailable && hasJsonFiles) {
            // The timestamp is stored only when an upload is actually attempted, so checks that
            // found nothing to send do not delay the next one.
            stateVar.set(curTime);
            StringUtils2.info("KApmCommon", "startFileUploadService......." + ((File) this.cache).getAbsolutePath());
            Intent serviceIntent = new Intent(appContext, ReportFileUploadService.class);
            serviceIntent.addFlags(268435456);
            serviceIntent.putExtra("REPORT_PATH", ((File) this.cache).getAbsolutePath());
            serviceIntent.putExtra("CHECK_UPLOAD", checkOnly);
            try {
                appContext.startService(serviceIntent);
            } catch (Exception e) {
                StringUtils2.warn("KApmCommon", e.toString());
            }
        }
    }

    public void writeReportFile(String reportId, String logFileName, String extraLog, boolean checkUploadAfter, int issueType) {
        // Looks up the ApmFileReporter registered for issueType in the SparseArray in data;
        // without one it logs and returns.
        ApmFileReporter fileReporter = (ApmFileReporter) ((SparseArray) this.data).get(issueType);
        if (fileReporter == null) {
            StringUtils2.info("KApmCommon", LogHelper.concat(issueType, "writeReportFile---reportFileWriter==null for issueType:"));
            return;
        }
        long availableSpace = fileReporter.getMaxSize();
        // A positive getMaxSize result is treated as space that must be freed: nothing is written,
        // and ReportFileUploadService is started in evict mode with the report id, log name and
        // needed size, provided both names are non-empty and the shared instance has a config.
        if (availableSpace > 0) {
            StringUtils2.info("KApmCommon", "space is not enough --- ");
            if (TextUtils.isEmpty(reportId) || TextUtils.isEmpty(logFileName)) {
                return;
            }
            if (getInstance().config == null) {
                return;
            }
            Intent serviceIntent = new Intent((Context) this.context, ReportFileUploadService.class);
            serviceIntent.putExtra("KEY_ISSUE_TYPE", issueType);
            serviceIntent.putExtra("KEY_DATA", reportId);
            serviceIntent.putExtra("KEY_LOG", logFileName);
            serviceIntent.putExtra("KEY_NEED_SIZE", availableSpace);
            serviceIntent.putExtra("REPORT_PATH", ((File) this.cache).getAbsolutePath());
            serviceIntent.putExtra("IS_EVICT", true);
            serviceIntent.putExtra("NO_UPLOAD", false);
            try {
                StringUtils2.info("KApmCommon", "sendInfoUpload --- reportType = " + issueType + " needSize = " + availableSpace);
                ((Context) this.context).startService(serviceIntent);
            } catch (Exception e2) {
                StringUtils2.warn("KApmCommon", e2.toString());
            }
            return;
        }
        fileReporter.reset();
        fileReporter.writeJson(reportId);
        fileReporter.saveFile(logFileName, fileReporter.getFormat(), fileReporter.fileName);
        // The extra log is written only when the reporter has extra info and extraLog is
        // non-empty.
        if (!TextUtils.isEmpty(fileReporter.getExtraInfo()) && !TextUtils.isEmpty(extraLog)) {
            StringUtils2.info("KApmFile", StringBuilderHelper.concat("writeAdditionalLog ", extraLog));
            fileReporter.saveFile(extraLog, fileReporter.getRetryCount(), fileReporter.getExtraInfo());
        }
        // checkReportFileUpload(false) bypasses the 5000 ms throttle in startFileUploadService.
        if (checkUploadAfter) {
            StringUtils2.info("KApmCommon", "writeReportFile---checkReportFileUpload");
            checkReportFileUpload(false);
        }
    }

    /**
     * Image-asset role: data, context and cache start empty, state holds the ".ttf" suffix, and
     * config holds the AssetManager of the callback's View; a callback that is not a View logs a
     * warning and leaves config null.
     */
    public CallDispatcher(Drawable.Callback callback) {
        this.data = new SimpleStore();
        this.context = new HashMap<>();
        this.cache = new HashMap<>();
        this.state = ".ttf";
        if (!(callback instanceof View)) {
            LottieLog.warnOnce("LottieDrawable must be inside of a view for images to work.");
            this.config = null;
            return;
        }
        Context context = ((View) callback).getContext();
        this.config = context.getAssets();
    }

    /**
     * Records each paragraph's end offset, one past its newline, with the last end at the text
     * length, then sizes the per-paragraph Bidi slots and computed flags to match. E.g. a
     * 5-character text with a newline at 2 gives ends [3, 5]; text ending in a newline gets no
     * extra empty paragraph, and empty text gives [0].
     */
    public CallDispatcher(Layout layout) {
        this.data = layout;
        ArrayList<Integer> paraEnds = new ArrayList<>();

        int paragraphEnd = 0;
        while (true) {
            paragraphEnd = TextSearch.indexOf(((Layout) this.data).getText(), '\n', paragraphEnd, 4);
            if (paragraphEnd < 0) {
                paragraphEnd = ((Layout) this.data).getText().length();
            } else {
                paragraphEnd++;
            }

            paraEnds.add(Integer.valueOf(paragraphEnd));
            if (paragraphEnd >= ((Layout) this.data).getText().length()) {
                this.context = paraEnds;
                ArrayList<Bidi> bidiList = new ArrayList<>();
                int paragraphIndex = 0;
                while (true) {
                    if (paragraphIndex >= paraEnds.size()) {
                        this.cache = bidiList;
                        this.config = new boolean[((ArrayList) this.context).size()];
                        ((ArrayList) this.context).size();
                        return;
                    }
                    bidiList.add(null);
                    paragraphIndex++;
                }
            }
        }
    }

    /**
     * Startup-config role: requires a non-null StartupLogger and stores the Application, listener,
     * module set and config. On the first construction it marks AppActiveDelegate inited, gives it
     * a Handler on ThreadHolder's thread when that thread exists, and registers its tracker for
     * component and activity lifecycle callbacks; later constructions only log a warning.
     */
    public CallDispatcher(Application context, ComponentListener config, HashSet<ApmComponent> modules, StartupLogger config2) {
        this.state = new InitState(6);
        SystemClock.elapsedRealtime();
        new Date().getTime();
        if (config2 == null) {
            Checks.throwRuntimeMessage("must have common config");
            throw null;
        }
        this.context = context;
        this.cache = config;
        this.data = modules;
        this.config = config2;
        AppActiveDelegate delegate = AppActiveDelegate.INSTANCE;
        ActivityLifecycleTracker activeCallbackImpl = delegate.callbacks;
        if (delegate.inited) {
            StringUtils2.warn("KApm.AppActiveDelegate", "has inited!");
            return;
        }
        delegate.inited = true;
        if (ThreadHolder.getThread() != null) {
            delegate.handler = new Handler(ThreadHolder.getThread().getLooper());
        }
        context.registerComponentCallbacks(activeCallbackImpl);
        context.registerActivityLifecycleCallbacks(activeCallbackImpl);
    }

    public CallDispatcher() {
        // Report-writer role: data maps issue types to ApmFileReporter instances for
        // writeReportFile, and state is the last-upload time, starting at 0 so the first
        // check-only call is not throttled.
        this.data = new SparseArray<ApmFileReporter>();
        this.state = new AtomicLong(0L);
    }

    public CallDispatcher(NodeOwner owner, NodeRef first, NodeRef second) {
        // Holds an owner and two node references in data, context and cache; config and state stay
        // null.
        this.data = owner;
        this.context = first;
        this.cache = second;
    }
}
