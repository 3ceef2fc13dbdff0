/*
 * Single-method converter from a Source value to a Target.
 */
package unnamed;

public interface Mapper<Target, Source>
{
   Target map(Source sourceSet);
}
