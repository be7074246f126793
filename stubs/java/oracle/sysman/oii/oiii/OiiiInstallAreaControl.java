package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the installer host's inventory access. The pointer file is named by the property
 * oracle.installer.invPtrLoc (default /etc/oraInst.loc); its line inventory_loc=DIR names the
 * inventory folder.
 */
public class OiiiInstallAreaControl
{
    private static final String INVENTORY_LOC = "inventory_loc=";

    public static OiiiInstallAreaControl getInstallAreaControl()
    {
        return new OiiiInstallAreaControl();
    }

    /** Returns the inventory read from DIR/ContentsXML/inventory.xml, or null when there is none. */
    public OiiiInstallInventory getInstallInventory()
    {
        String pointer = System.getProperty("oracle.installer.invPtrLoc", "/etc/oraInst.loc");
        try {
            for (String line : Files.readAllLines(Paths.get(pointer))) {
                if (line.startsWith(INVENTORY_LOC)) {
                    File dir = new File(line.substring(INVENTORY_LOC.length()).trim());
                    return new OiiiAreaInventory(new File(dir, "ContentsXML/inventory.xml"));
                }
            }
        } catch (IOException e) {
            // no pointer file or no inventory
        }
        return null;
    }
}
