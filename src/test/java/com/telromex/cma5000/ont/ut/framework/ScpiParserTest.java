/*
 * Exercises the SCPI command parser, the error queue and the remote-control link of the main
 * frame. Most tests build a fresh parser that holds the star, system and status commands and check
 * which command id each header text resolves to. The boolean passed to ParseCommand is true for
 * the first command of a line; false lets a header resolve relative to the previous command. The
 * error-queue and block tests use their own objects, and the last test talks SCPI over a socket to
 * a running MainFrame and compares whole reply lines.
 */
package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel;

/**
 * The SCPI header rules the remote control rests on: long and short forms in any case,
 * optional nodes, relative headers after the first command of a line, and an unknown header,
 * which processScpiCommand turns into error -100 in the error queue that SYST:ERR? empties;
 * definite-length blocks; the standard event register that *ESR? and *CLS clear.
 */
class ScpiParserTest {

    /**
     * Used only by the socket test, for the user folder.
     */
    @TempDir
    static Path folder;

    /**
     * A new parser for each test keeps the relative-header state of one test out of another; the
     * null constructor arguments are enough for parsing alone.
     */
    private static ScpiParser parser() {
        ScpiParser parser = new ScpiParser(null);
        parser.addScpiCommands(new ScpiStarSubsystem(null).getCommands());
        parser.addScpiCommands(new ScpiSystemSubsystem(null).getCommands());
        parser.addScpiCommands(new ScpiStatusSubsystem(null).getCommands());
        return parser;
    }

    @Test
    void headersResolveInTheirLongShortAndOptionalForms() {
        ScpiParser parser = parser();
        // true marks each of these as the first command of a line, so each header resolves from
        // the root.
        assertEquals(ScpiStarSubsystem.IDN_q, parser.ParseCommand("*IDN?", true).getCommandId());
        assertEquals(ScpiSystemSubsystem.SYSTem_ERRor_q, parser.ParseCommand("SYSTem:ERRor?", true).getCommandId());
        assertEquals(ScpiSystemSubsystem.SYSTem_ERRor_q, parser.ParseCommand("syst:err?", true).getCommandId());
        assertEquals(ScpiSystemSubsystem.SYSTem_ERRor_NEXT_q, parser.ParseCommand("SYST:ERR:NEXT?", true).getCommandId());
        // STAT:QUES? lands on the EVENt query, so EVENt is an optional node.
        assertEquals(ScpiStatusSubsystem.STATus_QUEStionable_EVENt_q, parser.ParseCommand("STAT:QUES?", true).getCommandId());
        // BIT3 is the third header node (index 2), and the parser splits off its numeric suffix 3.
        assertEquals(3, parser.ParseCommand("STAT:OPER:BIT3?", true).getSubHeader(2).getSuffix());
        // after SYST:ERR? on the same line, LOCK? is looked up under SYSTem
        parser.ParseCommand("SYST:ERR?", true);
        // false marks a follow-on command, so LOCK? is looked up under SYSTem, where the previous
        // header left off.
        assertEquals(ScpiSystemSubsystem.SYSTem_LOCK_q, parser.ParseCommand("LOCK?", false).getCommandId());
    }

    @Test
    void aSpaceAfterTheParametersIsIgnored() {
        ScpiCommand enable = parser().ParseCommand("STAT:OPER:ENAB 8 ", true);
        assertEquals(ScpiStatusSubsystem.STATus_OPERation_ENABle_c, enable.getCommandId());
        // The parameter comes back as a Number; intValue gives 8.
        assertEquals(8, ((Number) enable.getParameterValue(0)).intValue());
    }

    @Test
    void anUnknownHeaderIsRefused() {
        ScpiParser parser = parser();
        assertThrows(Exception.class, () -> parser.ParseCommand("FOO:BAR?", true));
        // ERRX is not a short or long form of ERRor, so the extra letter makes the header unknown.
        assertThrows(Exception.class, () -> parser.ParseCommand("SYST:ERRX?", true));
    }

