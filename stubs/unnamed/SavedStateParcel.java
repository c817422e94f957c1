package unnamed;

import android.os.Parcelable;

/**
 * Stands in for the Parcelable class a typed Bundle read asks for (PlatformHelpersKt).
 */
public abstract class SavedStateParcel implements Parcelable {
}
