package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * The headless remote OTDR (the Expert instrument on the OTDR module of the platform stand-in)
 * driven with the older remote commands on its port, as a remote user drives it: the settings
 * sent reach the module, a wrong one is refused, and the scan made with them is sent back.
 */
class CMA5000RemoteOTDRTest {

    @TempDir
    static Path folder;

    private static int port;

    private DataInputStream in;
    private OutputStream out;

    @BeforeAll
    static void startRemoteOtdr() throws Exception {
        // the platform stand-in on the port the program looks at (2809), unless it already runs
        boolean running;
        try (Socket s = new Socket("127.0.0.1", 2809)) {
            running = true;
        } catch (Exception e) {
            running = false;
        }
        if (!running) {
            Path properties = Files.createDirectories(folder.resolve("install/properties"));
            Files.writeString(properties.resolve("jacorb.properties"),
                    "CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:2809/NameService\n"
                    + "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
            System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
            System.setProperty("CMA5000_USER", folder.resolve("user").toString());
            System.setProperty("standin.discoverySeconds", "1");
            Platform.start("127.0.0.1", 2809);
        }
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        new CMA5000RemoteOTDR(new String[] {"PORT=" + port});
        // its socket listener starts on a thread of its own
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.net.ConnectException e) {
                Thread.sleep(100);
            }
        }
    }

    private String send(String command) throws Exception {
        out.write((command + "\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        StringBuilder reply = new StringBuilder();
        int c;
        while ((c = in.read()) != '\r' && c != -1)
            reply.append((char) c);
        return reply.toString();
    }

    @Test
    void theExpertTakesTheOlderRemoteCommandsAndSendsBackTheScanMadeWithThem() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.setSoTimeout(30000);
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();

            assertEquals("OK", send("OPEN"));
            assertEquals("WV = 1550", send("WV=1550"));
            assertEquals("WV = 1550 nm", send("WV"));
            // 1490 nm is no laser of the module: refused, the wavelength stays
            assertEquals("!ARG ERR! - WV = 1550 nm", send("WV=1490"));
            assertEquals("RR=10/2", send("RR=10/2"));
            assertEquals("RR = 10 km/2 m", send("RR"));
            assertEquals("PW = 100 ns HR", send("PW=100,0"));
            assertTrue(send("NX=1.9").startsWith("!ARG ERR!"));
            assertEquals("!CMD ERR! - Not Busy", send("HS"));

            assertEquals("New Scan Initiated - Lvl 8", send("SS=8"));
            String status;
            long end = System.currentTimeMillis() + 30000L;
            do {
                Thread.sleep(200L);
                status = send("ST");
            } while (!status.equals("ST=Trace Ready") && System.currentTimeMillis() < end);
            assertEquals("ST=Trace Ready", status);
            assertTrue(send("EL").matches("EL = [0-9.]+ dB"));

            // the cursors before the splice at 7.5 km and the loss between them
            assertEquals("CA = 2.0", send("CA=2"));
            assertEquals("CB = 6.0", send("CB=6"));
            assertEquals("!ARG ERR!", send("CB=300"));
            assertEquals("LM = 1", send("LM=1"));
            double twoPoint = Double.parseDouble(send("OL").substring("OL = ".length()));
            assertEquals("LM = 3", send("LM=3"));
            double perKM = Double.parseDouble(send("OL").substring("OL = ".length()));
            assertTrue(twoPoint > 0);
            assertEquals(twoPoint / 4, perKM, 0.002);
            assertEquals("!ARG ERR!", send("LM=9"));
            assertEquals("LF = -1.5, -0.25", send("LF=-1.5,-0.25"));
            assertEquals("LF = -1.5, -0.25", send("LF"));

            // the trace: "length,checksum", one character back, then the bytes
            String[] header = send("T6").split(",");
            out.write('A');
            out.flush();
            byte[] trace = new byte[Integer.parseInt(header[0])];
            in.readFully(trace);
            byte checksum = 0;
            for (int i = 0; i < trace.length; i++)
                checksum += trace[i];
            assertTrue(trace.length > 0);
            assertEquals(Byte.parseByte(header[1]), checksum);
        }
    }
}
