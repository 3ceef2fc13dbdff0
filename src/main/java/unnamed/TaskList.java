package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The periodic worker tasks that are enqueued, as stored under WORKER_ASYNC_TAG.
 */
public final class TaskList {
    private List<Item> tasks = new ArrayList<>();

    public List<Item> tasks() {
        return tasks;
    }

    public static final class Item {
        private String name;
        private String worker;
        private long period;
        private String tag;

        public Item(String name, String worker, long period, String tag) {
            this.name = name;
            this.worker = worker;
            this.period = period;
            this.tag = tag;
        }

        public String name() {
            return name;
        }
    }
}
