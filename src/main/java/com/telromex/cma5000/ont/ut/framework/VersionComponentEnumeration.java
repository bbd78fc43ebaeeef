/*
 * Callback used by Version.enumerateComponents; returning false from versionComponentEnumNext
 * stops the walk.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface VersionComponentEnumeration {

    void versionComponentEnumBegin(Version version);

    void versionComponentEnumEnd(Version version);

    boolean versionComponentEnumNext(VersionComponent component);
}
