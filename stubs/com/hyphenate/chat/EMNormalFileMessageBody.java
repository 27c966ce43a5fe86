// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): a file message; it travels in intents.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody implements Parcelable {

    private final long fileSize;

    public EMNormalFileMessageBody(File file) {
        super(file.getAbsolutePath());
        fileSize = file.length();
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the local path, where the SDK parcels more; the size is re-read from the
        // file, so it is 0 if the file is gone.
        dest.writeString(getLocalUrl());
    }

    public static final Creator<EMNormalFileMessageBody> CREATOR = new Creator<EMNormalFileMessageBody>() {
        @Override
        public EMNormalFileMessageBody createFromParcel(Parcel in) {
            return new EMNormalFileMessageBody(new File(in.readString()));
        }

        @Override
        public EMNormalFileMessageBody[] newArray(int size) {
            return new EMNormalFileMessageBody[size];
        }
    };
}
