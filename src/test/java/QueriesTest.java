/*
 * Calls each query's performQuery with a Vector built by in, the way the host passes name and
 * value pairs. Node names are either localhost, which ClusterCmd.reach accepts as this machine, or
 * UNKNOWN_NODE, which never resolves. Tests that redirect a lookup point a system property at
 * files under tmp and clear or restore it in finally, because properties are shared by the whole
 * JVM and would leak into later tests.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQueryException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The queries on the host's and the cluster's libraries, called as the host calls them. */
class QueriesTest
{
    /**
     * The .invalid top-level name is reserved and never resolves, so lookups of it fail as an
     * unknown host.
     */
    static final String UNKNOWN_NODE = "no-such-node.invalid";

    @TempDir
    Path tmp;

    /** The host's input Vector from name, value pairs. */
    static Vector in(Object... pairs)
    {
        Vector inParams = new Vector();
        // Arguments alternate name and value: in("nodeName", "localhost") gives one element and
        // in() an empty Vector. An odd count throws ArrayIndexOutOfBoundsException, and a name
        // that is not a String throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2)
            inParams.addElement(new OiilActionInputElement((String)pairs[i], pairs[i + 1]));
        return inParams;
    }

    @Test
    void chkFsSpaceGivesFreeMegabytesAndZeroForAnUnknownNode() throws Exception
    {
        long free = tmp.toFile().getUsableSpace() / 1024 / 1024;
        int mb = (Integer)new ChkFsSpace().performQuery(in("nodeName", "localhost", "PathName", tmp.toString()));
        // The 64 MB margin absorbs space that other processes use or free between this read and
        // the query's own.
        assertTrue(Math.abs(free - mb) < 64, mb + " MB, expected about " + free);
        assertEquals(0, new ChkFsSpace().performQuery(in("nodeName", UNKNOWN_NODE, "PathName", tmp.toString())));
    }

    @Test
    void isDirWriteNeedsAReachableNodeAndAFolder() throws Exception
    {
        // SUCCESS needs both a reached node and a writable folder; an unknown node and a missing
        // folder each give NOTWRITEABLE.
        assertEquals("SUCCESS", new IsDirWrite().performQuery(in("nodeName", "localhost", "PathName", tmp.toString())));
        assertEquals("NOTWRITEABLE", new IsDirWrite().performQuery(in("nodeName", UNKNOWN_NODE, "PathName", tmp.toString())));
        assertEquals("NOTWRITEABLE", new IsDirWrite().performQuery(in("nodeName", "localhost", "PathName", tmp + "/none")));
    }

    @Test
    void isItDirTellsFoldersFromFiles() throws Exception
    {
        Path file = Files.createFile(tmp.resolve("file"));
        assertEquals(true, new IsItDir().performQuery(in("PathName", tmp.toString())));
        assertEquals(false, new IsItDir().performQuery(in("PathName", file.toString())));
    }

    @Test
    void isItRawOpensFilesButNotFoldersOrMissingPaths() throws Exception
    {
        // An ordinary readable file is enough for SUCCESS, while a folder and a missing path both
        // give OPENFAILONDEV.
        Path device = Files.write(tmp.resolve("device"), new byte[512]);
        assertEquals("SUCCESS", new IsItRaw().performQuery(in("PathName", device.toString())));
        assertEquals("OPENFAILONDEV", new IsItRaw().performQuery(in("PathName", tmp.toString())));
        assertEquals("OPENFAILONDEV", new IsItRaw().performQuery(in("PathName", tmp + "/none")));
    }

    @Test
    void isNodeAvailReachesThisMachineOnly() throws Exception
    {
        assertEquals("SUCCESS", new IsNodeAvail().performQuery(in("nodeName", "localhost")));
        assertEquals("NODENOTAVAIL", new IsNodeAvail().performQuery(in("nodeName", UNKNOWN_NODE)));
    }

    @Test
    void procErrMsgMapsTheCauseOfTheSecondLine()
    {
        IsNodeAvail query = new IsNodeAvail();
        // Failure text maps to a status word: Permission denied gives ACCESSDENIED, unknown host
        // gives NODENOTAVAIL, and Connection refused gives CONNREFUSED. As the single-line cases
        // show, the text need not span two lines.
        assertEquals("ACCESSDENIED", query.ProcErrMsg("check failed\nnode1: Permission denied."));
        assertEquals("ACCESSDENIED", query.ProcErrMsg("ssh: host key. Permission denied"));
        assertEquals("NODENOTAVAIL", query.ProcErrMsg("check failed\nnode1: unknown host"));
        assertEquals("CONNREFUSED", query.ProcErrMsg("node1: Connection refused"));
        // A cause outside those three, here No route to host, is expected to give ENVIRNMTERR.
        assertEquals("ENVIRNMTERR", query.ProcErrMsg("check failed\nnode1: No route to host"));
    }

    @Test
    void getHostnameResolvesTheNodeOrGivesEmpty() throws Exception
    {
        // localhost is expected to resolve to the name localhost; an unknown node gives an empty
        // string rather than an exception.
        assertEquals("localhost", new getHostname().performQuery(in("nodeName", "localhost")));
        assertEquals("", new getHostname().performQuery(in("nodeName", UNKNOWN_NODE)));
    }

