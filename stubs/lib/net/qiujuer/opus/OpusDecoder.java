// Stand-in for qiujuer Opus OpusDecoder (not served): decodes Opus packets to 16-bit little-endian PCM by handing on to Concentus (io.github.jaredmdobson.concentus).
package net.qiujuer.opus;

import io.github.jaredmdobson.concentus.OpusException;

public class OpusDecoder {
    private final io.github.jaredmdobson.concentus.OpusDecoder decoder;
    private final int channels;

    public OpusDecoder(int sampleRate, int channels) {
        this.channels = channels;
        try {
            decoder = new io.github.jaredmdobson.concentus.OpusDecoder(sampleRate, channels);
        } catch (OpusException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Decodes one packet (at most frameSize samples per channel) into pcm as 16-bit little-endian samples,
     * and returns the number of bytes written.
     */
    public int decode(byte[] packet, byte[] pcm, int frameSize) {
        short[] samples = new short[frameSize * channels];
        int decoded;
        try {
            decoded = decoder.decode(packet, 0, packet.length, samples, 0, frameSize, false);
        } catch (OpusException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        int count = Math.min(decoded * channels, pcm.length / 2);
        for (int i = 0; i < count; i++) {
            pcm[2 * i] = (byte) samples[i];
            pcm[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return count * 2;
    }

    /** Concentus holds no native memory, so there is nothing to free. */
    public void release() {
    }
}
