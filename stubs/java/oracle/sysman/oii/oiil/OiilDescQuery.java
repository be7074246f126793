package oracle.sysman.oii.oiil;

import java.util.Vector;

/** Stand-in for the installer host's query that also describes itself to the user. */
public interface OiilDescQuery extends OiilQuery
{
    String getDescription(Vector inParams);
}
