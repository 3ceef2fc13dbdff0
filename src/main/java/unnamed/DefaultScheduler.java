/*
 * Creates one shared DynamicCompositionLocal around a WorkerPool built with argument 1, once, at
 * class load.
 */
package unnamed;

public abstract class DefaultScheduler
{
	public static final DynamicCompositionLocal scheduler;

	static
	{
		WorkerPool dispatcher = new WorkerPool(1);
		scheduler = new DynamicCompositionLocal(dispatcher);
	}
}
