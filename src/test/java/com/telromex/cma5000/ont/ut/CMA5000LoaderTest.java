package com.telromex.cma5000.ont.ut;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The loader's main class rule: the first argument starting with MC= (any case) names the class,
 * which is loaded from the install folder's lib jars and run through its production entry with
 * every argument.
 */
class CMA5000LoaderTest {

    @Test
    void firstMcArgumentNamesTheClassRunFromTheInstallJars(@TempDir Path home) throws Exception {
        Path lib = Files.createDirectories(home.resolve("lib"));
        String entry = LoaderProbe.class.getName().replace('.', '/') + ".class";
        try (OutputStream out = Files.newOutputStream(lib.resolve("probe.jar"));
             JarOutputStream jar = new JarOutputStream(out);
             InputStream in = LoaderProbe.class.getClassLoader().getResourceAsStream(entry)) {
            jar.putNextEntry(new JarEntry(entry));
            in.transferTo(jar);
        }
        System.setProperty("CMA5000_HOME", home.toString());

        String probe = LoaderProbe.class.getName();
        CMA5000Loader.main(new String[] { "-shell", "mc=" + probe, "MC=no.such.Main" });

        assertEquals("run -shell mc=" + probe + " MC=no.such.Main", System.getProperty("probe.entry"));
        assertEquals(AppExtLoader.class.getName(), System.getProperty("probe.loader"));
    }
}
