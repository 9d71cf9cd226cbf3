/*
 * Describes a configurable queue request source of the VADC for an app framework, covering its
 * metadata, the hardware resources and signals it declares, the apps it requires and the widget
 * values it derives. The constructor runs once per instance and does all the wiring in order. It
 * creates GFloat and GInteger value holders, reads the selected device's family and series,
 * declares resource groups, builds virtual signals and connection constraints, and then binds each
 * derived value or widget attribute by passing an inner closure and a list of the inputs it reads
 * to MF. The inner closures keep no state of their own; each looks up widgets and fields by name
 * on the owning instance when it runs. Several of them form a chain from the global ADC clocks
 * through the internal clock period and the STC code to the displayed sample and conversion times,
 * and whether the family is "XMC4" decides which formulas are bound. generateFiles copies two
 * source files and generates three others from templates.
 */
package Model.APPS.ADC_QUEUE.v4_0_20;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.Reference;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GInteger;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.MVirtualSignal;
import ifx.davex.app.manifest.MVirtualSignalRA;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.math.BigDecimal;
import java.util.List;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.codehaus.groovy.runtime.typehandling.NumberMath;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Builds on ADC_QUEUE_GUI. Widgets such as gcheck_int_enable, gcombo_conv_mode and
 * gfloat_des_sampleT are not fields here; they are reached by name through getProperty. A renamed
 * widget is therefore not caught at compile time and fails when that lookup runs.
 */
@SuppressWarnings("unchecked")
public class ADC_QUEUE extends ADC_QUEUE_GUI {
    /**
     * App metadata kept in static fields and filled by the static initialiser. The instance
     * getters and setters further down read and write these same statics, so a change made through
     * one instance is seen through every other.
     */
    public static Object version;
    public static Object categoriesDescription;
    public static Object minDaveVersion;
    public static Object keywords;
    public static Object softwareIDs;
    public static Object singleton;
    public static Object initProvider;
    public static Object deprecated;
    public static Object sharable;
    public static Object ioApp;
    public static Object description;
    /**
     * Apps this one requires, set in the constructor, with appres_cpu chosen by device family.
     * Closures read them by property name when they run.
     */
    private MRequiredApp appres_global_adc;
    private MRequiredApp appres_cpu;
    /**
     * Resource groups declared in the constructor. Each virtual signal below is built on one of
     * these groups, so the groups are created before the signals.
     */
    private MVirtualResourceGroup hwres_vadc_queue;
    private MVirtualResourceGroup hwres_vadc_qgrpclass;
    private MVirtualResourceGroup hwres_nvicnode_srcevt;
    /**
     * Virtual signals on the resource groups, plus one signal of the required global ADC app
     * (vs_adc_queue_to_global_signal). Six of them take part in the three connection constraints
     * added in the constructor.
     */
    private MVirtualSignal vs_adc_queue_queueglobal;
    private MVirtualSignal vs_adc_queue_queue2channel;
    private MVirtualSignal vs_adc_queue_queue2config;
    private MVirtualSignal vs_adc_queue_greqtr0sel;
    private MVirtualSignal vs_adc_queue_greqgt0sel;
    private MVirtualSignal vs_adc_queue_sourceevent;
    private MVirtualSignal vs_adc_queue_classselect_out;
    private MVirtualSignal vs_adc_queue_iclass2channel;
    private MVirtualSignal vs_adc_queue_classselect_in;
    private MVirtualSignalRA vs_adc_queue_to_global_signal;
    private MVirtualSignal vs_signal_src;

    /**
     * Set to 1000 divided by the mirrored analog clock. It feeds the sample time bounds, the STC
     * code, the actual sample time and both conversion time formulas.
     */
    private GFloat gfloat_adc_queue_tadci; // ADC internal clock period
    /**
     * Set to 2000 divided by the peripheral clock on XMC4 and to 1000 divided by it on other
     * families. It is added once in the XMC4 conversion time and five times in the XMC1 one.
     */
    private GFloat gfloat_adc_queue_tadc;
    /**
     * These two hold copies of values owned by the required global ADC app, bound through
     * GlobalPeripheralFreqClosure and GlobalActAnalogClkClosure.
     */
    private GFloat gfloat_peripherial_clk_freq;
    private GFloat gfloat_adc_queue_act_analog_clk;
    /**
     * Only bound outside XMC4, as (divs + 1) * 1000 / fconv. The XMC1 conversion time multiplies
     * it by 12 plus the resolution bits, and again by 12.
     */
    private GFloat gfloat_adc_queue_tsh;
    /**
     * Holds the 0 to 31 code from StcCodeClosure; ConversionTimeXmc4Closure decodes it back to
     * clock periods.
     */
    private GInteger gfloat_adc_queue_stc0; // Sampling Time control
    private GInteger gfloat_adc_queue_temp_DM;
    private GInteger gfloat_adc_queue_temp_PC;
    /**
     * Bound to ConvModeIndexClosure, which takes 12, 10, 8 or 0 from the selected conversion
     * mode's position in the combo options.
     */
    private GInteger gint_adc_queue_conv_bits; // bits of converter resolution
    private GInteger gint_adc_queue_sst;
    /**
     * Outside XMC4 it mirrors gint_global_adc_divs of the global ADC app. TshClosure and
     * DivsMinValueClosure multiply by divs + 1, so 0 keeps the base period.
     */
    private GInteger gint_adc_queue_divs;
    /**
     * Outside XMC4 it is set to FCONV_XMC14 when family plus series is "XMC14" and to FCONV_OTHER
     * otherwise. It is the divisor in TshClosure and DivsMinValueClosure.
     */
    private GFloat gfloat_adc_queue_fconv;
    /**
     * BigDecimal constants, so NumberMath does divisions by fconv in BigDecimal arithmetic; for
     * example 1000 / 32.0 gives 31.25.
     */
    private static BigDecimal FCONV_XMC14;
    private static BigDecimal FCONV_OTHER;

    static {
        // Runs once when the class loads, before any constructor; the metadata it stores is shared
        // by all instances.
        ADC_QUEUE.FCONV_XMC14 = new BigDecimal("48.0");
        ADC_QUEUE.FCONV_OTHER = new BigDecimal("32.0");
        ADC_QUEUE.description = "Provides configurations for queue request source of VADC";
        ADC_QUEUE.ioApp = false;
        ADC_QUEUE.sharable = true;
        ADC_QUEUE.deprecated = false;
        ADC_QUEUE.initProvider = true;
        ADC_QUEUE.singleton = false;
        ADC_QUEUE.minDaveVersion = "4.0.0";
        ADC_QUEUE.version = "4.0.20";
        // Lists and maps are built through ScriptBytecodeAdapter, giving the same types that
        // Groovy literals produce.
        ADC_QUEUE.categoriesDescription = ScriptBytecodeAdapter.createList(new Object[]{"General Purpose/~Analog to Digital Conversion"});
        ADC_QUEUE.keywords = ScriptBytecodeAdapter.createList(new Object[]{"all"});
        // Keys and values alternate in the array: two device id pattern strings, each mapped to
        // the same value.
        ADC_QUEUE.softwareIDs = ScriptBytecodeAdapter.createMap(new Object[]{"XMC1.[2,3,4].*.*.*", "1.0.0", "XMC4.[1,2,3,4,5,7,8].*.*.*", "1.0.0"});
    }

