// Stand-in for the game's CrashReport (net.minecraft.util.crash.CrashReport): a titled cause with sections of
// details.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_128 {
    private final String message;
    private final Throwable cause;
    private final List<class_129> sections = new ArrayList<>();

    public class_128(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static class_128 method_560(Throwable cause, String title) {
        return new class_128(title, cause);
    }

    public class_129 method_562(String title) {
        class_129 section = new class_129(title);
        sections.add(section);
        return section;
    }

    public Throwable getCause() {
        return cause;
    }

    /** The report as text: title, cause and each section's details. */
    public String asString() {
        StringBuilder text = new StringBuilder("Description: ").append(message).append('\n').append(cause).append('\n');
        for (class_129 section : sections) {
            text.append('\n').append(section.asString());
        }
        return text.toString();
    }
}
