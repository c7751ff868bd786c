/*
 * Parcelable holder of three strings, type, notation and position, so that entries can be passed
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package de.pelreza.model.depot;

import android.os.Parcel;
import android.os.Parcelable;

public class DepotSortOrderItem implements Parcelable
{
    private final String type;
    private final String notation;
    private final String position;

    /**
     * All three values are kept as strings, including position, and none of them is validated.
     */
    public DepotSortOrderItem(final String type, final String notation, final String position)
    {
        this.type = type;
        this.notation = notation;
        this.position = position;
    }

    /**
     * Writes type, notation and position in that order. Because a Parcel is positional rather than
     * keyed, reordering these writes without matching the reads in the Parcel constructor swaps
     * the values.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(type);
        dest.writeString(notation);
        dest.writeString(position);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    protected DepotSortOrderItem(final Parcel in)
    {
        this.type = in.readString();
        this.notation = in.readString();
        this.position = in.readString();
    }

    /**
     * Android requires this field to recreate instances from a Parcel; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<DepotSortOrderItem> CREATOR = new Parcelable.Creator<DepotSortOrderItem>() {
        @Override
        public DepotSortOrderItem createFromParcel(final Parcel source)
        {
            return new DepotSortOrderItem(source);
        }

        @Override
        public DepotSortOrderItem[] newArray(final int size)
        {
            return new DepotSortOrderItem[ size ];
        }
    };
}
