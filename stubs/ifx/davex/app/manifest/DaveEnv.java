// Stand-in for the IDE's SDK: the environment that the host hands to an app's constructor.
package ifx.davex.app.manifest;

import java.util.Map;

/**
 * The host's properties by name. "project" is a map with "selectedDevice" (whose "deviceId" has
 * "family" and "series") and "apps", the widget values of the other apps in the project by app
 * name.
 */
public class DaveEnv {
    private final Map<String, Object> properties;

    public DaveEnv(final Map<String, Object> properties) {
        this.properties = properties;
    }

    public Object getProperty(final String name) {
        return properties.get(name);
    }
}