    /**
     * Order matters throughout. The value holders come first because the input lists read their
     * fields. The required global ADC app is set before the signal and clock bindings that read
     * it, and tadci is bound before everything derived from it. Family and series decide the
     * default sample time, the conversion time formula and the interrupt priority settings.
     */
    public ADC_QUEUE(final DaveEnv daveEnv) {
        super(daveEnv);
        // Each value holder is created from a map whose widgetName entry names the widget it
        // stands for.
        this.gfloat_adc_queue_tadci = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_tadci"}));
        this.gfloat_adc_queue_tadc = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_tadc"}));
        this.gfloat_peripherial_clk_freq = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_peripherial_clk_freq"}));
        this.gfloat_adc_queue_act_analog_clk = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_act_analog_clk"}));
        this.gfloat_adc_queue_tsh = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_tsh"}));
        this.gfloat_adc_queue_stc0 = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_stc0"}));
        this.gfloat_adc_queue_temp_DM = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_temp_DM"}));
        this.gfloat_adc_queue_temp_PC = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_temp_PC"}));
        this.gint_adc_queue_conv_bits = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gint_adc_queue_conv_bits"}));
        this.gint_adc_queue_sst = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gint_adc_queue_sst"}));
        this.gint_adc_queue_divs = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gint_adc_queue_divs"}));
        this.gfloat_adc_queue_fconv = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_adc_queue_fconv"}));
        // Both strings come from the project's selected device through a chain of dynamic property
        // reads on project, selectedDevice and deviceId. Later checks compare either family alone
        // or the concatenation family + series, so family "XMC4" with series "8" is matched as
        // "XMC48".
        final String family = ShortTypeHandling.castToString(InvokerHelper.getProperty(InvokerHelper.getProperty(InvokerHelper.getProperty(daveEnv.getProperty("project"), "selectedDevice"), "deviceId"), "family"));
        final String series = ShortTypeHandling.castToString(InvokerHelper.getProperty(InvokerHelper.getProperty(InvokerHelper.getProperty(daveEnv.getProperty("project"), "selectedDevice"), "deviceId"), "series"));
        // resolution bits, indexed like the conversion mode options
        final Reference conv_bits_array = new Reference(ScriptBytecodeAdapter.createList(new Object[]{12, 10, 8, 0}));
        ((GroovyObject) this.getProperty("glabel_trigger_warning")).setProperty("visible", this.MF(new TriggerEdgeEnabledClosure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcombo_trigger_edge_sel"), "value"), "value")})));
        // Both VADC groups share the path prefix down to the group segment; the class group ends
        // in "class", "*" where the queue group ends in "queue".
        this.hwres_vadc_queue = this.MVirtualResourceGroup("Queue", ScriptBytecodeAdapter.createList(new Object[]{"peripheral", "vadc", "*", "group", "*", "queue"}));
        this.hwres_vadc_qgrpclass = this.MVirtualResourceGroup("Queue Class", ScriptBytecodeAdapter.createList(new Object[]{"peripheral", "vadc", "*", "group", "*", "class", "*"}));
        // Unlike the two VADC groups, the interrupt group takes a third argument. It is
        // IntEnabledClosure, which is true only when gcheck_int_enable equals true, with that
        // checkbox's value as its input list.
        this.hwres_nvicnode_srcevt = this.MVirtualResourceGroup("Source Event Interrupt", ScriptBytecodeAdapter.createList(new Object[]{"peripheral", "cpu", "0", "nvic", "interrupt", "*"}), this.MF(new IntEnabledClosure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value")})));
        // The mode is read by name through getProperty and cast to RequiringMode. The global ADC
        // clocks, divider and signal used below all come from this app.
        this.appres_global_adc = this.MRequiredApp("GLOBAL_ADC", "Global", (RequiringMode) this.getProperty("RSHARABLE"), "4.0.16");
        // Any family other than "XMC4" takes the else branch, which requires the XMC1 CPU app and
        // hides glabel_conversion_limitation. In both branches the extra argument is a closure
        // returning the interrupt checkbox value.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            this.appres_cpu = this.MRequiredApp("CPU_CTRL_XMC4", "CPU", (RequiringMode) this.getProperty("RSHARABLE"), "4.0.2", this.MF(new IntEnableValueXmc4Closure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value")})));
        } else {
            this.appres_cpu = this.MRequiredApp("CPU_CTRL_XMC1", "CPU", (RequiringMode) this.getProperty("RSHARABLE"), "4.0.2", this.MF(new IntEnableValueXmc1Closure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value")})));
            ((GroovyObject) this.getProperty("glabel_conversion_limitation")).setProperty("visible", false);
        }
        // The source interrupt signal sits on the interrupt group and carries SrcIntEnableClosure,
        // so it depends on the same checkbox as the group. Every signal is created through
        // invokeMethod, so the matching MVirtualSignal overload is chosen at run time from the
        // argument types.
        this.vs_signal_src = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_nvicnode_srcevt, "sr_interrupt_signal", "signal_in", this.MF(new SrcIntEnableClosure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value")})), true});
        // The class select pair: classselect_in sits on the class group and classselect_out on the
        // queue group. An unconditional constraint below joins them.
        this.vs_adc_queue_classselect_in = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_qgrpclass, "queue_iclass_select", "queue_class_sel", true, false});
        this.vs_adc_queue_classselect_out = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "class_select", "class_sel", true, true});
        this.vs_adc_queue_iclass2channel = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_qgrpclass, "iclass_select", "ch_class_sel", true, true});
        // This signal and the five after it all sit on the queue group with both trailing flags
        // true.
        this.vs_adc_queue_queue2channel = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "queue_select", "select", true, true});
        this.vs_adc_queue_queue2config = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "group_selection", "req", true, true});
        this.vs_adc_queue_queueglobal = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "queue_to_global", "global_signal", true, true});
        this.vs_adc_queue_greqtr0sel = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "trigger_input", "greqtr0sel", true, true});
        this.vs_adc_queue_greqgt0sel = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "gating_input", "greqgt0sel", true, true});
        this.vs_adc_queue_sourceevent = (MVirtualSignal) this.invokeMethod("MVirtualSignal", new Object[]{this.hwres_vadc_queue, "event_queue_source", "sev", true, true});
        // Refers to the vs_global_adc_global signal of the required global ADC app, so
        // appres_global_adc must already be set here.
        this.vs_adc_queue_to_global_signal = (MVirtualSignalRA) this.invokeMethod("MVirtualSignalRA", new Object[]{this.appres_global_adc, "vs_global_adc_global"});
        // Joins the queue's source event signal to the interrupt signal with
        // SrcIntEnableValueClosure as the third argument. The class select constraint passes true
        // instead, and the global one passes no third argument.
        this.invokeMethod("addConnectionConstraint", new Object[]{this.vs_adc_queue_sourceevent, this.vs_signal_src, this.MF(new SrcIntEnableValueClosure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value")}))});
        this.invokeMethod("addConnectionConstraint", new Object[]{this.vs_adc_queue_classselect_out, this.vs_adc_queue_classselect_in, true});
        this.invokeMethod("addConnectionConstraint", new Object[]{this.vs_adc_queue_to_global_signal, this.vs_adc_queue_queueglobal});
        // The closures read the two clock values from the global ADC app through getVal, while the
        // input list names the same cells through __getCell.
        this.gfloat_peripherial_clk_freq.setProperty("value", this.MF(new GlobalPeripheralFreqClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.invokeMethod(this.appres_global_adc, "__getCell", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gfloat_peripherial_clk_freq", "value"})})})));
        this.gfloat_adc_queue_act_analog_clk.setProperty("value", this.MF(new GlobalActAnalogClkClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.invokeMethod(this.appres_global_adc, "__getCell", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gfloat_act_analog_clk", "value"})})})));
        // tadci = 1000 / analog clock. An analog clock of 30 gives 33.33, and the maximum desired
        // sample time set next becomes 258 * 33.33 = 8600.
        this.gfloat_adc_queue_tadci.setProperty("value", this.MF(new ActAnalogClkDivClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_act_analog_clk, "value"), "value")})));
        ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("maxValue", this.MF(new TadciMultiplyClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value")})));
        // The STC code and the actual sample time both read the desired time and tadci. With tadci
        // 10 and a desired time of 500, d = 48, the code is round(3) + 15 = 18 and the actual time
        // is (2 + 48) * 10 = 500.
        this.gfloat_adc_queue_stc0.setProperty("value", this.MF(new StcCodeClosure(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gfloat_des_sampleT"), "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value")})));
        ((GroovyObject) this.getProperty("gfloat_actual_sampleT")).setProperty("value", this.MF(new ActualSampleTimeClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gfloat_des_sampleT"), "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value")})));
        // The Reference wraps the resolution list so the inner closure can hold it. The input list
        // names both the combo value and its options, since the index depends on both.
        this.gint_adc_queue_conv_bits.setProperty("value", this.MF(new ConvModeIndexClosure(this, this, conv_bits_array), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcombo_conv_mode"), "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcombo_conv_mode"), "options"), "value")})));
        // Default desired sample time per device: 70 for series 8, 7 and 3, 75 for series 2 and 1,
        // and 67 for the rest. The minimum is then 2 * tadci, the point where StcCodeClosure's d
        // reaches 0.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            if ((ScriptBytecodeAdapter.compareEqual(family + series, "XMC48") || ScriptBytecodeAdapter.compareEqual(family + series, "XMC47")) || ScriptBytecodeAdapter.compareEqual(family + series, "XMC43")) {
                ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("value", 70);
            } else if (ScriptBytecodeAdapter.compareEqual(family + series, "XMC42") || ScriptBytecodeAdapter.compareEqual(family + series, "XMC41")) {
                ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("value", 75);
            } else {
                ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("value", 67);
            }

            ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("minValue", this.MF(new TadciTimesTwoClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value")})));
            // temp_PC is only set on XMC4, where ConversionTimeXmc4Closure is the only code that
            // adds it.
            this.gfloat_adc_queue_tadc.setProperty("value", this.MF(new PeripheralFreqDivClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_peripherial_clk_freq, "value"), "value")})));
            // With 2 here, modes other than "10 Bit Fast Conversion" count two more tadci periods
            // in the conversion time. The conversion time input list repeats stc0, tadci and tadc,
            // and every value ConversionTimeXmc4Closure reads appears in it.
            this.gfloat_adc_queue_temp_PC.setProperty("value", 2);
            ((GroovyObject) this.getProperty("gfloat_coversion_time")).setProperty("value", this.MF(new ConversionTimeXmc4Closure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_stc0, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_stc0, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_temp_PC, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_stc0, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_stc0, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadc, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcombo_conv_mode"), "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadc, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_stc0, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_temp_DM, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gint_adc_queue_conv_bits, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_stc0, "value"), "value")})));
        } else {
            ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("value", 125);
            // On families other than XMC4 the default desired sample time is 125, and fconv
            // depends on the series: "XMC14" takes 48.0 and any other series 32.0.
            if (ScriptBytecodeAdapter.compareEqual(family + series, "XMC14")) {
                this.gfloat_adc_queue_fconv.setProperty("value", ADC_QUEUE.FCONV_XMC14);
            } else {
                this.gfloat_adc_queue_fconv.setProperty("value", ADC_QUEUE.FCONV_OTHER);
            }

            ((GroovyObject) this.getProperty("gfloat_des_sampleT")).setProperty("minValue", this.MF(new DivsMinValueClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gint_adc_queue_divs, "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_fconv, "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value")})));
            // Here tadc is 1000 / peripheral clock, half of what the XMC4 formula gives, so a
            // clock of 32 gives 31.25.
            this.gfloat_adc_queue_tadc.setProperty("value", this.MF(new PeripheralFreqDivThousandClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_peripherial_clk_freq, "value"), "value")})));
            // divs is bound after the minimum that reads it, and that minimum's input list already
            // names divs, fconv and tadci. With divs 0 and fconv 32, the minimum is max(4 * 31.25
            // * 1, 2 * tadci), which is 125 while tadci is below 62.5.
            this.gint_adc_queue_divs.setProperty("value", this.MF(new GlobalDivsClosure(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.invokeMethod(this.appres_global_adc, "__getCell", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gint_global_adc_divs", "value"})})})));
            // tsh = (divs + 1) * 1000 / fconv, so divs 0 gives 31.25 with fconv 32.0 and 20.83
            // with 48.0. The conversion time bound next reads tsh, tadc and the actual sample
            // time, which was bound before the family branch.
            this.gfloat_adc_queue_tsh.setProperty("value", this.MF(new TshClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gint_adc_queue_divs, "value"), "value"), InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_fconv, "value"), "value")})));
            ((GroovyObject) this.getProperty("gfloat_coversion_time")).setProperty("value", this.MF(new ConversionTimeXmc1Closure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcombo_conv_mode"), "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tsh, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gint_adc_queue_conv_bits, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gfloat_actual_sampleT"), "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tsh, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadci, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.gfloat_adc_queue_tadc, "value"), "value"),
                    InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gfloat_actual_sampleT"), "value"), "value")})));
        }

        ((GroovyObject) this.getProperty("gfloat_actual_sampleT")).setProperty("maxValue", this.MF(new MaxValueClosure(this, this), Float.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gfloat_des_sampleT"), "maxValue"), "value")})));
        // The priority settings branch on exact family strings, so a family that is neither "XMC1"
        // nor "XMC4" keeps the widget's own sub priority and priority value. Only maxPriority and
        // enabled, bound after both blocks, apply to every family.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC1")) {
            ((GroovyObject) this.getProperty("ginterruptprio_request_src_intr")).setProperty("subPriorityVisible", false);
            ((GroovyObject) this.getProperty("ginterruptprio_request_src_intr")).setProperty("priorityValue", 3);
        }

        // On XMC4 the maximum sub priority comes from the CPU app while interrupts are enabled and
        // is 63 otherwise; the default priority value is 63.
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            ((GroovyObject) this.getProperty("ginterruptprio_request_src_intr")).setProperty("maxSubPriority", this.MF(new MaxSubPriorityClosure(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value"), InvokerHelper.invokeMethod(this.appres_cpu, "__getCell", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptSubPriority", "value"})})})));
            ((GroovyObject) this.getProperty("ginterruptprio_request_src_intr")).setProperty("priorityValue", 63);
        }

        ((GroovyObject) this.getProperty("ginterruptprio_request_src_intr")).setProperty("maxPriority", this.MF(new MaxPreemptPriorityClosure(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value"), InvokerHelper.invokeMethod(this.appres_cpu, "__getCell", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptPreemptPriority", "value"})})})));
        ((GroovyObject) this.getProperty("ginterruptprio_request_src_intr")).setProperty("enabled", this.MF(new IntEnabledValueClosure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(InvokerHelper.getAttribute(this.getProperty("gcheck_int_enable"), "value"), "value")})));
    }

    /**
     * Emits the app's C sources: two files are copied under the same name and three are produced
     * from templates. copy and generate are looked up as static methods of this class at run time,
     * and the result of the last generate call is returned.
     */
    public static Object generateFiles() {
        InvokerHelper.invokeStaticMethod(ADC_QUEUE.class, "copy", new Object[]{"adc_queue.c", "adc_queue.c"});
        InvokerHelper.invokeStaticMethod(ADC_QUEUE.class, "copy", new Object[]{"adc_queue.h", "adc_queue.h"});
        InvokerHelper.invokeStaticMethod(ADC_QUEUE.class, "generate", new Object[]{"adc_queue_confh.tmpl", "adc_queue_conf.h"});
        InvokerHelper.invokeStaticMethod(ADC_QUEUE.class, "generate", new Object[]{"adc_queue_confc.tmpl", "adc_queue_conf.c"});
        return InvokerHelper.invokeStaticMethod(ADC_QUEUE.class, "generate", new Object[]{"adc_queue_externh.tmpl", "adc_queue_extern.h"});
    }

    /**
     * Dynamic method dispatch by name on this class. args are spread as the call's arguments.
     */
    public Object this$dist$invoke$4(final String name, final Object args) {
        // Any Throwable, checked or not, passes through rethrow$ unchanged, so callers see the
        // original exception type.
        try {
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(ADC_QUEUE.class, this, name, ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets a property by name on this instance through the Groovy runtime, as if writing this.name
     * = value; exceptions are rethrown unchanged.
     */
    public void this$dist$set$4(final String name, final Object value) {
        try {
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, ADC_QUEUE.class, this, name);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads a property by name on this instance through the Groovy runtime; exceptions are
     * rethrown unchanged.
     */
    public Object this$dist$get$4(final String name) {
        try {
            return ScriptBytecodeAdapter.getGroovyObjectProperty(ADC_QUEUE.class, this, name);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Instance accessors for the static metadata; each getter returns the shared static value.
     */
    public Object getVersion() {
        return ADC_QUEUE.version;
    }

    /**
     * Writes the static field rather than instance state, so every instance sees the new value.
     */
    public void setVersion(final Object version) {
        ADC_QUEUE.version = version;
    }

    public Object getCategoriesDescription() {
        return ADC_QUEUE.categoriesDescription;
    }

    public void setCategoriesDescription(final Object categoriesDescription) {
        ADC_QUEUE.categoriesDescription = categoriesDescription;
    }

    public Object getMinDaveVersion() {
        return ADC_QUEUE.minDaveVersion;
    }

    public void setMinDaveVersion(final Object minDaveVersion) {
        ADC_QUEUE.minDaveVersion = minDaveVersion;
    }

    public Object getKeywords() {
        return ADC_QUEUE.keywords;
    }

    public void setKeywords(final Object keywords) {
        ADC_QUEUE.keywords = keywords;
    }

    public Object getSoftwareIDs() {
        return ADC_QUEUE.softwareIDs;
    }

    public void setSoftwareIDs(final Object softwareIDs) {
        ADC_QUEUE.softwareIDs = softwareIDs;
    }

    public Object getSingleton() {
        return ADC_QUEUE.singleton;
    }

    public void setSingleton(final Object singleton) {
        ADC_QUEUE.singleton = singleton;
    }

    public Object getInitProvider() {
        return ADC_QUEUE.initProvider;
    }

    public void setInitProvider(final Object initProvider) {
        ADC_QUEUE.initProvider = initProvider;
    }

    public Object getDeprecated() {
        return ADC_QUEUE.deprecated;
    }

    public void setDeprecated(final Object deprecated) {
        ADC_QUEUE.deprecated = deprecated;
    }

    public Object getSharable() {
        return ADC_QUEUE.sharable;
    }

    public void setSharable(final Object sharable) {
        ADC_QUEUE.sharable = sharable;
    }

    public Object getIoApp() {
        return ADC_QUEUE.ioApp;
    }

    public void setIoApp(final Object ioApp) {
        ADC_QUEUE.ioApp = ioApp;
    }

    public Object getDescription() {
        return ADC_QUEUE.description;
    }

    public void setDescription(final Object description) {
        ADC_QUEUE.description = description;
    }

    /**
     * Accessors for the required apps, resource groups, signals and value holders. The closures
     * reach these objects by property name, so replacing one through a setter changes what they
     * read on their next run.
     */
    public MRequiredApp getAppres_global_adc() {
        return this.appres_global_adc;
    }

    /**
     * The signal and input lists built in the constructor were given the earlier app object.
     */
    public void setAppres_global_adc(final MRequiredApp appres_global_adc) {
        this.appres_global_adc = appres_global_adc;
    }

    public MRequiredApp getAppres_cpu() {
        return this.appres_cpu;
    }

    /**
     * MaxSubPriorityClosure and MaxPreemptPriorityClosure read appres_cpu by name, so they read
     * the object set here.
     */
    public void setAppres_cpu(final MRequiredApp appres_cpu) {
        this.appres_cpu = appres_cpu;
    }

    public MVirtualResourceGroup getHwres_vadc_queue() {
        return this.hwres_vadc_queue;
    }

    /**
     * The signals built in the constructor were given the earlier group object.
     */
    public void setHwres_vadc_queue(final MVirtualResourceGroup hwres_vadc_queue) {
        this.hwres_vadc_queue = hwres_vadc_queue;
    }

    public MVirtualResourceGroup getHwres_vadc_qgrpclass() {
        return this.hwres_vadc_qgrpclass;
    }

    public void setHwres_vadc_qgrpclass(final MVirtualResourceGroup hwres_vadc_qgrpclass) {
        this.hwres_vadc_qgrpclass = hwres_vadc_qgrpclass;
    }

    public MVirtualResourceGroup getHwres_nvicnode_srcevt() {
        return this.hwres_nvicnode_srcevt;
    }

    public void setHwres_nvicnode_srcevt(final MVirtualResourceGroup hwres_nvicnode_srcevt) {
        this.hwres_nvicnode_srcevt = hwres_nvicnode_srcevt;
    }

    /**
     * vs_adc_queue_queueglobal is the target of the constraint from the global ADC app's signal.
     */
    public MVirtualSignal getVs_adc_queue_queueglobal() {
        return this.vs_adc_queue_queueglobal;
    }

    public void setVs_adc_queue_queueglobal(final MVirtualSignal vs_adc_queue_queueglobal) {
        this.vs_adc_queue_queueglobal = vs_adc_queue_queueglobal;
    }

    public MVirtualSignal getVs_adc_queue_queue2channel() {
        return this.vs_adc_queue_queue2channel;
    }

    public void setVs_adc_queue_queue2channel(final MVirtualSignal vs_adc_queue_queue2channel) {
        this.vs_adc_queue_queue2channel = vs_adc_queue_queue2channel;
    }

    public MVirtualSignal getVs_adc_queue_queue2config() {
        return this.vs_adc_queue_queue2config;
    }

    public void setVs_adc_queue_queue2config(final MVirtualSignal vs_adc_queue_queue2config) {
        this.vs_adc_queue_queue2config = vs_adc_queue_queue2config;
    }

    public MVirtualSignal getVs_adc_queue_greqtr0sel() {
        return this.vs_adc_queue_greqtr0sel;
    }

    public void setVs_adc_queue_greqtr0sel(final MVirtualSignal vs_adc_queue_greqtr0sel) {
        this.vs_adc_queue_greqtr0sel = vs_adc_queue_greqtr0sel;
    }

    public MVirtualSignal getVs_adc_queue_greqgt0sel() {
        return this.vs_adc_queue_greqgt0sel;
    }

    public void setVs_adc_queue_greqgt0sel(final MVirtualSignal vs_adc_queue_greqgt0sel) {
        this.vs_adc_queue_greqgt0sel = vs_adc_queue_greqgt0sel;
    }

    /**
     * vs_adc_queue_sourceevent is joined to vs_signal_src by the constraint that carries the
     * interrupt enable closure.
     */
    public MVirtualSignal getVs_adc_queue_sourceevent() {
        return this.vs_adc_queue_sourceevent;
    }

    public void setVs_adc_queue_sourceevent(final MVirtualSignal vs_adc_queue_sourceevent) {
        this.vs_adc_queue_sourceevent = vs_adc_queue_sourceevent;
    }

    public MVirtualSignal getVs_adc_queue_classselect_out() {
        return this.vs_adc_queue_classselect_out;
    }

    public void setVs_adc_queue_classselect_out(final MVirtualSignal vs_adc_queue_classselect_out) {
        this.vs_adc_queue_classselect_out = vs_adc_queue_classselect_out;
    }

    public MVirtualSignal getVs_adc_queue_iclass2channel() {
        return this.vs_adc_queue_iclass2channel;
    }

    public void setVs_adc_queue_iclass2channel(final MVirtualSignal vs_adc_queue_iclass2channel) {
        this.vs_adc_queue_iclass2channel = vs_adc_queue_iclass2channel;
    }

    public MVirtualSignal getVs_adc_queue_classselect_in() {
        return this.vs_adc_queue_classselect_in;
    }

    public void setVs_adc_queue_classselect_in(final MVirtualSignal vs_adc_queue_classselect_in) {
        this.vs_adc_queue_classselect_in = vs_adc_queue_classselect_in;
    }

    /**
     * An MVirtualSignalRA built from the required global ADC app and a signal name, unlike the
     * other signals, which are built on resource groups.
     */
    public MVirtualSignalRA getVs_adc_queue_to_global_signal() {
        return this.vs_adc_queue_to_global_signal;
    }

    public void setVs_adc_queue_to_global_signal(final MVirtualSignalRA vs_adc_queue_to_global_signal) {
        this.vs_adc_queue_to_global_signal = vs_adc_queue_to_global_signal;
    }

    public MVirtualSignal getVs_signal_src() {
        return this.vs_signal_src;
    }

    public void setVs_signal_src(final MVirtualSignal vs_signal_src) {
        this.vs_signal_src = vs_signal_src;
    }

    /**
     * The value holders below are read in two ways: from their fields when the constructor builds
     * the input lists, and by name from inside the closures.
     */
    public GFloat getGfloat_adc_queue_tadci() {
        return this.gfloat_adc_queue_tadci;
    }

    public void setGfloat_adc_queue_tadci(final GFloat gfloat_adc_queue_tadci) {
        this.gfloat_adc_queue_tadci = gfloat_adc_queue_tadci;
    }

    public GFloat getGfloat_adc_queue_tadc() {
        return this.gfloat_adc_queue_tadc;
    }

    public void setGfloat_adc_queue_tadc(final GFloat gfloat_adc_queue_tadc) {
        this.gfloat_adc_queue_tadc = gfloat_adc_queue_tadc;
    }

    public GFloat getGfloat_peripherial_clk_freq() {
        return this.gfloat_peripherial_clk_freq;
    }

    public void setGfloat_peripherial_clk_freq(final GFloat gfloat_peripherial_clk_freq) {
        this.gfloat_peripherial_clk_freq = gfloat_peripherial_clk_freq;
    }

    public GFloat getGfloat_adc_queue_act_analog_clk() {
        return this.gfloat_adc_queue_act_analog_clk;
    }

    public void setGfloat_adc_queue_act_analog_clk(final GFloat gfloat_adc_queue_act_analog_clk) {
        this.gfloat_adc_queue_act_analog_clk = gfloat_adc_queue_act_analog_clk;
    }

    public GFloat getGfloat_adc_queue_tsh() {
        return this.gfloat_adc_queue_tsh;
    }

    public void setGfloat_adc_queue_tsh(final GFloat gfloat_adc_queue_tsh) {
        this.gfloat_adc_queue_tsh = gfloat_adc_queue_tsh;
    }

    /**
     * stc0 is a GInteger holding the STC code, not a time.
     */
    public GInteger getGfloat_adc_queue_stc0() {
        return this.gfloat_adc_queue_stc0;
    }

    public void setGfloat_adc_queue_stc0(final GInteger gfloat_adc_queue_stc0) {
        this.gfloat_adc_queue_stc0 = gfloat_adc_queue_stc0;
    }

    public GInteger getGfloat_adc_queue_temp_DM() {
        return this.gfloat_adc_queue_temp_DM;
    }

    public void setGfloat_adc_queue_temp_DM(final GInteger gfloat_adc_queue_temp_DM) {
        this.gfloat_adc_queue_temp_DM = gfloat_adc_queue_temp_DM;
    }

    public GInteger getGfloat_adc_queue_temp_PC() {
        return this.gfloat_adc_queue_temp_PC;
    }

    public void setGfloat_adc_queue_temp_PC(final GInteger gfloat_adc_queue_temp_PC) {
        this.gfloat_adc_queue_temp_PC = gfloat_adc_queue_temp_PC;
    }

    public GInteger getGint_adc_queue_conv_bits() {
        return this.gint_adc_queue_conv_bits;
    }

    public void setGint_adc_queue_conv_bits(final GInteger gint_adc_queue_conv_bits) {
        this.gint_adc_queue_conv_bits = gint_adc_queue_conv_bits;
    }

    public GInteger getGint_adc_queue_sst() {
        return this.gint_adc_queue_sst;
    }

    public void setGint_adc_queue_sst(final GInteger gint_adc_queue_sst) {
        this.gint_adc_queue_sst = gint_adc_queue_sst;
    }

    public GInteger getGint_adc_queue_divs() {
        return this.gint_adc_queue_divs;
    }

    public void setGint_adc_queue_divs(final GInteger gint_adc_queue_divs) {
        this.gint_adc_queue_divs = gint_adc_queue_divs;
    }

    public GFloat getGfloat_adc_queue_fconv() {
        return this.gfloat_adc_queue_fconv;
    }

    public void setGfloat_adc_queue_fconv(final GFloat gfloat_adc_queue_fconv) {
        this.gfloat_adc_queue_fconv = gfloat_adc_queue_fconv;
    }

    // throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the Throwable is thrown as it
        // is. Callers write throw rethrow$(...) so the compiler treats that path as ending there.
        throw (T) thrown;
    }

    /**
     * True whenever the trigger edge combo holds anything other than "No External Trigger", null
     * included; the constructor binds glabel_trigger_warning's visible flag to it.
     */
    class TriggerEdgeEnabledClosure extends Closure implements GeneratedClosure {
        public TriggerEdgeEnabledClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        /**
         * The it argument is never used. Widget names resolve through the closure's owner, the
         * ADC_QUEUE passed to the constructor.
         */
        public Object doCall(final Object it) {
            return ScriptBytecodeAdapter.compareNotEqual(((GroovyObject) this.getProperty("gcombo_trigger_edge_sel")).getProperty("value"), "No External Trigger");
        }

        /**
         * The no-argument form forwards null, so the closure can be called with or without an
         * argument; every closure below follows the same pattern.
         */
        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Strict comparison with true, so a null or false checkbox value gives false; used as the
     * condition of the interrupt resource group.
     */
    class IntEnabledClosure extends Closure implements GeneratedClosure {
        public IntEnabledClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return ScriptBytecodeAdapter.compareEqual(((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value"), true);
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Returns the checkbox value as it is, without comparing it to true; passed with the XMC4 CPU
     * app requirement.
     */
    class IntEnableValueXmc4Closure extends Closure implements GeneratedClosure {
        public IntEnableValueXmc4Closure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return ((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value");
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Same body as IntEnableValueXmc4Closure; passed with the XMC1 CPU app requirement.
     */
    class IntEnableValueXmc1Closure extends Closure implements GeneratedClosure {
        public IntEnableValueXmc1Closure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return ((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value");
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Returns the raw checkbox value; used as the third argument of the source event to interrupt
     * signal constraint.
     */
    class SrcIntEnableValueClosure extends Closure implements GeneratedClosure {
        public SrcIntEnableValueClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return ((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value");
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Compares the checkbox with true like IntEnabledClosure; used for the interrupt signal on the
     * interrupt group.
     */
    class SrcIntEnableClosure extends Closure implements GeneratedClosure {
        public SrcIntEnableClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return ScriptBytecodeAdapter.compareEqual(((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value"), true);
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Reads the global ADC app's peripheral clock through getVal on appres_global_adc, which is
     * looked up by name on each run.
     */
    class GlobalPeripheralFreqClosure extends Closure implements GeneratedClosure {
        public GlobalPeripheralFreqClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return InvokerHelper.invokeMethod(this.getProperty("appres_global_adc"), "getVal", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gfloat_peripherial_clk_freq", "value"})});
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Same lookup as GlobalPeripheralFreqClosure, for the global app's actual analog clock.
     */
    class GlobalActAnalogClkClosure extends Closure implements GeneratedClosure {
        public GlobalActAnalogClkClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return InvokerHelper.invokeMethod(this.getProperty("appres_global_adc"), "getVal", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gfloat_act_analog_clk", "value"})});
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * 1000 divided by the analog clock. NumberMath picks the result type from the operands, so an
     * integer clock still gives a fractional period, for example 1000 / 24 = 41.67.
     */
    class ActAnalogClkDivClosure extends Closure implements GeneratedClosure {
        public ActAnalogClkDivClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return NumberMath.divide(1000, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_act_analog_clk")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Upper limit for the desired sample time, 258 * tadci. 258 is 2 plus the 256 periods
     * ActualSampleTimeClosure clamps to, so the limit equals the longest actual time; with tadci
     * 10 it is 2580.
     */
    class TadciMultiplyClosure extends Closure implements GeneratedClosure {
        public TadciMultiplyClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            return NumberMath.multiply(258, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Encodes the desired sample time as an STC code between 0 and 31. d = desired / tadci - 2
     * counts the extra clock periods beyond the fixed 2. Codes 0 to 16 are d itself. Codes 17 to
     * 31 stand for d in steps of 16, so code k means 16 + (k - 16) * 16. ActualSampleTimeClosure
     * and ConversionTimeXmc4Closure decode with the same table, so all three must change together.
     */
    class StcCodeClosure extends Closure implements GeneratedClosure {
        public StcCodeClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // d counts clock periods beyond the fixed 2; with a desired time of 70 and tadci
            // 33.33, d = 2.1 - 2 = 0.1.
            final Float divVal = (Float) DefaultTypeTransformation.castToType(NumberMath.subtract(NumberMath.divide((Number) ((GroovyObject) this.getProperty("gfloat_des_sampleT")).getProperty("value"), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value")), 2), Float.class);
            // A desired time shorter than 2 * tadci gives a negative d and code 0.
            if (ScriptBytecodeAdapter.compareLessThan(divVal, 0)) {
                return 0;
            }
            // Anything above 256 periods saturates at the top code 31, which decodes to 256.
            if (ScriptBytecodeAdapter.compareGreaterThan(divVal, 256)) {
                return 31;
            }
            // Coarse range: d is rounded half up to a multiple of 16. d = 40 gives round(2.5) + 15
            // = 18, which decodes to 48, and d = 256 gives 16 + 15 = 31.
            if ((ScriptBytecodeAdapter.compareGreaterThan(divVal, 16) && ScriptBytecodeAdapter.compareLessThanEqual(divVal, 256))) {
                return (int) (Math.round(divVal.doubleValue() / 16) + 15);
            }
            // Fine range 0 to 16: the code is d rounded, so d = 0.1 gives 0 and d = 5.6 gives 6.
            // Math.round of a Float returns an int.
            return Math.round(divVal);
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * Actual sample time after quantising, computed as (2 + quantised d) * tadci. The clamps and
     * the step of 16 match StcCodeClosure, so the time shown is the one the STC code
     * produces.
     */
    class ActualSampleTimeClosure extends Closure implements GeneratedClosure {
        public ActualSampleTimeClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // Same d as in StcCodeClosure; the branches below turn it into the period count the
            // code stands for, rather than the code itself.
            Float divVal = (Float) DefaultTypeTransformation.castToType(NumberMath.subtract(NumberMath.divide((Number) ((GroovyObject) this.getProperty("gfloat_des_sampleT")).getProperty("value"), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value")), 2), Float.class);
            if (ScriptBytecodeAdapter.compareLessThan(divVal, 0)) {
                divVal = (Float) DefaultTypeTransformation.castToType(0, Float.class);
            } else if (ScriptBytecodeAdapter.compareGreaterThan(divVal, 256)) {
                // Above 256 the count is 256, the value that code 31 decodes to.
                divVal = (Float) DefaultTypeTransformation.castToType(256, Float.class);
            } else if ((ScriptBytecodeAdapter.compareGreaterThan(divVal, 16) && ScriptBytecodeAdapter.compareLessThanEqual(divVal, 256))) {
                // d = 40 becomes 48, the same as decoding code 18, and d = 17 becomes 16.
                divVal = (Float) DefaultTypeTransformation.castToType(Math.round(divVal.doubleValue() / 16) * 16, Float.class);
            } else {
                // For d from 0 to 16 the count is just d rounded.
                divVal = (Float) DefaultTypeTransformation.castToType(Math.round(divVal), Float.class);
            }
            // Result is (2 + count) * tadci. A desired time of 70 with tadci 33.33 rounds d = 0.1
            // to 0, giving 66.67.
            return NumberMath.multiply(NumberMath.add(2, divVal), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class ConvModeIndexClosure extends Closure implements GeneratedClosure {
        /**
         * Shared Reference to the resolution list created in the constructor.
         */
        private Reference conv_bits_array;

        public ConvModeIndexClosure(final Object _outerInstance, final Object _thisObject, final Reference conv_bits_array) {
            super(_outerInstance, _thisObject);
            this.conv_bits_array = conv_bits_array;
        }

        public Object doCall(final Object it) {
            // Finds the selected value's position in options and returns that entry of the list.
            // If the value is not in options, indexOf gives -1 and Groovy's getAt reads from the
            // end, yielding 0; an index past the end yields null.
            return DefaultGroovyMethods.getAt(this.getConv_bits_array(), ((List) ((GroovyObject) this.getProperty("gcombo_conv_mode")).getProperty("options")).indexOf(((GroovyObject) this.getProperty("gcombo_conv_mode")).getProperty("value")));
        }

        public Object doCall() {
            return this.doCall(null);
        }

        public List getConv_bits_array() {
            // Unwraps the Reference on each call and casts its content to List.
            return (List) DefaultTypeTransformation.castToType(conv_bits_array.get(), List.class);
        }
    }

    class TadciTimesTwoClosure extends Closure implements GeneratedClosure {
        public TadciTimesTwoClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // Minimum desired sample time on XMC4: 2 * tadci, which makes d zero in
            // StcCodeClosure.
            return NumberMath.multiply(2, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class PeripheralFreqDivClosure extends Closure implements GeneratedClosure {
        public PeripheralFreqDivClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // XMC4 tadc: 2000 divided by the peripheral clock, so a clock of 120 gives 16.67.
            return NumberMath.divide(2000, (Number) ((GroovyObject) this.getProperty("gfloat_peripherial_clk_freq")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    /**
     * XMC4 conversion time. It first decodes the STC code back to clock periods, then adds the
     * fixed parts. It reads the code that StcCodeClosure produced, not the desired time.
     */
    class ConversionTimeXmc4Closure extends Closure implements GeneratedClosure {
        public ConversionTimeXmc4Closure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // samplePeriods turns the STC code back into clock periods, using the inverse of
            // StcCodeClosure's table.
            Integer samplePeriods = null;
            // Codes above 30 mean 256 periods; 16 + (31 - 16) * 16 also gives 256.
            if (ScriptBytecodeAdapter.compareGreaterThan(((GroovyObject) this.getProperty("gfloat_adc_queue_stc0")).getProperty("value"), 30)) {
                samplePeriods = 256;
            } else if (ScriptBytecodeAdapter.compareLessThan(((GroovyObject) this.getProperty("gfloat_adc_queue_stc0")).getProperty("value"), 0)) {
                samplePeriods = 0;
            } else if ((ScriptBytecodeAdapter.compareGreaterThan(((GroovyObject) this.getProperty("gfloat_adc_queue_stc0")).getProperty("value"), 16) && ScriptBytecodeAdapter.compareLessThan(((GroovyObject) this.getProperty("gfloat_adc_queue_stc0")).getProperty("value"), 31))) {
                // Codes 17 to 30 give 16 + (code - 16) * 16, so 18 gives 48 and 30 gives 240.
                samplePeriods = (Integer) DefaultTypeTransformation.castToType(NumberMath.add(16, NumberMath.multiply(NumberMath.subtract((Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_stc0")).getProperty("value"), 16), 16)), Integer.class);
            } else {
                // Codes 0 to 16 are the period count itself.
                samplePeriods = (Integer) DefaultTypeTransformation.castToType(((GroovyObject) this.getProperty("gfloat_adc_queue_stc0")).getProperty("value"), Integer.class);
            }
            // The fast mode string is compared exactly; any other selection, including the other
            // resolutions, takes the longer formula.
            if (ScriptBytecodeAdapter.compareEqual(((GroovyObject) this.getProperty("gcombo_conv_mode")).getProperty("value"), "10 Bit Fast Conversion")) {
                // Fast mode: (2 + periods + 2) * tadci + tadc. With code 5, tadci 10 and tadc
                // 16.67, this gives 9 * 10 + 16.67 = 106.67.
                return NumberMath.add(NumberMath.multiply(NumberMath.add(NumberMath.add(2, samplePeriods), 2), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadc")).getProperty("value"));
            }
            // Other modes add the resolution bits, temp_DM and temp_PC to the periods before
            // multiplying by tadci. With 12 bits and temp_PC 2, code 5 gives 2 + 5 + 12 + temp_DM
            // + 2 periods.
            return NumberMath.add(NumberMath.multiply(NumberMath.add(NumberMath.add(NumberMath.add(NumberMath.add(2, samplePeriods), (Number) ((GroovyObject) this.getProperty("gint_adc_queue_conv_bits")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_temp_DM")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_temp_PC")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadc")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class DivsMinValueClosure extends Closure implements GeneratedClosure {
        public DivsMinValueClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // First bound: 4 * (1000 / fconv) * (divs + 1). fconv 32.0 gives 125 with divs 0 and
            // 250 with divs 1. doubleValue turns the BigDecimal product into a double before the
            // Float cast.
            final Float minFloat = (Float) DefaultTypeTransformation.castToType(NumberMath.multiply(NumberMath.multiply(4, NumberMath.divide(1000, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_fconv")).getProperty("value"))), NumberMath.add((Number) ((GroovyObject) this.getProperty("gint_adc_queue_divs")).getProperty("value"), 1)).doubleValue(), Float.class);
            // Second bound: 2 * tadci, the same minimum as on XMC4.
            final Float minFloat2 = (Float) DefaultTypeTransformation.castToType(NumberMath.multiply(2, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value")), Float.class);
            // Returns the larger bound; when the two are equal the second one is returned, which
            // holds the same value.
            return ScriptBytecodeAdapter.compareGreaterThan(minFloat, minFloat2) ? minFloat : minFloat2;
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class PeripheralFreqDivThousandClosure extends Closure implements GeneratedClosure {
        public PeripheralFreqDivThousandClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // tadc outside XMC4: 1000 divided by the peripheral clock, so a clock of 32 gives
            // 31.25.
            return NumberMath.divide(1000, (Number) ((GroovyObject) this.getProperty("gfloat_peripherial_clk_freq")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class GlobalDivsClosure extends Closure implements GeneratedClosure {
        public GlobalDivsClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // Reads gint_global_adc_divs from the global ADC app on each run.
            return InvokerHelper.invokeMethod(this.getProperty("appres_global_adc"), "getVal", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gint_global_adc_divs", "value"})});
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class TshClosure extends Closure implements GeneratedClosure {
        public TshClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // (divs + 1) * 1000 / fconv; with divs 1 and fconv 48.0 this is 2000 / 48 = 41.67.
            return NumberMath.divide(NumberMath.multiply(NumberMath.add((Number) ((GroovyObject) this.getProperty("gint_adc_queue_divs")).getProperty("value"), 1), 1000), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_fconv")).getProperty("value"));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class ConversionTimeXmc1Closure extends Closure implements GeneratedClosure {
        public ConversionTimeXmc1Closure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // The conversion time starts from the actual sample time, not the desired one, so it
            // follows the quantised value.
            if (ScriptBytecodeAdapter.compareEqual(((GroovyObject) this.getProperty("gcombo_conv_mode")).getProperty("value"), "10 Bit Fast Conversion")) {
                // Fast mode: 2 * tadci + actual sample time, so tadci 31.25 and an actual time of
                // 125 give 187.5.
                return NumberMath.add(NumberMath.multiply(2, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadci")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_actual_sampleT")).getProperty("value"));
            }
            // Other modes: actual + (12 + bits) * tsh + 5 * tadc + 12 * tsh. With an actual time
            // of 125, 12 bits, tsh 31.25 and tadc 31.25 this gives 125 + 750 + 156.25 + 375 =
            // 1406.25. A bits value of 0 still leaves 24 tsh periods.
            return NumberMath.add(NumberMath.add(NumberMath.add((Number) ((GroovyObject) this.getProperty("gfloat_actual_sampleT")).getProperty("value"), NumberMath.multiply(NumberMath.add(12, (Number) ((GroovyObject) this.getProperty("gint_adc_queue_conv_bits")).getProperty("value")), (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tsh")).getProperty("value"))), NumberMath.multiply(5, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tadc")).getProperty("value"))), NumberMath.multiply(12, (Number) ((GroovyObject) this.getProperty("gfloat_adc_queue_tsh")).getProperty("value")));
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class MaxValueClosure extends Closure implements GeneratedClosure {
        public MaxValueClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // Copies the desired sample time's maxValue to the actual sample time widget, so both
            // share the 258 * tadci limit.
            return ((GroovyObject) this.getProperty("gfloat_des_sampleT")).getProperty("maxValue");
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class MaxSubPriorityClosure extends Closure implements GeneratedClosure {
        public MaxSubPriorityClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // booleanUnbox applies Groovy truth, so null or false falls through to 63.
            if (DefaultTypeTransformation.booleanUnbox(((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value"))) {
                // With interrupts on, the limit comes from the CPU app's
                // gint_maxInterruptSubPriority, read through getVal.
                return InvokerHelper.invokeMethod(this.getProperty("appres_cpu"), "getVal", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptSubPriority", "value"})});
            }
            return 63;
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class MaxPreemptPriorityClosure extends Closure implements GeneratedClosure {
        public MaxPreemptPriorityClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // Same rule as MaxSubPriorityClosure for the preemption limit, read from
            // gint_maxInterruptPreemptPriority. Unlike the sub priority limit, it is bound for
            // every family.
            if (DefaultTypeTransformation.booleanUnbox(((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value"))) {
                return InvokerHelper.invokeMethod(this.getProperty("appres_cpu"), "getVal", new Object[]{ScriptBytecodeAdapter.createList(new Object[]{"gint_maxInterruptPreemptPriority", "value"})});
            }
            return 63;
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }

    class IntEnabledValueClosure extends Closure implements GeneratedClosure {
        public IntEnabledValueClosure(final Object _outerInstance, final Object _thisObject) {
            super(_outerInstance, _thisObject);
        }

        public Object doCall(final Object it) {
            // Returns the raw checkbox value; the constructor uses it for the priority widget's
            // enabled flag.
            return ((GroovyObject) this.getProperty("gcheck_int_enable")).getProperty("value");
        }

        public Object doCall() {
            return this.doCall(null);
        }
    }
}
