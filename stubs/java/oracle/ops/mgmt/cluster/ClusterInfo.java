package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;

/**
 * Stand-in for the cluster library's cluster information. The registry's location files
 * (srvConfig.loc for 9.2, ocr.loc for the current release) are in the folder named by the
 * property oracle.ops.mgmt.ocrLocDir (default /var/opt/oracle).
 */
public class ClusterInfo
{
    public ClusterInfo(String dir, Version version)
    {
    }

    /** Returns the name the node resolves to. */
    public String getHostName(String node) throws ClusterInfoException
    {
        try {
            return InetAddress.getByName(node).getCanonicalHostName();
        } catch (UnknownHostException e) {
            throw new ClusterInfoException(node + ": unknown host");
        }
    }

    public static String getOCRLocation(Version version) throws ClusterInfoException
    {
        String key = version.is92 ? "srvconfig_loc=" : "ocrconfig_loc=";
        File loc = new File(System.getProperty("oracle.ops.mgmt.ocrLocDir", "/var/opt/oracle"),
            version.is92 ? "srvConfig.loc" : "ocr.loc");
        try {
            for (String line : Files.readAllLines(loc.toPath())) {
                if (line.startsWith(key))
                    return line.substring(key.length()).trim();
            }
        } catch (IOException e) {
            throw new ClusterInfoException(loc + " not readable: " + e);
        }
        throw new ClusterInfoException(loc + " has no " + key);
    }
}
