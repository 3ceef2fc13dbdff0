/*
 * A ListShape built from a given list that reports itself as "Edge" in toString.
 */
package unnamed;

import java.util.List;

/**
 * An edge shape.
 */
public final class EdgeShape extends ListShape
{
	@Override
	public final String toString()
	{
		return "Edge";
	}

	public EdgeShape(List list)
	{
		super(list);
	}
}
