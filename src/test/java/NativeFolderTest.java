/*
 * Checks the queries that run native tools or read the cluster membership, calling performQuery
 * with inputs built by QueriesTest.in. Shared state is reset around each use. The vendor cluster
 * file is made once and removed only if this run made it. ssClusterSysQueriesux.localNode is
 * cleared before every test, members rewrites the membership file, and onSolaris sets the platform
 * property for one call only. Order matters within a test, since the first node listing after the
 * reset decides which node later listings put first.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import oracle.sysman.oii.oiil.OiilQueryException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that run the native folder's tools (oracle.installer.NatLibDir, set by the build) and
 * ClusterQueries.dll. The membership that lsnodes reads is the file the build names in
 * CLUSTER_NODES_FILE.
 */
class NativeFolderTest
{
    static final File VENDOR_CLUSTER = new File("/opt/ORCLcluster/lib/libskgxn2.so");
    /**
     * True only when this run created the file, so a file that was already present is never
     * deleted.
     */
    static boolean vendorClusterMade;

    @TempDir
    Path tmp;

    @BeforeAll
    static void makeVendorCluster() throws Exception
    {
        if (!VENDOR_CLUSTER.exists()) {
            Files.createDirectories(VENDOR_CLUSTER.toPath().getParent());
            // createNewFile gives false if the file appeared since the check, and such a file is
            // then left alone.
            vendorClusterMade = VENDOR_CLUSTER.createNewFile();
        }
    }

    @AfterAll
    static void removeVendorCluster()
    {
        if (vendorClusterMade)
            VENDOR_CLUSTER.delete();
    }

    @BeforeEach
    void forgetLocalNode()
    {
        // localNode is static and outlives a test; clearing it lets each test's first listing pick
        // the local node afresh.
        ssClusterSysQueriesux.localNode = "";
    }

    static void members(String lines) throws Exception
    {
        // Replaces the whole file on every call; with CLUSTER_NODES_FILE unset, Paths.get throws
        // NullPointerException.
        Files.writeString(Paths.get(System.getenv("CLUSTER_NODES_FILE")), lines);
    }

    static Object onSolaris(Callable<Object> query) throws Exception
    {
        // OiixPlatform reads this property before os.name on each call; the finally clears it even
        // when the query throws, so later tests see the real platform.
        System.setProperty("oracle.installer.os.name", "SunOS");
        try {
            return query.call();
        } finally {
            System.clearProperty("oracle.installer.os.name");
        }
    }

    @Test
    void chkRawSpaceGivesTheDeviceMegabytesOnSolaris() throws Exception
    {
        // The file holds 3 * 1048576 + 100 bytes, so the expected 3 shows the extra bytes are
        // dropped, not rounded up.
        Path device = Files.write(tmp.resolve("device"), new byte[3 * 1024 * 1024 + 100]);
        ChkRawSpace query = new ChkRawSpace();
        assertEquals(3, onSolaris(() -> query.performQuery(QueriesTest.in("PathName", device.toString()))));
        assertEquals(0, onSolaris(() -> query.performQuery(QueriesTest.in("PathName", tmp + "/none"))));
        assertEquals(0, new ChkRawSpace().performQuery(QueriesTest.in("PathName", device.toString())));
    }

    @Test
    void privIntrListsTheInterfacesOnSolaris() throws Exception
    {
        List<String> lines = Arrays.asList((String[])onSolaris(() -> new PrivIntr().performQuery(QueriesTest.in())));
        assertTrue(lines.contains("lo 127.0.0.1"), lines.toString());
        assertEquals(0, ((String[])new PrivIntr().performQuery(QueriesTest.in())).length);
    }

