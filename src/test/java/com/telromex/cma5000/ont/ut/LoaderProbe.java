package com.telromex.cma5000.ont.ut;

/**
 * A main class for CMA5000LoaderTest: records which entry the loader ran, with which arguments
 * and through which class loader.
 */
public class LoaderProbe {

    public static void run(String[] args) {
        System.setProperty("probe.entry", "run " + String.join(" ", args));
        System.setProperty("probe.loader", LoaderProbe.class.getClassLoader().getClass().getName());
    }

    public static void main(String[] args) {
        System.setProperty("probe.entry", "main " + String.join(" ", args));
    }
}
