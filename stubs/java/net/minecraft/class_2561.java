// Stand-in for the game's Text (net.minecraft.text.Text), written from what the mod calls.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_2561 method_30163(String literal) {
        return literal == null ? method_43473() : method_43470(literal);
    }

    static class_5250 method_43473() {
        return new class_5250("", null, new Object[0]);
    }

    /** The plain string: literals as they are, translations looked up in the language. */
    String getString();

    class_2583 getStyle();

    class_5250 method_27661();
}
