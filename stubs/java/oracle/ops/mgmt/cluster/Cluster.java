package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import oracle.ops.mgmt.rawdevice.RawDeviceException;

/** Stand-in for the cluster library's raw device check, run on this machine. */
public class Cluster
{
    /** True when path is no folder and opens for reading; false for a folder. */
    public static boolean validateRawDevice(String path) throws RawDeviceException
    {
        if (new File(path).isDirectory())
            return false;
        try (FileInputStream in = new FileInputStream(path)) {
            return true;
        } catch (IOException e) {
            throw new RawDeviceException("open() for " + path + " failed: " + e.getMessage());
        }
    }
}
