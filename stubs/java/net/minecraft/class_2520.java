// Stand-in for the game's NbtElement (net.minecraft.nbt.NbtElement): one NBT value with its type id. The
// compound and list are their own classes; the number and string values are the nested Value record.
// toString gives the game's text form (SNBT: {a:1b,b:2,c:3L,d:4.0f,e:5.0d,f:"x",g:[...]}) and parse
// reads it back with the same types.
package net.minecraft;

import java.util.Objects;

public interface class_2520 {
    byte BYTE_TYPE = 1;
    byte SHORT_TYPE = 2;
    byte INT_TYPE = 3;
    byte LONG_TYPE = 4;
    byte FLOAT_TYPE = 5;
    byte DOUBLE_TYPE = 6;
    byte STRING_TYPE = 8;
    byte LIST_TYPE = 9;
    byte COMPOUND_TYPE = 10;
    /** Not a type of its own: contains(key, 99) accepts any number type. */
    int NUMBER_TYPE = 99;

    /** The type id (host). */
    byte getType();

    /** A deep copy (host). */
    class_2520 copy();

    /** A number or a string (the game's NbtByte, NbtShort, NbtInt, NbtLong, NbtFloat, NbtDouble, NbtString). */
    record Value(byte type, Object value) implements class_2520 {
        public Value {
            Objects.requireNonNull(value);
            switch (type) {
                case BYTE_TYPE -> check(value instanceof Byte, type, value);
                case SHORT_TYPE -> check(value instanceof Short, type, value);
                case INT_TYPE -> check(value instanceof Integer, type, value);
                case LONG_TYPE -> check(value instanceof Long, type, value);
                case FLOAT_TYPE -> check(value instanceof Float, type, value);
                case DOUBLE_TYPE -> check(value instanceof Double, type, value);
                case STRING_TYPE -> check(value instanceof String, type, value);
                default -> throw new IllegalArgumentException("Not a value type: " + type);
            }
        }

        private static void check(boolean ok, byte type, Object value) {
            if (!ok) {
                throw new IllegalArgumentException("Type " + type + " cannot hold " + value.getClass().getSimpleName());
            }
        }

        public static Value ofByte(byte v) {
            return new Value(BYTE_TYPE, v);
        }

        public static Value ofShort(short v) {
            return new Value(SHORT_TYPE, v);
        }

        public static Value ofInt(int v) {
            return new Value(INT_TYPE, v);
        }

        public static Value ofLong(long v) {
            return new Value(LONG_TYPE, v);
        }

        public static Value ofFloat(float v) {
            return new Value(FLOAT_TYPE, v);
        }

        public static Value ofDouble(double v) {
            return new Value(DOUBLE_TYPE, v);
        }

        public static Value ofString(String v) {
            return new Value(STRING_TYPE, v);
        }

        public boolean isNumber() {
            return type != STRING_TYPE;
        }

        public Number number() {
            return (Number) value;
        }

        @Override
        public byte getType() {
            return type;
        }

        @Override
        public class_2520 copy() {
            return this;
        }

        @Override
        public String toString() {
            return switch (type) {
                case BYTE_TYPE -> value + "b";
                case SHORT_TYPE -> value + "s";
                case LONG_TYPE -> value + "L";
                case FLOAT_TYPE -> value + "f";
                case DOUBLE_TYPE -> value + "d";
                case STRING_TYPE -> quote((String) value);
                default -> value.toString();
            };
        }
    }

    /** A string in double quotes, with backslash, quote and line breaks escaped (host). */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '\\' -> sb.append("\\\\");
                case '"' -> sb.append("\\\"");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /** Reads the text form that toString writes (host). */
    static class_2520 parse(String text) {
        Reader reader = new Reader(text);
        class_2520 element = reader.element();
        reader.skipSpace();
        if (reader.pos < text.length()) {
            throw reader.error("Trailing data");
        }
        return element;
    }

    final class Reader {
        private final String text;
        private int pos;

        private Reader(String text) {
            this.text = text;
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + " at position " + pos + " of NBT text");
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private char peek() {
            skipSpace();
            if (pos >= text.length()) {
                throw error("Unexpected end");
            }
            return text.charAt(pos);
        }

        private void expect(char c) {
            if (peek() != c) {
                throw error("Expected '" + c + "'");
            }
            pos++;
        }

        private class_2520 element() {
            char c = peek();
            if (c == '{') {
                return compound();
            }
            if (c == '[') {
                return list();
            }
            if (c == '"' || c == '\'') {
                return Value.ofString(quoted());
            }
            return number(bare());
        }

        private class_2487 compound() {
            expect('{');
            class_2487 compound = new class_2487();
            if (peek() == '}') {
                pos++;
                return compound;
            }
            while (true) {
                String key = peek() == '"' || peek() == '\'' ? quoted() : bare();
                expect(':');
                compound.method_10566(key, element());
                if (peek() == ',') {
                    pos++;
                } else {
                    expect('}');
                    return compound;
                }
            }
        }

        private class_2499 list() {
            expect('[');
            class_2499 list = new class_2499();
            if (peek() == ']') {
                pos++;
                return list;
            }
            while (true) {
                list.add(element());
                if (peek() == ',') {
                    pos++;
                } else {
                    expect(']');
                    return list;
                }
            }
        }

        private String quoted() {
            char quote = peek();
            pos++;
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= text.length()) {
                    throw error("Unclosed string");
                }
                char c = text.charAt(pos++);
                if (c == quote) {
                    return sb.toString();
                }
                if (c == '\\') {
                    if (pos >= text.length()) {
                        throw error("Unclosed string");
                    }
                    char e = text.charAt(pos++);
                    sb.append(switch (e) {
                        case 'n' -> '\n';
                        case 'r' -> '\r';
                        case 't' -> '\t';
                        default -> e;
                    });
                } else {
                    sb.append(c);
                }
            }
        }

        private String bare() {
            skipSpace();
            int start = pos;
            while (pos < text.length() && ",:{}[]\"' \t\r\n".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            if (start == pos) {
                throw error("Expected a value");
            }
            return text.substring(start, pos);
        }

        private Value number(String token) {
            char last = Character.toLowerCase(token.charAt(token.length() - 1));
            String body = token.substring(0, token.length() - 1);
            try {
                return switch (last) {
                    case 'b' -> Value.ofByte(Byte.parseByte(body));
                    case 's' -> Value.ofShort(Short.parseShort(body));
                    case 'l' -> Value.ofLong(Long.parseLong(body));
                    case 'f' -> Value.ofFloat(Float.parseFloat(body));
                    case 'd' -> Value.ofDouble(Double.parseDouble(body));
                    default -> Value.ofInt(Integer.parseInt(token));
                };
            } catch (NumberFormatException e) {
                throw error("Not a number: " + token);
            }
        }
    }
}
