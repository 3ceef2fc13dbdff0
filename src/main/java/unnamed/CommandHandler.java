/*
 * Single-method callback that acts on a given command target.
 */
package unnamed;

public interface CommandHandler {
   void handle(CommandTarget target);
}
