// Stands in for Compose UI's platform text input adapter: the channel its input events go to, if any.
package unnamed;

import kotlinx.coroutines.channels.Channel;

public class TextInputAdapter {
    public Channel eventChannel;

    public Channel getEventChannel() {
        return eventChannel;
    }
}
