// Stand-in for the IDE's SDK: the base class of an app's manifest, with no IDE behind it.
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;
import groovy.text.SimpleTemplateEngine;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the widgets, formulas, resource groups, required apps, signals and connections that a
 * manifest declares, and keeps them so that the host can show which are active. copy and generate
 * write an app's files while the host runs its generateFiles.
 */
public abstract class AppManifest extends GroovyObjectSupport {
    public static final RequiringMode RSHARABLE = RequiringMode.SHARABLE;
    private static Path outputFolder;
    private static Map<String, ? extends AppManifest> instances;

    /** A connection between two signals, made while its condition holds. */
    public record Connection(Object from, Object to, Object condition) {
        public boolean isActive() {
            return MF.holds(condition);
        }

        @Override
        public String toString() {
            return from + " -> " + to;
        }
    }

    private final DaveEnv daveEnv;
    private final List<GWidget> widgets = new ArrayList<>();
    private final List<MVirtualResourceGroup> resourceGroups = new ArrayList<>();
    private final List<MRequiredApp> requiredApps = new ArrayList<>();
    private final List<Connection> connections = new ArrayList<>();

    protected AppManifest(final DaveEnv daveEnv) {
        this.daveEnv = daveEnv;
    }

    private <T> T add(final List<? super T> list, final T item) {
        list.add(item);
        return item;
    }

    public GWidget GWidget(final Map<String, ?> properties) {
        return add(widgets, new GWidget(null, properties));
    }

    public GFloat GFloat(final Map<String, ?> properties) {
        return add(widgets, new GFloat(properties));
    }

    public GInteger GInteger(final Map<String, ?> properties) {
        return add(widgets, new GInteger(properties));
    }

    /** The inputs name the values that the closure reads; an MF reads them afresh each time instead. */
    public MF MF(final Closure<?> closure, final Class<?> type, final List<?> inputs) {
        return new MF(closure, type);
    }

    public MVirtualResourceGroup MVirtualResourceGroup(final String label, final List<String> uri) {
        return MVirtualResourceGroup(label, uri, true);
    }

    public MVirtualResourceGroup MVirtualResourceGroup(final String label, final List<String> uri, final Object condition) {
        return add(resourceGroups, new MVirtualResourceGroup(label, uri, condition));
    }

    public MRequiredApp MRequiredApp(final String uri, final String label, final RequiringMode mode, final String minVersion) {
        return MRequiredApp(uri, label, mode, minVersion, true);
    }

    /** The required app's values are those that the project gives under its name. */
    public MRequiredApp MRequiredApp(final String uri, final String label, final RequiringMode mode, final String minVersion, final Object condition) {
        final Map<?, ?> apps = (Map<?, ?>) ((Map<?, ?>) daveEnv.getProperty("project")).get("apps");
        return add(requiredApps, new MRequiredApp(uri, label, condition, (Map<String, ?>) apps.get(uri)));
    }

    /** condition: whether the signal exists; visible: whether the host shows it for connecting. */
    public MVirtualSignal MVirtualSignal(final MVirtualResourceGroup group, final String name, final String signal, final Object condition, final boolean visible) {
        return new MVirtualSignal(name);
    }

    public MVirtualSignalRA MVirtualSignalRA(final MRequiredApp app, final String name) {
        return new MVirtualSignalRA(app, name);
    }

    public void addConnectionConstraint(final Object from, final Object to) {
        addConnectionConstraint(from, to, true);
    }

    public void addConnectionConstraint(final Object from, final Object to, final Object condition) {
        connections.add(new Connection(from, to, condition));
    }

    public List<GWidget> getWidgets() {
        return widgets;
    }

    public List<MVirtualResourceGroup> getResourceGroups() {
        return resourceGroups;
    }

    public List<MRequiredApp> getRequiredApps() {
        return requiredApps;
    }

    public List<Connection> getConnections() {
        return connections;
    }

    /**
     * Set by the host before it calls an app's generateFiles: the folder that copy and generate
     * write into, and the app's instances by label, which templates read as "instances".
     */
    public static void outputTo(final Path folder, final Map<String, ? extends AppManifest> appInstances) {
        outputFolder = folder;
        instances = appInstances;
    }

    /** Copies a file of the app's Templates folder to the output folder as target. */
    public static void copy(final String name, final String target) throws IOException {
        try (InputStream in = template(name)) {
            Files.copy(in, outputFolder.resolve(target), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Renders a template of the app's Templates folder with the instances bound, as target in the output folder. */
    public static Path generate(final String template, final String target) throws IOException, ClassNotFoundException {
        final Path path = outputFolder.resolve(target);
        try (Reader in = new InputStreamReader(template(template), StandardCharsets.UTF_8); Writer out = Files.newBufferedWriter(path)) {
            new SimpleTemplateEngine().createTemplate(in).make(new HashMap<>(Map.of("instances", instances))).writeTo(out);
        }
        return path;
    }

    private static InputStream template(final String name) {
        return instances.values().iterator().next().getClass().getResourceAsStream("Templates/" + name);
    }
}
