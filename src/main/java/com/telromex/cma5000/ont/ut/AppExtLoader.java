package com.telromex.cma5000.ont.ut;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class loader over the jars of the installation (the program's jars and the help jars).
 * The application class path is not searched, so every class of the program, and every
 * resource it loads through its own classes, comes from these jars.
 */
public class AppExtLoader extends URLClassLoader {

        public AppExtLoader(URL[] urls) {
                super(urls, ClassLoader.getSystemClassLoader().getParent());
        }

        /**
         * Loads the named class through this loader and runs its entry with the given
         * arguments: the production entry run(String[]) where the class has one, else
         * main(String[]).
         */
        public void invokeClass(String className, String[] args) throws Exception {
                Class c = loadClass(className);
                Method m;
                try {
                        m = c.getMethod("run", new Class[] { String[].class });
                } catch (NoSuchMethodException e) {
                        m = c.getMethod("main", new Class[] { String[].class });
                }
                if (!Modifier.isStatic(m.getModifiers())) {
                        throw new NoSuchMethodException(className + "." + m.getName() + " is not static");
                }
                try {
                        m.invoke(null, new Object[] { args });
                } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        if (cause instanceof Exception) {
                                throw (Exception)cause;
                        }
                        throw e;
                }
        }
}
