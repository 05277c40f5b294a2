// Stand-in for the game's CrashReportSection (net.minecraft.util.crash.CrashReportSection): named details of a
// crash report.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class class_129 {
    private final String title;
    private final Map<String, String> elements = new LinkedHashMap<>();

    public class_129(String title) {
        this.title = title;
    }

    /** Adds a detail computed now; a failing callable records its error instead. */
    public class_129 method_577(String name, Callable<String> callable) {
        try {
            elements.put(name, callable.call());
        } catch (Throwable t) {
            elements.put(name, "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage());
        }
        return this;
    }

    public class_129 method_578(String name, Object detail) {
        elements.put(name, String.valueOf(detail));
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getElements() {
        return elements;
    }

    public String asString() {
        StringBuilder text = new StringBuilder("-- ").append(title).append(" --\nDetails:");
        elements.forEach((name, value) -> text.append("\n\t").append(name).append(": ").append(value));
        return text.append('\n').toString();
    }
}
