/*
 * Stand-in for NIST's daytime service (time.nist.gov, port 13), which no machine here can
 * reach. It listens on port 13 of 127.0.0.1 and answers each connection with the current
 * UTC time as one daytime line in NIST's format, then closes it.
 *
 *   java stubs/NistDaytime.java        (port 13: run as root)
 *
 * The app's JVM reaches it through -Djdk.net.hosts.file=stubs/hosts (see README).
 */
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class NistDaytime {
    private static final long MJD_OF_1970_01_01 = 40587;

    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(13, 50, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("NIST daytime stand-in listening on 127.0.0.1:13");
            while (true) {
                try (Socket client = server.accept()) {
                    client.getOutputStream().write(line(ZonedDateTime.now(ZoneOffset.UTC)).getBytes(StandardCharsets.US_ASCII));
                }
            }
        }
    }

    /** NIST's daytime line: JJJJJ YR-MO-DA HH:MM:SS TT L H msADV UTC(NIST) OTM */
    static String line(ZonedDateTime now) {
        long mjd = now.toLocalDate().toEpochDay() + MJD_OF_1970_01_01;
        // TT, L and H are fixed here; NIST's service varies them.
        return String.format("\n%05d %s 00 0 0  50.0 UTC(NIST) * \n",
                mjd, now.format(DateTimeFormatter.ofPattern("yy-MM-dd HH:mm:ss")));
    }
}