    @Test
    void getLocalValReadsTheLastValueAndRejectsAMissingFile() throws Exception
    {
        // The comment line also holds a key=value pair, yet only the srvconfig_loc value is
        // expected back.
        Path loc = Files.writeString(tmp.resolve("srvConfig.loc"), "# comment=x\nsrvconfig_loc=/dev/raw/srv1\n");
        assertEquals("/dev/raw/srv1", new getLocalVal().performQuery(in("FileName", loc.toString())));
        OiilQueryException e = assertThrows(OiilQueryException.class,
            () -> new getLocalVal().performQuery(in("FileName", tmp + "/none")));
        assertEquals(getLocalVal.FNR, e.getMessage());
    }

    @Test
    void getOcrLocationPrefersTheNinePointTwoLocation() throws Exception
    {
        System.setProperty("oracle.ops.mgmt.ocrLocDir", tmp.toString());
        try {
            Files.writeString(tmp.resolve("ocr.loc"), "ocrconfig_loc=/dev/raw/ocr\nlocal_only=FALSE\n");
            assertEquals("/dev/raw/ocr", new getOcrLocation().performQuery(in()));
            // With only ocr.loc present, its value is returned; once srvConfig.loc exists in the
            // same folder, its value wins.
            Files.writeString(tmp.resolve("srvConfig.loc"), "srvconfig_loc=/dev/raw/srv\n");
            assertEquals("/dev/raw/srv", new getOcrLocation().performQuery(in()));
        } finally {
            System.clearProperty("oracle.ops.mgmt.ocrLocDir");
        }
    }

    @Test
    void getCrsHomeNeedsACompatibleClusterEntry() throws Exception
    {
        // Builds a full inventory under tmp. oraInst.loc points at the inventory folder, whose
        // inventory.xml lists a db home with IDX 1 and a crs home with IDX 2 marked CRS="true".
        // Only the crs home gets a comps.xml.
        Path inventory = Files.createDirectories(tmp.resolve("inventory/ContentsXML"));
        Path crs = tmp.resolve("crs");
        Path comps = Files.createDirectories(crs.resolve("inventory/ContentsXML")).resolve("comps.xml");
        Files.writeString(tmp.resolve("oraInst.loc"), "inventory_loc=" + tmp.resolve("inventory") + "\n");
        Files.writeString(inventory.resolve("inventory.xml"), "<INVENTORY><HOME_LIST>"
            + "<HOME NAME=\"db\" LOC=\"" + tmp.resolve("db") + "\" IDX=\"1\"/>"
            + "<HOME NAME=\"crs\" LOC=\"" + crs + "\" IDX=\"2\" CRS=\"true\"/></HOME_LIST></INVENTORY>");
        System.setProperty("oracle.installer.invPtrLoc", tmp.resolve("oraInst.loc").toString());
        try {
            // At 10.2.0.1.0 the crs home's path is returned. Rewritten to 9.2.0.8.0, the result is
            // null, so the required version lies above 9.2.0.8.0 and no higher than 10.2.0.1.0.
            Files.writeString(comps, "<PRD_LIST><COMP NAME=\"oracle.crs\" VER=\"10.2.0.1.0\"/></PRD_LIST>");
            assertEquals(crs.toString(), new getCrsHome().performQuery(in()));
            Files.writeString(comps, "<PRD_LIST><COMP NAME=\"oracle.crs\" VER=\"9.2.0.8.0\"/></PRD_LIST>");
            assertNull(new getCrsHome().performQuery(in()));
        } finally {
            System.clearProperty("oracle.installer.invPtrLoc");
        }
    }

    @Test
    void sleepSrvcWaitsAboutTenSeconds() throws Exception
    {
        long start = System.nanoTime();
        assertEquals(0, new SleepSrvc().performQuery(in()));
        // 9_900_000_000 ns is 9.9 s, checked as a lower bound only.
        assertTrue(System.nanoTime() - start >= 9_900_000_000L);
    }

    @Test
    void winRegChkLooksForTheKeyOnWindowsOnly() throws Exception
    {
        String os = System.getProperty("os.name");
        Files.createDirectories(tmp.resolve("node2/HKEY_LOCAL_MACHINE/Software/Oracle/osd9i"));
        System.setProperty("oracle.ops.mgmt.registryDir", tmp.toString());
        Vector nodes = in("nodeList", new String[] {"node1", "node2"});
        try {
            System.setProperty("os.name", "Windows 2000");
            // True when any listed node has the key: only node2 has it, so node1 with node2 passes
            // and node1 alone fails. Under Linux the answer is false even with node2 listed.
            assertEquals(true, new winRegChk().performQuery(nodes));
            assertEquals(false, new winRegChk().performQuery(in("nodeList", new String[] {"node1"})));
            System.setProperty("os.name", "Linux");
            assertEquals(false, new winRegChk().performQuery(nodes));
        } finally {
            System.setProperty("os.name", os);
            System.clearProperty("oracle.ops.mgmt.registryDir");
        }
    }
}
