/*
 * Checks LibraryVersion's value behavior: the same name and version give equal objects and hash
 * codes, a difference in either field gives inequality, and toString lists both fields.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.license.LibraryVersion;

import org.junit.Test;

public class LibraryVersionTest {

    @Test
    public void comparesByNameAndVersion() {
        LibraryVersion version = new LibraryVersion("ads", "1.2");
        assertEquals(new LibraryVersion("ads", "1.2"), version);
        assertEquals(new LibraryVersion("ads", "1.2").hashCode(), version.hashCode());
        assertNotEquals(new LibraryVersion("ads", "1.3"), version);
        assertNotEquals(new LibraryVersion("billing", "1.2"), version);
        assertEquals("LibraryVersion{libraryName=ads, version=1.2}", version.toString());
    }
}
