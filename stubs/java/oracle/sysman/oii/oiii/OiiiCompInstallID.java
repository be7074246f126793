package oracle.sysman.oii.oiii;

import java.util.Vector;

/** Stand-in for the installer host's component identity: it keeps what it is given. */
public class OiiiCompInstallID
{
    final String name;
    final OiiiVersion version;
    final Vector platforms;
    final OiiiVersion otherVersion;
    final int[] flags;

    public OiiiCompInstallID(String name, OiiiVersion version, Vector platforms, OiiiVersion otherVersion,
        int flag1, int flag2, int flag3)
    {
        this.name = name;
        this.version = version;
        this.platforms = platforms;
        this.otherVersion = otherVersion;
        this.flags = new int[] {flag1, flag2, flag3};
    }
}
