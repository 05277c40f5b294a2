// Stand-in for the game's CrashException (net.minecraft.util.crash.CrashException): an unchecked exception
// carrying a crash report.
package net.minecraft;

public class class_148 extends RuntimeException {
    private final class_128 report;

    public class_148(class_128 report) {
        super(report.getMessage(), report.getCause());
        this.report = report;
    }

    public class_128 getReport() {
        return report;
    }

    @Override
    public String getMessage() {
        return report.getMessage() + "\n" + report.asString();
    }
}
