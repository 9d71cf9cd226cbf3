// Stand-in for the IDE's SDK: how a required app is taken, with the one mode that the manifests here use.
package ifx.davex.manifest.enumeration;

public enum RequiringMode {
    /** The app shares an instance with the other apps that require it. */
    SHARABLE
}
