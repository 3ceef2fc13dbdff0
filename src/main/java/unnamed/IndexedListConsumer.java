/*
 * Function adapter that forwards its argument, as a List, to a ListConsumer and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedListConsumer implements Function1 {
    public final int index;

    public final ListConsumer consumer;

    public IndexedListConsumer(ListConsumer consumer, int value) {
        this.index = value;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        ListConsumer listConsumer = this.consumer;
        switch (this.index) {
            case 0: {
                final List list = (List) object;
                list.getClass();

                listConsumer.consume(list);
                return result;
            }
            case 1: {
                final List list = (List) object;
                list.getClass();

                listConsumer.consume(list);
                return result;
            }
            default: {
                final List list = (List) object;
                list.getClass();

                listConsumer.consume(list);
                return result;
            }
        }
    }
}
