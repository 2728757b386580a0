/*
 * Holds one fact record (ids, category name, name, promotion text, image) with read-only getters,
 * and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.garrelor.amazingfactsinhindi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Facts implements Parcelable {

    private int id;
    private int cid;
    private String cname;
    private String name;
    private String promotion;
    private String image;

    public Facts(int id, int cid, String cname, String name, String promotion, String image) {
        this.id = id;
        this.cid = cid;
        this.cname = cname;
        this.name = name;
        this.promotion = promotion;
        this.image = image;
    }

    public final int getCid() {
        return cid;
    }

    public final String getCname() {
        return cname;
    }

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final String getName() {
        return name;
    }

    public final String getPromotion() {
        return promotion;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order is two ints, then four strings; reading in another order would shift values into
        // the wrong fields.
        parcel.writeInt(this.id);
        parcel.writeInt(this.cid);
        parcel.writeString(this.cname);
        parcel.writeString(this.name);
        parcel.writeString(this.promotion);
        parcel.writeString(this.image);
    }

    /**
     * Android finds this static field by name when it unparcels a Facts.
     */
    public static final Parcelable.Creator<Facts> CREATOR = new Parcelable.Creator() {

        @Override
        public final Facts createFromParcel(Parcel parcel) {
            return new Facts(parcel);
        }

        @Override
        public final Facts[] newArray(int size) {
            // The slots start out null and are filled by the caller.
            return new Facts[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step; strings written as null come back null.
     */
    public Facts(Parcel parcel) {
        id = parcel.readInt();
        cid = parcel.readInt();
        cname = parcel.readString();
        name = parcel.readString();
        promotion = parcel.readString();
        image = parcel.readString();
    }

}
