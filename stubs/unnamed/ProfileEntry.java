// Stands in for the library's profile entry that a ProfileFilter judges.
package unnamed;

public interface ProfileEntry {
}
