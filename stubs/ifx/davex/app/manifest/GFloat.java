// Stand-in for the IDE's SDK: a float widget, 0.0 until it is set.
package ifx.davex.app.manifest;

import java.util.Map;

public class GFloat extends GWidget {
    public GFloat(final Map<String, ?> properties) {
        super(0.0f, properties);
    }
}
