/*
 * Holds a fixed screen, group and sort choice for the recommendations view and flattens it into a
 * Parcel. Each field travels as its enum ordinal, so writing and reading must keep the order
 * screen, group, sort. Reordering enum constants changes what an existing parcel decodes to.
 * Equality compares the three constants, and hashCode tolerates null fields.
 */
package de.pelreza.model.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendationsConfig implements Parcelable {
    public static final Creator<RecommendationsConfig> CREATOR = new Creator<RecommendationsConfig>() {
        @Override
        public RecommendationsConfig createFromParcel(Parcel source) {
            return new RecommendationsConfig(source);
        }

        @Override
        public RecommendationsConfig[] newArray(int size) {
            return new RecommendationsConfig[size];
        }
    };
    private final RecommendationsScreen screen;
    private final RecommendationsFilterOption group;
    private final RecommendationsFilterOption sort;

    public RecommendationsConfig(RecommendationsScreen screen, RecommendationsFilterOption group, RecommendationsFilterOption sort) {
        this.screen = screen;
        this.group = group;
        this.sort = sort;
    }

    /**
     * Reads the ordinals back in the order writeToParcel wrote them; an ordinal outside the
     * current constants throws ArrayIndexOutOfBoundsException.
     */
    protected RecommendationsConfig(Parcel in) {
        this.screen = RecommendationsScreen.values()[in.readInt()];
        this.group = RecommendationsFilterOption.values()[in.readInt()];
        this.sort = RecommendationsFilterOption.values()[in.readInt()];
    }

    public RecommendationsScreen getScreen() {
        return screen;
    }

    public RecommendationsFilterOption getGroup() {
        return group;
    }

    public RecommendationsFilterOption getSort() {
        return sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(screen.ordinal());
        parcel.writeInt(group.ordinal());
        parcel.writeInt(sort.ordinal());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecommendationsConfig that = (RecommendationsConfig) o;

        return screen == that.screen && group == that.group && sort == that.sort;
    }

    @Override
    public int hashCode() {
        int result = screen != null ? screen.hashCode() : 0;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        return result;
    }
}
