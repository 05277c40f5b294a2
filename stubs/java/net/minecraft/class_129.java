// Stand-in for the game's CrashReportSection (net.minecraft.util.crash.CrashReportSection): named details of a
// crash report.
package net.minecraft;

import java.util.concurrent.Callable;

public class class_129 {
    private final StringBuilder text;

    public class_129(String title) {
        this.text = new StringBuilder("-- ").append(title).append(" --\nDetails:");
    }

    /** Adds a detail computed now; a failing callable records its error instead. */
    public class_129 method_577(String name, Callable<String> callable) {
        try {
            return method_578(name, callable.call());
        } catch (Throwable t) {
            return method_578(name, "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage());
        }
    }

    public class_129 method_578(String name, Object detail) {
        text.append("\n\t").append(name).append(": ").append(detail);
        return this;
    }

    public String asString() {
        return text + "\n";
    }
}
