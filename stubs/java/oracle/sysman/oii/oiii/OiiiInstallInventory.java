package oracle.sysman.oii.oiii;

import java.util.Vector;

/** Stand-in for the installer host's inventory: its homes, as OiiiOracleHomeInfo. */
public class OiiiInstallInventory
{
    final Vector homes = new Vector();

    public Vector getHomes()
    {
        return homes;
    }
}
