/*
 * Enum of four step constants; code comparing ordinals sees them in the declared order.
 */
package unnamed;

public enum LoginStep {
   FINALIZING_LOGIN,
   PREPARING,
   INSTALLING_BUILTIN,
   SYNCING_NOTES;

}
