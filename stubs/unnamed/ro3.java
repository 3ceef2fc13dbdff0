// Stands in for the Compose foundation state that SwitchFunction's case 0 hands to a launched suspend lambda.
package unnamed;

public class ro3 {
}
