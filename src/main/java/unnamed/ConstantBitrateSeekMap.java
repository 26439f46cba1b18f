/*
 * Maps between playback time and byte offsets for a stream read at one constant bitrate, where the
 * audio data runs from dataEnd up to dataStart. The constructor derives the data length and
 * duration once. getSeekPoints turns a time into a block-aligned byte position, then converts it
 * back through bytesToTimeUs so the returned time matches the byte actually sought. When dataStart
 * is -1 the length is unknown, the map is not seekable and every seek resolves to the start of the
 * data.
 */
package unnamed;

public class ConstantBitrateSeekMap implements SeekIndex {
    public final int bitrate;
    public final int blockSize;
    public final long dataEnd;
    public final long dataStart;
    public final long dataLength;
    public final long durationUs;
    
    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
    
    @Override
    public boolean isSeekable() {
        return this.dataLength != -1L;
    }
    
    public long bytesToTimeUs(long position) {
        // Bytes past dataEnd, times 8 bits and 1,000,000, divided by bits per second, gives
        // microseconds: at 128000 bit/s, 16000 bytes in gives 1,000,000. Positions before dataEnd
        // count as zero.
        return (Math.max(0L, position - this.dataEnd) * 8000000) / this.bitrate;
    }
    
    @Override
    public SeekIndex.SeekPoints getSeekPoints(long timeUs) {
        long length = this.dataLength;
        if (length == -1) {
            SeekPosition start = new SeekPosition(0, this.dataEnd);
            return new SeekIndex.SeekPoints(start, start);
        }
        long block = this.blockSize;
        // Round the byte offset for the requested time down to a whole block
        long offset = block * ((((timeUs * this.bitrate) / 8000000) / block));
        // Clamping to length - block keeps the seek at or before the start of the last whole
        // block.
        offset = PlayerUtils.clamp(offset, 0, length - block);
        long position = this.dataEnd + offset;
        long seekTimeUs = bytesToTimeUs(position);
        SeekPosition point = new SeekPosition(seekTimeUs, position);
        // When the block start lands before the target and a further block still fits before
        // dataStart, that next block is returned as the second point, so the two points bracket
        // the time.
        if (seekTimeUs < timeUs) {
            if (this.blockSize + position < this.dataStart) {
                long nextPosition = position + blockSize;
                return new SeekIndex.SeekPoints(point, new SeekPosition(bytesToTimeUs(nextPosition), nextPosition));
            }
        }
        return new SeekIndex.SeekPoints(point, point);
    }
    
    public ConstantBitrateSeekMap(long dataStart, long dataEnd, int bitrate, int blockSize) {
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        // A block size of -1 becomes 1, so seeks then fall on single bytes. A bitrate of zero
        // would make the divisions throw.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        if (dataStart == -1) {
            dataLength = -1L;
            durationUs = -9223372036854775807L;
        } else {
            dataLength = dataStart - dataEnd;
            durationUs = (Math.max(0L, dataLength) * 8000000) / bitrate;
        }
    }
}
