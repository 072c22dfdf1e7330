/*
 * Holds the list of signed URL strings that Gson fills from the "signedUrls" JSON key, and lets
 * the same object travel through an Android Parcel or Java serialization. writeToParcel and the
 * Parcel constructor form a pair: through CREATOR, the constructor reads back the one list the
 * writer wrote.
 */
package com.o4s.honeywell.model.uploadasset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Parcelable, Serializable {
    /**
     * Fixed so that Java-serialized instances stay readable; changing it makes earlier serialized
     * forms fail to deserialize.
     */
    private final static long serialVersionUID = 8567146627050802094L;
    @SerializedName("signedUrls")
    @Expose
    private List<String> signedUrls = null;

    public Data() {
    }

    public List<String> getSignedUrls() {
        return signedUrls;
    }

    public void setSignedUrls(List<String> signedUrls) {
        this.signedUrls = signedUrls;
    }

    /**
     * signedUrls is still null here because the field initializer has already run, so a new
     * ArrayList is always created and readList appends the parceled strings into it.
     */
    protected Data(Parcel in) {
        if (signedUrls == null) {
            signedUrls = new ArrayList<>();
        }
        in.readList(signedUrls, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(signedUrls);
    }

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
