/*
 * Carries a video's episode list between Android components through Parcel. writeToParcel writes
 * the status int and then the PlayInfo list, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. The outer list is rebuilt with PlayInfo.CREATOR, so both
 * classes must change together.
 */
package com.alnelin.movie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The episodes of a video (status 0 = ok).
 */
public class VPlayResult implements Parcelable {
    private int status;
    private List<PlayInfo> moves;

    public int getStatus() {
        return status;
    }

    public List<PlayInfo> getMoves() {
        return moves;
    }

    public VPlayResult() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or swapping a field
     * on one side only would shift every later read.
     */
    protected VPlayResult(Parcel in) {
        status = in.readInt();
        moves = in.createTypedArrayList(PlayInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeTypedList(moves);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VPlayResult> CREATOR = new Creator<VPlayResult>() {
        @Override
        public VPlayResult createFromParcel(Parcel in) {
            return new VPlayResult(in);
        }

        @Override
        public VPlayResult[] newArray(int size) {
            return new VPlayResult[size];
        }
    };

    /**
     * One episode: its title (the episode number) and play page url.
     */
    public static class PlayInfo implements Parcelable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public PlayInfo() {
        }

        /**
         * Reads title and then url, the order writeToParcel writes them. A field added to one side
         * must be added at the same position on the other.
         */
        protected PlayInfo(Parcel in) {
            title = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PlayInfo> CREATOR = new Creator<PlayInfo>() {
            @Override
            public PlayInfo createFromParcel(Parcel in) {
                return new PlayInfo(in);
            }

            @Override
            public PlayInfo[] newArray(int size) {
                return new PlayInfo[size];
            }
        };
    }
}
