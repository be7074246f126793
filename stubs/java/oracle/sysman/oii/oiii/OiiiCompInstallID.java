package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * Stand-in for the installer host's component identity. Only the name and the version are kept;
 * the inventory's lookup reads nothing else.
 */
public class OiiiCompInstallID
{
    final String name;
    final OiiiVersion version;

    public OiiiCompInstallID(String name, OiiiVersion version, Vector platforms, OiiiVersion otherVersion,
        int flag1, int flag2, int flag3)
    {
        this.name = name;
        this.version = version;
    }
}
