import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class PrivIntr implements OiilQuery
{
    /**
     * Prints each output line of the interface tool, or the query exception's message.
     */
    public static void main(String args[])
    {
        PrivIntr query = new PrivIntr();
        Vector inParams = new Vector();

        String[] lines;
        try {
          lines = (String[])query.performQuery(inParams);
          int i;
          for (i = 0; i<lines.length; i++) {
             System.out.println ( lines[i] );
          }
        }
        catch ( OiilQueryException iex ) {
           System.out.println( iex.getMessage() );
        }
    }

    Process proc = null;
    public static String SOLCFG = "oifcfg";
    public static String WINCFG = "oifcfg.exe";
    public String pathname = "";
    public static final int ARRLEN = 255;

    String line;

    Vector store = new Vector();
    String[] retVal = new String[ARRLEN];
    public PrivIntr()
    {
    }

    /**
     * Runs oifcfg with no arguments and returns its standard output, one array entry per line. On
     * other platforms nothing runs. A tool that cannot be started raises OiilQueryException; wait
     * and read errors are ignored, so the lines collected so far are returned.
     */
    public Object performQuery(Vector inParams) throws OiilQueryException {

      String exe = "";
      store.removeAllElements();

      // The path always ends in a separator so that a bare executable name can be appended.
      pathname =  (new String(System.getProperty("oracle.installer.NatLibDir"))) + File.separator;

      //check the current platform; run oifcfg on Solaris (453) or Windows (912)
      int cur_plat = OiixPlatform.getCurrentPlatform();
      if (cur_plat == 453 ||  cur_plat == 912) {
          if (cur_plat == 453){
              exe = pathname +  SOLCFG;

              // change permission of file to 0755 before execution
              setPermission(exe);
          }

          if ( cur_plat == 912)
          {
              // Double quote to Windows Path
              exe = "\"" + pathname + WINCFG + "\"";
          }

          try
          {
             // set up process
             proc = Runtime.getRuntime().exec(exe);
          }
          catch (IOException e)
          {
             throw new OiilQueryException(exe, e.getMessage());
          }

          BufferedReader input = new BufferedReader(new InputStreamReader(proc.getInputStream()));

          // get results from run
          try
          {
             while ((line = input.readLine()) != null)
             {
                 store.addElement(line);
             }
             input.close();
             proc.getErrorStream().close();
             proc.getOutputStream().close();
          }
          catch (IOException x)
          {
             // do nothing
          }

          // wait...
          try
          {
             proc.waitFor();
          }
          catch (InterruptedException ie)
          {
             // do nothing
          }
        }

            // The array matches the lines collected, so 3 lines give length 3. With no output it
            // is empty, not null.
            int nelems = store.size();
            String retVal[] = new String[nelems];

            int j =0;
            for (j=0; j<nelems; j++) {
                retVal[j] = (String)store.elementAt(j);
            }
           return retVal;
  }

 /**
  * Makes the tool executable before it is run. A failure is only printed, so exec is still
  * attempted.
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
