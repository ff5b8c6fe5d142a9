/*
 * Holds the pair of resource ids for one onboarding page, an image and a title, and carries them
 * across a Parcel in that order. Equality and hashing use both ids, so two models with the same
 * ids are interchangeable.
 */
package com.ralrito.videomaker.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

public final class GuideModel implements Parcelable {

    public static final Parcelable.Creator<GuideModel> CREATOR = new GuideModel.Creator();
    private final int imageRes;
    private final int titleRes;

    public static final class Creator implements Parcelable.Creator<GuideModel> {
        @Override
        public final GuideModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first int read becomes imageRes and
            // the second becomes titleRes. This matches the write order in writeToParcel.
            return new GuideModel(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final GuideModel[] newArray(int size) {
            return new GuideModel[size];
        }
    }

    // Defaults: no image, no title.
    public GuideModel() {
        this(0, -1);
    }

    /**
     * A page that shows no tutorial (the full-screen native ad page): the third id is its
     * description, which such a page does not have either.
     */
    public GuideModel(int imageRes, int titleRes, int descriptionRes) {
        // The third id is accepted but not stored, so the result equals the two-argument form with
        // the same image and title.
        this(imageRes, titleRes);
    }

    public GuideModel(int imageRes, int titleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideModel)) {
            return false;
        }
        GuideModel guideModel = (GuideModel) obj;
        if (this.imageRes == guideModel.imageRes) {
            return this.titleRes == guideModel.titleRes;
        }
        return false;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public int hashCode() {
        // Example: imageRes 2 and titleRes 3 give 2*31+3 = 65. Large resource ids overflow and
        // wrap in int arithmetic, which still yields a usable hash consistent with equals.
        return (this.imageRes * 31) + this.titleRes;
    }

    @Override
    public String toString() {
        return "GuideModel(img=" + this.imageRes + ", title=" + this.titleRes + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.imageRes);
        parcel.writeInt(this.titleRes);
    }
}
