/*
 * Request body for the upload-asset call, carrying only the number of URLs wanted under the JSON
 * key "urlCount"; it can also be parceled or serialized.
 */
package com.o4s.honeywell.model.uploadasset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadAssetBody implements Parcelable, Serializable {
    private final static long serialVersionUID = -3613988216587663525L;
    @SerializedName("urlCount")
    @Expose
    private int urlCount;

    protected UploadAssetBody(Parcel in) {
        // writeToParcel always writes a boxed Integer, so the value read here is non-null and the
        // unboxing to int succeeds.
        urlCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public UploadAssetBody() {
    }

    public Integer getUrlCount() {
        return urlCount;
    }

    /**
     * Passing null throws NullPointerException because the value is unboxed into the primitive int
     * field; a body that is never set keeps 0.
     */
    public void setUrlCount(Integer urlCount) {
        this.urlCount = urlCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(urlCount);
    }

    public static final Parcelable.Creator<UploadAssetBody> CREATOR = new Parcelable.Creator<UploadAssetBody>() {
        @Override
        public UploadAssetBody createFromParcel(Parcel in) {
            return new UploadAssetBody(in);
        }

        @Override
        public UploadAssetBody[] newArray(int size) {
            return new UploadAssetBody[size];
        }
    };
}
