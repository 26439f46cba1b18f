/*
 * Reads back-to-back ID3 tags from the start of an input. It parses only the first tag that yields
 * metadata, passes over later tags, and stops at end of input or at the first non-tag header. It
 * returns null if nothing was parsed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class Id3MetadataReader {

    public final qe0 scratch = new qe0(10);

    @Nullable
    public final Metadata readId3Metadata(xo input, @Nullable fx.a frameCallback) throws IOException {
        Metadata f;
        int i = 0;
        Metadata metadata = null;
        while (true) {
            try {
                input.j(this.scratch.a_5, 0, 10);
            } catch (EOFException e) {
                break;
            }
            this.scratch.B(0);
            // 4801587 is the "ID3" tag header
            if (this.scratch.t() != 4801587) {
                break;
            }
            this.scratch.C(3);
            // Worked example: a size of 100 makes totalSize 110, which is the 10 header bytes plus
            // the body.
            int size = this.scratch.q();
            int totalSize = 10 + size;
            // Later tags are parsed too, as long as every earlier one produced null.
            if (metadata == null) {
                byte[] tag = new byte[totalSize];
                System.arraycopy(this.scratch.a_5, 0, tag, 0, 10);
                input.j(tag, 10, size);
                f = new fx(frameCallback).f(tag, totalSize);
            } else {
                input.g(size);
                f = metadata;
            }
            metadata = f;
            i += totalSize;
        }
        // Runs after the loop; i holds the byte total of every tag seen, which is passed to
        // input.g.
        input.e();
        input.g(i);
        return metadata;
    }
}
