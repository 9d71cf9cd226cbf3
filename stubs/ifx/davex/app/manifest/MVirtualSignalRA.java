// Stand-in for the IDE's SDK: a signal that a required app exports.
package ifx.davex.app.manifest;

public class MVirtualSignalRA {
    private final MRequiredApp app;
    private final String name;

    public MVirtualSignalRA(final MRequiredApp app, final String name) {
        this.app = app;
        this.name = name;
    }

    @Override
    public String toString() {
        return app + " " + name;
    }
}
