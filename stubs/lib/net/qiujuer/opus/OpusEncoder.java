// Stand-in for qiujuer Opus OpusEncoder (not served): encodes 16-bit little-endian PCM to Opus by handing on to Concentus (io.github.jaredmdobson.concentus).
package net.qiujuer.opus;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusException;

public class OpusEncoder {
    private final io.github.jaredmdobson.concentus.OpusEncoder encoder;
    private final int channels;

    /** application is the Opus number: 2048 voice, 2049 audio, 2051 restricted low delay. */
    public OpusEncoder(int sampleRate, int channels, int application) {
        this.channels = channels;
        try {
            encoder = new io.github.jaredmdobson.concentus.OpusEncoder(sampleRate, channels, application(application));
        } catch (OpusException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private static OpusApplication application(int application) {
        switch (application) {
            case 2048:
                return OpusApplication.OPUS_APPLICATION_VOIP;
            case 2049:
                return OpusApplication.OPUS_APPLICATION_AUDIO;
            case 2051:
                return OpusApplication.OPUS_APPLICATION_RESTRICTED_LOWDELAY;
            default:
                throw new IllegalArgumentException("unknown Opus application " + application);
        }
    }

    public void setComplexity(int complexity) {
        encoder.setComplexity(complexity);
    }

    public void setBitrate(int bitrate) {
        encoder.setBitrate(bitrate);
    }

    /**
     * Encodes one frame of frameSize samples per channel taken from pcm (16-bit little-endian; a shorter
     * input is padded with silence) into out, and returns the packet length in bytes.
     */
    public int encode(byte[] pcm, byte[] out, int frameSize) {
        short[] samples = new short[frameSize * channels];
        int count = Math.min(samples.length, pcm.length / 2);
        for (int i = 0; i < count; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        try {
            return encoder.encode(samples, 0, frameSize, out, 0, out.length);
        } catch (OpusException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
