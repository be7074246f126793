package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

/** Stand-in for the installer host's Vector helpers. */
public class OiixVectorOps
{
    /** Returns the index of the input element named key, or -1. */
    public static int vectIndexOf(Vector vec, String key)
    {
        for (int i = 0; i < vec.size(); i++) {
            if (((OiilActionInputElement)vec.elementAt(i)).getName().equals(key))
                return i;
        }
        return -1;
    }
}
