/*
 * Groups unrelated static helpers: Android trace sections and a check of whether app tracing is
 * on, a filtered menu list built from a node's descendants, a 5-bit field extractor, a span-type
 * test for Spanned text, and a map from a power of two to its bit index.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.text.Spanned;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TraceHelper {
    /**
     * Reflection handles that isTracing caches on first use below API 29.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    public static void beginTrace(String message) {
        String truncated = message;
        // Section names are cut to 127 characters; e.g. a 200-character message keeps its first
        // 127.
        if (message.length() > 127) {
            truncated = message.substring(0, 127);
        }

        Trace.beginSection(truncated);
    }

    public static final MenuData buildFilteredList(MenuNode source) {

        MenuBuilder builder = new MenuBuilder();
        LambdaDispatcher remover = new LambdaDispatcher(1, builder,
                MenuBuilder.class, "addFilter", "addFilter$foundation_release(Lkotlin/jvm/functions/Function1;)V", 0, 0, 18
        );

        SwitchLambda checkFilters = new SwitchLambda(26, builder);
        final SwitchLambda adapter = new SwitchLambda(27, checkFilters, remover);

        final MenuSeparator empty = MenuSeparator.INSTANCE;

        // Traversal runs with the adapter, which holds the builder, before the loop reads
        // builder.components and builder.filters.
        NodeTraversal.traverseDescendants(source, MenuTraverseKey.INSTANCE, adapter);
        final GrowableList result = new GrowableList();
        boolean atStart = true;
        MenuComponent prev = null;
        GrowableList list = builder.components;
        Object[] buf = list.content;
        int sz = list.size;
        for (int idx = 0; idx < sz; ++idx) {
            MenuComponent current = (MenuComponent) buf[idx];
            // Separators at the start are skipped until the first other item is seen, and a
            // separator right after a kept separator is skipped; other items must pass every
            // filter. E.g. sep, A, sep, sep, B, sep becomes A, sep, B.
            if (!atStart || current != empty) {
                if (current != empty || prev != empty) {

                    boolean pass = true;
                    if (current != empty) {
                        GrowableList filters = builder.filters;
                        Object[] fbuf = filters.content;
                        int fsz = filters.size;

                        for (int f = 0; f < fsz; ++f) {
                            // The first filter returning false drops the item, and no further
                            // filters are checked.
                            if (!(Boolean) ((kotlin.jvm.functions.Function1) fbuf[f]).invoke(current)) {
                                pass = false;
                                break;
                            }
                        }
                    }
                    if (pass) {
                        result.add(current);
                        prev = current;
                    }
                }
                atStart = false;
            }
        }

        // drop trailing empty
        Object last = !result.isEmpty() ? result.content[result.size - 1] : null;
        if (last == empty) {
            result.removeAt(result.size - 1);
        }

        // The list view is created once and cached on the result list.
        if (result.listView == null) {
            result.listView = new WrappedList(0, result);
        }

        return new MenuData(result.listView);
    }

    /**
     * Returns the 5 bits starting at offset; e.g. raw 0b1101100000 with offset 5 gives 27.
     */
    public static final int extractBits(int raw, int offset) {
        int shifted = raw >> offset;
        return shifted & 0x1F;
    }

    public static final boolean hasSpanOfType(Spanned text, Class type) {
        // Starting one before the text means a span that begins at index 0 is also found.
        int start = -1;
        int end = text.length();
        // nextSpanTransition returns index where a span transitions; if none, returns limit (i.e. end)
        int next = text.nextSpanTransition(start, end, type);
        // Any transition before the end means a span of that type exists; empty text always yields
        // false.
        return next != end;
    }

    public static boolean isTracing() {
        // API 29 and later use the public check; older releases read the hidden field and method
        // by reflection once and reuse them.
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceApi29.isEnabled();
        }
        try {
            if (isTagEnabledMethod == null) {
                Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = field.getLong(null);
                Class[] types = {Long.TYPE};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", types);
            }

            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);

        } catch (Exception ex) {
            boolean isInvocationerror = ex instanceof InvocationTargetException;
            if (isInvocationerror) {
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            return false;
        }
    }

    /**
     * Maps powers of two from 1 to 512 to their exponent, e.g. 64 gives 6; any other value is
     * reported and yields 0.
     */
    public static int log2(int type) {
        if (type == 1) {
            return 0;
        } else if (type == 2) {
            return 1;
        } else if (type == 4) {
            return 2;
        } else if (type == 8) {
            return 3;
        } else if (type == 16) {
            return 4;
        } else if (type == 32) {
            return 5;
        } else if (type == 64) {
            return 6;
        } else if (type == 128) {
            return 7;
        } else if (type == 256) {
            return 8;
        } else if (type == 512) {
            return 9;
        }
        ErrorReporter.reportError(TextBuilder.appendInt(type, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }
}
