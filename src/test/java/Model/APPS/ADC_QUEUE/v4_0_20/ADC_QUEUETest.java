/*
 * Checks ADC_QUEUE end to end through the Example host: each case loads the app for one device id,
 * optionally overriding its widgets or the other apps' values with name=value strings. It then
 * reads widget properties, resource and connection activity, or generated files. The private
 * helpers only shorten the Groovy property lookups. Every load builds a new app.
 */
package Model.APPS.ADC_QUEUE.v4_0_20;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.lang.GroovyObject;
import host.Example;
import ifx.davex.app.manifest.AppManifest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each job through ADC_QUEUE as the example start joins it; the other apps' values are the example's unless given. */
class ADC_QUEUETest {
    /** Loads the app for the device with name=value pairs, as the example's command line gives them. */
    private static ADC_QUEUE load(final String softwareId, final String... pairs) {
        // Each pair must contain "=", since Example.pairs splits at the first one and reads the
        // part after it. A later pair with the same name replaces an earlier one.
        return Example.load(softwareId, Example.pairs(pairs));
    }

    private static Object get(final ADC_QUEUE app, final String widget, final String property) {
        // The app's property of that name must be a widget, that is a GroovyObject, whose own
        // property is then read.
        return ((GroovyObject) app.getProperty(widget)).getProperty(property);
    }

    private static float number(final ADC_QUEUE app, final String widget, final String property) {
        // A value may be a BigDecimal parsed from the pairs or an Integer or Float from the app.
        // Reducing everything to float lets an expected int or float compare the same way.
        return ((Number) get(app, widget, property)).floatValue();
    }

    /**
     * Columns are the device id, the expected default desired sample time, and the expected
     * gfloat_adc_queue_fconv. The XMC4 devices expect fconv 0 and the XMC1 devices 32 and 48.
     */
    @ParameterizedTest
    @CsvSource({"XMC4.8.00.F144.ALL, 70, 0", "XMC4.2.00.F64.ALL, 75, 0", "XMC4.5.00.F100.ALL, 67, 0", "XMC1.3.00.T038.ALL, 125, 32", "XMC1.4.00.Q048.ALL, 125, 48"})
    void loadingForADeviceSetsItsDefaults(final String softwareId, final int desired, final float fconv) {
        final ADC_QUEUE app = load(softwareId);
        assertEquals(desired, number(app, "gfloat_des_sampleT", "value"));
        assertEquals(fconv, number(app, "gfloat_adc_queue_fconv", "value"));
    }

    @Test
    void loadingRefusesADeviceThatNoSoftwareIdMatches() {
        // No key pattern of ADC_QUEUE.softwareIDs matches this XMC1.1 id, so Example.load throws
        // before any app is built.
        assertThrows(IllegalArgumentException.class, () -> load("XMC1.1.00.T038.ALL"));
    }

    /**
     * Columns are the desired time, the expected STC code and the expected actual time. With the
     * example's 25 MHz analog clock (40 ns), the expected values fit stc+2 clocks below code 16
     * and (stc−15)·16+2 clocks from 16 on. So 200 gives code 3 and 5·40 = 200, 1000 gives code 16
     * and 18·40 = 720, and 20000 gives code 31 and 258·40 = 10320, the maximum. 10 is below the 80
     * ns minimum, so it gets code 0 and 2·40 = 80.
     */
    @ParameterizedTest
    @CsvSource({"1000, 16, 720", "10, 0, 80", "200, 3, 200", "20000, 31, 10320"})
    void sampleTimeGivesStcCodeActualTimeAndBounds(final String desired, final int code, final float actual) {
        final ADC_QUEUE app = load("XMC4.8.00.F144.ALL", "gfloat_des_sampleT=" + desired);
        assertEquals(code, get(app, "gfloat_adc_queue_stc0", "value"));
        assertEquals(actual, number(app, "gfloat_actual_sampleT", "value"), 0.01);
        assertEquals(80, number(app, "gfloat_des_sampleT", "minValue"), 0.01);
        assertEquals(10320, number(app, "gfloat_des_sampleT", "maxValue"), 0.01);
    }

