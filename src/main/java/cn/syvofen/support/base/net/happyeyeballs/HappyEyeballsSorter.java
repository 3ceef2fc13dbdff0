/*
 * Reorders the resolved addresses for one port so that the address most likely to connect comes
 * first. reorder builds an initial order by interleaving IPv6 and IPv4 and pushing recorded
 * failures to the end, then tests the first address. If that test fails, it races the others
 * through an IConnectivityChecker, cancels the attempts, moves a connected winner to first or
 * second place and moves unconnected competitors to the end. Every TcpConnectTask a sorter creates
 * reports into one queue that the sorter owns, and the checker is created lazily on first use.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import unnamed.Logger3;
import unnamed.StringUtils2;
import kotlin.LazyKt;

public final class HappyEyeballsSorter {
    private final String tag;
    private final int port;
    /**
     * When true, the family of the first input address decides whether IPv4 or IPv6 leads the
     * interleaving; when false, IPv6 always leads.
     */
    private final boolean useFirstIpAsOrderReference;

    /**
     * One queue per sorter, created in the constructor and passed to every task and to the
     * checker; the checker polls it for finished tasks.
     */
    private final BlockingQueue<TcpConnectTask> connectResultQueue;

    /**
     * Filled on the first getConnectivityChecker call, so the choice between fast and normal is
     * fixed by the FuncConfig value at that moment and later changes do not affect this sorter.
     */
    private final Lazy connectivityChecker$delegate;


    /**
     * Returns the input list itself when it is null, empty or has one element; otherwise returns a
     * new mutable list. The calling thread blocks while the connection tests run.
     */
    public final List<InetAddress> reorder(List<? extends InetAddress> originalList) {
        if (originalList == null || originalList.isEmpty())
            return (List<InetAddress>) originalList;
        if (originalList.size() == 1)
            return (List<InetAddress>) originalList;
        long currentTime = System.currentTimeMillis();
        List sortedList = this.initSort((List) originalList);
        // Only the head of the initial order is tested at this point; if it connects, the
        // remaining addresses are never tried.
        TcpConnectTask firstConnectTask = new TcpConnectTask((InetAddress) (sortedList.get(0)), this.port, this.connectResultQueue);
        boolean competitiveHasConnected = false;

        if (this.getConnectivityChecker().checkFirstIpConnected(firstConnectTask)) {
            Logger3.info(this.tag,
                    "[HappyEyeballsSorter.reorder] first IP(" + sortedList.get(0) + ")" +
                            " connected, interval: " + (System.currentTimeMillis() - currentTime) +
                            ", return sortedList: " + sortedList);
            return sortedList;
        } else {
            // A copy-on-write list, so the iteration in cancelInFlightConnects works on a snapshot
            // even though the checker may clear the list.
            CopyOnWriteArrayList restConnectTasks = new CopyOnWriteArrayList();
            int i = 1;

            // Creates a task for every address after the first, in sorted order, so the
            // competitors start from index 1.
            for (int size = sortedList.size(); i < size; ++i) {
                TcpConnectTask connectTask = new TcpConnectTask((InetAddress) sortedList.get(i), this.port, this.connectResultQueue);
                restConnectTasks.add(connectTask);
            }
            List competitiveConnectTasks = (List) (new ArrayList());
            TcpConnectTask winnerConnectTask = this.getConnectivityChecker().competitiveRestIps((List) restConnectTasks, competitiveConnectTasks);


            // Cancels the first task and all rest tasks before the order is rewritten; each task's
            // connection state read below is whatever it had reached by then.
            this.cancelInFlightConnects(firstConnectTask, (List) restConnectTasks);
            // The first address can still report a connection here when its test finished after
            // the 250 ms wait; in that case it keeps first place.
            if (firstConnectTask.getConnected()) {
                // Example: with sorted [A, B, C, D], A connected late and C won, the result is [A,
                // C, B, D]. areEqual excludes the case where the polled winner is the first task
                // itself.
                if (!StringUtils2.areEqual(winnerConnectTask, firstConnectTask) && winnerConnectTask != null && winnerConnectTask.getConnected()) {
                    sortedList.remove(winnerConnectTask.getInetAddress());
                    sortedList.add(1, winnerConnectTask.getInetAddress());
                    competitiveHasConnected = true;
                    Logger3.debug(this.tag, "[HappyEyeballsSorter.reorder] after competitive"
                            + ", firstIp(" + firstConnectTask.getInetAddress() + ") connected so keep as firstIp\n,"
                            + " and competitiveWinnerIp(" + winnerConnectTask.getInetAddress() + ") connected so rotate as secondIp");
                } else {
                    competitiveHasConnected = true;
                    Logger3.debug(this.tag, "[HappyEyeballsSorter.reorder]"
                            + " after competitive, firstIp(" + firstConnectTask.getInetAddress() + ")"
                            + " connected so keep as firstIp\n, and no other IP connected");
                }
            } else if (winnerConnectTask != null && winnerConnectTask.getConnected()) {
                // Example: with [A, B, C, D], A not connected and C the winner, the result is [C,
                // A, B, D].
                sortedList.remove(winnerConnectTask.getInetAddress());
                sortedList.add(0, winnerConnectTask.getInetAddress());
                competitiveHasConnected = true;
                Logger3.debug(this.tag, "[HappyEyeballsSorter.reorder] after competitive"
                        + ", firstIp(" + firstConnectTask.getInetAddress() + ") not connected\n,"
                        + " competitiveWinnerIp(" + winnerConnectTask.getInetAddress() + ") connected,"
                        + " so rotate competitiveWinnerIp as firstIp");
            }

            // Competitors that did not connect move to the end in the order they were started.
            // Example: in [C, A, B, D], if B was started before C and did not connect, the result
            // is [C, A, D, B].
            if (!competitiveConnectTasks.isEmpty()) {
                List unConnectTasks = (List) (new ArrayList());
                i = 0;

                for (int count = competitiveConnectTasks.size(); i < count; ++i) {
                    Object candidate = competitiveConnectTasks.get(i);
                    if (!((TcpConnectTask) candidate).getConnected()) {
                        unConnectTasks.add(competitiveConnectTasks.get(i));
                    }
                }

                List unConnectIpList = (List) (new ArrayList(CollectionsKt.collectionSizeOrDefault(unConnectTasks, 10)));
                i = 0;

                for (int count = unConnectTasks.size(); i < count; ++i) {
                    Object unConnectTask = unConnectTasks.get(i);

                    unConnectIpList.add(((TcpConnectTask) unConnectTask).getInetAddress());
                }

                Collection it = unConnectIpList;

                if (!it.isEmpty()) {
                    sortedList.removeAll(it);
                    sortedList.addAll(it);
                }
            }

            // The flag stays false only when neither the first address nor a winner connected; the
            // list then keeps its initial order except for the moves of unconnected competitors
            // above.
            if (!competitiveHasConnected) {
                Logger3.debug(this.tag,
                        "[HappyEyeballsSorter.reorder] no IP connected, keep original sortedList");
            }
            Logger3.info(this.tag,
                    "[HappyEyeballsSorter.reorder] finally"
                            + ", interval: " + (System.currentTimeMillis() - currentTime) +
                            "\n, sortedList: " + sortedList);
        }
        return sortedList;
    }

    /**
     * Splits the addresses by family in input order, interleaves them and then moves recorded
     * failures last. Example: input [v4a, v6a, v4b] gives [v4a, v6a, v4b] when the first IP sets
     * the order, and [v6a, v4a, v4b] otherwise.
     */
    private final List<InetAddress> initSort(List<? extends InetAddress> originalList) {
        Queue v6Addresses = (Queue) (new ArrayDeque());
        Queue v4Addresses = (Queue) (new ArrayDeque());
        Iterator iterator = originalList.iterator();

        while (iterator.hasNext()) {
            InetAddress address = (InetAddress) iterator.next();

            // Any address that is not an Inet6Address is treated as IPv4.
            if (address instanceof Inet6Address) {
                v6Addresses.add(address);
            } else {
                v4Addresses.add(address);
            }
        }

        List sortedList =
                this.useFirstIpAsOrderReference ? (
                        originalList.get(0) instanceof Inet6Address ? this.sortByV6V4Rotate(v6Addresses, v4Addresses) : this.sortByV4V6Rotate(v6Addresses, v4Addresses)
                ) : this.sortByV6V4Rotate(v6Addresses, v4Addresses);

        sortedList = this.adjustOrderByFailedRecord(sortedList);
        return sortedList;
    }

    /**
     * Stable split: addresses with no failed record for this port keep their order and come first,
     * followed by the failed ones in their own order. Example: [A, B, C] with B failed becomes [A,
     * C, B].
     */
    private final List<InetAddress> adjustOrderByFailedRecord(List<InetAddress> originalList) {
        List sortedList = (List) (new ArrayList());
        List failedCacheList = (List) (new ArrayList());
        Iterator iterator = originalList.iterator();

        while (iterator.hasNext()) {
            InetAddress address = (InetAddress) iterator.next();

            if (ConnectivityCache.INSTANCE.isFailedRecord(address, this.port)) {
                failedCacheList.add(address);
            } else {
                sortedList.add(address);
            }
        }


        sortedList = CollectionUtils.concat(sortedList, failedCacheList);

        // Copied into an ArrayList because reorder later removes and inserts elements in place.
        return new ArrayList(sortedList);
    }

    /**
     * Cancels every task passed in and then empties the list, so no rest task stays referenced
     * after reorder.
     */
    private final void cancelInFlightConnects(TcpConnectTask firstConnectTask, List<TcpConnectTask> restConnectTasks) {
        firstConnectTask.cancel();
        Iterator iterator = restConnectTasks.iterator();

        while (iterator.hasNext()) {
            TcpConnectTask it = (TcpConnectTask) iterator.next();
            it.cancel();
        }

        restConnectTasks.clear();
    }

    /**
     * Takes one IPv6 address, then one IPv4 address, each round. When a queue runs out its poll
     * returns null and is skipped, so the other family's leftovers follow in order; for example,
     * v6 [a] and v4 [x, y] give [a, x, y]. The counter advances only when an address is added, so
     * the loop ends at the combined size and both queues end up empty.
     */
    private final List<InetAddress> sortByV6V4Rotate(Queue<InetAddress> v6Addresses, Queue<InetAddress> v4Addresses) {
        List sortedList = (List) (new ArrayList());
        int total = v6Addresses.size() + v4Addresses.size();

        int i;
        InetAddress address;
        for (i = 0; i < total; ) {
            address = v6Addresses.poll();
            if (address != null) {
                sortedList.add(address);
                ++i;
            }

            address = v4Addresses.poll();
            if (address != null) {
                sortedList.add(address);
                ++i;
            }
        }
        return sortedList;
    }

    /**
     * Mirrors sortByV6V4Rotate but takes IPv4 first in each round; for example, v6 [a, b] and v4
     * [x] give [x, a, b].
     */
    private final List<InetAddress> sortByV4V6Rotate(Queue<InetAddress> v6Addresses, Queue<InetAddress> v4Addresses) {
        List sortedList = (List) (new ArrayList());
        int total = v6Addresses.size() + v4Addresses.size();

        int i;
        InetAddress address;
        for (i = 0; i < total; ) {
            address = v4Addresses.poll();
            if (address != null) {
                sortedList.add(address);
                ++i;
            }

            address = v6Addresses.poll();
            if (address != null) {
                sortedList.add(address);
                ++i;
            }
        }
        return sortedList;
    }

    public static IConnectivityChecker getConnectivityCheckerFor(HappyEyeballsSorter instance) {
        return createConnectivityChecker(instance);
    }

    /**
     * Called once per sorter, through the lazy delegate.
     */
    private static final IConnectivityChecker createConnectivityChecker(HappyEyeballsSorter sorter) {
        return HappyEyeballsConfig.INSTANCE.useFastConnectivityChecker() ? new FastConnectivityChecker(sorter.tag, sorter.connectResultQueue) : new NormalConnectivityChecker(sorter.tag, sorter.connectResultQueue);
    }

    private final IConnectivityChecker getConnectivityChecker() {
        Lazy delegate = this.connectivityChecker$delegate;

        return (IConnectivityChecker) delegate.getValue();
    }

    public HappyEyeballsSorter(String tag, int port, boolean useFirstIpAsOrderReference) {
        this.tag = tag;
        this.port = port;
        this.useFirstIpAsOrderReference = useFirstIpAsOrderReference;
        this.connectResultQueue = (BlockingQueue) (new LinkedBlockingQueue());
        final HappyEyeballsSorter sorter = this;
        final int o = 17;
        // lazy delays creating the checker, and the FuncConfig read behind it, until reorder first
        // needs it.
        this.connectivityChecker$delegate = LazyKt.lazy(() -> getConnectivityCheckerFor(sorter));
    }
}
