package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Stand-in for the installer host's central inventory, read from inventory.xml: each
 * HOME_LIST/HOME element's LOC, IDX and CRS="true". A home's components are read from its
 * inventory/ContentsXML/comps.xml.
 */
public class OiiiAreaInventory extends OiiiInstallInventory
{
    OiiiAreaInventory(File inventoryXml) throws IOException
    {
        NodeList list = elements(inventoryXml, "HOME");
        for (int i = 0; i < list.getLength(); i++) {
            Element home = (Element)list.item(i);
            if (home.getParentNode().getNodeName().equals("HOME_LIST"))
                homes.addElement(new OiiiOracleHomeInfo(home.getAttribute("LOC"),
                    Integer.parseInt(home.getAttribute("IDX")), "true".equals(home.getAttribute("CRS"))));
        }
    }

    /**
     * Returns the entry of the home with this index whose COMP element has the ID's name and a
     * VER at least the ID's version, or null.
     */
    public OiiiInstallCompInvEntry getCompatCompEntry(OiiiCompInstallID compID, int index)
    {
        for (Object o : homes) {
            OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)o;
            if (home.getIndex() != index)
                continue;
            try {
                NodeList comps = elements(new File(home.getLocation(), "inventory/ContentsXML/comps.xml"), "COMP");
                for (int i = 0; i < comps.getLength(); i++) {
                    Element comp = (Element)comps.item(i);
                    OiiiVersion version = new OiiiVersion(comp.getAttribute("VER"));
                    if (comp.getAttribute("NAME").equals(compID.name) && version.compareTo(compID.version) >= 0)
                        return new OiiiInstallCompInvEntry(compID.name, version);
                }
            } catch (IOException e) {
                // a home without a readable component list has no entry
            }
        }
        return null;
    }

    static NodeList elements(File xml, String tag) throws IOException
    {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName(tag);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(xml + ": " + e.getMessage(), e);
        }
    }
}
