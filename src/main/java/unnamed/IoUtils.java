/*
 * Holds static helpers for reading JSON numbers, combining hash codes, building strings and
 * closing resources. readNumber turns the next token into a Number in one of several styles and
 * falls back to parseDouble. parseDouble applies JSON's ban on NaN and infinities unless the
 * reader is lenient. parseDouble and closeQuietly rethrow every failure through sneakyThrow, so
 * checked exceptions leave methods that do not declare them.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class IoUtils {
    /**
     * elementType picks the style. 1 reads a double. 2 keeps the raw text in a NumericString. 3
     * tries a long and then a double. Any other value uses ColorUtils.parseNumber. Example for 3:
     * "42" gives Long 42 and "4.2" gives Double 4.2. "1e3" has no dot, fails as a long and gives
     * Double 1000.0, as does "99999999999999999999", which overflows a long.
     */
    public static Number readNumber(int elementType, JsonReader jsonReader) throws java.io.IOException {
        String string;
        switch (elementType) {
            case 1:
                return jsonReader.nextDouble();
            case 2:
                return new NumericString(jsonReader.nextString());
            case 3:
                String text = jsonReader.nextString();
                // A '.' means the value can only be read as a double.
                if (text.indexOf(46) >= 0) {
                    return parseDouble(text, jsonReader);
                }
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException unused) {
                    return parseDouble(text, jsonReader);
                }
            default:
                string = jsonReader.nextString();
                try {
                    return ColorUtils.parseNumber(string);
                } catch (NumberFormatException e) {
                    // The message carries the text and the reader's path, and the original
                    // NumberFormatException is kept as the cause.
                    throw new RetryWrapperException(
                            StringBuilderHelper.buildMessage("Cannot parse ", string, "; at path ") + jsonReader.getPath(), e);
                }
        }
    }

    public static Double parseDouble(String string, JsonReader jsonReader) {
        try {
            try {
                Double d = Double.valueOf(string);
                // Example: "NaN" parses to Double.NaN. A strict reader then fails with
                // MalformedNumberException, while a lenient reader returns the NaN.
                if ((d.isInfinite() || d.isNaN()) && !jsonReader.isLenient()) {
                    throw new MalformedNumberException(
                            "JSON forbids NaN and infinities: " + d + "; at path " + jsonReader.getPath());
                }
                return d;
            } catch (NumberFormatException e) {
                throw new RetryWrapperException(
                        StringBuilderHelper.buildMessage("Cannot parse ", string, "; at path ") + jsonReader.getPath(), e);
            }
        } catch (Throwable th) {
            // Both exceptions above, and any other failure, leave unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Adds v's hash to seed and multiplies the sum. With seed 0 and multiply 31 the result is 31
     * times v's hash. v must not be null.
     */
    public static int hashCombineString(int seed, String v, int multiply) {
        return (v.hashCode() + seed) * multiply;
    }

    /**
     * Example: Boolean.hashCode(true) is 1231, so seed 0 and multiply 31 give 38161.
     */
    public static int hashCombineBoolean(boolean v, int seed, int multiply) {
        return (Boolean.hashCode(v) + seed) * multiply;
    }

    public static StringBuilder concatToBuilder(String prefix, String value) {
        return new StringBuilder().append(prefix).append(value);
    }

    /**
     * Closes the resource through AutoCloseable.close and rethrows any failure unchanged instead
     * of suppressing it. A null argument matches none of the type tests and ends in
     * Preconditions.throwIllegalArgument.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        try {
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
                return;
            }
            if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
                return;
            }
            if (autoCloseable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) autoCloseable).release();
            } else {
                if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                    return;
                }
                Preconditions.throwIllegalArgument();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
