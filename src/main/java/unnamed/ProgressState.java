/*
 * Mutable holder of two counters and two flags, with no logic of its own.
 */
package unnamed;

public final class ProgressState
{
	public int count;
	public int index;
	public boolean loading;
	public boolean finished;
}
