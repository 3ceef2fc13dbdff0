/*
 * Filter over profile entries: accept decides each entry, and isEnabled tells whether filtering
 * applies.
 */
package unnamed;

public interface ProfileFilter {
    boolean accept(ProfileEntry profile);

    boolean isEnabled();
}
