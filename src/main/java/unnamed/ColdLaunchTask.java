/*
 * ApmFileReporter subclass that fixes the prefix to "cold_launch", the format to 2 and the mode to
 * 17.
 */
package unnamed;

import android.content.Context;

public final class ColdLaunchTask extends ApmFileReporter {
  @Override
  public final String getPrefix() {
    return "cold_launch";
  }

  @Override
  public final int getFormat() {
    return 2;
  }

  @Override
  public final int getMode() {
    return 17;
  }

  public ColdLaunchTask(Context context) {
    super(context);
  }
}
