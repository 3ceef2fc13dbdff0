// Stands in for the Compose foundation value that SwitchFunction's case 0 hands to a launched suspend lambda.
package unnamed;

public class ey0 {
}
