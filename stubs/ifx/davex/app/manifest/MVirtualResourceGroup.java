// Stand-in for the IDE's SDK: a group of hardware resources that an app asks for by URI.
package ifx.davex.app.manifest;

import java.util.List;

/** The URI's "*" parts are left to the host's resource assignment; it is asked for while its condition holds. */
public class MVirtualResourceGroup {
    private final String label;
    private final List<String> uri;
    private final Object condition;

    public MVirtualResourceGroup(final String label, final List<String> uri, final Object condition) {
        this.label = label;
        this.uri = uri;
        this.condition = condition;
    }

    public boolean isActive() {
        return MF.holds(condition);
    }

    @Override
    public String toString() {
        return label + " " + String.join("/", uri);
    }
}
