/*
 * Builds the list of files a cache cleanup may delete, and measures how much space a file or
 * directory tree takes. computeSize works on one path by itself. collectStaleFiles reads three
 * directories through the stored Context and joins three groups, in this order: dated log files
 * older than today that are not the most recently modified, internal cache entries except
 * update_apk, and external cache entries except logs. Nothing is deleted here; the caller gets the
 * candidates.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.text.Regex;
import kotlin.text.MatchResult;

public final class CacheCleaner {
    public final Context context;
    public final MultiCaseFunction fileFilter;

    public CacheCleaner(Context context) {
        MultiCaseFunction filter = new MultiCaseFunction(21);
        this.context = context;
        this.fileFilter = filter;
    }

    /**
     * Returns 0 for a missing path and length() for a plain file. For a directory it adds up
     * length() over each entry that the top-down walk yields after passing through the filter.
     */
    public static long computeSize(File file) {
        if (!file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }

        FileWalk walk = new FileWalk(file, Direction.TOP_DOWN);
        MultiCaseFunction filter = new MultiCaseFunction(20);
        FilteredFiles viewWalk = new FilteredFiles(walk, true, filter);
        Iterable iterable = viewWalk;

        Iterator iterator = new SequenceSourceIterator((FilteredFiles) iterable);
        long result = 0L;

        while (iterator.hasNext()) {
            File next = (File) iterator.next();
            result += next.length();
        }

        return result;
    }

    /**
     * Each directory that is absent or cannot be listed adds nothing to the result, because
     * listFiles returns null there; the method does not fail in that case.
     */
    public final ArrayList collectStaleFiles() {
        Iterable oldLogs;

        // Log files sit in a subdirectory of getFilesDir whose name is the string constant here.
        // If that subdirectory does not exist, listFiles returns null and the log group is empty.
        File[] filesList = new File(Objects.requireNonNull(this.context.getFilesDir()), "bG9ncw").listFiles();
        if (filesList != null) {
            Collection collection = new ArrayList();
            oldLogs = collection;

            for (File file : filesList) {
                Pair pair;

                if (!file.isFile()) {
                    pair = null;
                } else {
                    Regex logPattern = OfflineLogs.offlineLogPattern;
                    String name = file.getName();
                    name.getClass();
                    // The whole name must match the log pattern. Capture group 1 is the date text
                    // handed to LocalDate.parse, and a file whose name does not match is skipped.
                    MatchResult match = logPattern.matchEntire(name);
                    if (match == null) {
                        pair = null;
                    } else {
                        List groups = match.getGroupValues();
                        String day = (String) groups.get(1);
                        if (day == null) {
                            pair = null;
                        } else {
                            Object date;

                            // A date that does not parse is caught as a Failure and then turned
                            // into null, so a malformed name drops only that file and the scan
                            // goes on.
                            try {
                                LocalDate parsed = LocalDate.parse(day);
                                date = parsed;
                            } catch (Throwable t) {
                                date = new Failure(t);
                            }

                            if (date instanceof Failure) {
                                date = null;
                            }

                            LocalDate localDate = (LocalDate) date;
                            if (localDate != null) {
                                pair = new Pair(file, localDate);
                            } else {
                                pair = null;
                            }
                        }
                    }
                }

                if (pair != null) {
                    ((ArrayList) oldLogs).add(pair);
                }
            }
        } else {
            oldLogs = null;
        }

        List emptyList = EmptyCollections.LIST;
        if (oldLogs == null) {
            oldLogs = emptyList;
        }

        Iterator iterator = oldLogs.iterator();
        Long latestMtime;

        // Finds the largest lastModified among the parsed logs. It stays null only when no log was
        // parsed, and in that case the log group is empty.
        if (!iterator.hasNext()) {
            latestMtime = null;
        } else {
            Pair first = (Pair) iterator.next();
            File firstFile = (File) first.getFirst();
            Long firstMtime = firstFile.lastModified();

            while (iterator.hasNext()) {
                Pair next = (Pair) iterator.next();
                File nextFile = (File) next.getFirst();
                Long nextMtime = nextFile.lastModified();

                if (((Comparable) firstMtime).compareTo(nextMtime) < 0) {
                    firstMtime = nextMtime;
                }
            }

            latestMtime = firstMtime;
        }

        if (latestMtime != null) {
            long maxMtime = latestMtime;
            LocalDate today = LocalDate.now();
            Collection oldFiles = new ArrayList();

            for (Pair pair : (Iterable<Pair>) oldLogs) {
                File file = (File) pair.getFirst();
                LocalDate date = (LocalDate) pair.getSecond();

                // A log is kept when the date in its name is before today and it is strictly older
                // than the newest log, so the newest file is always kept. Example: logs from two
                // days ago with mtime 100, yesterday with 200 and today with 300 give a max of
                // 300; the first two are kept and today's is not.
                if (date.isBefore(today) && file.lastModified() < maxMtime) {
                    oldFiles.add(file);
                }
            }

            oldLogs = (Iterable) oldFiles;
        } else {
            oldLogs = emptyList;
        }

        File cacheDir = this.context.getCacheDir();
        cacheDir.getClass();
        File[] cacheFiles = cacheDir.listFiles();

        Collection filteredCacheFiles;
        if (cacheFiles != null) {
            Collection filtered = new ArrayList();

            for (File file : cacheFiles) {
                String name = file.getName();
                // The update_apk entry is left out, so it is never offered for deletion.
                boolean isUpdateApk = StringUtils2.areEqual(name, "update_apk");
                if (!isUpdateApk) {
                    ((ArrayList) filtered).add(file);
                }
            }

            filteredCacheFiles = filtered;
        } else {
            filteredCacheFiles = null;
        }

        if (filteredCacheFiles == null) {
            filteredCacheFiles = emptyList;
        }

        Collection combinedCollection = CollectionUtils.plus((Collection) oldLogs, filteredCacheFiles);
        Context context = this.context;
        // getExternalCacheDir returns null when shared storage is unavailable, and the external
        // group is then empty.
        File externalCacheDir = context.getExternalCacheDir();
        Collection externalFiles;

        if (externalCacheDir == null) {
            externalFiles = null;
        } else {
            File[] files = externalCacheDir.listFiles();
            if (files != null) {
                Collection filtered = new ArrayList();

                for (File file : files) {
                    String name = file.getName();
                    // The logs entry of the external cache is excluded as a whole, since only
                    // top-level entries are listed.
                    boolean isLogs = StringUtils2.areEqual(name, "logs");
                    if (!isLogs) {
                        ((ArrayList) filtered).add(file);
                    }
                }

                externalFiles = filtered;
            } else {
                externalFiles = null;
            }
        }

        if (externalFiles == null) {
            externalFiles = emptyList;
        }

        // The result holds only top-level entries of each cache directory; subdirectories come
        // back as single File objects and are not expanded.
        Collection result = CollectionUtils.plus(combinedCollection, externalFiles);
        return (ArrayList) result;
    }
}