    /**
     * On XMC1.3 the expected minima fit the larger of 250 ns and two analog clock periods. At 25
     * MHz two periods are 80 ns, so 250 wins; at 5 MHz they are 2·200 = 400 ns.
     */
    @ParameterizedTest
    @CsvSource({"25, 250", "5, 400"})
    void sampleTimeLowerBoundOnXmc1IsTheLargerOfTwo(final String analogClock, final float minimum) {
        final ADC_QUEUE app = load("XMC1.3.00.T038.ALL", "GLOBAL_ADC.gfloat_act_analog_clk=" + analogClock);
        assertEquals(minimum, number(app, "gfloat_des_sampleT", "minValue"), 0.01);
    }

    /**
     * On XMC4.8 the expected times fit actual sample time + (bits+2) analog periods + 2 peripheral
     * periods: 720 + 14·40 + 2·8.33 = 1296.67. 10 bits takes 80 off, giving 1216.67, and fast mode
     * with 0 bits gives 720 + 80 + 16.67 = 816.67. Desired 1040 expects 1936.67, exactly 640 more,
     * which matches an actual time of 1360 (34·40) in place of 720.
     */
    @ParameterizedTest
    @CsvSource({
        "XMC4.8.00.F144.ALL, 1000, 12 Bit Conversion, 120, 12, 1296.67",
        "XMC4.8.00.F144.ALL, 1040, 12 Bit Conversion, 120, 12, 1936.67",
        "XMC4.8.00.F144.ALL, 1000, 10 Bit Conversion, 120, 10, 1216.67",
        "XMC4.8.00.F144.ALL, 1000, 10 Bit Fast Conversion, 120, 0, 816.67",
        "XMC1.3.00.T038.ALL, 1000, 12 Bit Conversion, 32, 12, 3126.25",
        "XMC1.3.00.T038.ALL, 1000, 10 Bit Fast Conversion, 32, 0, 800"})
    void conversionModeGivesBitsAndConversionTime(final String softwareId, final String desired, final String mode, final String clock, final int bits, final float time) {
        // A name with a dot goes to the named other app's values, so the peripheral clock here is
        // GLOBAL_ADC's and not a widget of this app.
        final ADC_QUEUE app = load(softwareId, "gfloat_des_sampleT=" + desired, "gcombo_conv_mode=" + mode, "GLOBAL_ADC.gfloat_peripherial_clk_freq=" + clock);
        assertEquals(bits, get(app, "gint_adc_queue_conv_bits", "value"));
        assertEquals(time, number(app, "gfloat_coversion_time", "value"), 0.01);
    }

    private static boolean sourceEventConnected(final ADC_QUEUE app) {
        // allMatch is true for an empty stream, so this also returns true when no connection
        // starts at the source event signal. The default case expects false, which needs at least
        // one such connection to exist.
        return app.getConnections().stream().filter(c -> c.from() == app.getVs_adc_queue_sourceevent()).allMatch(AppManifest.Connection::isActive);
    }

    @Test
    void interruptEnableTurnsOnItsResourcesAndTakesTheCpuAppsLimits() {
        // With the example's CPU_CTRL_XMC4 maximum of 63 and the interrupt off, the priority
        // widget is disabled but already shows that maximum.
        final ADC_QUEUE off = load("XMC4.8.00.F144.ALL");
        assertEquals(List.of(false, false, false, false), List.of(off.getHwres_nvicnode_srcevt().isActive(), off.getAppres_cpu().isActive(), sourceEventConnected(off), get(off, "ginterruptprio_request_src_intr", "enabled")));
        assertEquals(63, get(off, "ginterruptprio_request_src_intr", "maxPriority"));

        // The CPU app's limits given here, 31 and 1, reappear as the widget's maxima, while the
        // expected priorityValue stays 63.
        final ADC_QUEUE xmc4 = load("XMC4.8.00.F144.ALL", "gcheck_int_enable=true", "CPU_CTRL_XMC4.gint_maxInterruptPreemptPriority=31", "CPU_CTRL_XMC4.gint_maxInterruptSubPriority=1");
        assertEquals(List.of(true, true, true, true), List.of(xmc4.getHwres_nvicnode_srcevt().isActive(), xmc4.getAppres_cpu().isActive(), sourceEventConnected(xmc4), get(xmc4, "ginterruptprio_request_src_intr", "enabled")));
        assertEquals(List.of(31, 1, 63), List.of(get(xmc4, "ginterruptprio_request_src_intr", "maxPriority"), get(xmc4, "ginterruptprio_request_src_intr", "maxSubPriority"), get(xmc4, "ginterruptprio_request_src_intr", "priorityValue")));
        // The required app prints as its URI and label, which shows which CPU app was chosen for
        // the family.
        assertEquals("CPU_CTRL_XMC4 (CPU)", xmc4.getAppres_cpu().toString());

        // On XMC1 the family's own CPU app is required instead. Its preempt limit of 2 becomes the
        // maximum, and the sub-priority is hidden.
        final ADC_QUEUE xmc1 = load("XMC1.3.00.T038.ALL", "gcheck_int_enable=true", "CPU_CTRL_XMC1.gint_maxInterruptPreemptPriority=2");
        assertEquals(List.of(2, false, 3), List.of(get(xmc1, "ginterruptprio_request_src_intr", "maxPriority"), get(xmc1, "ginterruptprio_request_src_intr", "subPriorityVisible"), get(xmc1, "ginterruptprio_request_src_intr", "priorityValue")));
        assertEquals("CPU_CTRL_XMC1 (CPU)", xmc1.getAppres_cpu().toString());
    }

