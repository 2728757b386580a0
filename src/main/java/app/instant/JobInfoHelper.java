/*
 * Marks a JobInfo builder as needing, or not, a battery that isn't low.
 */
package app.instant;

import android.app.job.JobInfo;

public final class JobInfoHelper {

  public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
    builder.setRequiresBatteryNotLow(required);
  }
}
