/*
 * Declares the app's GUI widgets with their starting properties, builds each one in the
 * constructor from a map of property names and values, and hands each out through a plain getter.
 * For every widget the field name, the getter and the widgetName string agree, and the tests look
 * widgets up by that name, for example gfloat_coversion_time. A rename must therefore change all
 * three and every lookup by name.
 */
package Model.APPS.ADC_QUEUE.v4_0_20;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GWidget;

import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

/**
 * The app's widgets, which ADC_QUEUE reads and drives by name. The conversion mode options are in
 * the order of ADC_QUEUE's conv_bits_array.
 */
public class ADC_QUEUE_GUI extends AppManifest {
    private GWidget gcombo_trigger_edge_sel;
    private GWidget gcombo_conv_mode;
    private GWidget gcheck_int_enable;
    private GWidget glabel_trigger_warning;
    private GWidget glabel_conversion_limitation;
    private GFloat gfloat_des_sampleT; // desired sample time in ns
    private GFloat gfloat_actual_sampleT;
    private GFloat gfloat_coversion_time;
    private GWidget ginterruptprio_request_src_intr;

    /**
     * The super call must come first. createMap takes its array as alternating keys and values, so
     * every array here needs an even length. Each combo's default is one of its own option
     * strings, spelled exactly as in the list.
     */
    public ADC_QUEUE_GUI(final DaveEnv daveEnv) {
        super(daveEnv);
        // The tests set this combo by its option text, and Trigger on Rising Edge ends up as
        // ADC_QUEUE_TRIGGER_EDGE_RISING in the generated configuration.
        this.gcombo_trigger_edge_sel = this.GWidget(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gcombo_trigger_edge_sel", "options", ScriptBytecodeAdapter.createList(new Object[]{"No External Trigger", "Trigger on Falling Edge", "Trigger on Rising Edge", "Trigger on Both Edges"}), "value", "No External Trigger"}));
        // The tests expect 12 Bit Conversion to give 12 bits, 10 Bit Conversion 10, and 10 Bit
        // Fast Conversion 0 in gint_adc_queue_conv_bits.
        this.gcombo_conv_mode = this.GWidget(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gcombo_conv_mode", "options", ScriptBytecodeAdapter.createList(new Object[]{"12 Bit Conversion", "10 Bit Conversion", "8 Bit Conversion", "10 Bit Fast Conversion"}), "value", "12 Bit Conversion"}));
        // Off by default. The tests expect the interrupt node, the CPU app and the source event
        // connection to stay inactive until this is true.
        this.gcheck_int_enable = this.GWidget(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gcheck_int_enable", "value", false}));
        // Both labels start visible here. The tests still expect the trigger warning hidden with
        // no external trigger and the limitation label hidden on XMC1 devices, so the app's own
        // settings override these.
        this.glabel_trigger_warning = this.GWidget(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "glabel_trigger_warning", "visible", true}));
        this.glabel_conversion_limitation = this.GWidget(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "glabel_conversion_limitation", "visible", true}));
        // No value is given here. The tests expect a per-device default, such as 70 on XMC4.8 and
        // 125 on XMC1.3, along with device-dependent bounds.
        this.gfloat_des_sampleT = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_des_sampleT"}));
        this.gfloat_actual_sampleT = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_actual_sampleT"}));
        this.gfloat_coversion_time = this.GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_coversion_time"}));
        // Only the sub-priority starts fixed. The tests expect its maximum to follow the CPU app
        // on XMC4 and the sub-priority to be hidden on XMC1.
        this.ginterruptprio_request_src_intr = this.GWidget(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "ginterruptprio_request_src_intr", "subPriorityValue", 0}));
    }

    public GWidget getGcombo_trigger_edge_sel() {
        return this.gcombo_trigger_edge_sel;
    }

    public GWidget getGcombo_conv_mode() {
        return this.gcombo_conv_mode;
    }

    public GWidget getGcheck_int_enable() {
        return this.gcheck_int_enable;
    }

    public GWidget getGlabel_trigger_warning() {
        return this.glabel_trigger_warning;
    }

    public GWidget getGlabel_conversion_limitation() {
        return this.glabel_conversion_limitation;
    }

    public GFloat getGfloat_des_sampleT() {
        return this.gfloat_des_sampleT;
    }

    public GFloat getGfloat_actual_sampleT() {
        return this.gfloat_actual_sampleT;
    }

    public GFloat getGfloat_coversion_time() {
        return this.gfloat_coversion_time;
    }

    public GWidget getGinterruptprio_request_src_intr() {
        return this.ginterruptprio_request_src_intr;
    }
}