    @Test
    void theErrorQueueGivesErrorsInOrderThenNoErrorAndReportsAnOverflow() {
        // Capacity 2: the third insert returns false. The removals then yield -350 (queue overflow
        // in SCPI), -200, and 0 once the queue is empty.
        ErrorEventQueue queue = new ErrorEventQueue(2);
        assertTrue(queue.insert(new ErrorEvent(-100, "Command error")));
        assertTrue(queue.insert(new ErrorEvent(-200, "Execution error")));
        assertFalse(queue.insert(new ErrorEvent(-300, "Device error")));
        assertEquals(-350, number(queue.remove()));
        assertEquals(-200, number(queue.remove()));
        assertEquals(0, number(queue.remove()));

        // After the overflow is read out, the queue accepts and returns errors again.
        queue.insert(new ErrorEvent(-100, "Command error"));
        assertEquals(-100, number(queue.remove()));
        assertEquals(0, number(queue.remove()));
    }

    @Test
    void aDefiniteLengthBlockGivesTheBytesItsLengthCounts() {
        // This parser knows only DATA, which has one required block-data parameter with no unit.
        ScpiParser parser = new ScpiParser(null);
        Vector<ScpiCommand> data = new Vector<>();
        data.add(new ScpiCommand(null, 0, "DATA", new ScpiCommand.ParameterReq[] {ScpiCommand.ParameterReq.PARAM_REQ},
                new ScpiCommand.ParameterType[] {ScpiCommand.ParameterType.BLOCK_DATA},
                new ScpiCommand.ParameterUnit[] {ScpiCommand.ParameterUnit.UNIT_NONE}));
        parser.addScpiCommands(data);
        // In "#14abcd" the digit after '#' says the length has 1 digit, the length is 4, and the
        // next 4 characters are the data. In "#212..." the length has 2 digits, "12", giving the
        // 12 characters "0123456789ab".
        assertEquals("abcd", parser.ParseCommand("DATA #14abcd", true).getParameterValue(0));
        assertEquals("0123456789ab", parser.ParseCommand("DATA #2120123456789ab", true).getParameterValue(0));
    }

    @Test
    void theStandardEventRegisterIsClearedByItsQueryAndByClearStatus() throws Exception {
        // the remote control of the program's main frame (SCPI on port 2288)
        System.setProperty("CMA5000_HOME", Path.of("install").toAbsolutePath().toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        // The look and feel is set before the frame is built, so the frame's components use it.
        UIManager.setLookAndFeel(new CMA5000LookAndFeel());
        SwingUtilities.invokeAndWait(() -> new MainFrame(false, false));
        Socket socket = null;
        // Connecting is retried up to 100 times, 100 ms apart, until the remote control accepts on
        // its port.
        for (int i = 0; i < 100 && socket == null; i++) {
            try {
                socket = new Socket("127.0.0.1", ScpiRemoteControl.DEFAULT_PORT);
            } catch (java.net.ConnectException e) {
                Thread.sleep(100L);
            }
        }
        // A 5 second read timeout makes readLine fail instead of waiting for ever on a missing
        // reply.
        socket.setSoTimeout(5000);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        // bit 7 (power on) is set at the start, an unknown header sets bit 5
        String[] talk = {"*ESE 255;*ESR?;*ESR?", "128; 0", "FOO;*ESR?;*ESR?", "32; 0", "FOO;*CLS;*ESR?", "0"};
        for (int i = 0; i < talk.length; i += 2) {
            socket.getOutputStream().write((talk[i] + "\n").getBytes());
            assertEquals(talk[i + 1], in.readLine());
        }
        socket.close();
    }

    /**
     * Takes the text of toString before the first comma as the error number, e.g. "-100" from
     * "-100,...".
     */
    private static int number(ErrorEvent e) {
        return Integer.parseInt(e.toString().substring(0, e.toString().indexOf(',')));
    }
}
