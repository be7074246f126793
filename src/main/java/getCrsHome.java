/*
 * Finds the installation directory of the clusterware home recorded in the installer inventory.
 * performQuery first sets m_compID to a component ID for "oracle.crs" on the current platform, and
 * computeCRSLocation needs that field when it scans the homes. The result is the location string
 * or null.
 */
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

class getCrsHome implements OiilQuery
{
  OiiiCompInstallID m_compID;

  /**
   * Scans homes in inventory order and returns the first one flagged as a CRS home that also has a
   * compatible entry for m_compID; with no install area control, no inventory or no match it
   * returns null.
   */
  private String computeCRSLocation() {
    OiiiInstallCompInvEntry ie;
    OiiiInstallAreaControl ia = OiiiInstallAreaControl.getInstallAreaControl();
    OiiiInstallInventory inv=null;
    if (ia != null)
       inv = ia.getInstallInventory();
    if(inv !=null){
      Vector chome_list = inv.getHomes();
      int oh_count = chome_list.size();
      for(int i=0;i<oh_count; i++){
        OiiiOracleHomeInfo ohi = (OiiiOracleHomeInfo)chome_list.elementAt(i);
        if(ohi.isCRSHome()){
          int index =  ohi.getIndex();
          ie = (OiiiInstallCompInvEntry)((OiiiAreaInventory)inv).getCompatCompEntry(m_compID, index);
          if(ie !=null)
            return ohi.getLocation();
        }
      }
    }
    return null;
  }

  protected String getClusterwareLocation() {
     String cloc = computeCRSLocation();
     if(cloc !=null){
        return cloc;
     }
     return null;
  }

   public Object performQuery(Vector inParams) throws OiilQueryException
   {
     Vector vpc = OiixPlatform.getCurrentPlatformVector();
     OiiiVersion v = new OiiiVersion("10.1.0.0.0");
     m_compID =new OiiiCompInstallID("oracle.crs", v, vpc, new OiiiVersion("0.0.0.0.0"),1,1,0);

     String retval = getClusterwareLocation();
     return retval;
   }
}
