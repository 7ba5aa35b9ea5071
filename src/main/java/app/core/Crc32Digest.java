/*
 * Adapts java.util.zip.CRC32 to the MessageDigest API. Bytes passed to update build up a CRC-32
 * checksum, and digest returns that checksum as four big-endian bytes.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class Crc32Digest extends MessageDigest {
    private CRC32 crc = new CRC32();

    public Crc32Digest() {
        super("CRC");
    }

    public final int getDigestValue() {
        // Calls engineDigest directly, so unlike MessageDigest.digest it does not reset the
        // running checksum. The four bytes are read back as a big-endian int.
        return ByteBuffer.wrap(engineDigest()).getInt();
    }

    @Override
    protected final byte[] engineDigest() {
        long value = this.crc.getValue();
        // CRC32 gives an unsigned 32-bit value in a long, and the masks take its bytes from most
        // to least significant, so 0x12345678 becomes 12 34 56 78.
        return new byte[]{(byte) ((int) ((value & -16777216) >> 24)), (byte) ((int) ((16711680 & value) >> 16)), (byte) ((int) ((65280 & value) >> 8)), (byte) ((int) ((value & 255) >> 0))};
    }

    @Override
    protected final void engineReset() {
        this.crc.reset();
    }

    @Override
    protected final void engineUpdate(byte b) {
        this.crc.update(b);
    }

    @Override
    protected final void engineUpdate(byte[] bytes, int offset, int length) {
        this.crc.update(bytes, offset, length);
    }
}
