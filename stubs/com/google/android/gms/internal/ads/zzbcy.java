// Stand-in for the Mobile Ads ad request parcel (not served).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbcy implements Parcelable {
  public static final Parcelable.Creator<zzbcy> CREATOR = new Parcelable.Creator<zzbcy>() {
    @Override
    public zzbcy createFromParcel(Parcel in) {
      return new zzbcy();
    }

    @Override
    public zzbcy[] newArray(int size) {
      return new zzbcy[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing; the SDK's request parcel writes its fields.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {}
}
