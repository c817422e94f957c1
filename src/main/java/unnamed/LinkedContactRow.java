/*
 * An immutable value row for one contact: its id, optional name, source text, Proton flag, count
 * of new fields, icon list and move state. equals, hashCode and toString each cover all seven
 * fields, so two rows with the same content match in maps and sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class LinkedContactRow {
    public final long contactId;

    @androidx.annotation.Nullable
    public final String name;

    @NonNull
    public final String sources;
    public final boolean inProton;
    public final int newFields;

    @NonNull
    public final ArrayList sourceIcons;

    @NonNull
    public final AccountMoveState move;

    public LinkedContactRow(long contactId, @androidx.annotation.Nullable String name, @NonNull String sources, boolean inProton, int newFields, @NonNull ArrayList sourceIcons, @NonNull AccountMoveState move) {
        this.contactId = contactId;
        this.name = name;
        this.sources = sources;
        this.inProton = inProton;
        this.newFields = newFields;
        this.sourceIcons = sourceIcons;
        this.move = move;
    }

    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkedContactRow)) {
            return false;
        }
        LinkedContactRow row = (LinkedContactRow) obj;
        // The primitive fields are compared directly, sources and sourceIcons with equals, and
        // move with ==.
        return this.contactId == row.contactId && Intrinsics.areEqual(this.name, row.name) && this.sources.equals(row.sources) && this.inProton == row.inProton && this.newFields == row.newFields && this.sourceIcons.equals(row.sourceIcons) && this.move == row.move;
    }

    public final int hashCode() {
        int hash = Long.hashCode(this.contactId) * 31;
        String rowName = this.name;
        // Starts from 31 times the contactId hash, adds the name hash, then folds in sources,
        // inProton and newFields through the HashUtil helpers with factor 31, then multiplies by
        // 31 before adding sourceIcons and move.
        return this.move.hashCode() + ((this.sourceIcons.hashCode() + HashUtil.mix(this.newFields, HashUtil.hashBoolean(HashUtil.hashString((hash + (rowName == null ? 0 : rowName.hashCode())) * 31, 31, this.sources), 31, this.inProton), 31)) * 31);
    }

    public final String toString() {
        return "LinkedContactRow(contactId=" + this.contactId + ", name=" + this.name + ", sources=" + this.sources + ", inProton=" + this.inProton + ", newFields=" + this.newFields + ", sourceIcons=" + this.sourceIcons + ", move=" + this.move + ")";
    }
}
