/*
 * Copies into the inherited hosts list only the entries that contain a colon, shuffles them into
 * random order, then starts a Timer that runs PoolRefreshTask once after the delay.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public final class TimedEndpointPicker extends DnsPool {
    public final long delaySeconds;

    public TimedEndpointPicker(long delaySeconds, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String endpoint = (String) it.next();
            if (endpoint.contains(":")) {
                hosts.add(endpoint);
            }
        }
        this.delaySeconds = delaySeconds;
        Collections.shuffle(hosts);
        this.timer = new Timer();
        // Timer.schedule takes milliseconds: a delay of 5 seconds becomes 5000 ms.
        this.timer.schedule(new PoolRefreshTask(5, this), this.delaySeconds * 1000);
    }
}