    @Test
    void privIntrRejectsAMissingTool() throws Exception
    {
        // The build must set this property, or restoring it in the finally throws
        // NullPointerException.
        String natLibDir = System.getProperty("oracle.installer.NatLibDir");
        System.setProperty("oracle.installer.NatLibDir", tmp.toString());
        try {
            assertThrows(OiilQueryException.class, () -> onSolaris(() -> new PrivIntr().performQuery(QueriesTest.in())));
        } finally {
            System.setProperty("oracle.installer.NatLibDir", natLibDir);
        }
    }

    @Test
    void activeNodesPutTheLocalNodeFirst() throws Exception
    {
        // beta leads this first listing and becomes the local node. After the file is reversed,
        // beta still comes first, so the kept local node decides the order, not the file's first
        // line. Entries read name|number|name|.
        members("beta 2\nalpha 1\n");
        assertArrayEquals(new Object[] {"beta|2|beta|", "alpha|1|alpha|"},
            ssClusterSysQueriesux.getActiveNodesbyCluster("crs"));
        members("alpha 1\nbeta 2\n");
        assertArrayEquals(new Object[] {"beta|2|beta|", "alpha|1|alpha|"},
            ssClusterSysQueriesux.getActiveNodesbyCluster("crs"));
    }

    @Test
    void activeNodesAreNumberedByOrderWhenANumberIsMissing() throws Exception
    {
        // Since alpha and gamma lack a number, all nodes are numbered by position from 0, and
        // beta's own 5 is ignored.
        members("alpha\nbeta 5\ngamma\n");
        assertArrayEquals(new Object[] {"alpha|0|alpha|", "beta|1|beta|", "gamma|2|gamma|"},
            ssClusterSysQueriesux.getActiveNodesbyCluster("crs"));
    }

    @Test
    void activeNodesAreEmptyWhenTheLocalNodeIsNotListed() throws Exception
    {
        // alpha becomes the local node here; once it is missing from the list, the result is one
        // empty string, not an empty array.
        members("alpha 1\n");
        ssClusterSysQueriesux.getActiveNodesbyCluster("crs");
        members("beta 2\n");
        assertArrayEquals(new Object[] {""}, ssClusterSysQueriesux.getActiveNodesbyCluster("crs"));
    }

    @Test
    void clusterStateNeedsLsnodes() throws Exception
    {
        members("alpha 1\n");
        // The temp folder holds no lsnodes, so false; the build's native folder gives true for the
        // same membership.
        assertFalse(ssClusterSysQueriesux.getClusterState(tmp.toString(), "crs"));
        assertTrue(ssClusterSysQueriesux.getClusterState(System.getProperty("oracle.installer.NatLibDir"), "crs"));
    }

    @Test
    void nativeClusterStateIsOneWithTheVendorCluster() throws Exception
    {
        members("alpha 1\n");
        assertEquals(1, OiClusterSysQueries.getClusterState("crs"));
    }

    @Test
    void getActiveNodesbyClusterDescribesAndListsTheNodes() throws Exception
    {
        members("alpha 1\nbeta 2\n");
        getActiveNodesbyCluster query = new getActiveNodesbyCluster();
        assertTrue(query.getDescription(QueriesTest.in("nodeName", "crs1")).contains("crs1"));
        assertArrayEquals(new Object[] {"alpha|1|alpha|", "beta|2|beta|"},
            (Object[])query.performQuery(QueriesTest.in("nodeName", "crs1")));
    }

    @Test
    void getActiveNodesbyClusterRejectsAnEmptyNodeList() throws Exception
    {
        // An empty membership file must make the query throw; the exception's name is checked, not
        // its message.
        members("");
        OiilQueryException e = assertThrows(OiilQueryException.class,
            () -> new getActiveNodesbyCluster().performQuery(QueriesTest.in("nodeName", "crs1")));
        assertEquals("ClusterException", e.getName());
    }

    @Test
    void messagesFallBackToTheDefault()
    {
        assertEquals("fallback", OiActionWin32Res.getString("noSuchKey", "fallback"));
        assertNotEquals("fallback", OiActionWin32Res.getString("ClusterException_desc", "fallback"));
    }
}
