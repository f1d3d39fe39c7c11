/*
 * Runs the annotation processor through the platform's Java compiler on a one-line source, then
 * checks the source file it generated and loads the compiled class. The classpath holds the
 * locations of the annotation and JavaPoet classes, so javac can resolve both. The output goes to
 * a temporary folder that the rule deletes after the test.
 */
package com.exception.processor;

import com.exception.annotation.EMonitor;
import com.squareup.javapoet.JavaFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The README's example: the processor run by javac on one annotated class writes its exception class. */
public class EMonitorProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anAnnotatedClassGetsACheckedExceptionNamedByItsCode() throws Exception {
        File source = folder.newFile("ReaderErrors.java");
        Files.write(source.toPath(), "@com.exception.annotation.EMonitor(code = 100108) class ReaderErrors {}"
                .getBytes(StandardCharsets.UTF_8));
        File out = folder.newFolder("out");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Each class's code source location is the jar or directory it was loaded from, and the
        // two are joined with the platform path separator to form the -cp value.
        String classPath = new File(EMonitor.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                + File.pathSeparator + new File(JavaFile.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (StandardJavaFileManager files = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            JavaCompiler.CompilationTask task = javac.getTask(null, files, null,
                    Arrays.asList("-cp", classPath, "-d", out.getPath()), null, files.getJavaFileObjects(source));
            // Setting the processors directly replaces discovery, so only this processor runs.
            task.setProcessors(Collections.singletonList(new EMonitorProcessor()));
            assertTrue(task.call());
        }

        // Without -s, generated sources go to the -d directory, so the file lands under its
        // package path in out, named after the code 100108, with its class compiled beside it.
        assertTrue(new File(out, "com/km/emonitor/EMonitor$$Exception100108.java").isFile());
        try (URLClassLoader loader = new URLClassLoader(new URL[]{out.toURI().toURL()})) {
            Class<?> generated = loader.loadClass("com.km.emonitor.EMonitor$$Exception100108");
            // The generated class's String constructor passes its argument on as the exception
            // message.
            Exception exception = (Exception) generated.getConstructor(String.class).newInstance("chapter 3 failed");
            assertEquals("chapter 3 failed", exception.getMessage());
        }
    }
}
