package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileFilter;

/**
 * A custom file filter that accepts files by their extensions.
 * 
 */
public class ExplorerFilter implements FileFilter
{
    /** Name of filter. */
    private String name;

    /** Extensions this filter allows. */
    private String[] extensions;

    /**
     * Creates the custom file filter for file chooser.
     * 
     * @param name
     *            Name of filter.
     * @param extension
     *            Extension filter allows.
     */
    public ExplorerFilter(final String name, final String extension)
    {
        // A null name becomes "", which toString then returns.
        this.name = name == null ? "" : name;

        if (extension == null)
        {
            // With no extensions, accept rejects every file.
            this.extensions = null;
        }
        else
        {
            this.extensions = new String[1];
            // Stored in upper case, and accept upper-cases the file name too, so matching ignores
            // case.
            this.extensions[0] = extension.toUpperCase();
        }
    }

    /**
     * Creates the custom file filter for file chooser.
     * @param name
     *            Name of filter.
     * @param extension
     *            Extensions filter allows.
     */
    public ExplorerFilter(final String name, final String[] extension)
    {
        this.name = name == null ? "" : name;

        if (extension == null)
        {
            this.extensions = null;
        }
        else
        {
            this.extensions = new String[extension.length];
            for (int i = 0; i < this.extensions.length; i++)
            {
                // A null element throws NullPointerException here.
                this.extensions[i] = extension[i].toUpperCase();
            }
        }
    }

    /**
     * @return String the name of filter.
     */
    public String toString()
    {
        return (this.name);
    }

    /**
     * @param file
     *            File.
     * @return boolean <code>true</code> if the file passed should be included
     * in the set.
     */
    public boolean accept(final File file)
    {
        boolean bReturn = false;

        if (this.extensions == null)
        {
            bReturn = false;
        }
        else if (this.extensions.length == 1
                && this.extensions[0].length() == 0)
        {
            bReturn = true;
        }
        else
        {
            int i;
            for (i = 0; i < this.extensions.length; i++)
            {
                // Extensions are given without the dot: "pdf" matches "REPORT.Pdf" but not
                // "reportpdf". Directories are tested by name like any file.
                if (file.getName().toUpperCase().endsWith(
                        "." + this.extensions[i]))
                {
                    bReturn = true;
                    break;
                }
            }
        }
        return (bReturn);
    }
}