    @Test
    void labelsFollowTheTriggerEdgeAndTheFamily() {
        // Each assertion loads a new app, so each label state comes only from the trigger edge and
        // device family given on that line.
        assertEquals(false, get(load("XMC4.8.00.F144.ALL"), "glabel_trigger_warning", "visible"));
        assertEquals(true, get(load("XMC4.8.00.F144.ALL", "gcombo_trigger_edge_sel=Trigger on Rising Edge"), "glabel_trigger_warning", "visible"));
        assertEquals(true, get(load("XMC4.8.00.F144.ALL"), "glabel_conversion_limitation", "visible"));
        assertEquals(false, get(load("XMC1.3.00.T038.ALL"), "glabel_conversion_limitation", "visible"));
    }

    @Test
    void generateFilesWritesTheSourcesWithTheComputedValues(@TempDir final Path out) throws Exception {
        // Desired 1000 gives stc 16, as in the sample time test, and 10 Bit Conversion gives the
        // 10-bit mode constant.
        Example.generate(load("XMC4.8.00.F144.ALL", "gfloat_des_sampleT=1000", "gcheck_int_enable=true", "gcombo_conv_mode=10 Bit Conversion"), out);
        try (var files = Files.list(out)) {
            // Sorted because Files.list gives no fixed order.
            assertEquals(List.of("adc_queue.c", "adc_queue.h", "adc_queue_conf.c", "adc_queue_conf.h", "adc_queue_extern.h"), files.map(f -> f.getFileName().toString()).sorted().toList());
        }
        final String conf = Files.readString(out.resolve("adc_queue_conf.c"));
        assertTrue(conf.contains("const ADC_QUEUE_t ADC_QUEUE_0") && conf.contains(".stc = 16U") && conf.contains("ADC_QUEUE_CONV_MODE_10BIT,") && conf.contains(".int_enable = true"), conf);
        assertTrue(Files.readString(out.resolve("adc_queue_conf.h")).contains("ADC_QUEUE_PATCH_VERSION (20U)"));
        assertTrue(Files.readString(out.resolve("adc_queue_extern.h")).contains("extern const ADC_QUEUE_t ADC_QUEUE_0;"));

        // The second run writes into the same folder, so the checks below pass only if the earlier
        // adc_queue_conf.c was overwritten.
        Example.generate(load("XMC4.8.00.F144.ALL", "gfloat_des_sampleT=200", "gcombo_trigger_edge_sel=Trigger on Rising Edge"), out);
        final String again = Files.readString(out.resolve("adc_queue_conf.c"));
        // 200 ns gives stc 3. The mode and interrupt enable are back at their GUI defaults of 12
        // bits and false.
        assertTrue(again.contains(".stc = 3U") && again.contains("ADC_QUEUE_CONV_MODE_12BIT,") && again.contains("ADC_QUEUE_TRIGGER_EDGE_RISING,") && again.contains(".int_enable = false"), again);
    }
}
