// Stand-in for the IDE's SDK: a widget of an app's GUI, with no window behind it.
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Each property (value, options, visible, maxValue ...) is a cell that holds a constant or an MF
 * and is read as its current value.
 */
public class GWidget extends GroovyObjectSupport {
    /** One property: a constant or an MF. */
    public static class Cell {
        private Object content;

        public Object getValue() {
            return MF.current(content);
        }
    }

    private final Map<String, Cell> cells = new LinkedHashMap<>();
    /** The cells that manifests read as fields, through InvokerHelper.getAttribute. */
    public final Cell value = cell("value");
    public final Cell maxValue = cell("maxValue");
    public final Cell options = cell("options");

    /** The widget holds defaultValue until the properties, or later a manifest, set its value. */
    public GWidget(final Object defaultValue, final Map<String, ?> properties) {
        value.content = defaultValue;
        properties.forEach(this::setProperty);
    }

    Cell cell(final String name) {
        return cells.computeIfAbsent(name, n -> new Cell());
    }

    @Override
    public Object getProperty(final String name) {
        final Cell cell = cells.get(name);
        return cell == null ? null : cell.getValue();
    }

    @Override
    public void setProperty(final String name, final Object newValue) {
        cell(name).content = newValue;
    }

    /** The widget's name, then each property that holds something, with its current value. */
    @Override
    public String toString() {
        final StringJoiner text = new StringJoiner(", ", getProperty("widgetName") + ": ", "");
        cells.forEach((name, cell) -> {
            if (cell.content != null && !name.equals("widgetName")) {
                text.add(name + "=" + cell.getValue());
            }
        });
        return text.toString();
    }
}
