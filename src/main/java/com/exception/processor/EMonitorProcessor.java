/*
 * Annotation processor that writes one public Exception subclass for each element annotated with
 * EMonitor, placing it in PACKAGE_NAME and naming it EXCEPTION_CLASS_PREFIX followed by the
 * annotation's code. init must run first: it captures the Filer and builds a MonitorLogger on the
 * Messager. On each round, process passes the annotated elements to generateExceptionClasses. That
 * method builds each class with JavaPoet, with a single constructor taking a String message, and
 * writes it through the Filer.
 */
package com.exception.processor;

import com.exception.annotation.EMonitor;
import com.exception.support.MonitorLogger;
import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

import static com.exception.support.MonitorConstants.EXCEPTION_CLASS_PREFIX;
import static com.exception.support.MonitorConstants.GENERATED_HEADER;
import static com.exception.support.MonitorConstants.PACKAGE_NAME;
import static com.squareup.javapoet.MethodSpec.constructorBuilder;
import static javax.lang.model.element.Modifier.PUBLIC;

/**
 * AutoService generates the META-INF/services entry that lets javac find this processor without
 * manual registration.
 */
@AutoService(Processor.class)
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class EMonitorProcessor extends AbstractProcessor {

    /**
     * These three fields are set in init, which the processing tool calls once before any call to
     * process.
     */
    private Filer filer;
    private Elements elementUtils;
    private MonitorLogger logger;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        filer = processingEnvironment.getFiler();
        elementUtils = processingEnvironment.getElementUtils();
        logger = new MonitorLogger(processingEnvironment.getMessager());
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Only EMonitor is claimed, so rounds that contain no EMonitor elements receive an empty
        // annotation set.
        Set<String> result = new HashSet<>();
        result.add(EMonitor.class.getCanonicalName());
        return result;
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // Later rounds, such as the one that sees only the generated sources, pass an empty set
        // and return false without generating anything.
        if (set != null && set.size() > 0) {
            Set<? extends Element> monitorElements = roundEnvironment.getElementsAnnotatedWith(EMonitor.class);
            try {
                logger.note(">>> Found routes, start... <<<");
                generateExceptionClasses(monitorElements);
            } catch (Exception e) {
                // Any failure, including an IOException from writing a file, is reported as an
                // ERROR diagnostic carrying the exception message.
                logger.exception(e);
            }
            // Returning true claims EMonitor, so later processors are not asked to handle it in
            // this round.
            return true;
        }
        return false;
    }

    private void generateExceptionClasses(Set<? extends Element> exceptions) throws IOException {
        if (exceptions == null || exceptions.size() == 0) {
            return;
        }
        logger.note("monitorElements.size()=" + exceptions.size());

        /*
         *  constructor parameter of every generated class, like:
         *  public EMonitor$$Exception<code>(String message)
         */

        ParameterSpec constructorParam = ParameterSpec.builder(ClassName.get(String.class), "message").build();

        // An annotation with code 42 gives a class named EXCEPTION_CLASS_PREFIX plus 42; two
        // elements with the same code map to the same file, and the Filer refuses the second write
        // with a FilerException, which ends the loop.
        for (Element eE : exceptions) {

            /* generate constructor calling super(message) */
            MethodSpec.Builder constructorMethod = constructorBuilder().addModifiers(PUBLIC)
                    .addParameter(constructorParam);
            // The constructor only forwards message to Exception's String constructor.
            constructorMethod.addStatement("super(message);");

            /* generate class */
            JavaFile.builder(PACKAGE_NAME,
                    TypeSpec.classBuilder(EXCEPTION_CLASS_PREFIX + eE.getAnnotation(EMonitor.class).code())
                            .addJavadoc(GENERATED_HEADER).superclass(Exception.class).addModifiers(PUBLIC)
                            .addMethod(constructorMethod.build()).build()).build().writeTo(filer);
        }
    }
}
