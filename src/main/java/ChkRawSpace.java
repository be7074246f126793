/*
 * Reports the size of a raw device in megabytes by running a native size utility from the
 * installer's native library directory and reading the first line it prints as a byte count.
 * performQuery reads "PathName" through retItem and builds the command only on one platform. It
 * makes the binary executable with setPermission, runs it, and collects its output in the store
 * field. Any failure while running or parsing yields 0 instead of an exception.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/** This class outputs the size of a raw device in megabytes.
 */
public class ChkRawSpace implements OiilQuery
{
    /**
     * Runs the query on one hard-coded device path and prints the result; an OiilQueryException is
     * swallowed.
     */
    public static void main(String args[])
    {
        ChkRawSpace query = new ChkRawSpace();

        Vector inParams = new Vector();
        String raw = "/dev/vx/rdsk/datadg/DSCS_QUORUM_20M";
        inParams.addElement(new OiilActionInputElement("PathName", raw));

        Integer ret;
        // call performQuery, catch exceptions
        try {

            ret = (Integer)query.performQuery(inParams);

            System.out.println ("Return value is "+ret);
        } catch (OiilQueryException e)
        {

        }
    }

    public ChkRawSpace()
    {
    }

    /**
     * Per-instance state written by performQuery; store is emptied at the start of each call so
     * output from an earlier run does not leak into the next result.
     */
    Process proc = null;
    /**
     * Split on whitespace into the program name and its flag; the trailing space adds no token.
     */
    public static String SOLEXE = "srawutl -s ";
    public String pathname = "";
    int retval = 0;
    String line;
    Vector store = new Vector();

    public Object performQuery(Vector inParams) throws OiilQueryException {

        String dir = "";

        String exe = "";
        store.removeAllElements();

        dir = (String)retItem(inParams,"PathName");

        pathname =  (new String(System.getProperty("oracle.installer.NatLibDir"))) + File.separator;
        int cur_plat = OiixPlatform.getCurrentPlatform();
        String[] cmd = null;
        // Solaris
        if (cur_plat == 453) {
            // For "srawutl -s " the tokenizer yields two tokens, so cmd has three slots: the
            // program prefixed with the library directory, then "-s", then the device path last.
            StringTokenizer st = new StringTokenizer(SOLEXE);
            cmd = new String[st.countTokens() + 1];
            cmd[0] = pathname + st.nextToken();
            for (int i = 1; i < cmd.length - 1; i++) {
                cmd[i] = st.nextToken();
            }
            cmd[cmd.length - 1] = dir;
            exe = cmd[0];
            // change permission of file to 0755 before execution
            setPermission(exe);

        }

        // On any platform other than the one checked above, cmd is still null, so exec throws and
        // the catch sets 0.
        try
        {
           // set up process
            proc = Runtime.getRuntime().exec(cmd);
            BufferedReader input = new BufferedReader(new InputStreamReader(proc.getInputStream()));

            // wait for it to finish
            proc.waitFor();

            // read in the output
            while ((line = input.readLine()) != null)
            {
               store.addElement(line);
            }
            input.close();
            proc.getErrorStream().close();
            proc.getOutputStream().close();
            // The first output line is taken as a byte count and divided twice by 1024,
            // truncating: 20971520 bytes gives 20. No output, or text that is not a number, throws
            // here and falls to the catch.
            retval = (int)(Long.parseLong( (String)store.elementAt(0)) /1024/1024);
       }
       catch (Exception e)
       {
           // set the return value
           retval = 0;

       }

        Integer retObj = new Integer(retval);
        return retObj;
    }


    /**
     * Returns the value paired with key, or null when no element matches; callers cast it
     * directly, so a missing key reaches later code as null.
     */
    Object retItem(Vector vec, String key)
    {
        int i;
        Object obj;

        // scan the Vector vec for the key
        i = OiixVectorOps.vectIndexOf(vec, key);

        // if found, return the element related to the key; otherwise, return null
        if(i == -1) return null;

        obj = vec.elementAt(i);

        return ((OiilActionInputElement)obj).getObject();


    }

    /**
     * Runs chmod 0755 on the path and waits for it to finish, so the binary is executable before
     * it is launched; any failure only prints a message.
     */
    public static void setPermission(String pathname)
    {
           Runtime rt = null;
           rt=Runtime.getRuntime();

           try {
                rt.exec(new String[] {"/bin/chmod", "0755", pathname}).waitFor();
           }
           catch ( Exception e )
           {
               System.out.println("Exception in setPermission");
           }
   }

}
