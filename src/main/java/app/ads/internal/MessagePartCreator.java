package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbcy;
import com.google.android.gms.internal.ads.zzcbv;

import parcel.ParcelReader;

public final class MessagePartCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzcbv[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = ParcelReader.readHeader(parcel);
        String str = null;
        zzbcy createFromParcel = null;
        while (parcel.dataPosition() < j) {
            int i = parcel.readInt();
            char c = (char)i;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    ParcelReader.skipField(parcel, i);
                } else {
                    str = ParcelReader.readString(parcel, i);
                }
            } else {
                createFromParcel = ParcelReader.readParcelable(parcel, i, zzbcy.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, j);
        return new zzcbv(createFromParcel, str);
    }
}
