// The example start: a plain stand-in for the host's part, for one ADC_QUEUE instance.
package host;

import Model.APPS.ADC_QUEUE.v4_0_20.ADC_QUEUE;
import groovy.lang.GroovyObject;
import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Usage: SOFTWARE_ID [name=value ...] [out=DIR], for example XMC4.8.00.F144.ALL
 * gfloat_des_sampleT=1000. A name is a widget of the app, or GLOBAL_ADC.widget,
 * CPU_CTRL_XMC4.widget or CPU_CTRL_XMC1.widget for the other apps' values. Prints the widgets and
 * what is active; with out=DIR, generates the app's files there.
 */
public final class Example {
    private Example() {
    }

    /** The other apps' values that the example assumes until they are given. */
    private static Map<String, Map<String, Object>> otherApps() {
        final Map<String, Map<String, Object>> apps = new LinkedHashMap<>();
        apps.put("GLOBAL_ADC", new LinkedHashMap<>(Map.of("gfloat_peripherial_clk_freq", 120, "gfloat_act_analog_clk", 25, "gint_global_adc_divs", 1)));
        apps.put("CPU_CTRL_XMC4", new LinkedHashMap<>(Map.of("gint_maxInterruptPreemptPriority", 63, "gint_maxInterruptSubPriority", 0)));
        apps.put("CPU_CTRL_XMC1", new LinkedHashMap<>(Map.of("gint_maxInterruptPreemptPriority", 3, "gint_maxInterruptSubPriority", 0)));
        return apps;
    }

    /** true and false are booleans, numbers are numbers, anything else is text. */
    private static Object parse(final String text) {
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException notNumber) {
            return text;
        }
    }

    /** name=value arguments by name. */
    public static Map<String, String> pairs(final String... args) {
        final Map<String, String> values = new LinkedHashMap<>();
        for (final String arg : args) {
            final String[] nameAndValue = arg.split("=", 2);
            values.put(nameAndValue[0], nameAndValue[1]);
        }
        return values;
    }

    /**
     * Adds the app to a project for the device, as the host does: refuses a device that no key of
     * ADC_QUEUE.softwareIDs matches, then sets the given values.
     */
    public static ADC_QUEUE load(final String softwareId, final Map<String, String> values) {
        if (((Map<?, ?>) ADC_QUEUE.softwareIDs).keySet().stream().noneMatch(key -> softwareId.matches((String) key))) {
            throw new IllegalArgumentException("ADC_QUEUE is not available for " + softwareId);
        }
        final String[] fields = softwareId.split("\\.");
        final Map<String, Map<String, Object>> apps = otherApps();
        final Map<String, Object> widgetValues = new LinkedHashMap<>();
        values.forEach((name, text) -> {
            final String[] appAndWidget = name.split("\\.", 2);
            if (appAndWidget.length == 2) {
                apps.get(appAndWidget[0]).put(appAndWidget[1], parse(text));
            } else {
                widgetValues.put(name, parse(text));
            }
        });
        final Map<String, Object> device = Map.of("deviceId", Map.of("family", fields[0], "series", fields[1]));
        final ADC_QUEUE app = new ADC_QUEUE(new DaveEnv(Map.of("project", Map.of("selectedDevice", device, "apps", apps))));
        widgetValues.forEach((name, value) -> ((GroovyObject) app.getProperty(name)).setProperty("value", value));
        return app;
    }

    /** Code generation as the host runs it, with the app's one instance labelled ADC_QUEUE_0. */
    public static void generate(final ADC_QUEUE app, final Path folder) {
        AppManifest.outputTo(folder, Map.of("ADC_QUEUE_0", app));
        ADC_QUEUE.generateFiles();
    }

    /** Prints each item, and whether it is active where active is given. */
    private static <T> void print(final String heading, final List<T> items, final Predicate<T> active) {
        System.out.println(heading + ":");
        items.forEach(item -> System.out.println("  " + item + (active == null ? "" : active.test(item) ? ": active" : ": inactive")));
    }

    public static void main(final String[] args) throws Exception {
        final Map<String, String> values = pairs(Arrays.copyOfRange(args, 1, args.length));
        final String out = values.remove("out");
        final ADC_QUEUE app;
        try {
            app = load(args[0], values);
        } catch (IllegalArgumentException refused) {
            System.err.println(refused.getMessage());
            System.exit(1);
            return;
        }
        print("Widgets", app.getWidgets(), null);
        print("Resource groups", app.getResourceGroups(), MVirtualResourceGroup::isActive);
        print("Required apps", app.getRequiredApps(), MRequiredApp::isActive);
        print("Connections", app.getConnections(), AppManifest.Connection::isActive);
        if (out != null) {
            final Path folder = Files.createDirectories(Path.of(out));
            generate(app, folder);
            try (var files = Files.list(folder)) {
                print("Generated in " + out, files.map(Path::getFileName).sorted().toList(), null);
            }
        }
    }
}
