package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

/**
 * Class to hold file names and the appropriate extensions to be used
 * to default the files into the appropriate JLists.
 */
abstract class FileListItem
{
    /** The name of file.*/
    private File file;
    
    /**
     * Construct file list item to strip filename of appropriate extension.
     * @param file The file being loaded into this file list item.
     */
    FileListItem(final File file)
    {
        this.file = file;
    }
    
    /**
     * @return <code>String</code> The extension of file.
     */
    abstract String getExtension();
    
    /**
     * @return <code>String</code> The file name minus its extensions.
     */
    public String toString()
    {
        // The list shows the name without its extension.
        return (getName());
    }
    
    /**
     * @return <code>File</code> The file contained by this file list item.
     */
    File getFile()
    {
        return (this.file);
    }
    
    /**
     * Get name of the file list item.
     * @return <code>String</code> The name of the item.
     */
    String getListItemName()
    {
        return (getName());
    }
    
    /**
     * For any given file list item, the extension is usually known so
     * we can immediately return the file minus its extension.
     * @return <code>String</code> The file name minus its extension.
     */
    private String getName()
    {
        final String fileName = this.file.getName();
        // Strips the extension plus its dot by length alone. For "report.txt" with extension
        // "txt", 10 - 3 - 1 = 6 gives "report". The name must be longer than the extension, or
        // substring throws StringIndexOutOfBoundsException. The name is not checked to end with
        // that extension.
        return (fileName.substring(0, fileName.length()
                - this.getExtension().length() - 1));
    }
}
