package oracle.ops.mgmt.rawdevice;

/** Stand-in for the cluster library's failure to open a raw device. */
public class RawDeviceException extends Exception
{
    public RawDeviceException(String message)
    {
        super(message);
    }
}
