// Stand-in for the IDE's SDK: an integer widget, 0 until it is set.
package ifx.davex.app.manifest;

import java.util.Map;

public class GInteger extends GWidget {
    public GInteger(final Map<String, ?> properties) {
        super(0, properties);
    }
}
