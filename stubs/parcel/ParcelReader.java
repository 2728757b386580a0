// GMS basement's SafeParcelReader under the names MessagePartCreator calls.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReader {
  public static int readHeader(Parcel parcel) {
    return SafeParcelReader.validateObjectHeader(parcel);
  }

  public static void skipField(Parcel parcel, int header) {
    SafeParcelReader.skipUnknownField(parcel, header);
  }

  public static String readString(Parcel parcel, int header) {
    return SafeParcelReader.createString(parcel, header);
  }

  public static <T extends Parcelable> T readParcelable(
      Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return SafeParcelReader.createParcelable(parcel, header, creator);
  }

  public static void checkEnd(Parcel parcel, int end) {
    SafeParcelReader.ensureAtEnd(parcel, end);
  }
}
