/*
 * Answers the platform's translation requests for a Compose host view. It records the requested
 * translation state on the view's content-capture controller and then drives each semantics node's
 * own translation actions. Each of the three callbacks casts the view to ComposeHostView, writes
 * the new status into bufferedCalls, and scans the controller's node map, an IntObjectMap whose
 * metadata words mark which value slots are filled. Show calls SHOW_TRANSLATION with true on nodes
 * reporting false, hide calls it with false on nodes reporting true, and clear calls
 * CLEAR_TRANSLATION on any node reporting either. Every path returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.IntObjectMap;
import android.view.View;
import android.view.translation.ViewTranslationCallback;

/**
 * Implementation of {@link ViewTranslationCallback} for the {@link ContentCaptureController}.
 */
public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
    /**
     * Stateless shared instance; all state lives on the controller of the view passed to each
     * callback.
     */
    public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

    @Override
    public final boolean onShowTranslation(View view) {
        // A view that is not a ComposeHostView fails this cast with ClassCastException.
        ContentCaptureController contentCaptureManager = ((ComposeHostView) view).getContentCaptureManager$ui();
        // The status is written before any node action is invoked.
        contentCaptureManager.bufferedCalls = TranslateStatus.SHOW_TRANSLATED;
        IntObjectMap nodes = contentCaptureManager.getNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        // The last metadata word to scan is at metadata.length - 2. A metadata array of length 1
        // or less gives a negative value, and the method returns true without scanning.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            // Walks the occupied slots of the packed map, eight slots per metadata word.
            while (true) {
                long slots = metadata[index];
                // -9187201950435737472L equals 0x8080808080808080L. The test is therefore false
                // only when every byte in the word is empty or deleted, so a word with no filled
                // slot is skipped whole.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every word before lastIndex and 7 for the word at lastIndex.
                    // With lastIndex 2, index 0 gives ~(-2) = 1, which shifts right by 31 to 0, so
                    // count is 8; index 2 gives ~0 = -1, which shifts to 1, so count is 7.
                    int count = 8 - (~(index - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A byte below 128 has its high bit clear, which marks a filled slot. The
                        // low byte is tested, and the word is shifted by 8 for each slot in turn.
                        if ((0xffL & slots) < 128L) {
                            // The word index and slot position give the value position, eight
                            // values per word: word 2, slot 5 reads values[21].
                            SemanticsConfiguration config = ((SemanticsEntry) values[(index << 3) + j]).node.holder.config;
                            Object showing = config.getOrNull(SemanticsKeys.IS_SHOWING_TRANSLATION);
                            // Only nodes that report not showing are switched. Nodes already
                            // translated, or with no translation state, are left alone.
                            if (Intrinsics.areEqual(showing, Boolean.FALSE)) {
                                ActionLabel entry = (ActionLabel) config.getOrNull(SemanticsActions.SHOW_TRANSLATION);
                                if (entry != null) {
                                    Function1 action = (Function1) entry.action;
                                    if (action != null) {
                                        // Requests that the node show its translation.
                                        action.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    // A count of 7 means the last word was just scanned, so the walk ends here.
                    if (count != 8) {
                        return true;
                    }
                }
                // Reached only when the last word held no filled slot and was skipped by the test
                // above.
                if (index == lastIndex) {
                    return true;
                }
                index++;
            }
        }
        return true;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        ContentCaptureController contentCaptureManager = ((ComposeHostView) view).getContentCaptureManager$ui();
        // Hide records SHOW_ORIGINAL before switching nodes back.
        contentCaptureManager.bufferedCalls = TranslateStatus.SHOW_ORIGINAL;
        IntObjectMap nodes = contentCaptureManager.getNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            // Walks the occupied slots of the packed map, eight slots per metadata word.
            while (true) {
                long slots = metadata[index];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(index - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & slots) < 128L) {
                            SemanticsConfiguration config = ((SemanticsEntry) values[(index << 3) + j]).node.holder.config;
                            Object showing = config.getOrNull(SemanticsKeys.IS_SHOWING_TRANSLATION);
                            // Mirror of the show case: only nodes currently showing a translation
                            // get the action, with false.
                            if (Intrinsics.areEqual(showing, Boolean.TRUE)) {
                                ActionLabel entry = (ActionLabel) config.getOrNull(SemanticsActions.SHOW_TRANSLATION);
                                if (entry != null) {
                                    Function1 action = (Function1) entry.action;
                                    if (action != null) {
                                        action.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (index == lastIndex) {
                    return true;
                }
                index++;
            }
        }
        return true;
    }

    @Override
    public final boolean onClearTranslation(View view) {
        ContentCaptureController contentCaptureManager = ((ComposeHostView) view).getContentCaptureManager$ui();
        // Clearing records the same SHOW_ORIGINAL status as hiding.
        contentCaptureManager.bufferedCalls = TranslateStatus.SHOW_ORIGINAL;
        IntObjectMap nodes = contentCaptureManager.getNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            // Walks the occupied slots of the packed map, eight slots per metadata word.
            while (true) {
                long slots = metadata[index];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(index - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & slots) < 128L) {
                            SemanticsConfiguration config = ((SemanticsEntry) values[(index << 3) + j]).node.holder.config;
                            Object showing = config.getOrNull(SemanticsKeys.IS_SHOWING_TRANSLATION);
                            // Any non-null state, true or false, means the node takes part in
                            // translation, so it is cleared whichever way it currently shows.
                            if (showing != null) {
                                // Uses the separate CLEAR_TRANSLATION action, which takes no
                                // argument, unlike SHOW_TRANSLATION.
                                ActionLabel entry = (ActionLabel) config.getOrNull(SemanticsActions.CLEAR_TRANSLATION);
                                if (entry != null) {
                                    Function0 action = (Function0) entry.action;
                                    if (action != null) {
                                        action.invoke();
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (index == lastIndex) {
                    return true;
                }
                index++;
            }
        }
        return true;
    }
}
