/*
 * Runs OsvClient against a local advisory server with one registered advisory, reached through a
 * system property that setUp sets after start() and tearDown clears before stop().
 */
package unnamed

import io.prilerel.stub.osv.OsvStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import java.io.IOException

/** The advisory lookup as the check runs it (OsvClient at its base-URL setting), against the stand-in. */
class OsvClientTest {
    private val server = OsvStandInServer()

    @Before
    fun setUp() {
        // Only 1.0.0 and 1.0.1 are affected, so of the two coordinates queried below only 1.0.1
        // should match.
        server.addAdvisory("OSV-TEST-1", "com.example:parser", setOf("1.0.0", "1.0.1"), "Parser reads past its buffer", "high")
        server.start()
        System.setProperty(OsvClient.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        // Cleared so later tests in the same JVM do not reach a stopped server.
        System.clearProperty(OsvClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun queryReturnsTheAdvisoriesOfAffectedVersionsOnly() = runBlocking {
        val result = OsvClient().query(
            listOf(
                PackageCoordinate("com.example:parser", "1.0.1", "Maven"),
                PackageCoordinate("com.example:parser", "1.1.0", "Maven"),
            ),
            emptySet(),
        )
        assertEquals(1, result.advisories.size)
        val advisory = result.advisories.single()
        assertEquals("com.example:parser", advisory.packageName)
        assertEquals("OSV-TEST-1", advisory.advisoryId)
        // Registered as "high", expected back upper-cased.
        assertEquals("HIGH", advisory.severity)
    }

    @Test
    fun aReplyOutside2xxIsAnError() = runBlocking {
        try {
            // The id was never registered, so the server answers 404.
            OsvClient().getVulnerability("OSV-UNKNOWN")
            fail("no error for HTTP 404")
        } catch (e: IOException) {
            assertEquals("osv.dev answered HTTP 404", e.message)
        }
    }
}
