package oracle.sysman.oii.oiil;

import java.util.Vector;

/** Stand-in for the installer host's query interface: the host calls performQuery with its inputs. */
public interface OiilQuery
{
    Object performQuery(Vector inParams) throws OiilQueryException;
}
