package unnamed;

// Callback that receives text segments and accumulates a result.
public interface ResultCallback {

    // Handles one segment of the text.
    // [charSeq] The character sequence being processed.
    // [startIndex] The starting index of the segment.
    // [endIndex] The ending index of the segment.
    // [metadata] The key associated with the segment.
    boolean onSegment(CharSequence charSeq, int startIndex, int endIndex, TrieKey metadata);

    // Returns the accumulated result.
    Object getResult();
}
