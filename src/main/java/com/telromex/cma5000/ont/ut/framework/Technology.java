package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

class Technology {

    /**
     * The name given to technologies created with a null, empty or "UTILITY" name.
     */
    static final String UNSPECIFIED = "UTILITIES";

    /**
     * ViewerInstrument technologies supported
     */
    private Vector viewerInstruments = new Vector(4,1);
 
    protected String name;
    private boolean unspecified;

    Technology(){
        this("");
    }

    /**
     * Converts to upper case
     * @param name Either a technology name e.g. "CWDM" or "UTILITY".
     */
    Technology(String name){
        // "UTILITY" matches in any case. An input of "UTILITIES" gets the same name but is not
        // unspecified.
        unspecified = (name == null) || (name.length() == 0) || (name.toUpperCase()).equals("UTILITY");
        this.name = unspecified ? UNSPECIFIED : name.toUpperCase();
    }

    /**
     * A Technology compares by name. A String must match the upper-case name exactly, so "otdr"
     * does not equal OTDR.
     */
    public boolean equals(Object technology){
        if(technology == this)
            return true;
        else if(technology instanceof Technology)
            return equals(((Technology)technology).getName());
        else if(technology instanceof String)
            return((String)technology).equals(name);
        else
            return false;
    }

    boolean isUnspecified(){
        return unspecified;
    }

    boolean hasTechnology(){
        return !unspecified;
    }

    /**
     * Returns the upper case non-localized technology name.
     */
    String getName(){
        return name;
    }

    boolean isOTDR(){
        return name.equals("OTDR");
    }

    /**
     * Returns a standard (default) localized name for this technology.
     */
    String getLabel(){
        return getLabel(name);
    }

    /**
     * Add this instrument-view to the list, unless one with the same name is already present
     */
    void addViewerInstrument(ViewerInstrument viewer) {
        // A later viewer with a name already present is dropped, and the earlier entry stays.
        int viewers = viewerInstruments.size();
        for(int t=0; t<viewers; t++){
            String existing = ((ViewerInstrument)viewerInstruments.get(t)).getName();
            if(existing == null ? viewer.getName() == null : existing.equals(viewer.getName()))
                return;
        }
        viewerInstruments.add(viewer);
    }

    /**
     * Returns a list of <code>ViewerInstrument</code> objects associated with this technology.
     */
    Vector getViewerInstruments() {
        // Returns the internal Vector itself, so changes made by callers affect this technology.
        return viewerInstruments;
    }

    /**
     * Returns a localized name for the technology, or the technology name itself if no resource exists.
     * @param technologyName The technology string
     */
    static String getLabel(String technologyName){
        String techstring = Res.getStringResource(technologyName);
        // An empty resource string means no localization, so the raw name is shown.
        return (techstring.length() == 0) ? technologyName : techstring;
    }
}
