import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getLocalVal implements OiilQuery
{
  public static String FNR = " File not readable ";

    public static void main(String args[])
    {
        getLocalVal query = new getLocalVal();

        Vector inParams = new Vector();
        inParams.addElement(new OiilActionInputElement("FileName", "/var/opt/oracle/srvConfig.loc"));

        String val = "";
        try {
            val = (String)query.performQuery(inParams);
            System.out.println ("Return Value is : "+val);
        }
        catch(OiilQueryException e){
        }
    }

    /**
     * The value is kept across calls, so an empty file returns the previous result, or "" on the
     * first call.
     */
    String val = "";
    public getLocalVal()
    {
    }

    /**
     * Returns the text after the first '=' on the last line of "FileName". A missing file, or one
     * that cannot be read, raises OiilQueryException.
     */
    public Object performQuery(Vector inParams) throws OiilQueryException {

      String line="";
      // retrieve needed param from inParams Vector
      String fname = (String)retItem(inParams,"FileName");

      try
      {
         // open the file...


         File f = new File(fname);
         if(!f.exists()){
           throw(new OiilQueryException (fname , FNR));
         }

         InputStream is = new FileInputStream(f);
         BufferedReader br = new BufferedReader(new InputStreamReader(is));

         // read in the output; keep the value after '=' of the last line
         try {
            while ((line = br.readLine()) != null)
            {
                String srch = "=";
                StringTokenizer sz = new StringTokenizer(line, srch);
                // Empty tokens are skipped and every '=' splits the line, so "a=b=c" gives "b" and
                // "key=/path" gives "/path". A line with no text after '=' throws
                // NoSuchElementException to the caller.
                val   = sz.nextToken();
                val = sz.nextToken();

            }
         } finally {
            is.close();
         }
         }catch (IOException ioe) { throw(new OiilQueryException (fname , FNR));}

            return val;
  }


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

}
