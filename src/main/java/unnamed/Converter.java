/*
 * Single-method contract that turns a ConvertInput into a Processor.
 */
package unnamed;

public interface Converter {
	Processor convert(ConvertInput input);
}
