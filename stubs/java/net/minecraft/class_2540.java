// Stand-in for the game's PacketByteBuf (net.minecraft.network.PacketByteBuf), written from what the mod
// calls: a growable byte array with a write index and a read index. Numbers are big-endian, var ints are
// written 7 bits a byte, strings are a var int byte length and UTF-8 bytes, as in the game's format.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    /** An empty buffer to write into (host). */
    public class_2540() {
        this.data = new byte[64];
    }

    /** A buffer holding these bytes, ready to be read from the start (host). */
    public class_2540(byte[] bytes) {
        this.data = bytes.clone();
        this.writerIndex = bytes.length;
    }

    /** The bytes written so far (host). */
    public byte[] toByteArray() {
        return Arrays.copyOf(data, writerIndex);
    }

    /** Bytes written and not read yet (host). */
    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    private class_2540 writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
        return this;
    }

    private byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("Read past the written bytes");
        }
        return data[readerIndex++];
    }

    private class_2540 writeInt(int value) {
        return writeByte(value >>> 24).writeByte(value >>> 16).writeByte(value >>> 8).writeByte(value);
    }

    private int readInt() {
        return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF;
    }

    public long readLong() {
        return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** writeLong */
    public class_2540 method_52974(long value) {
        writeInt((int) (value >>> 32));
        return writeInt((int) value);
    }

    /** writeFloat */
    public class_2540 method_52941(float value) {
        return writeInt(Float.floatToRawIntBits(value));
    }

    /** writeBoolean */
    public class_2540 method_52964(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    /** writeVarInt: 7 bits a byte, low bits first, the high bit set while more bytes follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    /** readVarInt; more than 5 bytes fail. */
    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** writeString */
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
        return this;
    }

    /** readString */
    public String method_19772() {
        int length = method_10816();
        if (length < 0 || length > readableBytes()) {
            throw new IndexOutOfBoundsException("String of " + length + " bytes past the written bytes");
        }
        readerIndex += length;
        return new String(data, readerIndex - length, length, StandardCharsets.UTF_8);
    }

    /** writeIdentifier: as its "namespace:path" string. */
    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    /** readIdentifier */
    public class_2960 method_10810() {
        return class_2960.method_60654(method_19772());
    }

    /** writeEnumConstant: the constant's ordinal as a var int. */
    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }

    /** readEnumConstant */
    public <T extends Enum<T>> T method_10818(Class<T> enumClass) {
        return enumClass.getEnumConstants()[method_10816()];
    }

    /** readBlockPos: x, y and z packed in one long (26, 12 and 26 bits). */
    public static class_2338 method_56335(class_2540 buf) {
        long packed = buf.readLong();
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new class_2338(x, y, z);
    }

    /** writeBlockPos */
    public static void method_56336(class_2540 buf, class_2338 pos) {
        long packed = ((long) pos.method_10263() & 0x3FFFFFFL) << 38
                | ((long) pos.method_10260() & 0x3FFFFFFL) << 12
                | (long) pos.method_10264() & 0xFFFL;
        buf.method_52974(packed);
    }
}
