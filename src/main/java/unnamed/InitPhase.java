/*
 * Three constants, with ordinals SDK_INIT 0, RESOURCE_DOWNLOAD 1 and NOTE_INIT 2.
 */
package unnamed;

public enum InitPhase {
    SDK_INIT,
    RESOURCE_DOWNLOAD,
    NOTE_INIT
}
