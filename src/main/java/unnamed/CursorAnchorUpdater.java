/*
 * Keeps a View and, while constructing, clamps the default selection range to the bounds of an
 * empty AnnotatedText and hands this instance to a lazily run initializer.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

public final class CursorAnchorUpdater {
    public final View view;

    public CursorAnchorUpdater(View view, ScrollRequester requester, ViewCallbacks callbacks) {
        new ViewLambda(view, 0);
        int end = 0;
        this.view = view;
        long range = TextSelection.EMPTY_RANGE;
        int length = new AnnotatedText("").text.length();
        int startDefault = TextSelection.START;
        // The range is packed as start in the high 32 bits and end in the low 32 bits.
        int rangeStart = (int) (range >> 32);
        // start becomes rangeStart limited to [0, length]. The end becomes rangeEnd, with a
        // negative value taken as 0, limited to length, and it is stored back into length. For the
        // empty text both become 0, so a range of 3..5 clamps to 0..0 and packRange(0, 0) is
        // called.
        int start;
        if (rangeStart < 0) {
            start = 0;
        } else {
            start = rangeStart;
        }
        if (start > length) {
            start = length;
        }
        int rangeEnd = (int) (range & 4294967295L);
        if (rangeEnd >= 0) {
            end = rangeEnd;
        }
        if (end <= length) {
            length = end;
        }
        if (start != rangeStart || length != rangeEnd) {
            ComposeOps.packRange(start, length);
        }
        int imeDefault = ImeOptions.DEFAULT;
        new ArrayList<>();
        // view was assigned above, so the initializer that receives this already sees the field
        // set.
        LazyInitLambda initializer = new LazyInitLambda(5, this);
        KotlinHelpers.lazyOf(LazyMode.NONE, initializer);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}
