// Stand-in for the IDE's SDK: a signal of a resource group, which connections join.
package ifx.davex.app.manifest;

public class MVirtualSignal {
    private final String name;

    public MVirtualSignal(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
