/*
 * Reply to the upload-asset request: Gson maps "success" to a nullable Boolean and "data" to a
 * Data object that holds the signed URL list. For parceling, writeToParcel and the Parcel
 * constructor must handle the two fields in the same order, success then data. writeValue records
 * each value's type, so nulls come back as null and Data is rebuilt through its own CREATOR.
 */
package com.o4s.honeywell.model.uploadasset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadAssetResponse implements Parcelable, Serializable {

    private final static long serialVersionUID = 5051061291310684657L;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public UploadAssetResponse() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    protected UploadAssetResponse(Parcel in) {
        // Reads in the order writeToParcel wrote; swapping these two lines would cast the Boolean
        // slot to Data and fail with ClassCastException.
        success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        data = ((Data) in.readValue((Data.class.getClassLoader())));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(success);
        parcel.writeValue(data);
    }

    public static final Parcelable.Creator<UploadAssetResponse> CREATOR = new Parcelable.Creator<UploadAssetResponse>() {
        @Override
        public UploadAssetResponse createFromParcel(Parcel in) {
            return new UploadAssetResponse(in);
        }

        @Override
        public UploadAssetResponse[] newArray(int size) {
            return new UploadAssetResponse[size];
        }
    };
}
