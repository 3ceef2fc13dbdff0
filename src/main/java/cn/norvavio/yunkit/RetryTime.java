/*
 * Mutable retry counter that starts at zero or at a given value and changes by one or by a given
 * amount on each add call.
 */
package cn.norvavio.yunkit;

public class RetryTime {

    private int counter;

    public RetryTime() {
        this(0);
    }

    public RetryTime(int init) {
        this.counter = init;
    }

    public void add() {
        add(1);
    }

    public void add(int count) {
        this.counter += count;
    }

    public int getRetryTime() {
        return counter;
    }
}
