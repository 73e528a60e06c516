// Stand-in for the picture selector's result (com.app.selectPicture.model.SelectImageData): the picked
// image's Uri, Parcelable so that it travels in the result Intent.
package com.app.selectPicture.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class SelectImageData implements Parcelable {
    private Uri singleUri;

    public SelectImageData() {
    }

    public Uri getSingleUri() {
        return singleUri;
    }

    public SelectImageData setSingleUri(Uri singleUri) {
        this.singleUri = singleUri;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(singleUri, flags);
    }

    public static final Creator<SelectImageData> CREATOR = new Creator<SelectImageData>() {
        @Override
        public SelectImageData createFromParcel(Parcel in) {
            return new SelectImageData().setSingleUri(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public SelectImageData[] newArray(int size) {
            return new SelectImageData[size];
        }
    };
}
