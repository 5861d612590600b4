/*
 * Declares the two accessors, library name and version string, that concrete library-version
 * values provide.
 */
package app.license;

/**
 * A library's name and version, as LibraryVersion holds them.
 */
public abstract class LibraryVersionBase {

  public abstract String libraryName();

  public abstract String version();
}
