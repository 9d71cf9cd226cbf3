// Stand-in for the IDE's SDK: another app that an app requires, such as GLOBAL_ADC.
package ifx.davex.app.manifest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The required app is not in this project: its widgets hold the values that the host's project
 * gives for it. It is required while its condition holds.
 */
public class MRequiredApp {
    private final String uri;
    private final String label;
    private final Object condition;
    private final Map<String, GWidget> widgets = new LinkedHashMap<>();

    public MRequiredApp(final String uri, final String label, final Object condition, final Map<String, ?> values) {
        this.uri = uri;
        this.label = label;
        this.condition = condition;
        values.forEach((name, value) -> widget(name).setProperty("value", value));
    }

    private GWidget widget(final String name) {
        return widgets.computeIfAbsent(name, n -> new GWidget(null, Map.of("widgetName", n)));
    }

    /** The current value of [widget name, property]. */
    public Object getVal(final List<String> path) {
        return widget(path.get(0)).getProperty(path.get(1));
    }

    /** The cell of [widget name, property], which a formula that reads it depends on. */
    public GWidget.Cell __getCell(final List<String> path) {
        return widget(path.get(0)).cell(path.get(1));
    }

    public boolean isActive() {
        return MF.holds(condition);
    }

    @Override
    public String toString() {
        return uri + " (" + label + ")";
    }
}
